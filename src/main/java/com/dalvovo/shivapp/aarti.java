/*
 * Runs a devotional screen: a background track starts once when the screen is created, a view
 * flipper cross-fades its children on a timer, and buttons start animations or play one-shot
 * sounds. In onCreate, allocatememory must run before setlistener and the flipper setup, because
 * both read the fields it fills. Three MediaPlayers are shared across callbacks. The lifecycle
 * methods pause, resume, stop and release the main track and release the two tap-sound players.
 */
package com.dalvovo.shivapp;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class aarti extends Activity {
    /**
     * The player field holds the background track from onCreate; playerbell and playershankh stay
     * null until their button is first tapped, and a new one is made on each tap.
     */
    MediaPlayer player, playerbell, playershankh;
    TextView txtd;
    Button button, button3, button4, button5, button6, button7, btnflower;
    Button btnshankh, btnbell, btnagarbatti;
    ViewFlipper viewFlipper;
    Boolean flag = true;
    /**
     * True only when onStop paused a playing track, so onStart resumes in just that case.
     */
    boolean paused;
    Animation myanimator1, myanimator2, myanimator3, myanimator4, myanimator5, myanimator6, myanimator7, myanimator8, myanimator9;
    Animation fin, fout;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_aarti);


        MobileAds.initialize(this, "ADMOB_APP_ID_PLACEHOLDER");
        mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
        mAdView.loadAd(adRequest);

//allocate memory
        allocatememory();
        // MediaPlayer.create returns an already prepared player, so start can follow directly.
        player = MediaPlayer.create(aarti.this, R.raw.b);
        player.start();
//setup event
        setlistener();
        // Needs fin, fout and viewFlipper from allocatememory; without that call these would be
        // null and throw.
        viewFlipper.setInAnimation(fin);
        viewFlipper.setOutAnimation(fout);
        viewFlipper.setAutoStart(true);
        // Interval is in milliseconds: 10000 keeps each child on screen for 10 seconds.
        viewFlipper.setFlipInterval(10000);
        viewFlipper.startFlipping();

        // Each button gets its own instance of the same flower animation.
        myanimator1 = AnimationUtils.loadAnimation(aarti.this, R.anim.flower);
        myanimator3 = AnimationUtils.loadAnimation(aarti.this, R.anim.flower);
        myanimator4 = AnimationUtils.loadAnimation(aarti.this, R.anim.flower);
        myanimator5 = AnimationUtils.loadAnimation(aarti.this, R.anim.flower);
        myanimator6 = AnimationUtils.loadAnimation(aarti.this, R.anim.flower);
        myanimator7 = AnimationUtils.loadAnimation(aarti.this, R.anim.flower);
        myanimator8 = AnimationUtils.loadAnimation(aarti.this, R.anim.agarbati2);
        myanimator9 = AnimationUtils.loadAnimation(aarti.this, R.anim.bell);


    }


    private void setlistener() {


        btnflower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //wind animation
                button.startAnimation(myanimator1);
                button3.startAnimation(myanimator3);
                button4.startAnimation(myanimator4);
                button5.startAnimation(myanimator5);
                button6.startAnimation(myanimator6);
                button7.startAnimation(myanimator7);

            }
        });
        btnshankh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releasing the previous player first means rapid taps don't pile up players; each
                // tap cuts off the earlier sound and restarts it.
                if (playershankh != null) playershankh.release();
                playershankh = MediaPlayer.create(aarti.this, R.raw.sankh);
                playershankh.start();
            }
        });
        btnbell.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                btnbell.startAnimation(myanimator9);
                if (playerbell != null) playerbell.release();
                playerbell = MediaPlayer.create(aarti.this, R.raw.bell);
                playerbell.start();
            }
        });
        btnagarbatti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agarbatti animation runs on the text view, not on the tapped button.
                txtd.startAnimation(myanimator8);
            }
        });


    }

    /**
     * Must run after setContentView, since findViewById searches the current layout.
     */
    private void allocatememory() {

        txtd = (TextView) findViewById(R.id.txtd);

        //create buttons
        btnflower = (Button) findViewById(R.id.btnflower);
        button = (Button) findViewById(R.id.button);
        button3 = (Button) findViewById(R.id.button3);
        button4 = (Button) findViewById(R.id.button4);
        button5 = (Button) findViewById(R.id.button5);
        button6 = (Button) findViewById(R.id.button6);
        button7 = (Button) findViewById(R.id.button7);
        btnshankh = (Button) findViewById(R.id.btnshankh);
        btnagarbatti = (Button) findViewById(R.id.btnagarbatti);
        btnbell = (Button) findViewById(R.id.btnbell);


        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        fin = AnimationUtils.loadAnimation(this, R.anim.fadein);
        fout = AnimationUtils.loadAnimation(this, R.anim.fadout);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stopping rather than pausing leaves isPlaying false, so onStop records no pause and
        // onStart never calls start on a stopped player, which MediaPlayer would reject without
        // prepare.
        player.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Home holds the track until the screen is back; Back has stopped it already.
        paused = player.isPlaying();
        // Example: track playing, user presses Home, so onStop pauses it and sets paused true; on
        // return onStart resumes it.
        if (paused) player.pause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start paused is still false, so the track begun in onCreate is not started
        // twice.
        if (paused) player.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
        // The tap-sound players are null-checked because they exist only after a tap.
        if (playershankh != null) playershankh.release();
        if (playerbell != null) playerbell.release();
    }
}
