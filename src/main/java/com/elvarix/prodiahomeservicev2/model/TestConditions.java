/*
 * One question-and-answer pair that Gson parses from the CONDITION_ID, CONDITION_ITEM_ID,
 * CONDITION_QUESTION and CONDITION_ANSWER keys into questionId, answerId, question and answer.
 * Every getter returns "" when its key was absent or null, so callers can show or compare the
 * values without null checks.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TestConditions implements Serializable {

    @SerializedName("CONDITION_ID")
    private String questionId;

    @SerializedName("CONDITION_ITEM_ID")
    private String answerId;

    @SerializedName("CONDITION_QUESTION")
    private String question;

    @SerializedName("CONDITION_ANSWER")
    private String answer;

    public String getQuestionId() {
        return questionId == null ? "" : questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswerId() {
        return answerId == null ? "" : answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getQuestion() {
        return question == null ? "" : question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
