/*
 * Shows one page of flashcards in a ViewFlipper, with words in paired en and cn cards, each an
 * ImageView that plays its own clip from a shared SoundPool when tapped. onCreate inflates the
 * layout, sets the action-bar icon, requests a banner ad, loads the four flip animations, wires
 * all twelve cards to onClick, and fills the pool last. onDestroy releases the pool. Horizontal
 * flings that no card consumes reach onTouchEvent and go through the GestureDetector, which flips
 * to the next or previous card. Three View handlers leave for the other two sets or the main menu.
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
 * Third page of action-word flashcards, built like the first two.
 */
public class ActionWords3Activity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Shared by every card. It is created in initializeSoundPool and released in onDestroy, so
     * play calls only have effect between those two points.
     */
    SoundPool mySounds;
    /**
     * Sound IDs returned by SoundPool.load, one per card. onClick passes each one to play for the
     * card whose view id matches.
     */
    int prunen,
            pruncn,
            psingen,
            psingcn,
            pskipen,
            pskipcn,
            psleepen,
            psleepcn,
            pswimen,
            pswimcn,
            pwalken,
            pwalkcn;

    /**
     * Set only by the navigation handlers, which create it from R.raw.space when it is null and
     * release it before starting the next screen.
     */
    MediaPlayer player;
    ImageView runen, singen, skipen, sleepen, swimen, walken, runcn, singcn, skipcn, sleepcn, swimcn, walkcn;

    /**
     * SwipeLeft installs the forward pair and SwipeRight installs the backward pair on every
     * swipe, because both directions share one flipper.
     */
    Animation animFlipInForeward;
    Animation animFlipOutForeward;
    Animation animFlipInBackward;
    Animation animFlipOutBackward;
    ViewFlipper viewFlipper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_words3);
        // setIcon is only shown when the home area is enabled, so that flag is set first.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.aicon);

        // onCreate sends a new ad request each time it runs, including when the activity is
        // recreated.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        viewFlipper = this.findViewById(R.id.viewFlipper);
        animFlipInForeward  = AnimationUtils.loadAnimation(this, R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);
        animFlipInBackward  = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);

        runen = findViewById(R.id.runen);
        singen = findViewById(R.id.singen);
        skipen = findViewById(R.id.skipen);
        sleepen = findViewById(R.id.sleepen);
        swimen = findViewById(R.id.swimen);
        walken = findViewById(R.id.walken);
        runcn = findViewById(R.id.runcn);
        singcn = findViewById(R.id.singcn);
        skipcn = findViewById(R.id.skipcn);
        sleepcn = findViewById(R.id.sleepcn);
        swimcn = findViewById(R.id.swimcn);
        walkcn = findViewById(R.id.walkcn);

        // All twelve cards share this activity as their listener, and onClick tells them apart by
        // view id.
        runen.setOnClickListener(this);
        singen.setOnClickListener(this);
        skipen.setOnClickListener(this);
        sleepen.setOnClickListener(this);
        swimen.setOnClickListener(this);
        walken.setOnClickListener(this);
        runcn.setOnClickListener(this);
        singcn.setOnClickListener(this);
        skipcn.setOnClickListener(this);
        sleepcn.setOnClickListener(this);
        swimcn.setOnClickListener(this);
        walkcn.setOnClickListener(this);

        // This runs last, so the cards are clickable before their clips finish loading.
        // SoundPool.load is asynchronous, and a play issued before a sample is ready gives no
        // sound.
        initializeSoundPool();
    }

    /**
     * Builds the pool with media-usage audio attributes and loads each raw clip at priority 1.
     * play expects the returned sound IDs, not the R.raw resource IDs.
     */
    private void initializeSoundPool()
    {
        AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build();
        mySounds = new SoundPool.Builder().setMaxStreams(9999).setAudioAttributes(attributes).build();
        prunen = mySounds.load(this, R.raw.runen, 1);
        pruncn = mySounds.load(this, R.raw.runcn, 1);
        psingen = mySounds.load(this, R.raw.singen, 1);
        psingcn = mySounds.load(this, R.raw.singcn, 1);
        pskipen = mySounds.load(this, R.raw.skipen, 1);
        pskipcn = mySounds.load(this, R.raw.skipcn, 1);
        psleepen = mySounds.load(this, R.raw.sleepen, 1);
        psleepcn = mySounds.load(this, R.raw.sleepcn, 1);
        pswimen = mySounds.load(this, R.raw.swimen, 1);
        pswimcn = mySounds.load(this, R.raw.swimcn, 1);
        pwalken = mySounds.load(this, R.raw.walken, 1);
        pwalkcn = mySounds.load(this, R.raw.walkcn, 1);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Frees the pool's native resources. After this, the stored sound IDs no longer refer to
        // anything.
        mySounds.release();
    }

    /**
     * Maps the clicked view's id to its sound ID. Any other id, such as the flipper's, matches no
     * case and plays nothing. Each play uses full left and right volume, priority 1, loop 0 (play
     * once) and rate 1 (normal speed).
     */
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.runen:
                mySounds.play(prunen, 1, 1, 1, 0, 1);
                break;
            case R.id.runcn:
                mySounds.play(pruncn, 1, 1, 1, 0, 1);
                break;
            case R.id.singen:
                mySounds.play(psingen, 1, 1, 1, 0, 1);
                break;
            case R.id.singcn:
                mySounds.play(psingcn, 1, 1, 1, 0, 1);
                break;
            case R.id.skipen:
                mySounds.play(pskipen, 1, 1, 1, 0, 1);
                break;
            case R.id.skipcn:
                mySounds.play(pskipcn, 1, 1, 1, 0, 1);
                break;
            case R.id.sleepen:
                mySounds.play(psleepen, 1, 1, 1, 0, 1);
                break;
            case R.id.sleepcn:
                mySounds.play(psleepcn, 1, 1, 1, 0, 1);
                break;
            case R.id.swimen:
                mySounds.play(pswimen, 1, 1, 1, 0, 1);
                break;
            case R.id.swimcn:
                mySounds.play(pswimcn, 1, 1, 1, 0, 1);
                break;
            case R.id.walken:
                mySounds.play(pwalken, 1, 1, 1, 0, 1);
                break;
            case R.id.walkcn:
                mySounds.play(pwalkcn, 1, 1, 1, 0, 1);
                break;
        }
    }

    /**
     * Opens set 1. On the first tap player is null, so one is created from R.raw.space and then
     * released. The Intent is then started. actionset2 and mainmenu repeat the same steps with a
     * different target.
     */
    public void actionset1(View v)
    {
        Intent intent = new Intent(ActionWords3Activity.this, ActionWords1Activity.class);

        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    public void actionset2(View v)
    {
        Intent intent = new Intent(ActionWords3Activity.this, ActionWords2Activity.class);

        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    public void mainmenu(View v)
    {
        Intent intent = new Intent(ActionWords3Activity.this, MainMenuActivity.class);

        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    /**
     * The finger moved right, so the backward animations are installed and the previous card is
     * shown. ViewFlipper wraps from the first card to the last.
     */
    private void SwipeRight(){
        viewFlipper.setInAnimation(this.animFlipInBackward);
        viewFlipper.setOutAnimation(this.animFlipOutBackward);
        viewFlipper.showPrevious();
    }

    /**
     * The finger moved left, so the forward animations are installed and the next card is shown.
     * ViewFlipper wraps from the last card back to the first.
     */
    private void SwipeLeft(){
        viewFlipper.setInAnimation(this.animFlipInForeward);
        viewFlipper.setOutAnimation(this.animFlipOutForeward);
        viewFlipper.showNext();
    }

    /**
     * Receives only touches that no view consumed. Taps on cards therefore go to onClick, while
     * flings over empty space reach the detector, whose result is returned as the handled flag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        return gestureDetector.onTouchEvent(touchEvent);
    }

    /**
     * Chooses the direction only from the horizontal distance between the down and up events.
     * Velocity and vertical motion are ignored.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // The comparison is strict: a 50 px move flips nothing, a 51 px move flips. Example:
            // down at x=300 and up at x=200 gives xDiff 100, so SwipeLeft shows the next card. 200
            // to 300 gives reverseXDiff 100, so SwipeRight runs. 200 to 160 gives 40 either way,
            // so nothing happens.
            final int SWIPE_MIN_DISTANCE = 50;
            float xDiff = e1.getX() - e2.getX();
            float reverseXDiff = e2.getX() - e1.getX();

            if (xDiff > SWIPE_MIN_DISTANCE) {
                SwipeLeft();
            } else if (reverseXDiff > SWIPE_MIN_DISTANCE) {
                SwipeRight();
            }
            // Returns true even when neither branch ran, so every fling is reported as consumed.
            return true;
        }
    };

    // Must stay below simpleOnGestureListener: fields initialise in source order.
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);
}
