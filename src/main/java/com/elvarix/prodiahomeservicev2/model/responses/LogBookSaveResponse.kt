/*
 * Holds the LogBookSave results that Gson fills from RESPONSE1, in the same single-key shape as
 * the other responses.
 */
package com.elvarix.prodiahomeservicev2.model.responses

import com.elvarix.prodiahomeservicev2.model.LogBookSave
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LogBookSaveResponse(
    @field:SerializedName("RESPONSE1")
    var data: MutableList<LogBookSave>
): Serializable
