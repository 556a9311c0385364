/*
 * Shows a paged set of twelve tappable picture cards. Tapping a card plays its matching clip from
 * a SoundPool. A horizontal fling flips the ViewFlipper forward or back. Three public View-taking
 * handlers open the second or third set or the main menu. onCreate sets up the ad banner, the flip
 * animations, the image views and their shared click listener, then loads the clips, and onClick
 * maps each view ID to the sound ID stored for it; onDestroy frees the pool.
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

public class ActionWords1Activity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * One pool holds every clip on this screen. It is built in initializeSoundPool and released in
     * onDestroy, so it stays null until onCreate reaches its last step.
     */
    SoundPool mySounds;
    /**
     * Sound IDs returned by SoundPool.load, one per image view, which onClick hands to play. Each
     * is 0 until initializeSoundPool runs.
     */
    int pcryen,
            pcrycn,
            pdanceen,
            pdancecn,
            pdiveen,
            pdivecn,
            pdrawen,
            pdrawcn,
            pfishen,
            pfishcn,
            pflyen,
            pflycn;

    /**
     * Used only by the navigation handlers, which create it when null and release it before
     * starting the next activity.
     */
    MediaPlayer player;
    ImageView cryen, danceen, diveen, drawen, fishen, flyen, crycn, dancecn, divecn, drawcn, fishcn, flycn;

    /**
     * The forward pair goes with showNext and the reverse pair with showPrevious. Each pair is set
     * on the flipper just before the page change.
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
        setContentView(R.layout.activity_action_words1);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme supplies no action bar, so these calls
        // depend on the theme providing one.
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.aicon);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        viewFlipper = this.findViewById(R.id.viewFlipper);
        animFlipInForeward  = AnimationUtils.loadAnimation(this, R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);
        animFlipInBackward  = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);

        cryen = findViewById(R.id.cryen);
        danceen = findViewById(R.id.danceen);
        diveen = findViewById(R.id.diveen);
        drawen = findViewById(R.id.drawen);
        fishen = findViewById(R.id.fishen);
        flyen = findViewById(R.id.flyen);
        crycn = findViewById(R.id.crycn);
        dancecn = findViewById(R.id.dancecn);
        divecn = findViewById(R.id.divecn);
        drawcn = findViewById(R.id.drawcn);
        fishcn = findViewById(R.id.fishcn);
        flycn = findViewById(R.id.flycn);

        // Every card routes to the single onClick below, which tells them apart by view ID.
        cryen.setOnClickListener(this);
        danceen.setOnClickListener(this);
        diveen.setOnClickListener(this);
        drawen.setOnClickListener(this);
        fishen.setOnClickListener(this);
        flyen.setOnClickListener(this);
        crycn.setOnClickListener(this);
        dancecn.setOnClickListener(this);
        divecn.setOnClickListener(this);
        drawcn.setOnClickListener(this);
        fishcn.setOnClickListener(this);
        flycn.setOnClickListener(this);

        // Runs last. Loading is asynchronous, so a tap right after the screen opens may play
        // nothing until that clip has finished loading.
        initializeSoundPool();
    }

    private void initializeSoundPool()
    {
        AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build();
        // setMaxStreams caps how many clips may sound at once. Because every play uses the same
        // priority, taps can overlap earlier clips up to that cap.
        mySounds = new SoundPool.Builder().setMaxStreams(9999).setAudioAttributes(attributes).build();
        // The ID returned here, not the raw resource ID, is what play expects. The trailing 1 is
        // the load priority.
        pcryen = mySounds.load(this, R.raw.cryen, 1);
        pcrycn = mySounds.load(this, R.raw.crycn, 1);
        pdanceen = mySounds.load(this, R.raw.danceen, 1);
        pdancecn = mySounds.load(this, R.raw.dancecn, 1);
        pdiveen = mySounds.load(this, R.raw.diveen, 1);
        pdivecn = mySounds.load(this, R.raw.divecn, 1);
        pdrawen = mySounds.load(this, R.raw.drawen, 1);
        pdrawcn = mySounds.load(this, R.raw.drawcn, 1);
        pfishen = mySounds.load(this, R.raw.fishen, 1);
        pfishcn = mySounds.load(this, R.raw.fishcn, 1);
        pflyen = mySounds.load(this, R.raw.flyen, 1);
        pflycn = mySounds.load(this, R.raw.flycn, 1);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Frees all loaded clips, after which the stored sound IDs no longer refer to anything.
        mySounds.release();
    }

    public void onClick(View v)
    {
        // A view ID matching no case leaves the switch without playing anything.
        switch(v.getId())
        {
            case R.id.cryen:
                // Arguments are left and right volume 1, priority 1, loop 0 so the clip plays
                // once, and rate 1 for normal speed.
                mySounds.play(pcryen, 1, 1, 1, 0, 1);
                break;
            case R.id.crycn:
                mySounds.play(pcrycn, 1, 1, 1, 0, 1);
                break;
            case R.id.danceen:
                mySounds.play(pdanceen, 1, 1, 1, 0, 1);
                break;
            case R.id.dancecn:
                mySounds.play(pdancecn, 1, 1, 1, 0, 1);
                break;
            case R.id.diveen:
                mySounds.play(pdiveen, 1, 1, 1, 0, 1);
                break;
            case R.id.divecn:
                mySounds.play(pdivecn, 1, 1, 1, 0, 1);
                break;
            case R.id.drawen:
                mySounds.play(pdrawen, 1, 1, 1, 0, 1);
                break;
            case R.id.drawcn:
                mySounds.play(pdrawcn, 1, 1, 1, 0, 1);
                break;
            case R.id.fishen:
                mySounds.play(pfishen, 1, 1, 1, 0, 1);
                break;
            case R.id.fishcn:
                mySounds.play(pfishcn, 1, 1, 1, 0, 1);
                break;
            case R.id.flyen:
                mySounds.play(pflyen, 1, 1, 1, 0, 1);
                break;
            case R.id.flycn:
                mySounds.play(pflycn, 1, 1, 1, 0, 1);
                break;
        }
    }

    public void actionset2(View v)
    {
        Intent intent = new Intent(ActionWords1Activity.this, ActionWords2Activity.class);

        // Builds the player from R.raw.space only while the field is null, then releases it before
        // the next activity starts.
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    public void actionset3(View v)
    {
        Intent intent = new Intent(ActionWords1Activity.this, ActionWords3Activity.class);

        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    public void mainmenu(View v)
    {
        Intent intent = new Intent(ActionWords1Activity.this, MainMenuActivity.class);

        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    private void SwipeRight(){
        viewFlipper.setInAnimation(this.animFlipInBackward);
        viewFlipper.setOutAnimation(this.animFlipOutBackward);
        // ViewFlipper wraps around, so on the first page showPrevious moves to the last one.
        viewFlipper.showPrevious();
    }

    private void SwipeLeft(){
        viewFlipper.setInAnimation(this.animFlipInForeward);
        viewFlipper.setOutAnimation(this.animFlipOutForeward);
        // On the last page showNext returns to the first.
        viewFlipper.showNext();
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        // Activity.onTouchEvent only sees touches that no view consumed, so a fling that starts on
        // a clickable card image goes to that image instead of here.
        return gestureDetector.onTouchEvent(touchEvent);
    }

    /**
     * Must be declared above gestureDetector. Field initializers run in order, so otherwise the
     * detector would be built with a null listener.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // Distance in pixels along x. A fling from x=300 to x=200 gives xDiff 100, over 50, so
            // the next page shows. From 200 to 300, reverseXDiff is 100 and the previous page
            // shows. A 40-pixel move changes nothing.
            final int SWIPE_MIN_DISTANCE = 50;
            float xDiff = e1.getX() - e2.getX();
            // The rightward x distance, the negative of xDiff; vertical movement is never checked.
            float reverseXDiff = e2.getX() - e1.getX();

            if (xDiff > SWIPE_MIN_DISTANCE) {
                SwipeLeft();
            } else if (reverseXDiff > SWIPE_MIN_DISTANCE) {
                SwipeRight();
            }
            // Returns true for every fling, including those too short to change the page.
            return true;
        }
    };

    /**
     * Created during field initialization, before onCreate, from the listener above.
     */
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);
}
