/*
 * Runs a ten-question picture quiz over either the number set or the alphabet set from
 * DataRepository, chosen by the NUMBER extra. onCreate first draws a random order of question
 * indexes, then initViews shows the first entry. Each option tap compares that option's text with
 * the stored answer; a correct tap locks the options and reveals the next button, whose handler
 * moves on through changeImage until the tenth question. op1 to op4, answer and
 * globalPositionNumber are shared state rewritten for each question, and one MediaPlayer is reused
 * for feedback sounds and released in onDestroy.
 */
package com.miteren.nersurylerning.activity;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.nersurylerning.R;
import com.miteren.nersurylerning.repository.DataRepository;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuizActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    String tag = getClass().getSimpleName ();
    TextView wrong, correct;

    ImageView home;
    TextView option1, option2, option3, option4, nextQuest;
    ImageView learnView;
    /**
     * Holds at most one player at a time, because playBeep releases the previous one before
     * creating another.
     */
    MediaPlayer mediaPlayer;
    boolean isFromNumber = false;

    /**
     * Only the list that matches isFromNumber is filled and the other stays null; every read
     * checks isFromNumber first, so only the filled list is used.
     */
    List<Integer> randomAlphabetArray, randomNumberArray;
    /**
     * Texts of the current question's four options and its correct answer, compared with equals in
     * the checkAnswer methods.
     */
    String op1, op2, op3, op4, answer;

    /**
     * Position within the random order of the question now on screen, running from 0 to 9.
     */
    public int globalPositionNumber = 0;

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_quiz );
        context = this;


        // The font asset is loaded once and applied to the four options and both verdict labels.
        Typeface typeface = Typeface.createFromAsset ( getAssets (), "font/showg.ttf" );
        // getExtras() is used without a null check, so the starting Intent must carry extras. A
        // missing NUMBER key reads as false and selects the alphabet quiz.
        isFromNumber = getIntent ().getExtras ().getBoolean ( "NUMBER" );
        home = (ImageView) findViewById ( R.id.home );
        nextQuest = (TextView) findViewById ( R.id.nextQust );
        option1 = (TextView) findViewById ( R.id.option1 );
        option2 = (TextView) findViewById ( R.id.option2 );
        option3 = (TextView) findViewById ( R.id.option3 );
        option4 = (TextView) findViewById ( R.id.option4 );
        correct = (TextView) findViewById ( R.id.correct );
        wrong = (TextView) findViewById ( R.id.wrong );

        option1.setTypeface ( typeface );
        option2.setTypeface ( typeface );
        option3.setTypeface ( typeface );
        option4.setTypeface ( typeface );
        correct.setTypeface ( typeface );
        wrong.setTypeface ( typeface );

        // The random order must exist before initViews, which reads its first entry.
        if (isFromNumber) {
            randomNumberQuiz ();
        } else {
            randomAlphabetQuiz ();
        }

        initViews ();
        setUpAd ( context );

        home.setOnClickListener ( this );
        nextQuest.setOnClickListener ( this );
        option1.setOnClickListener ( this );
        option2.setOnClickListener ( this );
        option3.setOnClickListener ( this );
        option4.setOnClickListener ( this );
    }/*onCreate ends*/

    @Override
    public void onClick ( View v ) {
        switch (v.getId ()) {
            case R.id.home:
                buttonClickAnalyticMethod ( "Home" );
                displayInterstitial ();
                // Unlike the next button, this ends the quiz at any question.
                QuizActivity.this.finish ();

                break;
            case R.id.nextQust:
                buttonClickAnalyticMethod ( "NextQuestion" );
                nextMethod ();
                break;

            case R.id.option1:
                buttonClickAnalyticMethod ( "Option1" );
                checkAnswer1 ();
                break;
            case R.id.option2:
                buttonClickAnalyticMethod ( "Option2" );
                checkAnswer2 ();
                break;
            case R.id.option3:
                buttonClickAnalyticMethod ( "Option3" );
                checkAnswer3 ();
                break;
            case R.id.option4:
                buttonClickAnalyticMethod ( "Option4" );
                checkAnswer4 ();
                break;

        }/*switch ends*/
    }

    /**
     * At index 9 the tenth question has been answered, so next closes the quiz. Otherwise
     * changeImage shows the question after the current index.
     */
    public void nextMethod () {
        if (globalPositionNumber == 9) {
            QuizActivity.this.finish ();
        } else {
            changeImage ( globalPositionNumber );
        }
    }

    /**
     * A match turns the tapped option green, disables all four options so the result cannot
     * change, plays the success sound and shows next, which is labelled Finish on the last
     * question. A miss marks only this option red and plays the other sound, leaving every option
     * enabled so another can be tried. checkAnswer2 to checkAnswer4 repeat this for their own
     * option.
     */
    public void checkAnswer1 () {
        if (answer.equals ( op1 )) {
            option1.setTextColor ( getResources ().getColor ( R.color.Green ) );
            option1.setEnabled ( false );
            option2.setEnabled ( false );
            option3.setEnabled ( false );
            option4.setEnabled ( false );
            wrong.setVisibility ( View.INVISIBLE );
            correct.setVisibility ( View.VISIBLE );
            playBeep ( 0 );
            if (globalPositionNumber == 9) {
                nextQuest.setText ( "Finish" );
                nextQuest.setVisibility ( View.VISIBLE );
            } else {
                nextQuest.setVisibility ( View.VISIBLE );
            }
        } else {
            option1.setTextColor ( getResources ().getColor ( R.color.Red ) );
            playBeep ( 1 );
            correct.setVisibility ( View.INVISIBLE );
            wrong.setVisibility ( View.VISIBLE );
        }
    }

    public void checkAnswer2 () {
        if (answer.equals ( op2 )) {
            option2.setTextColor ( getResources ().getColor ( R.color.Green ) );
            option1.setEnabled ( false );
            option2.setEnabled ( false );
            option3.setEnabled ( false );
            option4.setEnabled ( false );
            wrong.setVisibility ( View.INVISIBLE );
            correct.setVisibility ( View.VISIBLE );
            playBeep ( 0 );
            if (globalPositionNumber == 9) {
                nextQuest.setText ( "Finish" );
                nextQuest.setVisibility ( View.VISIBLE );
            } else {
                nextQuest.setVisibility ( View.VISIBLE );
            }

        } else {
            option2.setTextColor ( getResources ().getColor ( R.color.Red ) );
            playBeep ( 1 );
            correct.setVisibility ( View.INVISIBLE );
            wrong.setVisibility ( View.VISIBLE );
        }
    }

    public void checkAnswer3 () {
        if (answer.equals ( op3 )) {
            option3.setTextColor ( getResources ().getColor ( R.color.Green ) );
            option1.setEnabled ( false );
            option2.setEnabled ( false );
            option3.setEnabled ( false );
            option4.setEnabled ( false );
            wrong.setVisibility ( View.INVISIBLE );
            correct.setVisibility ( View.VISIBLE );
            playBeep ( 0 );
            if (globalPositionNumber == 9) {
                nextQuest.setText ( "Finish" );
                nextQuest.setVisibility ( View.VISIBLE );
            } else {
                nextQuest.setVisibility ( View.VISIBLE );
            }

        } else {
            option3.setTextColor ( getResources ().getColor ( R.color.Red ) );
            playBeep ( 1 );
            correct.setVisibility ( View.INVISIBLE );
            wrong.setVisibility ( View.VISIBLE );
        }
    }

    public void checkAnswer4 () {
        if (answer.equals ( op4 )) {
            option4.setTextColor ( getResources ().getColor ( R.color.Green ) );
            option1.setEnabled ( false );
            option2.setEnabled ( false );
            option3.setEnabled ( false );
            option4.setEnabled ( false );
            wrong.setVisibility ( View.INVISIBLE );
            correct.setVisibility ( View.VISIBLE );
            playBeep ( 0 );
            if (globalPositionNumber == 9) {
                nextQuest.setText ( "Finish" );
                nextQuest.setVisibility ( View.VISIBLE );
            } else {
                nextQuest.setVisibility ( View.VISIBLE );
            }

        } else {
            option4.setTextColor ( getResources ().getColor ( R.color.Red ) );
            playBeep ( 1 );
            correct.setVisibility ( View.INVISIBLE );
            wrong.setVisibility ( View.VISIBLE );
        }
    }

    /**
     * Key 0 picks the quiz set's first sound for a right answer; any other value picks its fourth
     * sound. Both names are read from DataRepository.getAbcQuiz() in either mode. Any failure to
     * load or play is printed and swallowed, so feedback goes silent instead of crashing the
     * screen.
     */
    public void playBeep ( int key ) {
        String soundName = "";

        if (key == 0) {
            soundName = "sound/" +DataRepository.getAbcQuiz ().getSound1 ();
        } else {
            soundName = "sound/" +DataRepository.getAbcQuiz ().getSound4 ();
        }
        try {
            // stop and release the previous player before creating a new one
            if (mediaPlayer != null) {
                // A player that is still sounding is stopped and released, so a quick second tap
                // cuts off the first sound instead of overlapping it.
                if (mediaPlayer.isPlaying ()) {
                    mediaPlayer.stop ();
                }
                mediaPlayer.release ();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer ();

            AssetFileDescriptor descriptor = context.getAssets ().openFd ( soundName );
            // The asset is played through its file descriptor with offset and length, because
            // assets packed inside the app are not plain files. prepare runs synchronously before
            // start.
            mediaPlayer.setDataSource ( descriptor.getFileDescriptor (), descriptor.getStartOffset (), descriptor.getLength () );
            descriptor.close ();
            mediaPlayer.prepare ();
            mediaPlayer.setVolume ( 1f, 1f );
            mediaPlayer.setLooping ( false );
            mediaPlayer.start ();
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * Resets the screen for a new question: it hides both verdicts and next, re-enables the
     * options and restores white text, then loads the entry one past position. Example: position 3
     * gives realPosition 4, so index 4 of the random order is shown and globalPositionNumber
     * becomes 4.
     */
    public void changeImage ( int position ) {
        wrong.setVisibility ( View.INVISIBLE );
        correct.setVisibility ( View.INVISIBLE );
        nextQuest.setVisibility ( View.INVISIBLE );
        option1.setEnabled ( true );
        option2.setEnabled ( true );
        option3.setEnabled ( true );
        option4.setEnabled ( true );
        option1.setTextColor ( getResources ().getColor ( R.color.white ) );
        option2.setTextColor ( getResources ().getColor ( R.color.white ) );
        option3.setTextColor ( getResources ().getColor ( R.color.white ) );
        option4.setTextColor ( getResources ().getColor ( R.color.white ) );
        int realPosition = position + 1;
        String drawImage = "";
        if (isFromNumber) {
            int randomNumber = randomNumberArray.get ( realPosition );
            drawImage = "images/" +DataRepository.getNumberQuiz ().getQuizQuestionsList ().get ( randomNumber ).getImage ();
            setOptionNumber ( randomNumber );

        } else {
            int randomAlphabet = randomAlphabetArray.get ( realPosition );
            drawImage = "images/" +DataRepository.getAbcQuiz ().getQuizQuestionsList ().get ( randomAlphabet ).getImage ();
            setOptionAlphabet ( randomAlphabet );
        }

        // When called from nextMethod, position is at most 8, so realPosition stays within the ten
        // drawn entries.
        if (realPosition < 10) {
            globalPositionNumber = realPosition;
        }

        InputStream inputStream = null;
        try {
            inputStream = getAssets ().open ( drawImage );
        } catch (IOException e) {
            e.printStackTrace ();
        }
        final Bitmap bitmap = BitmapFactory.decodeStream ( inputStream );
        try {
            if (inputStream != null) {
                inputStream.close ();
            }
        } catch (IOException e) {
            e.printStackTrace ();
        }
        learnView = (ImageView) findViewById ( R.id.learn );
        learnView.setImageBitmap ( bitmap );
    }

    /**
     * Shows the entry at globalPositionNumber, which is 0 when onCreate calls this. The verdicts
     * and the next button stay hidden until an answer is given.
     */
    private void initViews () {
        correct.setVisibility ( View.INVISIBLE );
        wrong.setVisibility ( View.INVISIBLE );
        nextQuest.setVisibility ( View.INVISIBLE );
        InputStream inputStream = null;
        String drawImage = "";

        if (isFromNumber) {
            int randomNumber = randomNumberArray.get ( globalPositionNumber );
            drawImage = "images/" +DataRepository.getNumberQuiz ().getQuizQuestionsList ().get ( randomNumber ).getImage ();
            setOptionNumber ( randomNumber );
        } else {
            int randomAlphabet = randomAlphabetArray.get ( globalPositionNumber );
            drawImage = "images/" +DataRepository.getAbcQuiz ().getQuizQuestionsList ().get ( randomAlphabet ).getImage ();
            setOptionAlphabet ( randomAlphabet );
        }
        option1.setText ( op1 );
        option2.setText ( op2 );
        option3.setText ( op3 );
        option4.setText ( op4 );

        try {
            inputStream = getAssets ().open ( drawImage );
        } catch (IOException e) {
            e.printStackTrace ();
        }
        final Bitmap bitmap = BitmapFactory.decodeStream ( inputStream );
        try {
            if (inputStream != null) {
                inputStream.close ();
            }
        } catch (IOException e) {
            e.printStackTrace ();
        }
        learnView = (ImageView) findViewById ( R.id.learn );
        learnView.setImageBitmap ( bitmap );
    }

    /**
     * position indexes the alphabet question list directly, so it must be a valid index there. The
     * answer and the four option texts become the current question's state, and setOptionNumber
     * does the same for the number list.
     */
    public void setOptionAlphabet ( int position ) {
        op1 =  DataRepository.getAbcQuiz ().getQuizQuestionsList ().get ( position ).getOption1 ();
        op2 =  DataRepository.getAbcQuiz ().getQuizQuestionsList ().get ( position ).getOption2 ();
        op3 =  DataRepository.getAbcQuiz ().getQuizQuestionsList ().get ( position ).getOption3 ();
        op4 =  DataRepository.getAbcQuiz ().getQuizQuestionsList ().get ( position ).getOption4 ();
        answer =  DataRepository.getAbcQuiz ().getQuizQuestionsList ().get ( position ).getAnswer ();
        option1.setText ( op1 );
        option2.setText ( op2 );
        option3.setText ( op3 );
        option4.setText ( op4 );
    }

    public void setOptionNumber ( int position ) {
        op1 =  DataRepository.getNumberQuiz ().getQuizQuestionsList ().get ( position ).getOption1 ();
        op2 =  DataRepository.getNumberQuiz ().getQuizQuestionsList ().get ( position ).getOption2 ();
        op3 =  DataRepository.getNumberQuiz ().getQuizQuestionsList ().get ( position ).getOption3 ();
        op4 =  DataRepository.getNumberQuiz ().getQuizQuestionsList ().get ( position ).getOption4 ();
        answer =  DataRepository.getNumberQuiz ().getQuizQuestionsList ().get ( position ).getAnswer ();
        option1.setText ( op1 );
        option2.setText ( op2 );
        option3.setText ( op3 );
        option4.setText ( op4 );
    }

    /**
     * The body is empty, so the names passed from onClick are not recorded.
     */
    void buttonClickAnalyticMethod ( String buttonName ) {
    }

    @Override
    public void onStart () {
        super.onStart ();
    }

    @Override
    public void onStop () {
        super.onStop ();
    }

    /**
     * Releases the player kept from the last sound when the screen is destroyed.
     */
    @Override
    protected void onDestroy () {
        if (mediaPlayer != null) {
            mediaPlayer.release ();
            mediaPlayer = null;
        }
        super.onDestroy ();
    }

    /**
     * Builds a random permutation of 0 to 9. Each draw repeats until it finds a value not yet in
     * the list, so the ten indexes are distinct, and the loop always ends because exactly ten
     * values exist. Example: if 3 and 7 are already taken and r yields 7, it draws again.
     */
    public void randomNumberQuiz () {
        Random r = new Random ();
        randomNumberArray = new ArrayList<Integer> ();
        for (int i = 0; i < 10; i++) {
            Integer drawn;
            while (true) {
                drawn = r.nextInt ( 10 );
                if (randomNumberArray.contains ( drawn )) {
                    continue;
                } else {
                    break;
                }
            }
            randomNumberArray.add ( drawn );
        }
    }

    /**
     * Uses the same repeat-until-new draw over 0 to 24, giving ten distinct question indexes.
     * Since any index up to 24 can be drawn, the alphabet question list needs at least 25 entries.
     */
    public void randomAlphabetQuiz () {
        Random r = new Random ();
        randomAlphabetArray = new ArrayList<Integer> ();
        for (int i = 0; i < 10; i++) {
            Integer drawn;
            while (true) {
                drawn = r.nextInt ( 25 );
                if (randomAlphabetArray.contains ( drawn )) {
                    continue;
                } else {
                    break;
                }
            }
            randomAlphabetArray.add ( drawn );
        }
    }
}
