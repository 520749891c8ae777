/*
 * Holds build and ad settings; canShowIntrentialAd counts its calls in the static adCount.
 */
package com.miteren.nersurylerning.setting;

public class Settings {

    public static String BUILD_TYPE = "free";
    public static int adCount;
    final static int adLimit=5;

    public static boolean canShowIntrentialAd() {
        adCount++;
        // Returns true on calls 1, 5, 6, 10, 11 and so on, because reaching 5 resets the count to
        // 0 and the next call sets it to 1 again.
        if ((adCount >= adLimit)) {
            adCount=0;
            return true;
        } else if((adCount == 1))
            return true;
        else
            return false;
    }
}
