/*
 * Holds a single constant, which Gson reads and writes as change_per_hour; stringName repeats that
 * text.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

enum class ApiDynamicType(val stringName: String) {
    @SerializedName("change_per_hour")
    CHANGE_PER_HOUR("change_per_hour");
}
