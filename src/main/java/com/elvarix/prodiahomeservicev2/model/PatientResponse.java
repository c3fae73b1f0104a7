/*
 * Wraps a response whose RESPONSE2 array holds Patient records and whose RESPONSE1 array holds
 * Response entries, and implements Serializable. Each getter returns a new empty list when its
 * field is null; that list is not stored, so items added to it are lost.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PatientResponse implements Serializable {
    @SerializedName("RESPONSE2")
    public ArrayList<Patient> patients;

    @SerializedName("RESPONSE1")
    public ArrayList<Response> response1;

    public void setPatients(ArrayList<Patient> patients) {
        this.patients = patients;
    }

    public void setResponse1(ArrayList<Response> response1) {
        this.response1 = response1;
    }

    public ArrayList<Patient> getPatients() {
        if (patients == null) return new ArrayList<>();
        return patients;
    }

    public ArrayList<Response> getResponse1() {
        if (response1 == null) return new ArrayList<>();
        return response1;
    }
}
