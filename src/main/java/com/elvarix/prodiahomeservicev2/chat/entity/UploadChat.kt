/*
 * Holds an upload reply's code and status, with data nullable, so Kotlin makes readers check it
 * before using fileID or url.
 */
package com.elvarix.prodiahomeservicev2.chat.entity

import com.google.gson.annotations.SerializedName

data class UploadChat(
    @SerializedName("code")
    val code: Int,

    @SerializedName("data")
    val data: DataUpload?,

    @SerializedName("status")
    val status: Boolean

)
