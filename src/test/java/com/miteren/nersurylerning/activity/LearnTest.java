/*
 * Opens the tracing screen from the home screen through the dashboard and checks its learn mode.
 * The tests cover which item opens and which picture and position it holds, flipping to the learn
 * picture with its sound, and releasing the player on destroy. They also cover moving to
 * neighbours by buttons and swipes, and hiding prev or next at either end of a list. The tap and
 * swipe helpers build raw touch sequences with AppRun.touch, and soundPlaying reads the shadow
 * state of the screen's media player field.
 */
package com.miteren.nersurylerning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.miteren.nersurylerning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Learn ABC, Learn 123 and the learn mode of the tracing screen. */
@RunWith(RobolectricTestRunner.class)
public class LearnTest {

    /** From the home screen: the home button, then the dashboard's tile for this item. */
    static DrawHereActivity openTracing(int homeButton, String item) throws Exception {
        WelcomeActivity home = AppRun.launch();
        AppRun.tap(home, homeButton);
        DashBoardActivity board = AppRun.follow(home, DashBoardActivity.class);
        GridView grid = (GridView) board.findViewById(R.id.grid);
        // indexOf gives the adapter position, and subtracting the first visible position turns it
        // into a child index, because the grid only holds views for tiles on screen. An absent
        // item gives -1, and the lookup or the text check then fails.
        int position = board.titles.indexOf(item);
        TextView tile = (TextView) grid.getChildAt(position - grid.getFirstVisiblePosition());
        assertEquals(item, tile.getText().toString());
        grid.performItemClick(tile, position, position);
        return AppRun.follow(board, DrawHereActivity.class);
    }

    private static void tap(View view) {
        // Down and up share one down time, as a single gesture must, and the point (150, 100) does
        // not move between them.
        long now = SystemClock.uptimeMillis();
        AppRun.touch(view, now, now, MotionEvent.ACTION_DOWN, 150, 100);
        AppRun.touch(view, now, now + 50, MotionEvent.ACTION_UP, 150, 100);
    }

    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // The three events move only along x at y=100 with a midpoint; 280 to 20 is a leftward
        // drag of 260 px, which the test expects to advance, while 20 to 280 goes back.
        AppRun.touch(view, now, now, MotionEvent.ACTION_DOWN, fromX, 100);
        AppRun.touch(view, now, now + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100);
        AppRun.touch(view, now, now + 40, MotionEvent.ACTION_UP, toX, 100);
    }

    private static boolean soundPlaying(DrawHereActivity screen) {
        // m is null before any player exists, as the flip test forces, and null counts as not
        // playing.
        return screen.m != null && shadowOf(screen.m).getState() == ShadowMediaPlayer.State.STARTED;
    }

    @Test
    public void learnAbcOpensTheTappedLetter() throws Exception {
        DrawHereActivity screen = openTracing(R.id.learnABC, "C");

        assertFalse(screen.isFromNumber);
        // Positions are zero based: C is index 2, and 10 in Learn 123 is index 9.
        assertEquals(2, screen.globalPositionAlphabet);
        assertEquals("images/readfC.png", screen.learnFrontImage);
        assertNotNull(screen.frontImage.getDrawable());
        assertEquals(View.VISIBLE, screen.readMode.getVisibility());
    }

    @Test
    public void learn123OpensTheTappedNumber() throws Exception {
        DrawHereActivity screen = openTracing(R.id.learn123, "10");

        assertTrue(screen.isFromNumber);
        assertEquals(9, screen.globalPositionNumber);
        assertEquals("images/readf10.png", screen.learnFrontImage);
    }

    @Test
    public void tapFlipsToTheLearnPictureWithItsSound() throws Exception {
        DrawHereActivity screen = openTracing(R.id.learnABC, "C");
        // Clears the player, so the sound assert below passes only if the tap itself creates and
        // starts one.
        screen.m = null;

        tap(screen.imageFront);

        assertEquals(View.VISIBLE, screen.learnView.getVisibility());
        assertEquals(View.INVISIBLE, screen.imageFront.getVisibility());
        assertNotNull(screen.learnView.getDrawable());
        assertTrue(soundPlaying(screen));

        // Keeps the first player; after a second of looper time, the sound button must start a new
        // one and move this one to END, the state a released player enters.
        MediaPlayer finished = screen.m;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.tap(screen, R.id.sound);
        assertTrue(soundPlaying(screen));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(finished).getState());
    }

    @Test
    public void leavingTheScreenReleasesItsSound() throws Exception {
        Intent intent = openTracing(R.id.learnABC, "C").getIntent();
        // Rebuilds the screen from the same intent through a controller, which can drive it to
        // destroy; the screen opened above is left alone.
        ActivityController<DrawHereActivity> screen = Robolectric.buildActivity(DrawHereActivity.class, intent).setup();
        MediaPlayer last = screen.get().m;

        screen.destroy();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }

    @Test
    public void nextPrevAndSwipesMoveToTheNeighbour() throws Exception {
        DrawHereActivity screen = openTracing(R.id.learnABC, "C");

        AppRun.tap(screen, R.id.next);
        assertEquals(3, screen.globalPositionAlphabet);
        assertEquals("images/readfD.png", screen.learnFrontImage);
        // After moving, the front picture is the visible one.
        assertEquals(View.VISIBLE, screen.imageFront.getVisibility());

        AppRun.tap(screen, R.id.prev);
        assertEquals(2, screen.globalPositionAlphabet);

        // Swipes are made on the front image, the same view the flip tap uses.
        swipe(screen.imageFront, 280, 20);
        assertEquals(3, screen.globalPositionAlphabet);
        swipe(screen.imageFront, 20, 280);
        assertEquals("images/readfC.png", screen.learnFrontImage);
    }

    @Test
    public void firstAndLastItemsHidePrevAndNext() throws Exception {
        // A is the first letter and 10 the last number, so each end of a list is checked on its
        // own dashboard.
        DrawHereActivity first = openTracing(R.id.learnABC, "A");
        assertEquals(View.INVISIBLE, first.prev.getVisibility());
        assertEquals(View.VISIBLE, first.next.getVisibility());

        DrawHereActivity last = openTracing(R.id.learn123, "10");
        assertEquals(View.INVISIBLE, last.next.getVisibility());
        assertEquals(View.VISIBLE, last.prev.getVisibility());
    }
}
