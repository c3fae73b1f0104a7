/*
 * Wraps one DataTemplate and a list of QuickReply options, alongside a numeric code and a Boolean
 * status flag.
 */
package com.elvarix.prodiahomeservicev2.chat.entity

import com.google.gson.annotations.SerializedName

data class GetTemplateMessage(
	@SerializedName("code")
	val code: Int,
	@SerializedName("data")
	val data: DataTemplate,
	@SerializedName("quickReply")
	val quickReply: List<QuickReply>,
	@SerializedName("status")
	val status: Boolean
)
