/*
 * Pairs the RESPONSE1 status list with the RESPONSE2 list of ChildOrder entries. Both getters
 * substitute a new empty list for a missing array, so a response lacking either key iterates as
 * empty; that substitute is not stored, so adding to it changes nothing.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ChildOrderResponse implements Serializable {
    @SerializedName("RESPONSE1")
    public ArrayList<Response> response1;
    @SerializedName("RESPONSE2")
    public ArrayList<ChildOrder> childOrders;

    public ArrayList<ChildOrder> getChildOrders() {
        return childOrders == null ? new ArrayList<>() : childOrders;
    }

    public ArrayList<Response> getResponse1() {
        return response1 == null ? new ArrayList<>() : response1;
    }

    public void setChildOrders(ArrayList<ChildOrder> childOrders) {
        this.childOrders = childOrders;
    }

    public void setResponse1(ArrayList<Response> response1) {
        this.response1 = response1;
    }
}
