/*
 * Wraps a history reply: HistoryOrder items under RESPONSE2 and Response items under RESPONSE1.
 * When a key is absent, its getter returns a new empty list that is not stored, so changes to that
 * list need the setters.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HistoryOrderResponse implements Serializable {

    @SerializedName("RESPONSE2")
    public ArrayList<HistoryOrder> historyOrders;

    @SerializedName("RESPONSE1")
    public ArrayList<Response> response1 ;

    public ArrayList<HistoryOrder> getHistoryOrders() {
        return historyOrders != null ? historyOrders : new ArrayList<>();
    }

    public void setHistoryOrders( ArrayList<HistoryOrder> historyOrders) {
        this.historyOrders = historyOrders;
    }


    public ArrayList<Response> getResponse1() {
        return response1 != null ? response1 : new ArrayList<>();
    }

    public void setResponse1(ArrayList<Response> response1) {
        this.response1 = response1;
    }
}
