/*
 * Holds one JSON object read by Gson, whose profile_pic key maps to profilePic while every other
 * field keeps its JSON key as its name.
 */
package com.elvarix.prodiahomeservicev2.chat.entity

import com.google.gson.annotations.SerializedName

data class DataTemplate(

@SerializedName("cn")
val cn: String,

@SerializedName("dept")
val dept: String,

@SerializedName("id")
val id: String,

@SerializedName("name")
val name: String,


@SerializedName("profile_pic")
val profilePic: String,

@SerializedName("title")
val title: String
)
