/*
 * Holds one chat message in memory, with no Gson annotations; only imageUrl may be null, and it
 * defaults to null when omitted.
 */
package com.elvarix.prodiahomeservicev2.chat.entity

data class MyMessageChat(
    val roomId: Int,
    val message: String,
    val dateTime: String,
    val status: String,
    val imageUrl: String? = null,
    val chatType: String,
    val from: String,
    val msgId: String
)
