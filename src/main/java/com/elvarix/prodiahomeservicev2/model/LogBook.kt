/*
 * Carries one log book entry that Gson fills from JSON, with each property bound to the upper-case
 * key in its annotation.
 */
package com.elvarix.prodiahomeservicev2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every value, including durations, times and payment totals, is a String, so callers must parse
 * it before doing arithmetic; as a data class it compares by all ten properties.
 */
data class LogBook(
    @field:SerializedName("DURASI_MENIT")
    var minuteDuration: String,
    @field:SerializedName("X_PENGAMBILAN_DARAH")
    var isOneShot: String,
    @field:SerializedName("HS_ID")
    var hsID: String,
    @field:SerializedName("ORDER_DATE")
    var orderDate: String,
    @field:SerializedName("WAKTU_MULAI")
    var startTime: String,
    @field:SerializedName("WAKTU_SELESAI")
    var endTime: String,
    @field:SerializedName("ADDRESS")
    var patientAddress: String,
    @field:SerializedName("PATIENT_NAME")
    var patientName: String,
    @field:SerializedName("PATIENT_NAME_ETHOS")
    var ethosName: String,
    @field:SerializedName("JUMLAH_PEMBAYARAN")
    var totalPayment: String
) : GeneralData(), Serializable
