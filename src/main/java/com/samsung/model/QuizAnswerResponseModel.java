/*
 * Serializable result of a submitted quiz: survey id, question count, correct and wrong counts, a
 * success flag and attached content. It has only the default constructor, so values arrive through
 * setters or reflection. Nothing here checks that TrueCount plus FalseCount equals QuestionCount,
 * or derives IsSuccess from them.
 */
package com.samsung.model;

import java.io.Serializable;

public class QuizAnswerResponseModel implements Serializable {

    private String SurveyId;
    private int QuestionCount;
    private int TrueCount;
    private int FalseCount;
    private boolean IsSuccess;
    /**
     * Null until setContent is called.
     */
    private ContentModel Content;


    public String getSurveyId() {
        return SurveyId;
    }

    public void setSurveyId(String surveyId) {
        SurveyId = surveyId;
    }

    public int getQuestionCount() {
        return QuestionCount;
    }

    public void setQuestionCount(int questionCount) {
        QuestionCount = questionCount;
    }

    public int getTrueCount() {
        return TrueCount;
    }

    public void setTrueCount(int trueCount) {
        TrueCount = trueCount;
    }

    public int getFalseCount() {
        return FalseCount;
    }

    public void setFalseCount(int falseCount) {
        FalseCount = falseCount;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public ContentModel getContent() {
        return Content;
    }

    public void setContent(ContentModel content) {
        Content = content;
    }
}
