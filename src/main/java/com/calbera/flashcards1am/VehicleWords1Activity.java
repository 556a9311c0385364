/*
 * Plays a recorded word when any of twelve image cards is tapped, and flips through pages of cards
 * with swipes. onCreate sets the layout, banner ad, action bar icon and four flip animations, and
 * attaches this activity as the click listener of every card. It then fills a SoundPool whose
 * sound IDs onClick selects by the tapped view's ID. Touches not consumed by a view go from
 * onTouchEvent into the GestureDetector, whose onFling chooses SwipeLeft or SwipeRight. Button
 * handlers open set 2, set 3 or the main menu, and onDestroy releases the pool.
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

public class VehicleWords1Activity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Assigned only inside the three button handlers, each of which releases it before starting
     * the next screen.
     */
    MediaPlayer player;
    /**
     * Shared by initializeSoundPool, which loads clips into it, and onClick, which plays them.
     */
    SoundPool mySounds;
    /**
     * Each field holds the ID that SoundPool.load returned for the matching card, and onClick
     * passes it to play.
     */
    int pboaten;
    int pboatcn;
    int pcampervanen;
    int pcampervancn;
    int pcaren;
    int pcarcn;
    int pcoachen;
    int pcoachcn;
    int phelicopteren;
    int phelicoptercn;
    int plorryen;
    int plorrycn;
    ImageView boaten;
    ImageView boatcn;
    ImageView campervanen;
    ImageView campervancn;
    ImageView caren;
    ImageView carcn;
    ImageView coachen;
    ImageView coachcn;
    ImageView helicopteren;
    ImageView helicoptercn;
    ImageView lorryen;
    ImageView lorrycn;

    ViewFlipper viewFlipper;
    Animation animFlipInForeward;
    Animation animFlipOutForeward;
    Animation animFlipInBackward;
    Animation animFlipOutBackward;

    //used for swipe left and right

    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // The gap between start and end x decides the direction: a fling from x=100 to x=400
            // gives e1-e2 = -300, so the first test fails, and e2-e1 = 300 > 50 selects
            // SwipeRight; gaps of 50 px or less do nothing.
            if (e1.getX() - e2.getX() > 50) {
                SwipeLeft();
            } else if (e2.getX() - e1.getX() > 50) {
                SwipeRight();
            }
            // The fling is always reported as handled, even when neither branch ran.
            return true;
        }

    };

    /**
     * Ready from field initialization, so no setup in onCreate is needed before touches arrive.
     */
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is set first so that the findViewById calls below can find their
        // targets.
        setContentView(R.layout.activity_vehicle_words1);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true); //set the visibility of the icon
        actionBar.setIcon(R.mipmap.vicon);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The forward and reverse pairs are loaded once and switched between by the swipe methods.
        viewFlipper = this.findViewById(R.id.viewFlipper);
        animFlipInForeward = AnimationUtils.loadAnimation(this,R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this,R.anim.flipout);
        animFlipInBackward = AnimationUtils.loadAnimation(this,R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this,R.anim.flipout_reverse);

        // Each lookup ID here must equal the one onClick compares against, or that card's tap will
        // play nothing.
        boaten = findViewById(R.id.boaten);
        boatcn = findViewById(R.id.boatcn);
        campervanen = findViewById(R.id.campervanen);
        campervancn = findViewById(R.id.campervancn);
        caren = findViewById(R.id.caren);
        carcn = findViewById(R.id.carcn);
        coachen = findViewById(R.id.coachen);
        coachcn = findViewById(R.id.coachcn);
        helicopteren = findViewById(R.id.helicopteren);
        helicoptercn = findViewById(R.id.helicoptercn);
        lorryen = findViewById(R.id.lorryen);
        lorrycn = findViewById(R.id.lorrycn);

        // Clicks from all twelve cards arrive at the single onClick below.
        boaten.setOnClickListener(this);
        boatcn.setOnClickListener(this);
        campervanen.setOnClickListener(this);
        campervancn.setOnClickListener(this);
        caren.setOnClickListener(this);
        carcn.setOnClickListener(this);
        coachen.setOnClickListener(this);
        coachcn.setOnClickListener(this);
        helicopteren.setOnClickListener(this);
        helicoptercn.setOnClickListener(this);
        lorryen.setOnClickListener(this);
        lorrycn.setOnClickListener(this);

        // Placed after the views are wired, so a tap in the short window before this runs finds
        // the pool still null.
        initializeSoundPool();

    }

    private void initializeSoundPool() {

        // Clips load in the background, so play may return without sound if a card is tapped
        // before its clip is ready.
        mySounds = new SoundPool.Builder().setMaxStreams(9999).setAudioAttributes(
                new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).
                        setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()).build();
        pboaten = mySounds.load(this, R.raw.boaten, 1);
        pboatcn = mySounds.load(this, R.raw.boatcn, 1);
        pcampervanen = mySounds.load(this, R.raw.campervanen, 1);
        pcampervancn = mySounds.load(this, R.raw.campervancn, 1);
        pcaren = mySounds.load(this, R.raw.caren, 1);
        pcarcn = mySounds.load(this, R.raw.carcn, 1);
        pcoachen = mySounds.load(this, R.raw.coachen, 1);
        pcoachcn = mySounds.load(this, R.raw.coachcn, 1);
        phelicopteren = mySounds.load(this, R.raw.helicopteren, 1);
        phelicoptercn = mySounds.load(this, R.raw.helicoptercn, 1);
        plorryen = mySounds.load(this, R.raw.lorryen, 1);
        plorrycn = mySounds.load(this, R.raw.lorrycn, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pool's native resources; a stale sound ID played after this will not sound.
        mySounds.release();
    }

    //Button on click listener function called by Runtime to override onClick in View.OnClickListener class
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.boaten) {
            // Full volume on both channels, priority 1, no looping and normal playback rate; a
            // view ID matching no branch is ignored.
            mySounds.play(pboaten, 1, 1, 1, 0, 1);
        } else if (id == R.id.boatcn) {
            mySounds.play(pboatcn, 1, 1, 1, 0, 1);
        } else if (id == R.id.campervanen) {
            mySounds.play(pcampervanen, 1, 1, 1, 0, 1);
        } else if (id == R.id.campervancn) {
            mySounds.play(pcampervancn, 1, 1, 1, 0, 1);
        } else if (id == R.id.caren) {
            mySounds.play(pcaren, 1, 1, 1, 0, 1);
        } else if (id == R.id.carcn) {
            mySounds.play(pcarcn, 1, 1, 1, 0, 1);
        } else if (id == R.id.coachen) {
            mySounds.play(pcoachen, 1, 1, 1, 0, 1);
        } else if (id == R.id.coachcn) {
            mySounds.play(pcoachcn, 1, 1, 1, 0, 1);
        } else if (id == R.id.helicopteren) {
            mySounds.play(phelicopteren, 1, 1, 1, 0, 1);
        } else if (id == R.id.helicoptercn) {
            mySounds.play(phelicoptercn, 1, 1, 1, 0, 1);
        } else if (id == R.id.lorryen) {
            mySounds.play(plorryen, 1, 1, 1, 0, 1);
        } else if (id == R.id.lorrycn) {
            mySounds.play(plorrycn, 1, 1, 1, 0, 1);
        }
    }

    //Function for Set2 button click
    public void actionset2(View view) {
        // Launches set 2 on top of this screen, which stays on the back stack.
        Intent myintent = new Intent(VehicleWords1Activity.this, VehicleWords2Activity.class);
        if (player == null){
            player= MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myintent);
    }

    //Function for Set3 button click
    public void actionset3(View view) {
        Intent myintent = new Intent(VehicleWords1Activity.this, VehicleWords3Activity.class);
        if (player == null){
            player= MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myintent);
    }

    //Function for Main Menu button click
    public void mainmenu(View view) {
        Intent myintent = new Intent(VehicleWords1Activity.this, MainMenuActivity.class);
        if (player == null){
            player= MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(myintent);
    }
    //Swipe functions
    private void SwipeRight(){

        // Assigning the reverse animations right before showPrevious makes the transition run
        // backward.
        viewFlipper.setInAnimation(animFlipInBackward);
        viewFlipper.setOutAnimation(animFlipOutBackward);
        viewFlipper.showPrevious();
    }
    private void SwipeLeft(){

        viewFlipper.setInAnimation(animFlipInForeward);
        viewFlipper.setOutAnimation(animFlipOutForeward);
        // Past the last child the flipper wraps back to the first, so forward swipes cycle
        // endlessly.
        viewFlipper.showNext();
    }

    //Function used to get screen touch action from UI manager and forwrd it to SimpleonGestureListener
    @Override
    public boolean onTouchEvent(MotionEvent event){

        // Forwards each touch that no view handled to the gesture detector and returns its
        // verdict.
        return gestureDetector.onTouchEvent(event);
    }
}
