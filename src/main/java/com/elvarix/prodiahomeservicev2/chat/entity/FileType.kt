package com.elvarix.prodiahomeservicev2.chat.entity

/**
 * The file kinds the attachment sheet uploads, with the mime type sent for each.
 */
enum class FileType(val mimeType: String) {
    PNG("image/png"),
    PDF("application/pdf"),
    JPG("image/jpeg")
}
