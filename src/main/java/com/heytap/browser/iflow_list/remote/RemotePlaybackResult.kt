/*
 * Carries the outcome of a playback load, an Int error code and a Long loading time, across a
 * Parcel. The Parcel constructor reads them in the same order writeToParcel writes them.
 */
package com.heytap.browser.iflow_list.remote

import android.os.Parcel
import android.os.Parcelable

class RemotePlaybackResult() : Parcelable {
    /**
     * Stays 0 until it is set or read from a Parcel. The meaning of each code is not defined here.
     */
    var errorCode: Int = 0
    var loadingTime: Long = 0

    constructor(parcel: Parcel) : this() {
        errorCode = parcel.readInt()
        loadingTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        parcel.writeLong(loadingTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemotePlaybackResult> {
        override fun createFromParcel(parcel: Parcel): RemotePlaybackResult {
            return RemotePlaybackResult(parcel)
        }

        override fun newArray(size: Int): Array<RemotePlaybackResult?> {
            return arrayOfNulls(size)
        }
    }

}
