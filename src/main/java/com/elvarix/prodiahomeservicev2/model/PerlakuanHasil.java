/*
 * Holds one result option, with resultId read from RESULT_TO_ID and resultName from RESULT_NAME.
 * The fields are public, so direct reads can see null, while both getters return "" instead.
 */
package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

public class PerlakuanHasil {
    @SerializedName("RESULT_TO_ID")
    public String resultId;

    @SerializedName("RESULT_NAME")
    public String resultName;

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public String getResultId() {
        String output = "";
        if (resultId != null){
            output = resultId;
        }
        return output;
    }

    public String getResultName() {
        String output = "";
        if (resultName != null){
            output = resultName;
        }
        return output;
    }
}
