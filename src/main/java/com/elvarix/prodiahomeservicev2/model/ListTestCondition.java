/*
 * Wraps a single list of TestConditionLocal items that stays null until the setter is called; the
 * getter returns that same list, not a copy.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.util.ArrayList;

public class ListTestCondition {

    private ArrayList<TestConditionLocal> testConditionLocals;

    public ArrayList<TestConditionLocal> getTestConditionLocals() {
        return testConditionLocals;
    }

    public void setTestConditionLocals(ArrayList<TestConditionLocal> testConditionLocals) {
        this.testConditionLocals = testConditionLocals;
    }

}
