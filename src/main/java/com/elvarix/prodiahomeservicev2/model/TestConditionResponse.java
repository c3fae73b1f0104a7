/*
 * Gson target for a reply whose RESPONSE1 array becomes response1 and whose RESPONSE2 array
 * becomes testConditions.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TestConditionResponse implements Serializable {

    @SerializedName("RESPONSE1")
    public ArrayList<Response> response1;

    @SerializedName("RESPONSE2")
    public ArrayList<TestConditions> testConditions;

    public ArrayList<Response> getResponse1() {
        // A missing array yields a new empty list on each call, so items added to it are not kept
        // in this object. The same holds for getTestConditions.
        return response1 == null ? new ArrayList<>() : response1;
    }

    public void setResponse1(ArrayList<Response> response1) {
        this.response1 = response1;
    }

    public ArrayList<TestConditions> getTestConditions() {
        return testConditions == null ? new ArrayList<>() : testConditions;
    }

    public void setTestConditions(ArrayList<TestConditions> testConditions) {
        this.testConditions = testConditions;
    }
}
