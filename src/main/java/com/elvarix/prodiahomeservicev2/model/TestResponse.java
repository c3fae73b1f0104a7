/*
 * Gson target for a reply whose RESPONSE1 array fills response1 and whose RESPONSE2 array fills
 * tests with Test items.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TestResponse implements Serializable {

    @SerializedName("RESPONSE1")
    public ArrayList<Response> response1;

    @SerializedName("RESPONSE2")
    public ArrayList<Test> tests;

    public ArrayList<Response> getResponse1() {
        return response1 == null ? new ArrayList<>() : response1;
    }

    public void setResponse1(ArrayList<Response> response1) {
        this.response1 = response1;
    }

    public ArrayList<Test> getTests() {
        // A missing RESPONSE2 gives a new empty list on each call, so callers can handle an empty
        // reply without a null check.
        return tests == null ? new ArrayList<>() : tests;
    }

    public void setTests(ArrayList<Test> tests) {
        this.tests = tests;
    }
}
