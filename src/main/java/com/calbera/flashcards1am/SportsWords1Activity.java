/*
 * Runs one screen of sports flashcards: each word has an ...en and a ...cn image, and tapping
 * either image plays that image's own sound clip. onCreate sets up the layout, the banner ad, the
 * flip animations and twelve image click listeners, then builds the SoundPool. onClick maps the
 * tapped view's ID to one of the sound IDs stored in the p... fields, and onDestroy releases the
 * pool. Horizontal flings go from onTouchEvent through the gesture detector to SwipeLeft or
 * SwipeRight, which flip the ViewFlipper. Three public methods open the other sports sets or the
 * main menu.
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

public class SportsWords1Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each ...en and ...cn pair is looked up in onCreate, and every one of these views gets this
     * activity as its click listener.
     */
    ImageView archeryen, archerycn, sailingen, sailingcn, tennisen, tenniscn, pingpongen, pingpongcn,
            cyclingen, cyclingcn, golfen, golfcn;
    /**
     * Each field holds the sound ID that SoundPool.load returned for the clip matching the image
     * view of the same name with a leading p, and onClick passes that ID to play.
     */
    int parcheryen, parcherycn, psailingen, psailingcn, ptennisen, ptenniscn, ppingpongen, ppingpongcn,
            pcyclingen, pcyclingcn, pgolfen, pgolfcn;

    ViewFlipper viewFlipper;
    Animation animFlipInForeward, animFlipOutForeward, animFlipInBackward, animFlipOutBackward;

    MediaPlayer player;
    SoundPool mySounds;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_words1);
        viewFlipper = findViewById(R.id.viewFlipper);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.sicon);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The four animations are loaded once here; SwipeLeft and SwipeRight assign them to
        // viewFlipper before every flip.
        animFlipInForeward = AnimationUtils.loadAnimation(this, R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);
        animFlipInBackward = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);

        archeryen = findViewById(R.id.archeryen);
        archerycn = findViewById(R.id.archerycn);
        sailingen = findViewById(R.id.sailingen);
        sailingcn = findViewById(R.id.sailingcn);
        tennisen = findViewById(R.id.tennisen);
        tenniscn = findViewById(R.id.tenniscn);
        pingpongen = findViewById(R.id.pingpongen);
        pingpongcn = findViewById(R.id.pingpongcn);
        cyclingen = findViewById(R.id.cyclingen);
        cyclingcn = findViewById(R.id.cyclingcn);
        golfen = findViewById(R.id.golfen);
        golfcn = findViewById(R.id.golfcn);

        // Both the en and cn images send taps to onClick, which chooses the clip by view ID.
        archeryen.setOnClickListener(this);
        sailingen.setOnClickListener(this);
        tennisen.setOnClickListener(this);
        pingpongen.setOnClickListener(this);
        cyclingen.setOnClickListener(this);
        golfen.setOnClickListener(this);
        archerycn.setOnClickListener(this);
        sailingcn.setOnClickListener(this);
        tenniscn.setOnClickListener(this);
        pingpongcn.setOnClickListener(this);
        cyclingcn.setOnClickListener(this);
        golfcn.setOnClickListener(this);
        initializeSoundPool();
    }
    private void initializeSoundPool(){
        // A maxStreams of 9999 lets rapid taps overlap without stopping clips that are still
        // playing, and USAGE_MEDIA plays them on the media volume stream.
        mySounds = new SoundPool.Builder()
                .setMaxStreams(9999)
                .setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .build()
                )
                .build();
        // load decodes in the background and returns the ID at once, so a tap made before a clip
        // finishes loading may play nothing.
        parcheryen = mySounds.load(this, R.raw.archeryen,1);
        parcherycn = mySounds.load(this, R.raw.archerycn,1);
        psailingen = mySounds.load(this, R.raw.sailingen,1);
        psailingcn = mySounds.load(this, R.raw.sailingcn,1);
        ptennisen = mySounds.load(this, R.raw.tennisen,1);
        ptenniscn = mySounds.load(this, R.raw.tenniscn,1);
        ppingpongen = mySounds.load(this, R.raw.pingpongen,1);
        ppingpongcn = mySounds.load(this, R.raw.pinipongcn,1);
        pcyclingen= mySounds.load(this, R.raw.cyclingen,1);
        pcyclingcn= mySounds.load(this, R.raw.cyclingcn,1);
        pgolfen = mySounds.load(this, R.raw.golfen,1);
        pgolfcn = mySounds.load(this, R.raw.golfcn,1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees all twelve loaded clips, after which the stored IDs can no longer be played.
        mySounds.release();
    }

    @Override
    public void onClick(View view) {
        // An ID that matches none of the twelve branches is ignored. In every branch, play uses
        // left and right volume 1, priority 1, loop 0 (play once) and rate 1 (normal speed).
        int id = view.getId();
        if (id == R.id.archeryen) {
            mySounds.play(parcheryen,1,1,1,0,1);
        } else if (id == R.id.archerycn) {
            mySounds.play(parcherycn,1,1,1,0,1);
        } else if (id == R.id.sailingen) {
            mySounds.play(psailingen,1,1,1,0,1);
        } else if (id == R.id.sailingcn) {
            mySounds.play(psailingcn,1,1,1,0,1);
        } else if (id == R.id.tennisen) {
            mySounds.play(ptennisen,1,1,1,0,1);
        } else if (id == R.id.tenniscn) {
            mySounds.play(ptenniscn,1,1,1,0,1);
        } else if (id == R.id.pingpongen) {
            mySounds.play(ppingpongen,1,1,1,0,1);
        } else if (id == R.id.pingpongcn) {
            mySounds.play(ppingpongcn,1,1,1,0,1);
        } else if (id == R.id.cyclingen) {
            mySounds.play(pcyclingen,1,1,1,0,1);
        } else if (id == R.id.cyclingcn) {
            mySounds.play(pcyclingcn,1,1,1,0,1);
        } else if (id == R.id.golfen) {
            mySounds.play(pgolfen,1,1,1,0,1);
        } else if (id == R.id.golfcn) {
            mySounds.play(pgolfcn,1,1,1,0,1);
        }
    }

    public void actionset2(View view) {
        Intent myIntent = new Intent(this, SportsWords2Activity.class);
        // The player is created from R.raw.space only while the field is null and is released
        // straight away. The field keeps its value after release, so a later call skips creation
        // and releases that same instance again.
        if(player==null)
        {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        // This activity is not finished here, so it stays on the back stack beneath the new
        // screen.
        startActivity(myIntent);
    }

    public void actionset3(View view) {
        Intent myIntent = new Intent(this, SportsWords3Activity.class);
        if(player==null)
        {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myIntent);
    }

    public void mainmenu(View view) {
        Intent myIntent = new Intent(this, MainMenuActivity.class);
        if(player==null)
        {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myIntent);
    }

    /**
     * Sets the forward animations before calling showNext, so the card change animates in the
     * forward direction.
     */
    private void SwipeLeft() {
        viewFlipper.setInAnimation(animFlipInForeward);
        viewFlipper.setOutAnimation(animFlipOutForeward);
        viewFlipper.showNext();
    }

    /**
     * Same steps as SwipeLeft, but with the reverse animations and showPrevious.
     */
    private void SwipeRight() {
        viewFlipper.setInAnimation(animFlipInBackward);
        viewFlipper.setOutAnimation(animFlipOutBackward);
        viewFlipper.showPrevious();
    }
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Example: a fling from x=300 to x=200 gives 300-200=100, which is over 50, so
            // SwipeLeft shows the next card. From 200 to 300, SwipeRight shows the previous card.
            // A 30-pixel move in either direction changes nothing, yet the fling is still reported
            // as handled.
            if(e1.getX()-e2.getX() > 50){
                SwipeLeft();
            }else if(e2.getX()-e1.getX() > 50){
                SwipeRight();
            }
            return true;
        }
    };
    /**
     * Field initializers run in declaration order before onCreate, so this field must stay below
     * simpleOnGestureListener, which it reads.
     */
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);
    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        // Only touches that no child view consumed reach this method, and the detector's verdict
        // is returned as whether the event was handled.
        return gestureDetector.onTouchEvent(touchEvent);
    }
}
