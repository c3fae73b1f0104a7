package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import ua.b_2;

/**
 * Serializable, so its lists' element types must stay serializable. Getters return a fresh empty
 * list for null, not stored here.
 */
public class PatientResponse implements Serializable {
    @b_2("RESPONSE2")
    public ArrayList<Patient> patients;

    @b_2("RESPONSE1")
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
