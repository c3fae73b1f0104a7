/*
 * Describes one log book history row that Gson fills from four annotated keys.
 */
package com.elvarix.prodiahomeservicev2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * orderDt has no key annotation and may be null, unlike the string orderDate.
 */
data class LogBookHistory(
    @field:SerializedName("FIELD_DARAH")
    var bloodField: String,
    @field:SerializedName("HS_ID")
    var hsID: String,
    @field:SerializedName("ORDER_DATE")
    var orderDate: String,
    var orderDt: Date?,
    @field:SerializedName("NAME")
    var name: String
) : GeneralData(), Serializable
