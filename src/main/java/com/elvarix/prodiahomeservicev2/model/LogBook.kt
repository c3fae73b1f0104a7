package com.elvarix.prodiahomeservicev2.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every field is a String, even the minute duration, the isOneShot flag and the payment total.
 * Because the class is Serializable, any added field must be serializable too.
 */
data class LogBook(
    @field:b_2("DURASI_MENIT")
    var minuteDuration: String,
    @field:b_2("X_PENGAMBILAN_DARAH")
    var isOneShot: String,
    @field:b_2("HS_ID")
    var hsID: String,
    @field:b_2("ORDER_DATE")
    var orderDate: String,
    @field:b_2("WAKTU_MULAI")
    var startTime: String,
    @field:b_2("WAKTU_SELESAI")
    var endTime: String,
    @field:b_2("ADDRESS")
    var patientAddress: String,
    @field:b_2("PATIENT_NAME")
    var patientName: String,
    @field:b_2("PATIENT_NAME_ETHOS")
    var ethosName: String,
    @field:b_2("JUMLAH_PEMBAYARAN")
    var totalPayment: String
) : GeneralData(), Serializable
