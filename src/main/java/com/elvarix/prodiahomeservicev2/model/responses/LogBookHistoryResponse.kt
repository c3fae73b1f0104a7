/*
 * Holds the LogBookHistory entries taken from RESPONSE1; the field target puts the annotation on
 * the backing field, which Gson reads.
 */
package com.elvarix.prodiahomeservicev2.model.responses

import com.elvarix.prodiahomeservicev2.model.LogBookHistory
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LogBookHistoryResponse(
    @field:SerializedName("RESPONSE1")
    var data: MutableList<LogBookHistory>
): Serializable
