/*
 * Carries a single click-type string for the video player, as a Parcelable to pass through Android
 * parcels and as a Serializable.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class VideoPlayerClickConfig @JvmOverloads constructor(
    var clickType: String = ClickTypeValue.defaultType
) : Parcelable, Serializable {

    private constructor(parcel: Parcel) : this() {
        // A null string read from the parcel falls back to the default type, so clickType stays
        // non-null.
        clickType = parcel.readString() ?: ClickTypeValue.defaultType
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clickType)
    }

    /**
     * Named CREATOR so Android can find it when unparcelling; it reads back the one string that
     * writeToParcel writes.
     */
    companion object CREATOR : Parcelable.Creator<VideoPlayerClickConfig> {
        override fun createFromParcel(parcel: Parcel): VideoPlayerClickConfig = VideoPlayerClickConfig(parcel)

        override fun newArray(size: Int): Array<VideoPlayerClickConfig?> = arrayOfNulls(size)
    }
}
