/*
 * Two Robolectric checks of the free flavour's ads. One opens the quiz and taps home; the other
 * records which of eleven calls to Settings.canShowIntrentialAd return true. Both read or change
 * the static Settings.adCount, so the second test sets it to 0 first.
 */
package com.miteren.nersurylerning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miteren.nersurylerning.R;
import com.miteren.nersurylerning.setting.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ads in the free flavour, through the stand-in ad service. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void homeButtonClosesTheQuizAndAsksForTheInterstitial() throws Exception {
        QuizActivity quiz = QuizTest.openQuiz(R.id.quizABC);
        assertTrue(quiz.findViewById(R.id.adView).isShown());
        assertTrue(quiz.interstitial.isLoaded());
        int count = Settings.adCount;

        AppRun.tap(quiz, R.id.home);

        // Tapping home raises the shared counter by exactly one.
        assertEquals(count + 1, Settings.adCount);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void interstitialShowsOnTheFirstCallAndWhenTheCountReachesFive() {
        Settings.adCount = 0;
        StringBuilder shown = new StringBuilder();
        for (int call = 1; call <= 11; call++) {
            shown.append(Settings.canShowIntrentialAd() ? "Y" : "-");
        }
        // Calls 1, 5, 6, 10 and 11 return true; every other call returns false.
        assertEquals("Y---YY---YY", shown.toString());
    }
}
