package com.miteren.nersurylerning.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one quiz topic: the right-answer sound (sound1), the wrong-answer sound
 * (sound4) and the questions.
 */
public class Quiz {
    @SerializedName("sound1")
    private String sound1;
    @SerializedName("sound4")
    private String sound4;
    @SerializedName("quizQuestions")
    private List<QuizQuestion> quizQuestionsList;

    public String getSound1() {
        return sound1;
    }

    public String getSound4() {
        return sound4;
    }

    public List<QuizQuestion> getQuizQuestionsList() {
        return quizQuestionsList;
    }
}
