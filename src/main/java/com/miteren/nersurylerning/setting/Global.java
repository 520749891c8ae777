/*
 * Lists the story images from assets into static arrays shared across the app. The constructor
 * stores the Context that listStory needs. listStory reads each subfolder of images1, keeps each
 * folder's entries per story in storyPages, and copies each story's first entry into indexImages.
 */
package com.miteren.nersurylerning.setting;

import android.content.Context;

import com.miteren.nersurylerning.utils.Utill;

public class Global {

    public static String[][] storyPages;
    public static int storyCount;
    public static String[] story;
    public static String[] indexImages;
    public static int globalPage;
    public static int storyIndex;
    Context mContext;
    //This class is used to access all public data through-out the app
    Utill myUtil;

    public static int DeviceWidth;
    public static int DeviceHeight;

    public Global(Context context) {
        mContext=context;
    }

    public void listStory() {
        myUtil = new Utill();
        story = Utill.listAssetFiles("images1",mContext);

        // Requires images1 and each of its subfolders to list at least one entry, because
        // listAssetFiles returns null otherwise and the length and [0] lookups would throw.
        storyCount = story.length;
        storyPages = new String[storyCount][];
        int i = 0;
        for (String s : story) {
            storyPages[i] = Utill.listAssetFiles(s,mContext);
            i++;
        }
        indexImages = new String[storyCount];
        for (int j = 0; j < storyCount; j++) {
            indexImages[j] = storyPages[j][0];
        }
    }


}
