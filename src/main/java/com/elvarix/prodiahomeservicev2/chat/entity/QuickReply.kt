package com.elvarix.prodiahomeservicev2.chat.entity

import serialization.SerializedName

/**
 * The snake_case key type_desc is bound to the camelCase property typeDesc.
 */
data class QuickReply(

    @SerializedName("type_desc")
    val typeDesc: String
)
