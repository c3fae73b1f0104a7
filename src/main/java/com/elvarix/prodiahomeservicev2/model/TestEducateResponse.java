/*
 * Gson target for a reply where, unlike TestResponse, RESPONSE1 holds the TestEducate items in
 * tests and RESPONSE2 fills response1.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TestEducateResponse implements Serializable {

    @SerializedName("RESPONSE2")
    public ArrayList<Response> response1;

    @SerializedName("RESPONSE1")
    public ArrayList<TestEducate> tests;

    public ArrayList<Response> getResponse1() {
        return response1 == null ? new ArrayList<>() : response1;
    }

    public void setResponse1(ArrayList<Response> response1) {
        this.response1 = response1;
    }

    public ArrayList<TestEducate> getTests() {
        // Returns a new empty list when the key was absent; changes to that list are not stored
        // back.
        return tests == null ? new ArrayList<>() : tests;
    }

    public void setTests(ArrayList<TestEducate> tests) {
        this.tests = tests;
    }
}
