package com.elvarix.prodiahomeservicev2.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * The duration, times, totalAmount and bloodDraw are all kept as Strings. Because the class is
 * Serializable, any added field must be serializable too.
 */
data class LogBookSave(
    @field:b_2("DURATION")
    var duration: String,
    @field:b_2("HS_ID")
    var hsID: String,
    @field:b_2("START_TIME")
    var startTime: String,
    @field:b_2("END_TIME")
    var endTime: String,
    @field:b_2("PATIENT_ADDRESS")
    var patientAddress: String,
    @field:b_2("PATIENT_NAME")
    var patientName: String,
    @field:b_2("PATIENT_NAME_ETHOS")
    var ethosName: String,
    @field:b_2("TOTAL_AMOUNT")
    var totalAmount: String,
    @field:b_2("BLOOD_DRAW")
    var bloodDraw: String
) : GeneralData(), Serializable
