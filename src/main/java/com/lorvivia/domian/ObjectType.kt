/*
 * Source-only annotation whose companion holds object type codes, each a distinct power of two, so
 * OR-ing codes gives one bit per type.
 */
package com.lorvivia.domian

/**
 * SOURCE retention drops the annotation at compile time, so nothing of it reaches bytecode.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ObjectType {
    companion object {
        const val IMAGE = 1
        const val DOUBLE = 2
        const val PARALLAX = 4
        const val VIDEO = 8
        const val DAILY = 16
    }
}
