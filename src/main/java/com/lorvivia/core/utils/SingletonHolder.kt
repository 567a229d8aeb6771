/*
 * Lazily builds a single T from the first argument it receives and returns it on every later call,
 * ignoring later arguments.
 */
package com.lorvivia.core.utils

open class SingletonHolder<out T : Any, in A>(private val constructor: (A) -> T) {

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val checkInstance = instance
        if (checkInstance != null) {
            return checkInstance
        }
        // The second check under the lock stops racing threads from each running constructor.
        return synchronized(this) {
            val checkInstanceAgain = instance
            if (checkInstanceAgain != null) {
                checkInstanceAgain
            } else {
                val created = constructor(arg)
                instance = created
                created
            }
        }
    }
}
