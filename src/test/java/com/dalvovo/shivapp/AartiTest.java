/*
 * Runs the aarti screen under Robolectric and checks what it shows and plays. Before each test,
 * every sound is reported as a one-minute clip, so the screen's MediaPlayers can prepare and play,
 * and the shared controller builds the screen fully. Each test then clicks its public buttons,
 * reads its public fields directly, and moves it through its lifecycle with the same controller.
 * The tests expect that every tap replaces the old player with a new one and releases the old one
 * (END state).
 */
package com.dalvovo.shivapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import com.google.android.gms.ads.AdView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AartiTest {
    ActivityController<aarti> controller;
    aarti a;

    @Before
    public void open() {
        // The host's part, like a device that can decode the app's sounds: each plays for a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // setup() runs create, start and resume, so whatever the screen starts in those steps is
        // already running when a test begins.
        controller = Robolectric.buildActivity(aarti.class).setup();
        a = controller.get();
    }

    /**
     * The shadow records the resource ID the player was created from, so this checks that the
     * right sound is playing, not just any sound.
     */
    private static void assertPlaying(int sound, MediaPlayer player) {
        assertTrue(player.isPlaying());
        assertEquals(sound, shadowOf(player).getSourceResId());
    }

    @Test
    public void opensWithoutTitleAsksForAnAdPlaysTheAartiAndFlipsPages() {
        assertNull(a.getActionBar());
        // The AdView stub keeps the last request it is handed, so a non-null value proves loadAd
        // was called.
        assertNotNull(((AdView) a.findViewById(R.id.ad_view)).request);
        assertPlaying(R.raw.b, a.player);
        assertTrue(a.viewFlipper.getInAnimation() instanceof AlphaAnimation);
        assertTrue(a.viewFlipper.getOutAnimation() instanceof AlphaAnimation);
        // 10000 ms, so each page stays up for ten seconds.
        assertEquals(10000, a.viewFlipper.getFlipInterval());
        assertTrue(a.viewFlipper.isFlipping());
    }

    @Test
    public void flowerButtonDropsAllSixFlowers() {
        a.btnflower.performClick();
        assertSame(a.myanimator1, a.button.getAnimation());
        assertSame(a.myanimator3, a.button3.getAnimation());
        assertSame(a.myanimator4, a.button4.getAnimation());
        assertSame(a.myanimator5, a.button5.getAnimation());
        assertSame(a.myanimator6, a.button6.getAnimation());
        assertSame(a.myanimator7, a.button7.getAnimation());
    }

    @Test
    public void everyShankhTapBlowsTheConchInANewPlayer() {
        a.btnshankh.performClick();
        MediaPlayer first = a.playershankh;
        a.btnshankh.performClick();
        // Each tap must build a fresh player, and the one it replaces must have been released,
        // which is the END state.
        assertNotSame(first, a.playershankh);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertPlaying(R.raw.sankh, a.playershankh);
    }

    @Test
    public void bellButtonSwingsAndRings() {
        a.btnbell.performClick();
        MediaPlayer first = a.playerbell;
        a.btnbell.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertSame(a.myanimator9, a.btnbell.getAnimation());
        assertPlaying(R.raw.bell, a.playerbell);
    }

    @Test
    public void agarbattiButtonMovesTheSmoke() {
        a.btnagarbatti.performClick();
        assertSame(a.myanimator8, a.txtd.getAnimation());
    }

    @Test
    public void backFinishesTheScreenAndStopsTheAarti() {
        // Both halves of the press are sent, as a device sends them.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        // Finishing only stops the player; it is released once the lifecycle reaches destroy.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(a.player).getState());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(a.player).getState());
    }

    @Test
    public void homeHoldsTheAartiUntilTheScreenComesBack() {
        // Pause then stop is what leaving with Home does; the player must be paused, not stopped,
        // so that it can carry on when the screen returns.
        controller.pause().stop();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(a.player).getState());
        controller.start().resume();
        assertPlaying(R.raw.b, a.player);
    }
}
