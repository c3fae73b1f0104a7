/*
 * Holds the attendee ID, external user ID and join token of a call, each bound by Gson to the JSON
 * key named in its annotation.
 */
package com.elvarix.prodiahomeservicev2.model

import com.google.gson.annotations.SerializedName

data class AttendeeCall(
    @field:SerializedName("AttendeeId")
    val attendeeId: String,
    @field:SerializedName("ExternalUserId")
    val externalUserId: String,
    @field:SerializedName("JoinToken")
    val joinToken: String
)
