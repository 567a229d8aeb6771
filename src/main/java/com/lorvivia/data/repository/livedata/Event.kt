/*
 * Wraps a value so it is handed out once. getContentIfNotHandled returns it on the first call and
 * null afterwards, while peekContent always returns it.
 */
package com.lorvivia.data.repository.livedata

open class Event<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    val hasBeenHandled: Boolean
        get() = handled

    fun peekContent() = content
}
