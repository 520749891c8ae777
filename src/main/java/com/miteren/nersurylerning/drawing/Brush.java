/*
 * Supplies two kinds of stroke styles for drawing. BrushTypes turn one input Path into a brush
 * Path by stamping shifted copies of it along a diagonal. BrushEffects build a stroke Paint whose
 * fill is a flat color, a fixed gradient or a tiled bitmap texture from the app's drawables. A
 * caller takes one constant of each kind, passes the user's path and a height to getPath, and
 * draws the result with the Paint from getPaint. The two private helpers at the end are used by
 * EFFECT4, which turns the texture into an alpha mask and wraps it in a repeating shader.
 */
package com.miteren.nersurylerning.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.miteren.nersurylerning.R;

public class Brush {

    /**
     * Each constant carries its own pathStrokeWidth field. Enum constants are single shared
     * instances, so that value is shared by every caller of the same constant.
     */
    public enum BrushTypes {
        BRUSH_NORMAL() {
            float pathStrokeWidth = 1;
            public float getPathStrokeWidth() {
                return pathStrokeWidth;
            }


            @Override
            public Path getPath(Path path, int height) {
                // Stores height as the width this constant reports. getPathStrokeWidth therefore
                // returns the height from the most recent getPath call made by any caller, and 1
                // before the first call. The path itself is copied unchanged.
                pathStrokeWidth = height;
                Path brushPath = new Path(path);
                return brushPath;
            }
        },
        BRUSH1() {
            float pathStrokeWidth = 0.1f;
            public float getPathStrokeWidth() {
                return pathStrokeWidth;
            }
            @Override
            public Path getPath(Path path, int height) {
                Path singleTile = new Path();
                Path brushPath = new Path();
                Matrix m = new Matrix();
                // Adds one copy of the path per step, shifted right and down by the same amount i,
                // so the copies run along a 45-degree diagonal. With a step of 0.2 and height 10
                // that is about 50 copies, from (0,0) up to about (9.8,9.8); float rounding can
                // add or drop one.
                for(float i = 0; i < height; i += pathStrokeWidth * 2) {
                    m.setTranslate(i, i);
                    path.transform(m, singleTile);
                    brushPath.addPath(singleTile);
                }

                return brushPath;
            }
        },
        BRUSH2() {
            float pathStrokeWidth = 0.1f;
            public float getPathStrokeWidth() {
                return pathStrokeWidth;
            }

            @Override
            public Path getPath(Path path, int height) {
                Path singleTile = new Path();
                Path brushPath = new Path();
                Matrix m = new Matrix();
                // The step here is 0.05, so height 10 gives about 200 overlapping copies, four
                // times as dense as BRUSH1.
                for (float i = 0; i < height; i += pathStrokeWidth/2) {
                    m.setTranslate(i, i);
                    path.transform(m, singleTile);
                    brushPath.addPath(singleTile);
                }
                return brushPath;
            }
        },
        BRUSH3() {
            float pathStrokeWidth = 0.1f;
            public float getPathStrokeWidth() {
                return pathStrokeWidth;
            }

            @Override
            public Path getPath(Path path, int height) {
                Path singleTile = new Path();
                Path brushPath = new Path();
                Matrix m = new Matrix();
                // The step equals pathStrokeWidth, 0.1, so height 10 gives about 100 copies.
                for (float i = 0; i < height; i += pathStrokeWidth){
                    m.setTranslate(i, i);
                    path.transform(m, singleTile);
                    brushPath.addPath(singleTile);
                }
                return brushPath;
            }
        },


