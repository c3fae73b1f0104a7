package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

/**
 * A condition question with its id, as taken from the first test_conditions row carrying its text.
 */
public class Question implements Serializable {

    private String questionId;

    private String question;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
