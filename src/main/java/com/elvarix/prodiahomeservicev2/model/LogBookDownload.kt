package com.elvarix.prodiahomeservicev2.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other log book models, this one is not Serializable.
 */
data class LogBookDownload(
    @field:b_2("LINK_DOWNLOAD")
    var linkDownload: String
) : GeneralData()
