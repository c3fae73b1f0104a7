package com.elvarix.prodiahomeservicev2.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the order list (LegacyApi.fetchOrders), shaped like OrderDetailResponse. Getters never return null. A missing list becomes a new empty list that is not stored, so adding
 * to it leaves this object unchanged.
 */
public class OrderResponse {
    @SerializedName("RESPONSE2")
    public ArrayList<Order> orders;

    @SerializedName("RESPONSE1")
    public ArrayList<Response> response1;

    public void setOrders(ArrayList<Order> orders) {
        this.orders = orders;
    }

    public void setResponse1(ArrayList<Response> response1) {
        this.response1 = response1;
    }

    public ArrayList<Order> getOrders() {
        if (orders == null) return new ArrayList<>();
        return orders;
    }

    public ArrayList<Response> getResponse1() {
        if (response1 == null) return new ArrayList<>();
        return response1;
    }
}
