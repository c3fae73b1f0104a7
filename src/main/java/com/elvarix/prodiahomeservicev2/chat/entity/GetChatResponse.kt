/*
 * Gson builds this from a JSON reply that pairs a numeric code and a string status with room,
 * order, doctor and patient identifiers, plus a list of Data entries under data.
 */
package com.elvarix.prodiahomeservicev2.chat.entity

import com.google.gson.annotations.SerializedName

data class GetChatResponse(
	@SerializedName("code")
	val code: Int,
	@SerializedName("data")
	val data: List<Data>,
	@SerializedName("doctorId")
	val doctorId: String,
	@SerializedName("doctorName")
	val doctorName: String,
	@SerializedName("orderId")
	val orderId: String,
	@SerializedName("patientId")
	val patientId: String,
	@SerializedName("roomId")
	val roomId: String,
	@SerializedName("status")
	val status: String
)
