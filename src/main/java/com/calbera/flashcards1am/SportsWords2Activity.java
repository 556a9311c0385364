/*
 * Runs the second set of sports flashcards: every word has an ...en and a ...cn image, and each
 * image plays its own sound clip when tapped. onCreate sets up the action bar, the ad banner, the
 * ViewFlipper with its flip animations and the twelve image listeners, then calls
 * initializeSoundPool. That method stores one SoundPool sound ID per image; onClick maps each view
 * ID to one of them, and onDestroy releases the pool. Flings go from onTouchEvent through the
 * gesture detector to flip the cards. The actionset1, actionset3 and mainmenu methods switch to
 * the other screens.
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

public class SportsWords2Activity extends AppCompatActivity implements View.OnClickListener{
    /**
     * The images come in name pairs ending in en and cn. onCreate fetches every one of them by the
     * matching view ID.
     */
    ImageView runningen, runningcn, highjumpen, highjumpcn, hammeren, hammercn,
            baseballen, baseballcn, basketballen, basketballcn, volleyballen, volleyballcn;
    /**
     * Each field is the sound ID for the image of the same name with a leading p. The IDs stay
     * valid only until onDestroy releases mySounds.
     */
    int prunningen, prunningcn, phighjumpen, phighjumpcn, phammeren, phammercn,
            pbaseballen, pbaseballcn, pbasketballen, pbasketballcn, pvolleyballen, pvolleyballcn;

    ViewFlipper viewFlipper;
    Animation animFlipInForeward, animFlipOutForeward, animFlipInBackward, animFlipOutBackward;

    MediaPlayer player;
    SoundPool mySounds;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_words2);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.sicon);
        // A new ad request goes to the layout's adView every time the activity is created.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The flipper and the four animations are set up before any fling can arrive, because
        // SwipeLeft and SwipeRight use all five.
        viewFlipper = findViewById(R.id.viewFlipper);
        animFlipInForeward = AnimationUtils.loadAnimation(this, R.anim.flipin);
        animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);
        animFlipInBackward = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
        animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);

        runningen = findViewById(R.id.runningen);
        runningcn = findViewById(R.id.runningcn);
        highjumpen = findViewById(R.id.highjumpen);
        highjumpcn = findViewById(R.id.highjumpcn);
        hammeren = findViewById(R.id.hammeren);
        hammercn = findViewById(R.id.hammercn);
        baseballen = findViewById(R.id.baseballen);
        baseballcn = findViewById(R.id.baseballcn);
        basketballen = findViewById(R.id.basketballen);
        basketballcn = findViewById(R.id.basketballcn);
        volleyballen = findViewById(R.id.volleyballen);
        volleyballcn = findViewById(R.id.volleyballcn);

        // All twelve images share this activity as click listener, so one onClick tells them apart
        // by view ID.
        runningen.setOnClickListener(this);
        runningcn.setOnClickListener(this);
        highjumpen.setOnClickListener(this);
        highjumpcn.setOnClickListener(this);
        hammeren.setOnClickListener(this);
        hammercn.setOnClickListener(this);
        baseballen.setOnClickListener(this);
        baseballcn.setOnClickListener(this);
        basketballcn.setOnClickListener(this);
        basketballen.setOnClickListener(this);
        volleyballen.setOnClickListener(this);
        volleyballcn.setOnClickListener(this);
        initializeSoundPool();

    }
    private void initializeSoundPool(){
        // Allows up to 9999 clips at once, so overlapping taps do not cut each other off. The
        // media usage sends sound through the media volume.
        mySounds = new SoundPool.Builder()
                .setMaxStreams(9999)
                .setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .build()
                )
                .build();
        // Each load call returns its ID immediately while decoding goes on in the background. A
        // tap that arrives before its clip has loaded can play nothing.
        prunningen = mySounds.load(this, R.raw.runningen,1);
        prunningcn = mySounds.load(this, R.raw.runningcn,1);
        phighjumpen = mySounds.load(this, R.raw.highjumpen,1);
        phighjumpcn = mySounds.load(this, R.raw.highjumpcn,1);
        phammeren = mySounds.load(this, R.raw.hammeren,1);
        phammercn = mySounds.load(this, R.raw.hammercn,1);
        pbaseballen = mySounds.load(this, R.raw.baseballen,1);
        pbaseballcn = mySounds.load(this, R.raw.baseballcn,1);
        pbasketballen = mySounds.load(this, R.raw.basketballen, 1);
        pbasketballcn = mySounds.load(this, R.raw.basketballcn, 1);
        pvolleyballen= mySounds.load(this, R.raw.volleyballen, 1);
        pvolleyballcn= mySounds.load(this, R.raw.volleyballcn, 1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pool and all twelve clips; onClick must not run after this.
        mySounds.release();
    }
    @Override
    public void onClick(View view) {
        // A view ID outside the twelve card IDs matches no branch and plays nothing. Every branch
        // calls play with volume 1 on both channels, priority 1, no looping and normal playback
        // rate.
        int id = view.getId();
        if (id == R.id.runningen) {
            mySounds.play(prunningen,1,1,1,0,1);
        } else if (id == R.id.runningcn) {
            mySounds.play(prunningcn,1,1,1,0,1);
        } else if (id == R.id.highjumpen) {
            mySounds.play(phighjumpen,1,1,1,0,1);
        } else if (id == R.id.highjumpcn) {
            mySounds.play(phighjumpcn,1,1,1,0,1);
        } else if (id == R.id.hammeren) {
            mySounds.play(phammeren,1,1,1,0,1);
        } else if (id == R.id.hammercn) {
            mySounds.play(phammercn,1,1,1,0,1);
        } else if (id == R.id.baseballen) {
            mySounds.play(pbaseballen,1,1,1,0,1);
        } else if (id == R.id.baseballcn) {
            mySounds.play(pbaseballcn,1,1,1,0,1);
        } else if (id == R.id.basketballen) {
            mySounds.play(pbasketballen,1,1,1,0,1);
        } else if (id == R.id.basketballcn) {
            mySounds.play(pbasketballcn,1,1,1,0,1);
        } else if (id == R.id.volleyballen) {
            mySounds.play(pvolleyballen,1,1,1,0,1);
        } else if (id == R.id.volleyballcn) {
            mySounds.play(pvolleyballcn,1,1,1,0,1);
        }
    }


    public void actionset1(View view) {
        Intent myIntent = new Intent(this, SportsWords1Activity.class);
        // Creates a player from R.raw.space only if the field is null, then releases it before
        // leaving. The released player stays in the field, so a repeat call goes straight to
        // release.
        if(player==null)
        {
            player = MediaPlayer.create(this, R.raw.space);
        }
        player.release();
        // This activity is not finished, so pressing Back on the next screen returns here.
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
     * The forward animations must be set before showNext for the flip to use them.
     */
    private void SwipeLeft() {
        viewFlipper.setInAnimation(animFlipInForeward);
        viewFlipper.setOutAnimation(animFlipOutForeward);
        viewFlipper.showNext();
    }

    /**
     * Reverses SwipeLeft: it assigns the backward animations and moves to the previous card.
     */
    private void SwipeRight() {
        viewFlipper.setInAnimation(animFlipInBackward);
        viewFlipper.setOutAnimation(animFlipOutBackward);
        viewFlipper.showPrevious();
    }
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The horizontal distance between the fling's start and end decides the direction. For
            // example, 400 to 320 gives 80, which is over 50, so it moves forward; 320 to 400
            // moves back; a 40-pixel move does nothing. Any fling still returns true.
            if(e1.getX()-e2.getX() > 50){
                SwipeLeft();
            }else if(e2.getX()-e1.getX() > 50){
                SwipeRight();
            }

            return true;
        }
    };
    /**
     * Created while the activity object is being constructed; it must be declared after
     * simpleOnGestureListener, whose value it reads.
     */
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);
    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        // Gets only the touches that no child view consumed and reports the detector's result as
        // whether the event was handled.
        return gestureDetector.onTouchEvent(touchEvent);
    }
}
