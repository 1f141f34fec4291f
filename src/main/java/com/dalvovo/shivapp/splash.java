package com.dalvovo.shivapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class splash extends Activity {
 /**
  * Set in allocatememory to a player for the bell sound.
  */
 MediaPlayer player;
    Button full1,full3,full4,full2,full5,full6;
    Animation myanimator1,myanimator2,myanimator3,myanimator4,myanimator5,myanimator6;
    Animation fin,fout;
    Thread t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must follow setContentView so the view lookups find the layout; it also starts the bell.
        allocatememory();

        // Each button gets a separate instance of the same flower animation.
        myanimator1= AnimationUtils.loadAnimation(splash.this,R.anim.flower);
        myanimator2=AnimationUtils.loadAnimation(splash.this,R.anim.flower);
        myanimator3= AnimationUtils.loadAnimation(splash.this,R.anim.flower);
        myanimator4= AnimationUtils.loadAnimation(splash.this,R.anim.flower);
        myanimator5= AnimationUtils.loadAnimation(splash.this,R.anim.flower);
        myanimator6= AnimationUtils.loadAnimation(splash.this,R.anim.flower);
        full1.startAnimation(myanimator1);
        full2.startAnimation(myanimator2);
        full3.startAnimation(myanimator3);
        full4.startAnimation(myanimator4);
        full5.startAnimation(myanimator5);
        full6.startAnimation(myanimator6);

        // Show the splash for three seconds, then open the main screen
        t = new Thread()

        {
            // Runs off the UI thread, so the three-second sleep does not block the animations.
            @Override
            public void run() {
                try {
                    sleep(3000);
                    // After 3000 ms, this opens aarti, stops the bell and calls finish so
                    // Back does not return to the splash.
                    Intent i = new Intent(splash.this, aarti.class);
                    startActivity(i);
                    player.stop();
                    player.release();
                    finish();

                } catch (InterruptedException e) {
                    // onDestroy interrupts the thread when the splash goes first, as on Back:
                    // aarti is then never started.
                    e.printStackTrace();
                }


            }
        };
        t.start();
    }

    private void allocatememory() {
        full1 = (Button) findViewById(R.id.full1);
        full2 = (Button) findViewById(R.id.full2);
        full3 = (Button) findViewById(R.id.full3);
        full4 = (Button) findViewById(R.id.full4);
        full5 = (Button) findViewById(R.id.full5);
        full6 = (Button) findViewById(R.id.full6);
        fin = AnimationUtils.loadAnimation(this, R.anim.fadein);
        fout = AnimationUtils.loadAnimation(this, R.anim.fadout);
        player = MediaPlayer.create(splash.this, R.raw.bell);
        player.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        t.interrupt();
    }

}
