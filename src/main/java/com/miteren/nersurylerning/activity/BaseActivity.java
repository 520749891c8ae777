/*
 * Sets up Google Mobile Ads for the activities that extend it. setUpAd starts the SDK and creates
 * the interstitial; only when FlavorSettings marks a free build does it set the ad unit and load
 * one shared request into both the layout's adView banner and the interstitial.
 * displayInterstitial then shows the interstitial once it has loaded and Settings allows it.
 * Subclasses call setUpAd after setContentView, since it looks up R.id.adView in the current
 * layout.
 */
package com.miteren.nersurylerning.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.miteren.nersurylerning.R;
import com.miteren.nersurylerning.setting.Settings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import settings.FlavorSettings;

public class BaseActivity extends Activity {

    /**
     * Null until setUpAd runs, so displayInterstitial must not be called before it.
     */
    protected InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    protected void setUpAd(Context context) {
        // ADMOB
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Created in every build, but in non-free builds no unit is set and nothing loads, so
        // isLoaded stays false and nothing is shown.
        interstitial = new InterstitialAd(context);

        // define BuildTypeSetting on  FlavorSettings.java in settings package

        if (FlavorSettings.BUILD_TYPE == FlavorSettings.BUILD_TYPE_FREE) {

            interstitial.setAdUnitId(getString(R.string.ad_intrential_id));

            AdView mAdView = (AdView) findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);

            interstitial.loadAd(adRequest);
        } else {
            Log.e("add", "pro no ad, " + FlavorSettings.BUILD_TYPE);
        }


        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

            }
        });

    }

    public void displayInterstitial() {
        if (interstitial.isLoaded() && Settings.canShowIntrentialAd()) {
            interstitial.show();
        }
    }
}
