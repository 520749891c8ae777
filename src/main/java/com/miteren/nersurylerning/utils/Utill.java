/*
 * Static Android helpers: dp and pixel conversion, screen size and density, package details that
 * fall back to an empty string or null on error, asset folder listing, and bitmap loading, scaling
 * and caching. decodeBitmapFromAssets reads an image's bounds, asks calculateInSampleSize for a
 * power-of-two step, then decodes at that reduced size. The two scale methods resize a bitmap
 * already in memory. The tag field is the only instance state.
 */
package com.miteren.nersurylerning.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Utill {

    String tag;

    public Utill() {
        super();
        // Holds the runtime simple class name; none of the static helpers read it.
        tag = this.getClass().getSimpleName();
    }
    /*This function is used to convert any dp size into pixel size and vice-versa.*/

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the scale against the 160 dpi baseline; at 480 dpi, 10 dp gives 10 *
        // 3 = 30 px. Dividing by 160f keeps the result a float, so 240 dpi yields 1.5 rather than
        // 1.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverse of convertDpToPixel: 30 px at 480 dpi gives 30 / 3 = 10 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /*This function is used to get the screen width of device.*/

    public static int getScreenWidth(Context ctx) {
        Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        try {
            // Display.getSize exists only from API 13; on older platforms the call raises
            // NoSuchMethodError and the deprecated getWidth and getHeight fill the point instead.
            display.getSize(size);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size.x;
    }

    public static float getScreenDensity(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // density is the same scale factor as densityDpi / 160, e.g. 1.5 on a 240 dpi screen.
        float density = outMetrics.density;
        return density;
    }

    public static String getAppVersion(Context context) {
        String versionName = "";

        try {
            versionName = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 ).versionName;
        } catch (Exception e) {
            // do nothing
        }
        return versionName;
    }

    public static String getAppName(Context context) {
        String appName = "";

        try {
            PackageManager packageManager = context.getPackageManager();
            // getApplicationLabel returns a CharSequence, which toString turns into the String
            // returned; any failure leaves the empty string.
            appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0)).toString();
        } catch (Exception e) {
            // do nothing
        }
        return appName;
    }

    public static String getAppPackageName(Context context) {
        String packageName = "";

        try {
            context.getPackageManager();
            packageName = context.getPackageName();
        } catch (Exception e) {
            // do nothing
        }
        return packageName;
    }

    public static Drawable getAppIcon(Context context) {
        Drawable icon = null;

        try {
            // A failed lookup leaves icon null, so callers must check before drawing it.
            icon = context.getPackageManager().getApplicationIcon(context.getPackageName());
        } catch (Exception e) {
            // do nothing
        }
        return icon;
    }

    /**
     * Returns null both on IOException and when the path lists nothing, which includes plain files
     * and missing paths. Entries come back as path + "/" + name (the name alone for the root
     * path ""), so they can be passed straight back in to list subfolders.
     */
    public static String[] listAssetFiles(String path, Context mContext) {
            String[] list;
            String[] returnListValue = null;
            try {
                list = mContext.getAssets().list(path);
                if (list != null) {
                    if (list.length > 0) {
                        // This is a folder
                        returnListValue = new String[list.length];
                        int i = 0;
                        for (String file : list) {
                            returnListValue[i] = path.isEmpty() ? file : path + "/" + file;
                            i += 1;
                        }

                    }
                }
            } catch (IOException e) {
                Log.d("ListAssetFiles", e.getMessage());
                // if this is not a folder.
            }



        return returnListValue;
    }

    /**
     * load a bitmap from the assets folder - Using Android BitmapFactory.decodeStream
     *
     * @param context
     *            the context of the class calling this method.
     * @param assetName
     *            the image name in the assets folder. Ex:"art/tree.png"
     * @return Bitmap
     */
    public static Bitmap getBitmapFromAsset(Context context, String assetName) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // ARGB_8888 stores 4 bytes per pixel, so a 1000 x 800 image takes about 3.2 MB because the
        // full image is decoded with no downsampling. The method returns null when the asset
        // cannot be opened.
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        InputStream isBMP;
        Bitmap bitmap = null;

        try {
            isBMP = context.getAssets().open(assetName);
            bitmap = BitmapFactory.decodeStream(isBMP, null, opts);
            isBMP.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    // 1 portrait
    // 0 landscape
    public static int getScreenOrientation (Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Only a strictly wider display counts as landscape, so a square display reports 1.
        if (display.getWidth() > display.getHeight()) return 0;
        return 1;
    }

    public static String saveTempImageToCache(Bitmap bitmap, Context context) {
        try {
            // The file name is fixed, so each call overwrites the previous temporary image; any
            // exception returns null instead of the path.
            String path = context.getCacheDir().getAbsolutePath() + "/tempBitmap.png";
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return path;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static long getUniqueRandomNumber() {
        int n = 10000;
        Random randomGenerator = new Random();
        n = randomGenerator.nextInt(n);
        // Adds a random 0 to 9999 to the current time in milliseconds.
        return (System.currentTimeMillis() + n);
    }

    /**
     * options must come from a bounds-only decode so that outWidth and outHeight hold the raw
     * size. Example: raw 4000 x 3000 with 500 x 500 required gives halves 2000 and 1500. The loop
     * doubles the step while both halves divided by it stay above 500, going to 2 and then 4. It
     * stops at 1500 / 4 = 375, so 4 is returned and the image decodes at 1000 x 750.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int requiredWidth, int requiredHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within both limits keeps inSampleSize 1.
        if (height > requiredHeight || width > requiredWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > requiredHeight
                    && (halfWidth / inSampleSize) > requiredWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap scaleBitmapKeepRatio(Bitmap bitmap, int setHeight, int setWidth)
            throws Exception {
        try {
            int currentBitmapHeight = bitmap.getHeight();
            int currentBitmapWidth = bitmap.getWidth();
            int newHeight;
            int newWidth;
            // Fits the longer side first, and the two checks below shrink the result again if the
            // other side still exceeds its limit. Example: 200 wide by 400 high into height 300
            // and width 100 first gives width 150 at height 300. Width is then clamped to 100, and
            // height becomes 300 * 100 / 150 = 200.
            if (currentBitmapHeight > currentBitmapWidth) {
                newWidth = (setHeight * currentBitmapWidth) / currentBitmapHeight;
                newHeight = setHeight;
            } else {
                // Integer division truncates, so a very thin image can reduce a side to 0;
                // Bitmap.createScaledBitmap then throws IllegalArgumentException, which the catch
                // rethrows unchanged.
                newHeight = (setWidth * currentBitmapHeight) / currentBitmapWidth;
                newWidth = setWidth;
            }
            if (newWidth > setWidth) {
                newHeight = (newHeight * setWidth) / newWidth;
                newWidth = setWidth;
            }
            if (newHeight > setHeight) {
                newWidth = (newWidth * setHeight) / newHeight;
                newHeight = setHeight;
            }
            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        } catch (Exception e) {
            throw e;
        }
    }

    public static Bitmap scaleBitmap(Bitmap b, int reqHeight, int reqWidth) throws Exception {
        try {
            // The method takes height before width, while createScaledBitmap takes width first, so
            // the arguments are swapped here; the aspect ratio is not kept.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, reqWidth, reqHeight, true);
            return scaledBitmap;
        } catch (Exception e) {
            throw e;
        }
    }

    //Load a bitmap from image assets folder of specified size
    // calculates inSample Size during bit map decoding
    public static Bitmap decodeBitmapFromAssets(Context context, String imagePath,
                                                int reqHeight, int reqWidth) {
        Bitmap bitmap = null;
        try {
            //First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image header: decodeStream returns null but fills
            // outWidth and outHeight.
            options.inJustDecodeBounds = true;
            InputStream stream = context.getAssets().open(imagePath);
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            // reqWidth and reqHeight are passed in the width-then-height order that
            // calculateInSampleSize expects, although this method takes height first.
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            // The first decode consumed the stream, so the asset is opened again for the real
            // decode.
            stream = context.getAssets().open(imagePath);
            bitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Failing to open or close the asset in either pass returns null.
            return null;
        }
        return bitmap;
    }

}
