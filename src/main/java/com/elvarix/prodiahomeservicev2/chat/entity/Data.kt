package com.elvarix.prodiahomeservicev2.chat.entity

import com.google.gson.annotations.SerializedName

/**
 * One message of a history page (GetChatResponse.data). datetime is yyyyMMddHHmmss; type 1 is
 * text and 2 a file; from is "D" for the officer and "P" for the patient.
 */
data class Data(
	@SerializedName("message")
	val message: String,
	@SerializedName("datetime")
	val datetime: String,
	@SerializedName("type")
	val type: Int,
	@SerializedName("imageUrl")
	val imageUrl: String?,
	@SerializedName("from")
	val from: String
)
