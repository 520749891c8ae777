package com.miteren.nersurylerning.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    /**
     * Reads an asset as UTF-8 text. Returns null when the asset cannot be read.
     */
    public static String getFileContentFromAssets(String fileName, Context context) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            inputStream.close();
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Utill.scaleBitmapKeepRatio without its checked exception. Where it fails (a null bitmap, or
     * a view not laid out yet, so 0x0) the bitmap comes back unscaled.
     */
    public static Bitmap scaleBitmapKeepRatio(Bitmap bitmap, int setHeight, int setWidth) {
        try {
            return Utill.scaleBitmapKeepRatio(bitmap, setHeight, setWidth);
        } catch (Exception e) {
            return bitmap;
        }
    }
}
