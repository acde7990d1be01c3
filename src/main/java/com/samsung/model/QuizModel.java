/*
 * Quiz question with an id, name, type id, time, the correct option and a list of answer options.
 * checkNull fills null strings with empty ones, while the answer list is cleaned separately each
 * time it is read.
 */
package com.samsung.model;

import java.util.ArrayList;

public class QuizModel {
    private String Id;
    private String Name;
    private String TypeId;
    private int Time;
    private String TrueOption;
    private ArrayList<QuizAnswerModel> OptionModel;

    public QuizModel() {
    }

    /**
     * Covers Id, Name, TypeId and TrueOption; Time is an int, and OptionModel is left as it is.
     */
    public void checkNull() {
        if (Id == null) {
            Id = "";
        }
        if (Name == null) {
            Name = "";
        }
        if (TypeId == null) {
            TypeId = "";
        }
        if (TrueOption == null) {
            TrueOption = "";
        }
    }

    /**
     * Cleans each quiz in place; the list must not be null.
     */
    public static void checkNull(ArrayList<QuizModel> quizList) {
        for (QuizModel quizModel : quizList) {
            quizModel.checkNull();
        }
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int time) {
        Time = time;
    }

    /**
     * Calls checkNull on every option on each read, then returns the stored list itself, so
     * changes to the result change this quiz. OptionModel must be set first, since the loop reads
     * it directly.
     */
    public ArrayList<QuizAnswerModel> getQuizAnswerList() {
        for (QuizAnswerModel quizAnswerModel: OptionModel) {
            quizAnswerModel.checkNull();
        }
        return OptionModel;
    }

    public void setQuizAnswerList(ArrayList<QuizAnswerModel> optionModel) {
        this.OptionModel = optionModel;
    }

    public String getTrueOption() {
        return TrueOption;
    }

    public void setTrueOption(String trueOption) {
        TrueOption = trueOption;
    }
}