        BRUSH4() {
            float pathStrokeWidth = 1;
            public float getPathStrokeWidth() {
                return pathStrokeWidth;
            }
            @Override
            public Path getPath(Path path, int height) {
                Path singleTile = new Path();
                Path brushPath = new Path();
                Matrix m = new Matrix();
                // With width 1 the step is 2, so height 10 gives only 5 copies, at offsets 0, 2,
                // 4, 6 and 8.
                for(float i = 0; i < height; i += pathStrokeWidth * 2) {
                    m.setTranslate(i, i);
                    path.transform(m, singleTile);
                    brushPath.addPath(singleTile);
                }

                return brushPath;
            }
        },
        BRUSH5() {
            float pathStrokeWidth = 0.1f;
            public float getPathStrokeWidth() {
                return pathStrokeWidth;
            }

            @Override
            public Path getPath(Path path, int height) {
                Path singleTile = new Path();
                Path brushPath = new Path();
                Matrix m = new Matrix();
                // The gap grows by 0.001 on every copy, and v is raised before i advances. Copies
                // therefore land at 0, 0.051, 0.103, 0.156 and so on, thinning out along the
                // stroke.
                float  v=pathStrokeWidth/2;
                for (float i = 0; i < height; i += v){
                    v=v+0.001f;
                    m.setTranslate(i, i);
                    path.transform(m, singleTile);
                    brushPath.addPath(singleTile);
                }
                return brushPath;
            }
        },
        BRUSH6() {
            float pathStrokeWidth = 0.1f;
            public float getPathStrokeWidth() {
                return pathStrokeWidth;
            }

            @Override
            public Path getPath(Path path, int height) {
                Path singleTile = new Path();
                Path brushPath = new Path();
                Matrix m = new Matrix();
                float v=pathStrokeWidth/2;
                // t counts copies in a cycle. For 40 copies the gap grows by 0.01 each time, from
                // 0.06 up to 0.45. The 41st copy resets the gap to 0.05 and t to 0, so the spacing
                // repeats in waves of 41 copies.
                int t=0;
                for (float i = 0; i < height; i += v){
                    if (t<40) {
                        v = v+ 0.01f;
                        t++;
                    }else {
                        v=pathStrokeWidth/2;
                        t=0;
                    }
                    m.setTranslate(i, i);
                    path.transform(m, singleTile);
                    brushPath.addPath(singleTile);
                }
                return brushPath;
            }
        },
        BRUSH7() {
            float pathStrokeWidth = 0.5f;
            public float getPathStrokeWidth() {
                return pathStrokeWidth;
            }

            @Override
            public Path getPath(Path path, int height) {
                Path singleTile = new Path();
                Path brushPath = new Path();
                Matrix m = new Matrix();
                // The diagonal step is fixed at 0.25, and s runs a cycle that picks a downward
                // offset per copy. s is raised before the switch, so the first pass sees 2 to 11.
                // After that s is set to 0, and later passes see 1 to 11.
                float v=pathStrokeWidth/2;
                int s=1;
                for (float i = 0; i < height; i += v) {
                    if (s <= 10) {
                        s=s+1;
                        // Only s values 1, 2, 3, 5, 6, 8 and 10 add a copy, with downward offsets
                        // 0, 1, 2, 3, 0, 4 and 5. Values 4, 7, 9 and 11 add none, so each 12-step
                        // cycle, 3 pixels along the diagonal, stamps 7 copies at jittered heights.
                        switch (s) {
                            case 1:
                                m.setTranslate(i, i);
                                path.transform(m, singleTile);
                                brushPath.addPath(singleTile);
                                break;
                            case 2:
                                m.setTranslate(i, i + 1.0f);
                                path.transform(m, singleTile);
                                brushPath.addPath(singleTile);
                                break;
                            case 3:
                                m.setTranslate(i, i + 2.0f);
                                path.transform(m, singleTile);
                                brushPath.addPath(singleTile);
                                break;
                            case 5:
                                m.setTranslate(i, i + 3.0f);
                                path.transform(m, singleTile);
                                brushPath.addPath(singleTile);
                                break;
                            case 6:
                                m.setTranslate(i, i);
                                path.transform(m, singleTile);
                                brushPath.addPath(singleTile);
                                break;
                            case 8:
                                m.setTranslate(i, i + 4.0f);
                                path.transform(m, singleTile);
                                brushPath.addPath(singleTile);
                                break;

                            case 10:
                                m.setTranslate(i, i + 5.0f);
                                path.transform(m, singleTile);
                                brushPath.addPath(singleTile);
                                break;

                        }
                    }else {
                        // This step adds no copy and only restarts the cycle.
                        s=0;
                    }
                }

                return brushPath;
            }

        };
        /**
         * Returns a new Path built from path. The input is only read, since transform writes into
         * singleTile, so the caller's path stays as it was. height bounds the diagonal distance
         * covered; zero or negative height gives an empty Path for every constant except
         * BRUSH_NORMAL, which returns a copy.
         */
        public abstract Path getPath(Path path, int height);

