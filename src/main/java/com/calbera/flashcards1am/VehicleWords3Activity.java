/*
 * Shows the third page of vehicle flashcards: twelve ImageViews paired as en and cn cards in a
 * ViewFlipper, each mapped to its own clip in a shared SoundPool. onCreate sets up the action bar,
 * banner ad, flip animations and click wiring, then loads the pool. onDestroy releases it.
 * Unhandled touches feed the GestureDetector, whose onFling flips cards by horizontal distance.
 * View handlers open set 1, set 2 or the main menu.
 */
package com.calbera.flashcards1am;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Third vehicle flashcard set, built like the first.
 */
public class VehicleWords3Activity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Assigned only in the navigation handlers: created from R.raw.space when null, then released
     * before the next screen starts.
     */
    MediaPlayer player;
    /**
     * Shared by all twelve cards. It is valid from initializeSoundPool until onDestroy.
     */
    SoundPool mySounds;
    /**
     * Sound IDs returned by SoundPool.load. onClick pairs each one with the card of the same name.
     */
    int ptaxien;
    int ptaxicn;
    int ptractoren;
    int ptractorcn;
    int ptrainen;
    int ptraincn;
    int ptramen;
    int ptramcn;
    int pvanen;
    int pvancn;
    int pyachten;
    int pyachtcn;
    /**
     * Used only in onCreate, to register this activity as the click listener.
     */
    ImageView taxien;
    ImageView taxicn;
    ImageView tractoren;
    ImageView tractorcn;
    ImageView trainen;
    ImageView traincn;
    ImageView tramen;
    ImageView tramcn;
    ImageView vanen;
    ImageView vancn;
    ImageView yachten;
    ImageView yachtcn;

    ViewFlipper viewFlipper;
    /**
     * The forward animations are used by showNext and the backward ones by showPrevious. The pair
     * is swapped in on every flip.
     */
    Animation animFlipInForeward;
    Animation animFlipOutForeward;
    Animation animFlipInBackward;
    Animation animFlipOutBackward;

    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The move must exceed 50 px along x, measured from down to up. Example: 300 to 200 is
            // 100 px leftward, so the next card is shown. 200 to 300 shows the previous one. 200
            // to 160 is 40 px and flips nothing.
            if (e1.getX() - e2.getX() > 50) {
                SwipeLeft();
            } else if (e2.getX() - e1.getX() > 50) {
                SwipeRight();
            }
            // Returns true whether or not a flip happened.
            return true;
        }

    };

    // Must stay below simpleOnGestureListener: fields initialise in source order.
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_words3);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        // This icon shows because the home area was enabled on the line before.
        actionBar.setIcon(R.mipmap.vicon);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // An ad is requested again every time onCreate runs.
        mAdView.loadAd(adRequest);

        viewFlipper = this.findViewById(R.id.viewFlipper);
        animFlipInForeward = AnimationUtils.loadAnimation(this,R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this,R.anim.flipout);
        animFlipInBackward = AnimationUtils.loadAnimation(this,R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this,R.anim.flipout_reverse);

        taxien = findViewById(R.id.taxien);
        taxicn = findViewById(R.id.taxicn);
        tractoren = findViewById(R.id.tractoren);
        tractorcn = findViewById(R.id.tractorcn);
        trainen = findViewById(R.id.trainen);
        traincn = findViewById(R.id.traincn);
        tramen = findViewById(R.id.tramen);
        tramcn = findViewById(R.id.tramcn);
        vanen = findViewById(R.id.vanen);
        vancn = findViewById(R.id.vancn);
        yachten = findViewById(R.id.yachten);
        yachtcn = findViewById(R.id.yachtcn);

        // One listener serves all cards, and onClick separates them by view id.
        taxien.setOnClickListener(this);
        taxicn.setOnClickListener(this);
        tractoren.setOnClickListener(this);
        tractorcn.setOnClickListener(this);
        trainen.setOnClickListener(this);
        traincn.setOnClickListener(this);
        tramen.setOnClickListener(this);
        tramcn.setOnClickListener(this);
        vanen.setOnClickListener(this);
        vancn.setOnClickListener(this);
        yachten.setOnClickListener(this);
        yachtcn.setOnClickListener(this);

        // The cards already accept taps at this point. Because SoundPool.load is asynchronous, a
        // tap before its sample is ready plays nothing.
        initializeSoundPool();

    }

    /**
     * The pool uses media-usage, music-content attributes. Each clip is loaded at priority 1, and
     * its returned ID is the value play needs.
     */
    private void initializeSoundPool() {
        mySounds = new SoundPool.Builder().setMaxStreams(9999).setAudioAttributes(
                new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).
                        setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()).build();
        ptaxien = mySounds.load(this, R.raw.taxien, 1);
        ptaxicn = mySounds.load(this, R.raw.taxicn, 1);
        ptractoren = mySounds.load(this, R.raw.tractoren, 1);
        ptractorcn = mySounds.load(this, R.raw.tractorcn, 1);
        ptrainen = mySounds.load(this, R.raw.trainen, 1);
        ptraincn = mySounds.load(this, R.raw.traincn, 1);
        ptramen = mySounds.load(this, R.raw.tramen, 1);
        ptramcn = mySounds.load(this, R.raw.tramcn, 1);
        pvanen = mySounds.load(this, R.raw.vanen, 1);
        pvancn = mySounds.load(this, R.raw.vancn, 1);
        pyachten = mySounds.load(this, R.raw.yachten, 1);
        pyachtcn = mySounds.load(this, R.raw.yachtcn, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pool's native resources when the activity is destroyed.
        mySounds.release();
    }

    /**
     * Checks ids in card order. Unmatched views, such as the flipper itself, play nothing. Every
     * play uses volume 1 on both sides, priority 1, loop 0 and rate 1.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.taxien) {
            mySounds.play(ptaxien, 1, 1, 1, 0, 1);
        } else if (id == R.id.taxicn) {
            mySounds.play(ptaxicn, 1, 1, 1, 0, 1);
        } else if (id == R.id.tractoren) {
            mySounds.play(ptractoren, 1, 1, 1, 0, 1);
        } else if (id == R.id.tractorcn) {
            mySounds.play(ptractorcn, 1, 1, 1, 0, 1);
        } else if (id == R.id.trainen) {
            mySounds.play(ptrainen, 1, 1, 1, 0, 1);
        } else if (id == R.id.traincn) {
            mySounds.play(ptraincn, 1, 1, 1, 0, 1);
        } else if (id == R.id.tramen) {
            mySounds.play(ptramen, 1, 1, 1, 0, 1);
        } else if (id == R.id.tramcn) {
            mySounds.play(ptramcn, 1, 1, 1, 0, 1);
        } else if (id == R.id.vanen) {
            mySounds.play(pvanen, 1, 1, 1, 0, 1);
        } else if (id == R.id.vancn) {
            mySounds.play(pvancn, 1, 1, 1, 0, 1);
        } else if (id == R.id.yachten) {
            mySounds.play(pyachten, 1, 1, 1, 0, 1);
        } else if (id == R.id.yachtcn) {
            mySounds.play(pyachtcn, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Goes to vehicle set 1, first creating the player from R.raw.space if the field is null and
     * releasing it.
     */
    public void actionset1(View view) {
        Intent myintent = new Intent(VehicleWords3Activity.this, VehicleWords1Activity.class);
        if (player == null){
            player= MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myintent);
    }

    /**
     * Goes to vehicle set 2, with the same player steps.
     */
    public void actionset2(View view) {
        Intent myintent = new Intent(VehicleWords3Activity.this, VehicleWords2Activity.class);
        if (player == null){
            player= MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myintent);
    }

    /**
     * Returns to the main menu, with the same player steps.
     */
    public void mainmenu(View view) {
        Intent myintent = new Intent(VehicleWords3Activity.this, MainMenuActivity.class);
        if (player == null){
            player= MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myintent);
    }
    /**
     * The finger moved right, so the previous card is shown with the backward animations, wrapping
     * from first to last.
     */
    private void SwipeRight(){
        viewFlipper.setInAnimation(animFlipInBackward);
        viewFlipper.setOutAnimation(animFlipOutBackward);
        viewFlipper.showPrevious();
    }
    /**
     * The finger moved left, so the next card is shown with the forward animations, wrapping from
     * last to first.
     */
    private void SwipeLeft(){
        viewFlipper.setInAnimation(animFlipInForeward);
        viewFlipper.setOutAnimation(animFlipOutForeward);
        viewFlipper.showNext();
    }

    /**
     * Only touches that no card consumed arrive here, and they are handed to the detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        return gestureDetector.onTouchEvent(event);
    }
}
