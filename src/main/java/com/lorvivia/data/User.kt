/*
 * Groups string constants: three top-level keys, plus nested objects that hold the string values
 * for user type, usage and status.
 */
package com.lorvivia.data

object User {
    const val GPA_NUMBER = "gpa_number"
    const val USER_X = "user_x"
    const val APP_USAGE = "app_usage"

    object UserType {
        const val OLD = "old"
        const val NEW = "new"
    }

    object Usage {
        const val FREE = "free"
        const val PREMIUM = "premium"
    }

    object UserStatus {
        const val BLOCKED = "blocked"
    }
}
