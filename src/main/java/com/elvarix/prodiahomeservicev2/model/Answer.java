package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

/**
 * One answer choice of a condition question, as grouped from the test_conditions rows.
 */
public class Answer implements Serializable {

    private String answerId;

    private String answer;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
