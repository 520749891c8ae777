package com.miteren.nersurylerning.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.miteren.nersurylerning.utils.QuizParserUtil;

/**
 * The launcher: parses the tutorial and quiz data into DataRepository, then opens the home
 * screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuizParserUtil.parseTuotorial(this);
        QuizParserUtil.parseQuiz(this);
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }
}
