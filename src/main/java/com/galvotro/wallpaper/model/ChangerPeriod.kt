/*
 * Lists the eight allowed changer intervals in minutes, from 15 up to 1440, and maps raw minute
 * values back to them or to short analytics labels.
 */
package com.galvotro.wallpaper.model

data class ChangerPeriod (val durationMinutes: Long) {

    companion object {
        val periods = arrayOf(
                ChangerPeriod(15),
                ChangerPeriod(30),
                ChangerPeriod(60),
                ChangerPeriod(120),
                ChangerPeriod(240),
                ChangerPeriod(360),
                ChangerPeriod(720),
                ChangerPeriod(1440)
        )

        /**
         * Returns null for any value not listed, such as 45.
         */
        fun findPeriod(durationMinutes: Long): ChangerPeriod? {
            return periods.find { it.durationMinutes == durationMinutes }
        }

        fun toAnalyticsTime(durationMinutes: Long): String {
            // Under an hour gives minutes, e.g. 30 -> "30min"; otherwise whole hours by integer
            // division, e.g. 120 -> "2h" and 90 -> "1h".
            return if (durationMinutes < 60) "${durationMinutes}min" else "${durationMinutes / 60}h"
        }
    }
}
