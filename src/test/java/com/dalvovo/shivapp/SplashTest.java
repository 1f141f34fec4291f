/*
 * Starts the app the way a phone's launcher does and checks the splash screen. launch() looks up
 * the launch intent that the manifest declares, requires its activity to be splash or a subclass
 * of it, and builds that activity with the same intent. The tests then check the flower
 * animations, the bell and the portrait orientation, and that after the delay the screen hands
 * over to aarti. They also check that pressing Back first leaves without opening aarti.
 */
package com.dalvovo.shivapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as a phone's launcher does; run alone, it is the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void decodeSounds() {
        // The host's part, like a device that can decode the app's sounds: each plays for a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private ActivityController<? extends splash> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This gives null if the manifest declares no launcher activity, and the next line then
        // throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher activity is not a splash.
        Class<? extends splash> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(splash.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    @Test
    public void launchShowsTheFallingFlowersAndRingsTheBell() throws Exception {
        splash s = launch().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, s.getRequestedOrientation());
        // The six flowers have each drawn a frame of their own flower animation.
        assertTrue(s.myanimator1.hasStarted());
        assertTrue(s.myanimator2.hasStarted());
        assertTrue(s.myanimator3.hasStarted());
        assertTrue(s.myanimator4.hasStarted());
        assertTrue(s.myanimator5.hasStarted());
        assertTrue(s.myanimator6.hasStarted());
        assertTrue(s.player.isPlaying());
        assertEquals(R.raw.bell, shadowOf(s.player).getSourceResId());
    }

    @Test
    public void threeSecondsLaterTheMainScreenOpensAndTheBellStops() throws Exception {
        splash s = launch().get();
        // Polls every 100 ms for at most 100 rounds, which is ten seconds of real time, and stops
        // as soon as the screen is finishing.
        for (int i = 0; i < 100 && !s.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(s.isFinishing());
        // END means the bell's player was released, not just stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(s.player).getState());
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(aarti.class.getName(), next.getComponent().getClassName());
        // Building aarti from the very intent the splash sent shows that this intent opens the
        // main screen without error.
        Robolectric.buildActivity(aarti.class, next).setup();
    }

    @Test
    public void backDuringTheSplashLeavesWithoutOpeningTheMainScreen() throws Exception {
        ActivityController<? extends splash> c = launch();
        c.get().onBackPressed();
        c.pause().stop().destroy();
        // 3.5 seconds is longer than the three-second delay, so any handoff would already have
        // happened.
        Thread.sleep(3500);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }
}
