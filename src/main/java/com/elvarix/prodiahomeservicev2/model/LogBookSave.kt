/*
 * Holds log book values to be saved, each bound by Gson to its own annotated key.
 */
package com.elvarix.prodiahomeservicev2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Its keys, such as DURATION and TOTAL_AMOUNT, differ from LogBook's, so the two classes cannot
 * stand in for each other in JSON; all nine values are strings.
 */
data class LogBookSave(
    @field:SerializedName("DURATION")
    var duration: String,
    @field:SerializedName("HS_ID")
    var hsID: String,
    @field:SerializedName("START_TIME")
    var startTime: String,
    @field:SerializedName("END_TIME")
    var endTime: String,
    @field:SerializedName("PATIENT_ADDRESS")
    var patientAddress: String,
    @field:SerializedName("PATIENT_NAME")
    var patientName: String,
    @field:SerializedName("PATIENT_NAME_ETHOS")
    var ethosName: String,
    @field:SerializedName("TOTAL_AMOUNT")
    var totalAmount: String,
    @field:SerializedName("BLOOD_DRAW")
    var bloodDraw: String
) : GeneralData(), Serializable
