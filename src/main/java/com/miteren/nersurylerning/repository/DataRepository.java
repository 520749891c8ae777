/*
 * Keeps the ABC and number tutorials and quizzes in static fields, so one set of values is shared
 * by the whole process. QuizParserUtil fills them from the asset JSON files. Until a setter has
 * run, each getter returns null, so the parse methods must run before these values are read.
 */
package com.miteren.nersurylerning.repository;

import com.miteren.nersurylerning.model.Quiz;
import com.miteren.nersurylerning.model.Tuotorial;

public class DataRepository {

    private static Tuotorial abcTuotorial;
    private static Tuotorial numberTuotorial;
    private static Quiz abcQuiz;
    private static Quiz numberQuiz;

    public static Tuotorial getAbcTuotorial() {
        return abcTuotorial;
    }

    public static void setAbcTuotorial(Tuotorial abcTuotorial) {
        DataRepository.abcTuotorial = abcTuotorial;
    }

    public static Tuotorial getNumberTuotorial() {
        return numberTuotorial;
    }

    public static void setNumberTuotorial(Tuotorial numberTuotorial) {
        DataRepository.numberTuotorial = numberTuotorial;
    }

    public static Quiz getAbcQuiz() {
        return abcQuiz;
    }

    public static void setAbcQuiz(Quiz abcQuiz) {
        DataRepository.abcQuiz = abcQuiz;
    }

    public static Quiz getNumberQuiz() {
        return numberQuiz;
    }

    public static void setNumberQuiz(Quiz numberQuiz) {
        DataRepository.numberQuiz = numberQuiz;
    }
}
