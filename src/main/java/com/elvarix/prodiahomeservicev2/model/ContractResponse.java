/*
 * Pairs the RESPONSE1 status list with the RESPONSE2 list of Contract entries.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ContractResponse implements Serializable {
    @SerializedName("RESPONSE1")
    public ArrayList<Response> response1;
    @SerializedName("RESPONSE2")
    public ArrayList<Contract> contracts;

    /**
     * A missing array yields a new, unstored empty list on each call, so two calls return
     * different objects and additions to either are lost.
     */
    public ArrayList<Contract> getContracts() {
        return contracts == null ? new ArrayList<>() : contracts;
    }

    public ArrayList<Response> getResponse1() {
        return response1 == null ? new ArrayList<>() : response1;
    }

    public void setContracts(ArrayList<Contract> contracts) {
        this.contracts = contracts;
    }

    public void setResponse1(ArrayList<Response> response1) {
        this.response1 = response1;
    }
}
