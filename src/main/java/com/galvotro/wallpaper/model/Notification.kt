/*
 * Notification text and flags that travel between Android components as a Parcelable, plus the key
 * names used for notification extras.
 */
package com.galvotro.wallpaper.model

import android.os.Parcel
import android.os.Parcelable

data class Notification(
    val title: String,
    val body: String,
    val id: Long = 0,
    var needHandle: Boolean = false,
    var label: String = ""
) : Parcelable {

    /**
     * Fields are read in the exact order writeToParcel writes them, and a null string becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt() == 1,
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeLong(id)
        // The boolean is stored as 1 or 0 because it is read back with readInt() == 1.
        parcel.writeInt(if (needHandle) 1 else 0)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the Parcelable creator; it also holds the notification
     * key constants.
     */
    companion object CREATOR : Parcelable.Creator<Notification> {

        const val KEY_NOTIFICATION_ID = "image_id"
        const val KEY_NOTIFICATION_TITLE = "title"
        const val KEY_NOTIFICATION_LABEL = "label"
        const val KEY_NOTIFICATION_BODY = "body"
        const val KEY_NOTIFICATION_IMAGE = "image"
        const val KEY_NOTIFICATION_DISMISS = "notification_dismiss"

        const val KEY_NOTIFICATION = "notification"

        override fun createFromParcel(parcel: Parcel) = Notification(parcel)

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
