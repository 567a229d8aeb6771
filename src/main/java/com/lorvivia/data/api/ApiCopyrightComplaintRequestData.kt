package com.lorvivia.data.api

import okhttp3.MediaType

/**
 * ownerRole may be null; each file is a Triple of media type, raw bytes and a string.
 */
data class ApiCopyrightComplaintRequestData(
    val name: String,
    val imageId: Int,
    val infringerUserId: Long,
    val ownerRole: ApiCopyrightComplaintOwner?,
    val userPseudoId: String,
    val sourceUrls: String,
    val email: String,
    val contentUsedWithoutApprovement: Boolean,
    val isAuthorizedOwner: Boolean,
    val allDataIsValid: Boolean,
    val allowToProcessMyPersonalData: Boolean,
    val files: List<Triple<MediaType, ByteArray, String>>,
)
