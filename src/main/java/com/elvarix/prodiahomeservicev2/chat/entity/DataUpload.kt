/*
 * Carries an uploaded file's fileID and url, which Gson reads from JSON.
 */
package com.elvarix.prodiahomeservicev2.chat.entity

import com.google.gson.annotations.SerializedName

data class DataUpload(

    @SerializedName("fileID")
    val fileID: String,

    @SerializedName("url")
    val url: String
)
