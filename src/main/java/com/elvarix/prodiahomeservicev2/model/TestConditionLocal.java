package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.List;

/**
 * One question of the condition list shown on screen, with all of its answer choices.
 */
public class TestConditionLocal implements Serializable {

    private String questionId;

    private String question;

    private List<Answer> answer;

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

    /**
     * Returns the stored list itself, or null until the setter runs.
     */
    public List<Answer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Answer> answer) {
        this.answer = answer;
    }
}
