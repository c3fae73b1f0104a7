/*
 * Pairs the RESPONSE1 list of ResponseCreateSchedule entries with the RESPONSE2 list of
 * CreateSchedule records, so this wrapper's status list has a different element type from the
 * other response wrappers.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CreateScheduleResponse implements Serializable {
    @SerializedName("RESPONSE1")
    public ArrayList<ResponseCreateSchedule> response1;
    @SerializedName("RESPONSE2")
    public ArrayList<CreateSchedule> schedules;

    /**
     * Both getters return a new, unstored empty list when the array is absent.
     */
    public ArrayList<ResponseCreateSchedule> getResponse1() {
        return response1 == null ? new ArrayList<>() : response1;
    }

    public ArrayList<CreateSchedule> getSchedules() {
        return schedules == null ? new ArrayList<>() : schedules;
    }

    public void setResponse1(ArrayList<ResponseCreateSchedule> response1) {
        this.response1 = response1;
    }

    public void setSchedules(ArrayList<CreateSchedule> schedules) {
        this.schedules = schedules;
    }
}
