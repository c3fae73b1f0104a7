/*
 * Wraps the list of LogBookDownload records that Gson reads from the RESPONSE1 key of a JSON
 * reply.
 */
package com.elvarix.prodiahomeservicev2.model.responses

import com.elvarix.prodiahomeservicev2.model.LogBookDownload
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LogBookDownloadResponse(
    @field:SerializedName("RESPONSE1")
    var data: MutableList<LogBookDownload>
): Serializable
