/*
 * Shared top-level values; @JvmName fixes the Java class name used to reach them.
 */
@file:JvmName("AnalyticsConstKt")

package com.lorvivia.data

const val MAX_EVENT_PARAMETER_VALUE_LENGTH = 100

/**
 * Keys are single powers of two, so a lookup of 3 returns null.
 */
val imagePurchaseTypeMap = mapOf(
    1 to ImageContentType.EXCLUSIVE,
    2 to ImageContentType.DOUBLE,
    4 to ImageContentType.PARALLAX,
    8 to ImageContentType.VIDEO,
    16 to ImageContentType.DAILY,
)

const val CLOSING_REWARD = "closing_reward"
