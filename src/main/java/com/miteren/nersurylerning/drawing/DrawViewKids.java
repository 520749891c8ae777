/*
 * Implements a finger-drawing view. Touches build a smoothed Path that is shown live; when the
 * finger lifts, the path is painted onto an offscreen bitmap that keeps every finished stroke. In
 * fill mode a touch instead flood-fills the background picture in a background task, starting from
 * the touched pixel. onDraw stacks the background picture, the stroke bitmap, the live path and a
 * foreground picture. The offscreen bitmap and canvas are made in onSizeChanged, so drawing or
 * clearing needs the view to be laid out first.
 */
package com.miteren.nersurylerning.drawing;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.miteren.nersurylerning.utils.Utils;

import java.util.LinkedList;
import java.util.Queue;

public class DrawViewKids extends View {
    // Attributes
    public static final float STROKE_WIDTH_PENCIL = 1;
    /**
     * Pixel widths that setBrushMode applies for each mode.
     */
    public static final float STROKE_WIDTH_PEN = 5;
    public static final float STROKE_WIDTH_MARKER = 30;
    public static final float STROKE_WIDTH_BRUSH = 80;
    public static final float STROKE_WIDTH_ERASER = 80;
    public static final int DRAWING_MODE_ERASER = 1;
    public static final int DRAWING_MODE_PEN = 3;
    public static final int DRAWING_MODE_PENCIL = 4;
    public static final int DRAWING_MODE_BRUSH = 5;
    /**
     * Fill mode is handled only in onTouchEvent; setBrushMode leaves the paint as it is for it.
     */
    public static final int DRAWING_MODE_FILL = 7;
    public static final int DRAWING_MODE_MARKER = 6;
    /**
     * Static, so the mode is shared by every DrawViewKids instance.
     */
    public static int DRAWING_MODE = DRAWING_MODE_MARKER;

    /**
     * A move shorter than 5 pixels on both axes is ignored, which keeps the path from collecting
     * tiny segments.
     */
    private static final float TOLERANCE = 5;
    private Bitmap foreGroundBitmap;
    /**
     * The picture that fills write into pixel by pixel, so it must be mutable for setPixel.
     */
    private Bitmap bgBitmap;
    private Paint mPaint;
    private Paint mBitmapPaint;
    private Path mPath;
    /**
     * Holds every finished stroke; replaced by a blank bitmap in onSizeChanged.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    Context context;
    /**
     * Both are zero until the first onSizeChanged.
     */
    public int canvasHeight;
    public int canvasWidth;
    private int color = Color.BLUE;

    /**
     * join and cap are field initializers, which run before the constructor body calls init, so
     * they are already set here.
     */
    public void init() {

        mPath = new Path();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(join);
        mPaint.setStrokeCap(cap);
        // The starting width is 80 whatever DRAWING_MODE holds, until setBrushMode or
        // setStrokeSize changes it.
        mPaint.setStrokeWidth(80);

        mBitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    /**
     * Read by setBrush when it rebuilds the paint.
     */
    Paint.Style style = Paint.Style.STROKE;
    private Paint.Join join = Paint.Join.ROUND;
    private Paint.Cap cap = Paint.Cap.ROUND;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.canvasWidth = w;
        this.canvasHeight = h;
        // A resize replaces the stroke bitmap with a blank one, so finished strokes are lost.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    public DrawViewKids(Context c) {
        super(c);
        context = c;
        init();
    }

    public DrawViewKids(Context c, AttributeSet attrs) {
        super(c, attrs);
        context = c;
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw order is bgBitmap, committed strokes, the stroke in progress, then the foreground
        // image, so the strokes cover the background and its fills.
        if (bgBitmap != null) {
            // The scaled result is stored back into bgBitmap, so fills later write into that
            // bitmap. Centring uses integer division, e.g. canvas width 1080 and picture width 800
            // give left = 540 - 400 = 140.
            bgBitmap = Utils.scaleBitmapKeepRatio(bgBitmap, canvasHeight, canvasWidth);
            float left = (canvasWidth/2) - (bgBitmap.getWidth()/2);
            float top =(canvasHeight/2) - (bgBitmap.getHeight()/2);
            canvas.drawBitmap(bgBitmap, left,
                    top, mBitmapPaint);

        }
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        }