        /**
         * Width for the caller to apply to the stroke. Only BRUSH_NORMAL changes it, and it does
         * so inside getPath.
         */
        public abstract float getPathStrokeWidth();

    }

    /**
     * Each constant returns a fresh anti-aliased STROKE Paint with round caps at the given width
     * and color. They differ only in the shader, and context is read only by the two bitmap-based
     * effects.
     */
    public enum BrushEffects {
        EFFECT1() {
            @Override
            public Paint getPaint(Context context,int color, int strokeWidth) {
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(strokeWidth);
                paint.setAntiAlias(true);
                paint.setColor(color);
                return paint;
            }
        },
        EFFECT2() {
            @Override
            public Paint getPaint(Context context,int color, int strokeWidth) {
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(strokeWidth);
                paint.setAntiAlias(true);
                paint.setColor(color);

                // Once a shader is set it supplies the stroke's colors in place of the color
                // argument's hue. The gradient runs red to blue between (8,80) and (30,20) in
                // canvas coordinates and mirrors beyond them, so it repeats in short bands across
                // the whole stroke.
                Shader shader = new LinearGradient(8,80,30,20, Color.RED,Color.BLUE, Shader.TileMode.MIRROR);
                paint.setShader(shader);
                return paint;
            }
        },
        EFFECT3() {
            @Override
            public Paint getPaint(Context context,int color, int strokeWidth) {
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(strokeWidth);
                paint.setAntiAlias(true);
                paint.setColor(color);
                // Decodes the drawable anew on each call, so every Paint holds its own Bitmap.
                // REPEAT tiles it in both directions from the canvas origin, so the texture stays
                // fixed to the canvas as the stroke moves over it.
                Bitmap stamp = BitmapFactory.decodeResource(context.getResources(), R.drawable.brush2);
                Shader shader = new BitmapShader(stamp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setShader(shader);
                return paint;
            }
        },
        EFFECT4() {
            @Override
            public Paint getPaint(Context context,int color, int strokeWidth) {
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(strokeWidth);
                paint.setAntiAlias(true);
                paint.setColor(color);
                Bitmap stamp = 	BitmapFactory.decodeResource(context.getResources(), R.drawable.brush2);
                // The alpha mask keeps only the texture's transparency, and an ALPHA_8 bitmap
                // shader draws with the paint's color. Unlike EFFECT3, the stroke therefore takes
                // the chosen color in the texture's pattern.
                Bitmap squigleBitmap = convertToAlphaMask(stamp);
                Shader shader = createShader(squigleBitmap);
                paint.setShader(shader);
                return paint;
            }
        };

        public abstract Paint getPaint(Context context,int color, int strokeWidth);
    }


    /**
     * Draws b onto a new ALPHA_8 bitmap of the same size. That config stores only alpha, so the
     * color channels are dropped and the result is a mask of b's transparency.
     */
    private static Bitmap convertToAlphaMask(Bitmap b) {
        Bitmap a = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ALPHA_8);
        Canvas c = new Canvas(a);
        c.drawBitmap(b, 0.0f, 0.0f, null);
        return a;
    }

    /**
     * Wraps b in a shader that tiles it with REPEAT on both axes.
     */
    private static Shader createShader(Bitmap b) {
        Shader s = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return s;
    }
}
