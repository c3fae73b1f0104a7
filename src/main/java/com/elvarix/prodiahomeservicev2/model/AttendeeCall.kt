package com.elvarix.prodiahomeservicev2.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three values are non-null strings with no defaults, so none is optional.
 */
data class AttendeeCall(
    @field:b_2("AttendeeId")
    val attendeeId: String,
    @field:b_2("ExternalUserId")
    val externalUserId: String,
    @field:b_2("JoinToken")
    val joinToken: String
)
