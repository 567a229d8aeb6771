/*
 * Holds string names for analytics events, grouped by subject, action, state, auth error source
 * and property, plus a cap on the length of parameter values.
 */
package com.lorvivia.core

object AnalyticsConstants {

    const val MAX_EVENT_PARAMETER_VALUE_LENGTH = 100

    object Subject {
        const val AUTH = "auth"
    }
    object Action {
        const val LOGIN = "login"
        const val OPEN = "open"
    }
    object State {
        const val ERROR = "error"

    }
    object AUTH_ERROR_TYPE {
        const val GOOGLE = "Google"
        const val BACKEND = "Backend"
    }
    object Property {
        const val VALUE = "value"
    }
}
