package com.galvotro.wallpaper.model

import android.os.Parcel
import android.os.Parcelable
import com.lorvivia.domian.ImageQuery
import java.util.Stack
import kotlinx.android.parcel.Parcelize

@Parcelize
class StateHistoryStack : Stack<Pair<ImageQuery, Int>>(), Parcelable {

    fun peekImageQuery() = if (!isEmpty()) peek().first else null

    /**
     * An empty stack gives position 0.
     */
    fun peekLastPosition() = if (!isEmpty()) peek().second else 0

    companion object {
        private const val serialVersionUID = -3745524754484098863L
    }
}
