package com.elvarix.prodiahomeservicev2.model.responses

import com.elvarix.prodiahomeservicev2.model.LogBookSave
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * The data list is not copied, so any shared reference sees edits.
 */
data class LogBookSaveResponse(
    @field:b_2("RESPONSE1")
    var data: MutableList<LogBookSave>
): Serializable
