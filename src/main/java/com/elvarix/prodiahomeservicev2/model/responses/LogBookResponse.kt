package com.elvarix.prodiahomeservicev2.model.responses

import com.elvarix.prodiahomeservicev2.model.LogBook
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * The list is mutable and reassignable, so holders may see edits.
 */
data class LogBookResponse(
    @field:b_2("RESPONSE1")
    var data: MutableList<LogBook>
): Serializable
