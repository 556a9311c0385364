/*
 * Shows the second page of vehicle flashcards: twelve ImageViews in a ViewFlipper, paired as en
 * and cn cards, each playing its own clip from a shared SoundPool when tapped. onCreate builds the
 * action bar, ad and animations, wires every card to onClick, and loads the pool last. onDestroy
 * releases the pool. Flings that reach onTouchEvent go through the GestureDetector to SwipeLeft or
 * SwipeRight. Three View handlers open set 1, set 3 or the main menu.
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
 * Second vehicle flashcard set, built like the first.
 */
public class VehicleWords2Activity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Touched only by the navigation handlers, which create it from R.raw.space when it is null
     * and release it before each startActivity.
     */
    MediaPlayer player;
    /**
     * One pool for all cards. It lives from initializeSoundPool until onDestroy releases it.
     */
    SoundPool mySounds;
    /**
     * Sound IDs from SoundPool.load, one per card. onClick plays the one whose name matches the
     * clicked card's view id.
     */
    int pmotorbikeen;
    int pmotorbikecn;
    int pplaneen;
    int pplanecn;
    int procketen;
    int procketcn;
    int pscooteren;
    int pscootercn;
    int pshipen;
    int pshipcn;
    int psubmarineen;
    int psubmarinecn;
    /**
     * Looked up in onCreate and used only to register this activity as each card's click listener.
     */
    ImageView motorbikeen;
    ImageView motorbikecn;
    ImageView planeen;
    ImageView planecn;
    ImageView rocketen;
    ImageView rocketcn;
    ImageView scooteren;
    ImageView scootercn;
    ImageView shipen;
    ImageView shipcn;
    ImageView submarineen;
    ImageView submarinecn;

    ViewFlipper viewFlipper;
    /**
     * The forward pair goes with showNext and the backward pair with showPrevious. The chosen pair
     * is set on the flipper before each flip.
     */
    Animation animFlipInForeward;
    Animation animFlipOutForeward;
    Animation animFlipInBackward;
    Animation animFlipOutBackward;

    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only the x distance from the down event to the up event counts, compared strictly
            // against 50 px. Example: 300 to 200 is 100 leftward, so SwipeLeft shows the next
            // card. 200 to 300 calls SwipeRight. A 40 px move does neither.
            if (e1.getX() - e2.getX() > 50) {
                SwipeLeft();
            } else if (e2.getX() - e1.getX() > 50) {
                SwipeRight();
            }
            // Reports the fling as consumed even when the distance was too short to flip.
            return true;
        }

    };

    // Must stay below simpleOnGestureListener: fields initialise in source order.
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_words2);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        // The home area is enabled first so that this icon is shown.
        actionBar.setIcon(R.mipmap.vicon);
        AdView mAdView = findViewById(R.id.adView);
        // A new ad request is made every time onCreate runs.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        viewFlipper = this.findViewById(R.id.viewFlipper);
        animFlipInForeward = AnimationUtils.loadAnimation(this,R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this,R.anim.flipout);
        animFlipInBackward = AnimationUtils.loadAnimation(this,R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this,R.anim.flipout_reverse);

        motorbikeen = findViewById(R.id.motorbikeen);
        motorbikecn = findViewById(R.id.motorbikecn);
        planeen = findViewById(R.id.planeen);
        planecn = findViewById(R.id.planecn);
        rocketen = findViewById(R.id.rocketen);
        rocketcn = findViewById(R.id.rocketcn);
        scooteren = findViewById(R.id.scooteren);
        scootercn = findViewById(R.id.scootercn);
        shipen = findViewById(R.id.shipen);
        shipcn = findViewById(R.id.shipcn);
        submarineen = findViewById(R.id.submarineen);
        submarinecn = findViewById(R.id.submarinecn);

        // Every card shares this activity as its listener, and onClick distinguishes them by view
        // id.
        motorbikeen.setOnClickListener(this);
        motorbikecn.setOnClickListener(this);
        planeen.setOnClickListener(this);
        planecn.setOnClickListener(this);
        rocketen.setOnClickListener(this);
        rocketcn.setOnClickListener(this);
        scooteren.setOnClickListener(this);
        scootercn.setOnClickListener(this);
        shipen.setOnClickListener(this);
        shipcn.setOnClickListener(this);
        submarineen.setOnClickListener(this);
        submarinecn.setOnClickListener(this);

        // Called after the listeners are set, so a tap can arrive before its clip has loaded.
        // SoundPool.load is asynchronous, and such a tap plays nothing.
        initializeSoundPool();

    }

    /**
     * Builds the pool with media-usage, music-content attributes, then loads each raw clip at
     * priority 1 and keeps the returned IDs for play.
     */
    private void initializeSoundPool() {
        mySounds = new SoundPool.Builder().setMaxStreams(9999).setAudioAttributes(
                new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).
                        setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()).build();
        pmotorbikeen = mySounds.load(this, R.raw.motorbikeen, 1);
        pmotorbikecn = mySounds.load(this, R.raw.motorbikecn, 1);
        pplaneen = mySounds.load(this, R.raw.planeen, 1);
        pplanecn = mySounds.load(this, R.raw.planecn, 1);
        procketen = mySounds.load(this, R.raw.rocketen, 1);
        procketcn = mySounds.load(this, R.raw.rocketcn, 1);
        pscooteren = mySounds.load(this, R.raw.scooteren, 1);
        pscootercn = mySounds.load(this, R.raw.scootercn, 1);
        pshipen = mySounds.load(this, R.raw.shipen, 1);
        pshipcn = mySounds.load(this, R.raw.shipcn, 1);
        psubmarineen = mySounds.load(this, R.raw.submarineen, 1);
        psubmarinecn = mySounds.load(this, R.raw.submarinecn, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pool's native resources once the activity is torn down.
        mySounds.release();
    }

    /**
     * The if-chain tests ids in card order, and a view with any other id plays nothing. Each play
     * call uses volume 1 on both channels, priority 1, no loop and normal rate.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.motorbikeen) {
            mySounds.play(pmotorbikeen, 1, 1, 1, 0, 1);
        } else if (id == R.id.motorbikecn) {
            mySounds.play(pmotorbikecn, 1, 1, 1, 0, 1);
        } else if (id == R.id.planeen) {
            mySounds.play(pplaneen, 1, 1, 1, 0, 1);
        } else if (id == R.id.planecn) {
            mySounds.play(pplanecn, 1, 1, 1, 0, 1);
        } else if (id == R.id.rocketen) {
            mySounds.play(procketen, 1, 1, 1, 0, 1);
        } else if (id == R.id.rocketcn) {
            mySounds.play(procketcn, 1, 1, 1, 0, 1);
        } else if (id == R.id.scooteren) {
            mySounds.play(pscooteren, 1, 1, 1, 0, 1);
        } else if (id == R.id.scootercn) {
            mySounds.play(pscootercn, 1, 1, 1, 0, 1);
        } else if (id == R.id.shipen) {
            mySounds.play(pshipen, 1, 1, 1, 0, 1);
        } else if (id == R.id.shipcn) {
            mySounds.play(pshipcn, 1, 1, 1, 0, 1);
        } else if (id == R.id.submarineen) {
            mySounds.play(psubmarineen, 1, 1, 1, 0, 1);
        } else if (id == R.id.submarinecn) {
            mySounds.play(psubmarinecn, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Goes to vehicle set 1. A player is created from R.raw.space only if the field is null, it is
     * released, and then the Intent is started.
     */
    public void actionset1(View view) {
        Intent myintent = new Intent(VehicleWords2Activity.this, VehicleWords1Activity.class);
        if (player == null){
            player= MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myintent);
    }

    /**
     * Goes to vehicle set 3, with the same player steps as actionset1.
     */
    public void actionset3(View view) {
        Intent myintent = new Intent(VehicleWords2Activity.this, VehicleWords3Activity.class);
        if (player == null){
            player= MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myintent);
    }

    /**
     * Returns to the main menu, with the same player steps before startActivity.
     */
    public void mainmenu(View view) {
        Intent myintent = new Intent(VehicleWords2Activity.this, MainMenuActivity.class);
        if (player == null){
            player= MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myintent);
    }
    /**
     * The finger moved right, so the backward animations are installed and the previous card is
     * shown. At the first card, ViewFlipper wraps to the last.
     */
    private void SwipeRight(){
        viewFlipper.setInAnimation(animFlipInBackward);
        viewFlipper.setOutAnimation(animFlipOutBackward);
        viewFlipper.showPrevious();
    }
    /**
     * The finger moved left, so the forward animations are installed and the next card is shown.
     * At the last card, ViewFlipper wraps to the first.
     */
    private void SwipeLeft(){
        viewFlipper.setInAnimation(animFlipInForeward);
        viewFlipper.setOutAnimation(animFlipOutForeward);
        viewFlipper.showNext();
    }

    /**
     * Receives only touches no child view handled. Those go to the detector, and its result is
     * returned as the handled flag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        return gestureDetector.onTouchEvent(event);
    }
}
