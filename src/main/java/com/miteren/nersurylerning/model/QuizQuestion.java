package com.miteren.nersurylerning.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one quiz question: a picture under images/, four options and the answer,
 * spelled exactly as one of the options.
 */
public class QuizQuestion {
    @SerializedName("image")
    private String image;
    @SerializedName("option1")
    private String option1;
    @SerializedName("option2")
    private String option2;
    @SerializedName("option3")
    private String option3;
    @SerializedName("option4")
    private String option4;
    @SerializedName("answer")
    private String answer;

    public String getImage() {
        return image;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getAnswer() {
        return answer;
    }
}
