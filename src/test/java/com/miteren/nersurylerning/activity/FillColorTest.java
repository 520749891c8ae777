/*
 * Drives the fill-colour path under Robolectric. It launches the home screen, opens the dashboard
 * and picks the second picture. On the colouring screen it chooses the fill tool and a colour,
 * touches the middle of the drawing view and reads back the rendered pixel. It then checks that
 * the eye button toggles the finished-picture preview and that the back button finishes the
 * screen. Native graphics mode makes drawing real, and the pixel check depends on that.
 */
package com.miteren.nersurylerning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.miteren.nersurylerning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Fill colour: the dashboard's pictures and the colouring screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FillColorTest {

    @Test
    public void pickedPictureIsColouredAndTheEyeShowsTheFinishedOne() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so background steps started by the
        // screens finish before the next line asserts on them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WelcomeActivity home = AppRun.launch();
        AppRun.tap(home, R.id.fillColor);
        DashBoardActivity board = AppRun.follow(home, DashBoardActivity.class);
        GridView grid = (GridView) board.findViewById(R.id.grid);
        // Position 1 is the second tile, and the asserts below expect it to be the B picture, so
        // reordering the dashboard's data breaks this test.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        FillColorActivity screen = AppRun.follow(board, FillColorActivity.class);
        assertEquals("B", screen.TAG_NAME);
        assertEquals("images/fillB.png", screen.drawImage);

        View pad = screen.findViewById(R.id.mDrawView);
        // A first render before any touch; its result is not used, and only the render after the
        // touch is checked.
        DrawTest.picture(pad);
        AppRun.tap(screen, R.id.fill);
        AppRun.tap(screen, R.id.color_btn4);
        // Touches the exact centre, for example 150f on a 300-wide pad, and the read below uses
        // the truncated integer centre, so both land on the same pixel.
        DrawTest.touch(pad, MotionEvent.ACTION_DOWN, pad.getWidth() / 2f, pad.getHeight() / 2f);
        assertEquals(Color.parseColor("#2196F3"), DrawTest.picture(pad).getPixel(pad.getWidth() / 2, pad.getHeight() / 2));

        // The preview starts hidden, and each eye tap toggles it, so two taps must end where it
        // began.
        assertEquals(View.INVISIBLE, screen.seeImage.getVisibility());
        AppRun.tap(screen, R.id.eyeImage);
        assertEquals(View.VISIBLE, screen.seeImage.getVisibility());
        assertNotNull(screen.seeImage.getDrawable());
        AppRun.tap(screen, R.id.eyeImage);
        assertEquals(View.INVISIBLE, screen.seeImage.getVisibility());

        AppRun.tap(screen, R.id.beck);
        assertTrue(screen.isFinishing());
    }
}
