package com.elvarix.prodiahomeservicev2.model.local;

import java.io.Serializable;

/**
 * One row of the table testCondition: the answer and note an officer gave to one condition
 * question of an order. orderId and questionId together are the non-null primary key.
 */
public class TestCondition implements Serializable {

    private String orderId;

    private String question;

    private String answer;

    private String questionId;

    private String answerId;

    private String note;

    public String getOrderId() {
        return orderId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getNote() {
        return note;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
