/*
 * Lists the kinds of field validation error that an ApiGenerationError can carry.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

enum class ApiGenerationErrorType {
        /**
         * Gson reads and writes each constant by the snake_case string in SerializedName, not by
         * its constant name.
         */
        @SerializedName("invalid")
        INVALID,

        @SerializedName("required")
        REQUIRED,

        @SerializedName("min_length")
        MIN_LENGTH,

        @SerializedName("max_length")
        MAX_LENGTH,

        @SerializedName("english_symbols_required")
        ENGLISH_SYMBOLS_REQUIRED,

        @SerializedName("only_english_symbols_allowed")
        ONLY_ENGLISH_SYMBOLS_ALLOWED
}
