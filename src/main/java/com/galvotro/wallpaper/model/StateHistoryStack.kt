/*
 * Keeps a history of image queries, each paired with an int position, as a Parcelable stack. A
 * custom Parceler writes the size and then each pair, and rebuilds the stack from them.
 */
package com.galvotro.wallpaper.model

import android.os.Parcel
import android.os.Parcelable
import com.lorvivia.domian.ImageQuery
import java.util.Stack
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

@Parcelize
class StateHistoryStack : Stack<Pair<ImageQuery, Int>>(), Parcelable {

    /**
     * Returns null on an empty stack instead of throwing.
     */
    fun peekImageQuery() = if (!isEmpty()) peek().first else null

    /**
     * Returns 0 on an empty stack.
     */
    fun peekLastPosition() = if (!isEmpty()) peek().second else 0

    /** The entries are written bottom first, so a restored stack has the same top. */
    companion object : Parceler<StateHistoryStack> {
        private const val serialVersionUID = -3745524754484098863L

        override fun StateHistoryStack.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(size)
            forEach {
                parcel.writeParcelable(it.first, flags)
                parcel.writeInt(it.second)
            }
        }

        /**
         * Reads the count and then each pair in write order, pushing each one with add.
         */
        override fun create(parcel: Parcel) = StateHistoryStack().apply {
            repeat(parcel.readInt()) {
                // The non-null assertion throws if a stored query reads back as null.
                add(Pair(parcel.readParcelable<ImageQuery>(ImageQuery::class.java.classLoader)!!, parcel.readInt()))
            }
        }
    }
}
