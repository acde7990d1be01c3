/*
 * Pairs one question id with a list holding exactly the one answer id given to the constructor.
 */
package com.samsung.model;

import java.util.ArrayList;

public class QuizAnswerInfoModel {
    private String QueestionId;
    private ArrayList<String> Value= new ArrayList<>();

    public QuizAnswerInfoModel(String questionId, String answerId) {
        QueestionId = questionId;
        Value.add(answerId);
    }
}
