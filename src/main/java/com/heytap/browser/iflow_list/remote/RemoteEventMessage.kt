/*
 * Carries one named event and its optional Bundle across a Parcel. The Parcel constructor reads
 * the name and then the bundle, which is the order writeToParcel writes them. CREATOR rebuilds the
 * object through that constructor.
 */
package com.heytap.browser.iflow_list.remote

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class RemoteEventMessage() : Parcelable {
    var eventName: String? = null
    var eventData: Bundle? = null

    constructor(parcel: Parcel) : this() {
        eventName = parcel.readString()
        // Passing this class's loader lets Parcelable values inside the bundle be unmarshalled.
        // Either field comes back null if it was null when written.
        eventData = parcel.readBundle(RemoteEventMessage::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        parcel.writeBundle(eventData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteEventMessage> {
        override fun createFromParcel(parcel: Parcel): RemoteEventMessage {
            return RemoteEventMessage(parcel)
        }

        override fun newArray(size: Int): Array<RemoteEventMessage?> {
            return arrayOfNulls(size)
        }
    }

}
