/*
 * Loads the quiz and tutorial JSON files from assets and stores the parsed objects in
 * DataRepository. Each method reads the file text and uses org.json to take the "topic" array.
 * Entry 0 goes to the ABC setter and entry 1 to the number setter, each turned back into a JSON
 * string that Gson maps onto Quiz or Tuotorial. Any exception is logged and swallowed, so callers
 * get no failure signal, and values not yet reached stay as they were in the repository.
 */
package com.miteren.nersurylerning.utils;

import android.content.Context;
import android.util.Log;

import com.miteren.nersurylerning.model.Quiz;
import com.miteren.nersurylerning.model.Tuotorial;
import com.miteren.nersurylerning.repository.DataRepository;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizParserUtil {

    public static void parseQuiz(Context context) {
        String quizItemDataJsonFileName = "data/QuizItems.json";
        final String jsonString = Utils.getFileContentFromAssets(quizItemDataJsonFileName, context);
        try {

            JSONObject jsonRootObject = new JSONObject(jsonString);
            //Get the instance of JSONArray that contains JSONObjects
            JSONArray jsonArray = jsonRootObject.getJSONArray("topic");
            JSONObject abcQuiz = jsonArray.getJSONObject(0);

            Gson gson = new Gson();
            Quiz abcQuizData = gson.fromJson(abcQuiz.toString(),Quiz.class);
            // The ABC quiz is stored before entry 1 is read, so a file with one topic entry still
            // sets it; getJSONObject(1) then throws and the number quiz is left unchanged.
            DataRepository.setAbcQuiz(abcQuizData);
            JSONObject tenQuiz = jsonArray.getJSONObject(1);
            Quiz numberQuizData = gson.fromJson(tenQuiz.toString(),Quiz.class);
            DataRepository.setNumberQuiz(numberQuizData);
        } catch (Exception e) {
            Log.d("SplashActivity", "exception");
            e.printStackTrace();
        }

    }

    public static void parseTuotorial(Context context) {
        String tuotorialJsonFileName = "data/Tuotorial.json";
        final String jsonString = Utils.getFileContentFromAssets(tuotorialJsonFileName, context);
        try {

            JSONObject jsonRootObject = new JSONObject(jsonString);
            //Get the instance of JSONArray that contains JSONObjects
            JSONArray jsonArray = jsonRootObject.getJSONArray("topic");
            // Entries are taken by position, so reordering the topic array in the file swaps the
            // two tutorials.
            JSONObject abcObject = jsonArray.getJSONObject(0);

            Gson gson = new Gson();
            Tuotorial abcTuotorial = gson.fromJson(abcObject.toString(),Tuotorial.class);
            DataRepository.setAbcTuotorial(abcTuotorial);
            JSONObject numberObject = jsonArray.getJSONObject(1);
            Tuotorial numberTuotorial = gson.fromJson(numberObject.toString(),Tuotorial.class);
            DataRepository.setNumberTuotorial(numberTuotorial);
        } catch (Exception e) {
            Log.d("SplashActivity", "exception");
            e.printStackTrace();
        }

    }

}
