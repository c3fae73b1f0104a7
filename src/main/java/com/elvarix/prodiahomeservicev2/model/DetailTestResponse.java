/*
 * Wraps one reply that carries four lists, under RESPONSE1 to RESPONSE4, holding DetailTest1,
 * DetailTest2, AssignRoom and DetailTest3 items in that order. Each getter substitutes an empty
 * list when its key is missing, so callers can loop over the result without a null check.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DetailTestResponse implements Serializable {
    @SerializedName("RESPONSE1")
    public ArrayList<DetailTest1> response1 ;
    @SerializedName("RESPONSE2")
    public ArrayList<DetailTest2> response2  ;
    @SerializedName("RESPONSE3")
    public ArrayList<AssignRoom> response3  ;
    @SerializedName("RESPONSE4")
    public ArrayList<DetailTest3> response4  ;

    /**
     * When response1 is null, each call returns a new empty list that is never stored, so items
     * added to it are lost; use setResponse1 to keep a list. The other three getters follow the
     * same rule.
     */
    public ArrayList<DetailTest1> getResponse1() {
        return response1 != null ? response1 : new ArrayList<>();
    }

    public void setResponse1(ArrayList<DetailTest1> response1) {
        this.response1 = response1;
    }

    public ArrayList<DetailTest2> getResponse2() {
        return response2 != null ? response2 : new ArrayList<>();
    }

    public void setResponse2(ArrayList<DetailTest2> response2) {
        this.response2 = response2;
    }

    public ArrayList<AssignRoom> getResponse3() {
        return response3 != null ? response3 : new ArrayList<>();
    }

    public void setResponse3(ArrayList<AssignRoom> response3) {
        this.response3 = response3;
    }

    public ArrayList<DetailTest3> getResponse4() {
        return response4 != null ? response4 : new ArrayList<>();
    }

    public void setResponse4(ArrayList<DetailTest3> response4) {
        this.response4 = response4;
    }
}
