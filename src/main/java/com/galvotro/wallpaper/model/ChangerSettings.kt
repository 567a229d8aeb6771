/*
 * Mutable pair of the chosen changer period and its target screen.
 */
package com.galvotro.wallpaper.model

data class ChangerSettings (var period: ChangerPeriod, var screen: ChangerScreen)
