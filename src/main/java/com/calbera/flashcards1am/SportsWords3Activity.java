/*
 * Plays a short recorded word when any of twelve image cards is tapped, and pages between groups
 * of cards with horizontal swipes. onCreate sets up the layout, banner ad, action bar icon and
 * four flip animations, and makes this activity the click listener of every card. It then builds a
 * SoundPool and loads one clip per card, keeping the returned sound IDs in fields that onClick
 * picks by the tapped view's ID. Touches that no view consumes reach onTouchEvent, pass through
 * the GestureDetector and end in SwipeLeft or SwipeRight. Three button handlers open set 1, set 2
 * or the main menu, and onDestroy releases the pool.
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

public class SportsWords3Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled by initializeSoundPool and played from by onClick; it is null until onCreate reaches
     * its last step and is unusable after onDestroy.
     */
    SoundPool mySounds;
    /**
     * Sound IDs returned by SoundPool.load, one per card; each en/cn pair matches an ImageView
     * field below and a branch in onClick.
     */
    int pgymnasticsen;
    int pgymnasticscn;
    int pbadmintonen;
    int pbadmintoncn;
    int pfencingen;
    int pfencingcn;
    int piceskatingen;
    int piceskatingcn;
    int pfootballen;
    int pfootballcn;
    int pswimmingen;
    int pswimmingcn;
    ImageView gymnasticsen;
    ImageView gymnasticscn;
    ImageView badmintonen;
    ImageView badmintoncn;
    ImageView fencingen;
    ImageView fencingcn;
    ImageView iceskatingen;
    ImageView iceskatingcn;
    ImageView footballen;
    ImageView footballcn;
    ImageView swimmingen;
    ImageView swimmingcn;
    MediaPlayer player;

    ViewFlipper viewFlipper;
    Animation animFlipInForeward;
    Animation animFlipOutForeward;
    Animation animFlipInBackward;
    Animation animFlipOutBackward;

    //used for swipe left and right

    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // Only the horizontal distance between the down and up points counts, against a
            // 50-pixel threshold, and velocity is ignored: a fling from x=300 to x=220 (80 px
            // leftward) advances, while one from 300 to 270 (30 px) changes nothing.
            if (e1.getX() - e2.getX() > 50) {
                SwipeLeft();
            } else if (e2.getX() - e1.getX() > 50) {
                SwipeRight();
            }
                // Returning true reports the fling as handled whether or not a page changed.
                return true;
            }

    };

    /**
     * Built during field initialization with the listener above, so it exists before onCreate
     * runs; onTouchEvent feeds it every unconsumed touch.
     */
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must come before every findViewById below, since those lookups search this layout.
        setContentView(R.layout.activity_sports_words3);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true); //set the visibility of the icon
        actionBar.setIcon(R.mipmap.sicon);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The four animations are loaded once here and reused on every swipe.
        viewFlipper = this.findViewById(R.id.viewFlipper);
        animFlipInForeward = AnimationUtils.loadAnimation(this,R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this,R.anim.flipout);
        animFlipInBackward = AnimationUtils.loadAnimation(this,R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this,R.anim.flipout_reverse);


        gymnasticsen = findViewById(R.id.gymnasticsen);
        gymnasticscn = findViewById(R.id.gymnasticscn);
        badmintonen = findViewById(R.id.badmintonen);
        badmintoncn = findViewById(R.id.badmintoncn);
        fencingen = findViewById(R.id.fencingen);
        fencingcn = findViewById(R.id.fencingcn);
        // The layout IDs for this card are spelled iceskateing, and onClick tests those same IDs,
        // so a rename must change both places.
        iceskatingen = findViewById(R.id.iceskateingen);
        iceskatingcn = findViewById(R.id.iceskateingcn);
        footballen = findViewById(R.id.footballen);
        footballcn = findViewById(R.id.footballcn);
        swimmingen = findViewById(R.id.swimmingen);
        swimmingcn = findViewById(R.id.swimmingcn);

        // All cards share one listener, and onClick tells them apart by view ID.
        gymnasticsen.setOnClickListener(this);
        gymnasticscn.setOnClickListener(this);
        badmintonen.setOnClickListener(this);
        badmintoncn.setOnClickListener(this);
        fencingen.setOnClickListener(this);
        fencingcn.setOnClickListener(this);
        iceskatingen.setOnClickListener(this);
        iceskatingcn.setOnClickListener(this);
        footballen.setOnClickListener(this);
        footballcn.setOnClickListener(this);
        swimmingen.setOnClickListener(this);
        swimmingcn.setOnClickListener(this);

        // Runs last in onCreate; until it runs, every sound ID field is still 0.
        initializeSoundPool();
    }

    private void initializeSoundPool() {

        // Loading is asynchronous, so a tap just after the screen opens may play nothing until
        // that clip has finished loading.
        mySounds = new SoundPool.Builder().setMaxStreams(9999).setAudioAttributes(
                new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).
                        setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()).build();
        pgymnasticsen = mySounds.load(this, R.raw.gymnasticsen,1);
        pgymnasticscn = mySounds.load(this, R.raw.gymnasticscn,1);
        pbadmintonen = mySounds.load(this, R.raw.badmintonen,1);
        pbadmintoncn = mySounds.load(this, R.raw.badmintoncn,1);
        pfencingen = mySounds.load(this, R.raw.fencingen,1);
        pfencingcn = mySounds.load(this, R.raw.fencingcn,1);
        piceskatingen = mySounds.load(this, R.raw.iceskatingen,1);
        piceskatingcn = mySounds.load(this, R.raw.iceskatingcn,1);
        pfootballen = mySounds.load(this, R.raw.footballen,1);
        pfootballcn = mySounds.load(this, R.raw.footballcn,1);
        pswimmingen = mySounds.load(this, R.raw.swimmingen,1);
        pswimmingcn = mySounds.load(this, R.raw.swimmingcn,1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the pool cannot play, so no onClick is expected to run past this point.
        mySounds.release();
    }

    //Button on click listener function called by Runtime to override onClick in View.OnClickListener class
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.gymnasticsen) {
            // The arguments are left and right volume 1, priority 1, loop 0 (play once) and rate 1
            // (normal speed); every branch uses the same values.
            mySounds.play(pgymnasticsen,1,1,1,0,1);
        } else if (id == R.id.gymnasticscn) {
            mySounds.play(pgymnasticscn,1,1,1,0,1);
        } else if (id == R.id.badmintonen) {
            mySounds.play(pbadmintonen,1,1,1,0,1);
        } else if (id == R.id.badmintoncn) {
            mySounds.play(pbadmintoncn,1,1,1,0,1);
        } else if (id == R.id.fencingen) {
            mySounds.play(pfencingen,1,1,1,0,1);
        } else if (id == R.id.fencingcn) {
            mySounds.play(pfencingcn,1,1,1,0,1);
        } else if (id == R.id.iceskateingen) {
            mySounds.play(piceskatingen,1,1,1,0,1);
        } else if (id == R.id.iceskateingcn) {
            mySounds.play(piceskatingcn,1,1,1,0,1);
        } else if (id == R.id.footballen) {
            mySounds.play(pfootballen,1,1,1,0,1);
        } else if (id == R.id.footballcn) {
            mySounds.play(pfootballcn,1,1,1,0,1);
        } else if (id == R.id.swimmingen) {
            mySounds.play(pswimmingen,1,1,1,0,1);
        } else if (id == R.id.swimmingcn) {
            mySounds.play(pswimmingcn,1,1,1,0,1);
        }
    }
        //Function for Set1 button click
        public void actionset1(View view) {
            // The explicit intent opens the set 1 screen; this activity is not finished, so Back
            // returns here.
            Intent myintent = new Intent(SportsWords3Activity.this, SportsWords1Activity.class);
            if (player == null){
                player = MediaPlayer.create(this, R.raw.space);
            }
            player.release();
            startActivity(myintent);
        }

    //Function for Set2 button click
    public void actionset2(View view) {

        Intent myintent = new Intent(SportsWords3Activity.this, SportsWords2Activity.class);
        if (player == null){
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myintent);
    }

    //Function for Main Menu button click
    public void mainmenu(View view) {

        Intent myintent = new Intent(SportsWords3Activity.this, MainMenuActivity.class);
        if (player == null){
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myintent);
    }

    //Swipe functions
    private void SwipeRight(){

        // Setting the reverse pair before showPrevious makes both pages animate backward; each
        // swipe overwrites whatever animations the other direction left behind.
        viewFlipper.setInAnimation(animFlipInBackward);
        viewFlipper.setOutAnimation(animFlipOutBackward);
        viewFlipper.showPrevious();
    }
    private void SwipeLeft(){

        viewFlipper.setInAnimation(animFlipInForeward);
        viewFlipper.setOutAnimation(animFlipOutForeward);
        // ViewFlipper wraps around, so calling showNext on the last page returns to the first.
        viewFlipper.showNext();
    }

    //Function used to get screen touch action from UI manager and forwrd it to SimpleonGestureListener
    @Override
    public boolean onTouchEvent(MotionEvent event){

        // The detector's result tells the framework whether the touch was consumed.
        return gestureDetector.onTouchEvent(event);
    }
}
