/*
 * Kinds of dynamic wallpaper, each with a string name; only CHANGE_PER_HOUR exists.
 */
package com.lorvivia.domian

enum class DynamicType(val stringName: String) {
    CHANGE_PER_HOUR("change_per_hour")
}
