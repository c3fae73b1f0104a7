package com.elvarix.prodiahomeservicev2.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable
import java.util.Date

/**
 * orderDt is the only nullable, unannotated field, held alongside the orderDate text.
 */
data class LogBookHistory(
    @field:b_2("FIELD_DARAH")
    var bloodField: String,
    @field:b_2("HS_ID")
    var hsID: String,
    @field:b_2("ORDER_DATE")
    var orderDate: String,
    var orderDt: Date?,
    @field:b_2("NAME")
    var name: String
) : GeneralData(), Serializable
