/*
 * Carries the LogBook list from a reply's RESPONSE1 key, and Serializable lets the whole wrapper
 * be Java-serialized.
 */
package com.elvarix.prodiahomeservicev2.model.responses

import com.elvarix.prodiahomeservicev2.model.LogBook
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LogBookResponse(
    @field:SerializedName("RESPONSE1")
    var data: MutableList<LogBook>
): Serializable
