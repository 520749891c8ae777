/*
 * Clears two repository fields, launches the app, and checks that startup loaded all four data
 * sets: 26 letter tutorials and letter quiz questions, and 10 number tutorials and number quiz
 * questions.
 */
package com.miteren.nersurylerning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.miteren.nersurylerning.repository.DataRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLoadsTheDataAndOpensTheHomeScreen() throws Exception {
        // Clearing these two shows that the launch loads them again, since otherwise the getters
        // below would return null and the size checks would throw.
        DataRepository.setAbcTuotorial(null);
        DataRepository.setNumberQuiz(null);

        assertNotNull(AppRun.launch());

        assertEquals(26, DataRepository.getAbcTuotorial().getTuotorialDataList().size());
        assertEquals(10, DataRepository.getNumberTuotorial().getTuotorialDataList().size());
        assertEquals(26, DataRepository.getAbcQuiz().getQuizQuestionsList().size());
        assertEquals(10, DataRepository.getNumberQuiz().getQuizQuestionsList().size());
    }
}
