/*
 * Carries a playback state snapshot across a Parcel: an Int state, a Long current position, and
 * Int progress and max. The Parcel constructor must keep the Int, Long, Int, Int order that
 * writeToParcel uses. Parcel reads are positional, so swapping the Long with an Int would misread
 * every later field.
 */
package com.heytap.browser.iflow_list.remote

import android.os.Parcel
import android.os.Parcelable

class RemotePlaybackState() : Parcelable {
    var state: Int = 0
    /**
     * currentPosition is stored separately from progress and max, and nothing here derives one
     * from the others.
     */
    var currentPosition: Long = 0
    var progress: Int = 0
    var max: Int = 0

    constructor(parcel: Parcel) : this() {
        state = parcel.readInt()
        currentPosition = parcel.readLong()
        progress = parcel.readInt()
        max = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state)
        parcel.writeLong(currentPosition)
        parcel.writeInt(progress)
        parcel.writeInt(max)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemotePlaybackState> {
        override fun createFromParcel(parcel: Parcel): RemotePlaybackState {
            return RemotePlaybackState(parcel)
        }

        override fun newArray(size: Int): Array<RemotePlaybackState?> {
            return arrayOfNulls(size)
        }
    }

}
