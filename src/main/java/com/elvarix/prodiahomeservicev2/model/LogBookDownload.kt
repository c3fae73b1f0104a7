/*
 * Wraps a single download link read from the LINK_DOWNLOAD key.
 */
package com.elvarix.prodiahomeservicev2.model

import com.google.gson.annotations.SerializedName

data class LogBookDownload(
    @field:SerializedName("LINK_DOWNLOAD")
    var linkDownload: String
) : GeneralData()