        // The stroke in progress is drawn with the current paint until upTouch commits it.
        if (mPath != null)
            canvas.drawPath(mPath, mPaint);

        if (foreGroundBitmap != null) {
             foreGroundBitmap = Utils.scaleBitmapKeepRatio(foreGroundBitmap, canvasHeight, canvasWidth);
            float left = (canvasWidth/2) - (foreGroundBitmap.getWidth()/2);
            float top =(canvasHeight/2) - (foreGroundBitmap.getHeight()/2);
            canvas.drawBitmap(foreGroundBitmap, left,
                    top, mBitmapPaint);
        }


    }

    /**
     * Last accepted touch point, used as the control point for the next curve segment.
     */
    private float mX, mY;


    private void startTouch(float x, float y) {
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    private void moveTouch(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOLERANCE || dy >= TOLERANCE) {
            // The previous point is the control point and the curve ends midway to the new touch,
            // which rounds the corners. From (0,0), a touch at (10,4) curves to (5,2), and (10,4)
            // becomes the next control point.
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    /**
     * Clears the child's drawing when the screen moves to another item, as reset does.
     */
    public void resetView() {
        clearCanvas();
    }

    /**
     * Needs mCanvas, so it must not run before onSizeChanged.
     */
    public void clearCanvas() {
        mPath.reset();
        // Clears to transparent, so the background and its fills show again.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    private void upTouch() {
        // The stroke ends at the last accepted point, which can be up to 5 pixels short of the
        // lift position.
        mPath.lineTo(mX, mY);
        mCanvas.drawPath(mPath, mPaint);
        // Resetting stops onDraw from drawing the committed stroke a second time as the live path.
        mPath.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (DRAWING_MODE == DRAWING_MODE_FILL) {
                    // Fill mode needs bgBitmap set. The touch is taken relative to bgBitmap where
                    // onDraw centres it; a touch off the picture fills nothing.
                    int px = (int) x - ((canvasWidth/2) - (bgBitmap.getWidth()/2));
                    int py = (int) y - ((canvasHeight/2) - (bgBitmap.getHeight()/2));
                    if (px < 0 || py < 0 || px >= bgBitmap.getWidth() || py >= bgBitmap.getHeight()) {
                        break;
                    }
                    // Pixels matching this exact color that connect to the touch are repainted
                    // with the current color.
                    int targetColor = bgBitmap.getPixel(px, py);
                    int replaceColor = color;
                    Point p = new Point(px, py);
                    new FloodFillAsyncTask(p,targetColor,replaceColor).execute();
                } else {

                    startTouch(x, y);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // In fill mode, moves and lifts do nothing.
                if (DRAWING_MODE == DRAWING_MODE_FILL) {
                } else {
                    moveTouch(x, y);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (DRAWING_MODE == DRAWING_MODE_FILL) {
                } else {
                    upTouch();
                    invalidate();
                }
                break;
        }
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    public void setForeGroundBitmap(Bitmap bitmap) {
        // Uses the current canvas size, which is zero before layout; onDraw rescales the picture
        // on every frame anyway.
        foreGroundBitmap = Utils.scaleBitmapKeepRatio(bitmap, canvasHeight, canvasWidth);
        invalidate();
    }

    public void setBackGroundBitmap(Bitmap bitmap) {
        // Does not invalidate, so the picture first appears on the next redraw.
        this.bgBitmap = bitmap;
    }

    public void setColor(int color) {
        // The color is kept in a field so that setBrush and fill mode use it too.
        this.color = color;
        mPaint.setColor(color);
    }

    public void setStrokeSize(int size) {
        // Changes only the current paint; the next setBrushMode replaces the paint and this size
        // with it.
        mPaint.setStrokeWidth(size);
    }

    public void setBrushMode(int mode) {
        // The mode is static, so this changes it for every DrawViewKids instance.
        DRAWING_MODE = mode;
        switch (mode) {
            case DRAWING_MODE_PENCIL:
                setBrush(STROKE_WIDTH_PENCIL);
                break;
            case DRAWING_MODE_PEN:
                setBrush(STROKE_WIDTH_PEN);
                break;
            case DRAWING_MODE_MARKER:
                setBrush(STROKE_WIDTH_MARKER);
                break;
            case DRAWING_MODE_BRUSH:
                setBrush(STROKE_WIDTH_BRUSH);
                break;
            case DRAWING_MODE_ERASER:
                setDrawModeEraser();
                break;
            default:
                break;
        }

    }

    /**
     * Builds a new paint, which drops the eraser's CLEAR mode, and a new path, which discards any
     * stroke in progress.
     */
    public void setBrush(float strokeWidth) {

        mPath = new Path();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(style);
        mPaint.setStrokeJoin(join);
        mPaint.setStrokeCap(cap);
        mPaint.setStrokeWidth(strokeWidth);

        mBitmapPaint = new Paint(Paint.DITHER_FLAG);

    }

    public void setDrawModeEraser() {
        mPath.reset();
        // With CLEAR, a stroke committed in upTouch makes those pixels of the stroke bitmap
        // transparent. Fills live in bgBitmap, so the eraser does not remove them.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mPaint.setStrokeWidth(STROKE_WIDTH_ERASER);
        invalidate();
    }

    /**
     * The progress dialog is shown on the UI thread before the fill, cannot be cancelled by the
     * user, and is dismissed after the redraw is requested.
     */
    public class FloodFillAsyncTask extends AsyncTask<String,Void,String> {
        Point point;
        int targetColor;
        int replaceColor;
        ProgressDialog pd = new ProgressDialog(context);
        FloodFillAsyncTask(Point pt, int targetCol, int replacCol) {
            point = pt;
            targetColor = targetCol;
            replaceColor = replacCol;
            pd.setCancelable(false);
            pd.setTitle("Please wait...");
            pd.setMessage("Filling Color...");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {

            // Writes straight into bgBitmap; the new colors appear once onPostExecute invalidates.
            new FloodFill().floodFill(bgBitmap, point, targetColor, replaceColor);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            invalidate();

            pd.dismiss();
        }
    }

    /**
     * Scanline flood fill: each seed fills its whole horizontal run, and at most one seed per run
     * of target-colored pixels above and below goes onto the queue.
     */
    public class FloodFill {

        /**
         * Fills the specified image at the specified point with the specified color. Algorithm used is flood fill.
         * @param bitmap The bitmap to draw on. Must be mutable.
         * @param pt The 2D point from which to start flood filling.
         * @param targetColor The color to change.
         * @param replacementColor The color to change it to.
         */
        public void floodFill(Bitmap bitmap, Point pt, int targetColor, int replacementColor) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // When the two colors are equal, filled pixels would still match the target and be
            // queued again forever, so nothing is done.
            if (targetColor == replacementColor) {
                return;
            }

            Queue<Point> q = new LinkedList<Point>();
            // The first pass uses pt as the seed. A stale seed whose run is already filled stops
            // at once, because its pixel no longer matches.
            do {
                int westNode = pt.x;
                int y = pt.y;

                // While we have pixels to the west that are the target color, keep scanning west.
                while (westNode > 0 && bitmap.getPixel(westNode - 1, y) == targetColor) {
                    westNode --;
                }

                boolean spanNorth = false;
                boolean spanSouth = false;

                // Iterate eastwards from the west most point while the pixel is the target color,
                // drawing each pixel. For each run of target-colored pixels directly north or
                // south, only the first one is enqueued for later inspection.
                for (int curNode = westNode; curNode < width && bitmap.getPixel(curNode, y) == targetColor; curNode ++) {
                    bitmap.setPixel(curNode, y, replacementColor);

                    // For example, if the row above reads T T X T under this run, seeds go in at
                    // the first T and at the last T; the X clears the flag between them.
                    if (!spanNorth && y > 0 && bitmap.getPixel(curNode, y - 1) == targetColor) {
                        q.add(new Point(curNode, y - 1));
                        spanNorth = true;
                    }
                    // The run above has ended; the next target-colored pixel starts a new one.
                    else if (spanNorth && y > 0 && bitmap.getPixel(curNode, y - 1) != targetColor) {
                        spanNorth = false;
                    }

                    if (!spanSouth && y < height - 1 && bitmap.getPixel(curNode, y + 1) == targetColor) {
                        q.add(new Point(curNode, y + 1));
                        spanSouth = true;
                    }
                    // The run below has ended; the next target-colored pixel starts a new one.
                    else if (spanSouth && y < height - 1 && bitmap.getPixel(curNode, y + 1) != targetColor) {
                        spanSouth = false;
                    }
                }
            } while ((pt = q.poll()) != null);
        }
    }

}
