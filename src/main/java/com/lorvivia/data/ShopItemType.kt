/*
 * String constants for shop item kinds: buy, free or disable.
 */
package com.lorvivia.data

object ShopItemType {
    const val BUY = "buy"
    const val FREE = "free"
    const val DISABLE = "disable"
}
