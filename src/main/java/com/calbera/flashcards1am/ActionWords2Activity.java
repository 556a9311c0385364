/*
 * Presents a second paged set of twelve tappable picture cards, following the same pattern as
 * ActionWords1Activity. Each image plays its own SoundPool clip, a horizontal fling flips the
 * ViewFlipper forward or back, and three View-taking handlers launch the first or third set or the
 * main menu. onCreate must finish before any tap or fling is handled, because it fills the view,
 * animation and sound fields those handlers read. onDestroy releases the pool.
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

public class ActionWords2Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by initializeSoundPool, which creates it, onClick, which plays from it, and
     * onDestroy, which releases it.
     */
    SoundPool mySounds;
    /**
     * Each field holds the ID that SoundPool.load returned for the clip of the same name. The
     * default 0 is replaced once the pool is initialized.
     */
    int phugen,
            phugcn,
            pjumpen,
            pjumpcn,
            popenen,
            popencn,
            pplayen,
            pplaycn,
            phopen,
            phopcn,
            prideen,
            pridecn;

    /**
     * Never played here. The three navigation handlers create it on demand and release it just
     * before leaving.
     */
    MediaPlayer player;
    ImageView hugen, jumpen, openen, playen, hopen, rideen, hugcn, jumpcn, opencn, playcn, hopcn, ridecn;

    /**
     * Loaded once in onCreate and reused on every fling. SwipeLeft uses the forward pair and
     * SwipeRight uses the reverse pair.
     */
    Animation animFlipInForeward;
    Animation animFlipOutForeward;
    Animation animFlipInBackward;
    Animation animFlipOutBackward;
    ViewFlipper viewFlipper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_words2);
        ActionBar actionBar = getSupportActionBar();
        // These calls rely on the activity theme supplying an action bar, since
        // getSupportActionBar returns null otherwise.
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.aicon);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        viewFlipper = this.findViewById(R.id.viewFlipper);
        animFlipInForeward = AnimationUtils.loadAnimation(this, R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);
        animFlipInBackward = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);

        hugen =  findViewById(R.id.hugen);
        jumpen =  findViewById(R.id.jumpen);
        openen =  findViewById(R.id.openen);
        playen =  findViewById(R.id.playen);
        hopen =  findViewById(R.id.hopen);
        rideen =  findViewById(R.id.rideen);
        hugcn =  findViewById(R.id.hugcn);
        jumpcn =  findViewById(R.id.jumpcn);
        opencn =  findViewById(R.id.opencn);
        playcn =  findViewById(R.id.playcn);
        hopcn =  findViewById(R.id.hopcn);
        ridecn =  findViewById(R.id.ridecn);

        // The activity itself is the listener for all twelve images, so a single switch in onClick
        // decides which clip plays.
        hugen.setOnClickListener(this);
        jumpen.setOnClickListener(this);
        openen.setOnClickListener(this);
        playen.setOnClickListener(this);
        hopen.setOnClickListener(this);
        rideen.setOnClickListener(this);
        hugcn.setOnClickListener(this);
        jumpcn.setOnClickListener(this);
        opencn.setOnClickListener(this);
        playcn.setOnClickListener(this);
        hopcn.setOnClickListener(this);
        ridecn.setOnClickListener(this);

        // Called after the views are wired. Until each asynchronous load completes, play for that
        // ID produces no sound.
        initializeSoundPool();
    }

    private void initializeSoundPool() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();

        // The stream cap bounds how many clips can sound together, so repeated taps stack rather
        // than cutting each other off until the cap is reached.
        mySounds = new SoundPool.Builder()
                .setMaxStreams(9999)
                .setAudioAttributes(attributes)
                .build();

        // Images and clips share resource names, so the clip for R.id.hugen is R.raw.hugen;
        // keeping that pairing is what lets onClick match them up.
        phugen = mySounds.load(this, R.raw.hugen, 1);
        phugcn = mySounds.load(this, R.raw.hugcn, 1);
        pjumpen = mySounds.load(this, R.raw.jumpen, 1);
        pjumpcn = mySounds.load(this, R.raw.jumpcn, 1);
        popenen = mySounds.load(this, R.raw.openen, 1);
        popencn = mySounds.load(this, R.raw.opencn, 1);
        pplayen = mySounds.load(this, R.raw.playen, 1);
        pplaycn = mySounds.load(this, R.raw.playcn, 1);
        phopen = mySounds.load(this, R.raw.hopen, 1);
        phopcn = mySounds.load(this, R.raw.hopcn, 1);
        prideen = mySounds.load(this, R.raw.rideen, 1);
        pridecn = mySounds.load(this, R.raw.ridecn, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy. Once released, the pool and every sound ID in it are
        // unusable.
        mySounds.release();
    }

    public void onClick(View v) {
        // No default branch, so clicks from any view outside these twelve IDs are ignored.
        switch(v.getId())
        {
            case R.id.hugen:
                // Plays once at full volume on both channels, at normal rate, with priority 1 and
                // loop count 0.
                mySounds.play(phugen, 1, 1, 1, 0, 1);
                break;
            case R.id.hugcn:
                mySounds.play(phugcn, 1, 1, 1, 0, 1);
                break;
            case R.id.jumpen:
                mySounds.play(pjumpen, 1, 1, 1, 0, 1);
                break;
            case R.id.jumpcn:
                mySounds.play(pjumpcn, 1, 1, 1, 0, 1);
                break;
            case R.id.openen:
                mySounds.play(popenen, 1, 1, 1, 0, 1);
                break;
            case R.id.opencn:
                mySounds.play(popencn, 1, 1, 1, 0, 1);
                break;
            case R.id.playen:
                mySounds.play(pplayen, 1, 1, 1, 0, 1);
                break;
            case R.id.playcn:
                mySounds.play(pplaycn, 1, 1, 1, 0, 1);
                break;
            case R.id.hopen:
                mySounds.play(phopen, 1, 1, 1, 0, 1);
                break;
            case R.id.hopcn:
                mySounds.play(phopcn, 1, 1, 1, 0, 1);
                break;
            case R.id.rideen:
                mySounds.play(prideen, 1, 1, 1, 0, 1);
                break;
            case R.id.ridecn:
                mySounds.play(pridecn, 1, 1, 1, 0, 1);
                break;
        }
    }

    public void actionset1(View v)
    {
        Intent intent = new Intent(ActionWords2Activity.this, ActionWords1Activity.class);

        // The player is created only if the field is still null, and release is called before
        // startActivity in each handler.
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    public void actionset3(View v)
    {
        Intent intent = new Intent(ActionWords2Activity.this, ActionWords3Activity.class);

        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    public void mainmenu(View v)
    {
        Intent intent = new Intent(ActionWords2Activity.this, MainMenuActivity.class);

        if (player == null) {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        startActivity(intent);
    }

    /**
     * A rightward fling lands here and steps back one page with the reverse animations; from the
     * first page it wraps to the last.
     */
    private void SwipeRight(){
        viewFlipper.setInAnimation(this.animFlipInBackward);
        viewFlipper.setOutAnimation(this.animFlipOutBackward);
        viewFlipper.showPrevious();
    }

    /**
     * A leftward fling lands here and steps forward one page; from the last page it wraps to the
     * first.
     */
    private void SwipeLeft(){
        viewFlipper.setInAnimation(this.animFlipInForeward);
        viewFlipper.setOutAnimation(this.animFlipOutForeward);
        viewFlipper.showNext();
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        // Only touches that no child view consumed reach this method, so a fling starting on a
        // card image is taken by that image's click handling.
        return gestureDetector.onTouchEvent(touchEvent);
    }

    /**
     * Declared before gestureDetector because field initializers run top to bottom; reversing them
     * would pass a null listener to the detector.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // Threshold in pixels. Moving from x=120 to x=40 gives xDiff 80, which shows the next
            // page. From 40 to 120, reverseXDiff is 80, which shows the previous one. A 50-pixel
            // move is not over the threshold and is ignored.
            final int SWIPE_MIN_DISTANCE = 50;
            float xDiff = e1.getX() - e2.getX();
            // Holds e2 minus e1 on x, the opposite sign of xDiff. Vertical motion plays no part.
            float reverseXDiff = e2.getX() - e1.getX();

            if (xDiff > SWIPE_MIN_DISTANCE) {
                SwipeLeft();
            } else if (reverseXDiff > SWIPE_MIN_DISTANCE) {
                SwipeRight();
            }
            // Reports every fling as handled, whether or not it moved far enough to change the
            // page.
            return true;
        }
    };

    /**
     * Built when the activity object is constructed, using the listener declared just above.
     */
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);
}
