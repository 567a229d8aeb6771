/*
 * Selects which variation of a double image is meant: home or lock.
 */
package com.lorvivia.domian

enum class DoubleImageKind {
    HOME, LOCK
}
