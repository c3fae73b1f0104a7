package com.elvarix.prodiahomeservicev2.model;

import java.util.ArrayList;

import ua.b_2;

/**
 * Getters never return null. A missing list becomes a new empty list that is not stored, so adding
 * to it leaves this object unchanged.
 */
public class OrderDetailResponse {
    @b_2("RESPONSE2")
    public ArrayList<Order> orders;

    @b_2("RESPONSE1")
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
