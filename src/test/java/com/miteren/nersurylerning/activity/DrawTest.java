/*
 * Opens the tracing screen for letter C through the app's own launch path and switches it to draw
 * mode. It then drives the DrawViewKids pad with synthetic touches and checks the result by
 * drawing the pad into a bitmap and reading pixels. The AsyncTask executor is made to run inline,
 * so a flood fill finishes within the touch call. DRAWING_MODE is static, so each test taps its
 * tool before drawing, except the first, which never touches the pad. FloodFill is also checked on
 * its own on a tiny bitmap.
 */
package com.miteren.nersurylerning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.miteren.nersurylerning.R;
import com.miteren.nersurylerning.drawing.DrawViewKids;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Draw mode of the tracing screen, and the pad's fill rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {

    private DrawHereActivity screen;
    private DrawViewKids pad;

    @Before
    public void openDrawMode() throws Exception {
        // the fill runs at once; its result is posted to the main thread
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen = LearnTest.openTracing(R.id.learnABC, "C");
        AppRun.tap(screen, R.id.drawBtn);
        pad = screen.mDrawView;
    }

    /** What the pad shows now. */
    static Bitmap picture(View pad) {
        // Uses the pad's laid-out size, so it needs the screen set up first.
        Bitmap bitmap = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
        // draw runs onDraw, which also rescales bgBitmap and the foreground to the pad.
        pad.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void touch(View pad, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        AppRun.touch(pad, now, now, action, x, y);
    }

    /** A stroke down the pad's left edge, where the picture leaves it clear. */
    private void stroke() {
        stroke(15, 50);
    }

    /** A stroke down through (x, y). */
    private void stroke(float x, float y) {
        // Moving from y-30 to y ends a curve at y-15, the next move ends it at y+15, and the up
        // adds a line to y+30, so the committed stroke covers (x, y).
        touch(pad, MotionEvent.ACTION_DOWN, x, y - 30);
        touch(pad, MotionEvent.ACTION_MOVE, x, y);
        touch(pad, MotionEvent.ACTION_MOVE, x, y + 30);
        touch(pad, MotionEvent.ACTION_UP, x, y + 30);
    }

    @Test
    public void drawModeShowsThePadOverThePicture() {
        assertEquals(View.VISIBLE, screen.writeMode.getVisibility());
        assertEquals(View.GONE, screen.readMode.getVisibility());
        // the middle of the traced shape's base, 175 of the picture's 200 rows down
        int size = Math.min(pad.getWidth(), pad.getHeight());
        int base = picture(pad).getPixel(pad.getWidth() / 2, (pad.getHeight() - size) / 2 + size * 175 / 200);
        assertEquals(Color.parseColor("#FFB74D"), base);
    }

    @Test
    public void pickedColourStrokesEraserAndResetClear() {
        AppRun.tap(screen, R.id.colorpick1);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // This button picks black, as the pen stroke's check below shows; picking a colour also
        // closes the picker.
        picker.findViewById(R.id.sdk_color_btn12).performClick();
        assertFalse(picker.isShowing());

        AppRun.tap(screen, R.id.pen);
        stroke();
        assertEquals(Color.BLACK, picture(pad).getPixel(15, 50));

        AppRun.tap(screen, R.id.eraser);
        stroke();
        // The eraser's CLEAR paint turns the committed pixels transparent, and the picture leaves
        // this spot clear, so nothing shows beneath.
        assertEquals(Color.TRANSPARENT, picture(pad).getPixel(15, 50));

        AppRun.tap(screen, R.id.marker);
        stroke();
        AppRun.tap(screen, R.id.reset);
        // Reset clears mBitmap, so the marker stroke is gone.
        assertEquals(Color.TRANSPARENT, picture(pad).getPixel(15, 50));
    }

    @Test
    public void fillColoursTheTappedShapeAndStrokesShowOverIt() {
        // Drawing once lets onDraw scale bgBitmap to the pad first, because the fill maps the
        // touch against bgBitmap's current size.
        picture(pad);
        AppRun.tap(screen, R.id.fillColor);
        AppRun.tap(screen, R.id.color_btn1);

        // Only a down is sent, because fill mode ignores move and up. The fill runs inline, and
        // the idle in AppRun.touch runs the posted redraw.
        touch(pad, MotionEvent.ACTION_DOWN, pad.getWidth() / 2f, pad.getHeight() / 2f);

        Bitmap after = picture(pad);
        assertEquals(Color.parseColor("#F44336"), after.getPixel(pad.getWidth() / 2, pad.getHeight() / 2));
        // The fill changes bgBitmap only within the tapped shape, so the clear edge stays
        // transparent.
        assertEquals(Color.TRANSPARENT, after.getPixel(15, 50));

        AppRun.tap(screen, R.id.marker);
        AppRun.tap(screen, R.id.color_btn2);
        // The marker stroke is committed to mBitmap, which is drawn over bgBitmap, so it covers
        // the filled colour.
        stroke(pad.getWidth() / 2f, pad.getHeight() / 2f);
        assertEquals(Color.parseColor("#FFEB3B"), picture(pad).getPixel(pad.getWidth() / 2, pad.getHeight() / 2));
    }

    @Test
    public void tapOffThePictureFillsNothing() {
        Bitmap before = picture(pad);
        AppRun.tap(screen, R.id.fillColor);

        // Both touches fall outside the centred picture, so the offsets go out of range and no
        // fill starts.
        touch(pad, MotionEvent.ACTION_DOWN, 2, pad.getHeight() / 2f);
        touch(pad, MotionEvent.ACTION_DOWN, pad.getWidth() - 2, pad.getHeight() - 2);

        assertTrue(before.sameAs(picture(pad)));
    }

    @Test
    public void floodFillStopsAtOtherColours() {
        // A 5x3 white bitmap with a black column at x=2 splits it into two white regions.
        Bitmap bitmap = Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < 3; y++) {
            bitmap.setPixel(2, y, Color.BLACK);
        }

        // From (0,1) the fill colours x=0 and 1 in row 1 and queues (0,0) and (0,2), which fill
        // the same way. The black column stops every row, so column 3 stays white.
        pad.new FloodFill().floodFill(bitmap, new Point(0, 1), Color.WHITE, Color.RED);

        for (int y = 0; y < 3; y++) {
            assertEquals(Color.RED, bitmap.getPixel(1, y));
            assertEquals(Color.BLACK, bitmap.getPixel(2, y));
            assertEquals(Color.WHITE, bitmap.getPixel(3, y));
        }
    }

    @Test
    public void homeReturnsToTheHomeScreen() {
        AppRun.tap(screen, R.id.home);

        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        // The home intent carries CLEAR_TOP, and the tracing screen finishes.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }
}
