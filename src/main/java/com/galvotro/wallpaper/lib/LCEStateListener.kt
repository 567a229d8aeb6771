/*
 * Reports loading, content, empty or error states as the integer codes below.
 */
package com.galvotro.wallpaper.lib

interface LCEStateListener {
    fun onLCEState(state:Int)
    companion object{
        const val LOAD = 0
        const val CONTENT = 1
        const val ERROR = 3
        const val EMPTY = 2
        const val EMPTY_REQUEST = 4

    }
}
