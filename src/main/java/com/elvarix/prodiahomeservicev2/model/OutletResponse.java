package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of outlet_by_officer_id. There is no separate status list: each Outlet row carries
 * CEK_STATUS and MESSAGE itself.
 */
public class OutletResponse implements Serializable {

    @SerializedName("RESPONSE1")
    public ArrayList<Outlet> outlets;

    /**
     * Null becomes a new empty list on each call, and additions to it are lost.
     */
    public ArrayList<Outlet> getOutlets() {
        return outlets == null ? new ArrayList<>() : outlets;
    }

    public void setOutlets(ArrayList<Outlet> outlets) {
        this.outlets = outlets;
    }
}
