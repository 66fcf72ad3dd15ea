/*
 * Carries a seek update made of three Ints, state, progress and max, across a Parcel. The Parcel
 * constructor reads them back in the order writeToParcel writes them. All three default to 0, and
 * nothing here checks that progress stays within max.
 */
package com.heytap.browser.iflow_list.remote

import android.os.Parcel
import android.os.Parcelable

class RemotePlaybackSeek() : Parcelable {
    var state: Int = 0
    var progress: Int = 0
    var max: Int = 0

    constructor(parcel: Parcel) : this() {
        state = parcel.readInt()
        progress = parcel.readInt()
        max = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state)
        parcel.writeInt(progress)
        parcel.writeInt(max)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemotePlaybackSeek> {
        override fun createFromParcel(parcel: Parcel): RemotePlaybackSeek {
            return RemotePlaybackSeek(parcel)
        }

        override fun newArray(size: Int): Array<RemotePlaybackSeek?> {
            return arrayOfNulls(size)
        }
    }

}
