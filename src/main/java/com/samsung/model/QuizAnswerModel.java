/*
 * Id and display name of one quiz answer option; checkNull turns either one into "" when it is
 * missing.
 */
package com.samsung.model;

public class QuizAnswerModel {

    private String Id;
    private String Name;

    public void checkNull() {
        if (Id == null) {
            Id = "";
        }
        if (Name == null) {
            Name = "";
        }
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
