/*
 * Holds one quick-reply entry, whose type_desc JSON key Gson maps to typeDesc.
 */
package com.elvarix.prodiahomeservicev2.chat.entity

import com.google.gson.annotations.SerializedName

data class QuickReply(

    @SerializedName("type_desc")
    val typeDesc: String
)
