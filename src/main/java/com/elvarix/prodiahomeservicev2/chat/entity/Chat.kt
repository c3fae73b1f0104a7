package com.elvarix.prodiahomeservicev2.chat.entity

import com.google.gson.annotations.SerializedName

/**
 * A live message from the socket's "rchat" event. roomId is a String, compared with the open
 * room's id; msgId matches the PENDING row the message confirms.
 */
data class Chat(
	@SerializedName("roomId")
	val roomId: String,
	@SerializedName("message")
	val message: String,
	@SerializedName("datetime")
	val datetime: String,
	@SerializedName("type")
	val type: Int,
	@SerializedName("imageUrl")
	val imageUrl: String?,
	@SerializedName("from")
	val from: String,
	@SerializedName("msgId")
	val msgId: String
)
