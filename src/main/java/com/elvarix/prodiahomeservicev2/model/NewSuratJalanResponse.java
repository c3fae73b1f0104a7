/*
 * Carries the NewSuratJalan list that Gson reads from the response.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class NewSuratJalanResponse {

    /**
     * Starts as an empty list, so it stays non-null when RESPONSE1 is absent; an explicit JSON
     * null or a setter call can still make it null.
     */
    @SerializedName("RESPONSE1")

    public ArrayList<NewSuratJalan> suratJalans = new ArrayList<>();

    public ArrayList<NewSuratJalan> getSuratJalans() {
        return suratJalans;
    }

    public void setSuratJalans(ArrayList<NewSuratJalan> suratJalans) {
        this.suratJalans = suratJalans;
    }


}
