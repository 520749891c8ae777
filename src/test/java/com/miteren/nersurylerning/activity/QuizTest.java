/*
 * Plays the quiz screen from the home screen. It answers ten questions correctly, checking the
 * option colour, the feedback image, the disabled options and the next button after each click,
 * and checks that a wrong answer leaves the question open. It also feeds the quiz parser a tiny
 * asset package built at run time, to see how it fills the shared DataRepository when the file
 * holds one topic. The option helper finds answers by comparing option text with the quiz's answer
 * field, so no test depends on which slot holds the answer.
 */
package com.miteren.nersurylerning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.TextView;

import com.miteren.nersurylerning.R;
import com.miteren.nersurylerning.repository.DataRepository;
import com.miteren.nersurylerning.utils.QuizParserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Quiz ABC and Quiz 123. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static QuizActivity openQuiz(int homeButton) throws Exception {
        WelcomeActivity home = AppRun.launch();
        AppRun.tap(home, homeButton);
        return AppRun.follow(home, QuizActivity.class);
    }

    /** The option that shows (right) or does not show (wrong) the answer. */
    private static TextView option(QuizActivity quiz, boolean right) {
        // Returns the first match in slot order. It throws if right is true and no option shows
        // the answer, or if right is false and all four show it.
        for (TextView option : new TextView[]{quiz.option1, quiz.option2, quiz.option3, quiz.option4}) {
            if (option.getText().toString().equals(quiz.answer) == right) {
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    private static void answerTenRightToFinish(int homeButton) throws Exception {
        QuizActivity quiz = openQuiz(homeButton);
        int green = quiz.getResources().getColor(R.color.Green);
        // A set, so the size check at the end shows that the ten questions had ten different
        // answers.
        Set<String> asked = new HashSet<>();
        for (int question = 1; question <= 10; question++) {
            assertNotNull(quiz.learnView.getDrawable());
            asked.add(quiz.answer);
            TextView right = option(quiz, true);
            right.performClick();

            assertEquals(green, right.getCurrentTextColor());
            assertEquals(View.VISIBLE, quiz.correct.getVisibility());
            // Only the first and last options are checked for being disabled after a right answer.
            assertEquals(false, quiz.option1.isEnabled() || quiz.option4.isEnabled());
            assertEquals(View.VISIBLE, quiz.nextQuest.getVisibility());
            // The button reads Finish on the tenth question and Next before that; the tenth click
            // is what finishes the activity.
            assertEquals(question == 10 ? "Finish" : "Next", quiz.nextQuest.getText().toString());
            quiz.nextQuest.performClick();
        }
        assertEquals(10, asked.size());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void quizAbcRunsTenQuestionsToFinish() throws Exception {
        answerTenRightToFinish(R.id.quizABC);
    }

    @Test
    public void quiz123RunsTenQuestionsToFinish() throws Exception {
        answerTenRightToFinish(R.id.quiz123);
    }

    @Test
    public void wrongAnswerMarksRedAndLeavesTheOptionsOpen() throws Exception {
        QuizActivity quiz = openQuiz(R.id.quizABC);
        TextView wrong = option(quiz, false);

        wrong.performClick();

        assertEquals(quiz.getResources().getColor(R.color.Red), wrong.getCurrentTextColor());
        assertEquals(View.VISIBLE, quiz.wrong.getVisibility());
        assertEquals(View.INVISIBLE, quiz.nextQuest.getVisibility());
        assertTrue(quiz.option1.isEnabled() && quiz.option2.isEnabled()
                && quiz.option3.isEnabled() && quiz.option4.isEnabled());
    }

    @Test
    public void quizFileWithoutSecondTopicSetsOnlyTheAbcQuiz() throws Exception {
        // Writes a zip with one entry under assets/ and loads it as an APK asset source, so the
        // parser reads this JSON and not the app's own file.
        File apk = File.createTempFile("quiz", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/data/QuizItems.json"));
            // One topic at index 0, with a sound and an empty question list, and no second topic.
            zip.write("{\"topic\": [{\"sound1\": \"right.mp3\", \"quizQuestions\": []}]}".getBytes("UTF-8"));
        }
        final AssetManager assets = new AssetManager.Builder()
                .addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
        // Both quizzes are cleared first, so the asserts show only what this parse set, with
        // nothing left over from other tests.
        DataRepository.setAbcQuiz(null);
        DataRepository.setNumberQuiz(null);

        // Wraps the application and swaps only the asset manager.
        QuizParserUtil.parseQuiz(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        });

        assertEquals("right.mp3", DataRepository.getAbcQuiz().getSound1());
        assertNull(DataRepository.getNumberQuiz());
    }
}
