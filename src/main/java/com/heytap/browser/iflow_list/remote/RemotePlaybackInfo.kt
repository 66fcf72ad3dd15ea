/*
 * Describes one playback item, its publisher and its engagement counts, and moves them across a
 * Parcel. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * That order differs from the declaration order: length follows imageUrl, and viewCount and
 * publisherFollowStatus sit between publishName and publisherMediaNo. A field added on one side
 * must go in the same position on the other, or every later value is misread. Unset strings
 * default to empty, but a string that was null when written comes back null.
 */
package com.heytap.browser.iflow_list.remote

import android.os.Parcel
import android.os.Parcelable

class RemotePlaybackInfo() : Parcelable {
    var uniqueId: String? = ""
    var docId: String? = ""
    var title: String? = ""
    var url: String? = ""
    var imageUrl: String? = ""
    var codecType: String? = ""
    var position: Int = -1
    var channelName: String? = ""
    var source: String? = ""
    /**
     * The default of 1 leaves isSmallVideo false, as does any value other than 2.
     */
    var videoType: Int = 1

    // videoType 2 marks a small video
    val isSmallVideo: Boolean
        get() = videoType == 2
    var publishName: String? = ""
    var publisherMediaNo: String? = ""
    var publisherAvatarUrl: String? = ""
    var publisherSummary: String? = ""
    var publisherFollowers: String? = ""
    var publisherMediaSource: String? = ""
    var cmtUrl: String? = ""
    var length: Long = 0
    var viewCount: Int = 0
    var publisherFollowStatus: Int = 0
    var cmtCnt: Int = 0
    var likeCnt: Int = 0
    /**
     * isFavorite and isLike are Int flags, not Booleans, so they travel through writeInt/readInt.
     * Nothing here limits their values.
     */
    var isFavorite: Int = 0
    var isLike: Int = 0

    constructor(parcel: Parcel) : this() {
        uniqueId = parcel.readString()
        docId = parcel.readString()
        title = parcel.readString()
        url = parcel.readString()
        imageUrl = parcel.readString()
        // length is read here, straight after imageUrl, to match the write order rather than the
        // declaration order.
        length = parcel.readLong()
        codecType = parcel.readString()
        position = parcel.readInt()
        channelName = parcel.readString()
        source = parcel.readString()

        videoType = parcel.readInt()
        publishName = parcel.readString()
        viewCount = parcel.readInt()
        publisherFollowStatus = parcel.readInt()
        publisherMediaNo = parcel.readString()
        publisherAvatarUrl = parcel.readString()
        publisherSummary = parcel.readString()
        publisherFollowers = parcel.readString()
        publisherMediaSource = parcel.readString()
        cmtCnt = parcel.readInt()
        likeCnt = parcel.readInt()
        cmtUrl = parcel.readString()
        isFavorite = parcel.readInt()
        isLike = parcel.readInt()
    }

    /**
     * flags is ignored, and all 24 stored fields are written every time. isSmallVideo is derived
     * from videoType, so it is never written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(docId)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(imageUrl)
        parcel.writeLong(length)
        parcel.writeString(codecType)
        parcel.writeInt(position)
        parcel.writeString(channelName)
        parcel.writeString(source)

        parcel.writeInt(videoType)
        parcel.writeString(publishName)
        parcel.writeInt(viewCount)
        parcel.writeInt(publisherFollowStatus)
        parcel.writeString(publisherMediaNo)
        parcel.writeString(publisherAvatarUrl)
        parcel.writeString(publisherSummary)
        parcel.writeString(publisherFollowers)
        parcel.writeString(publisherMediaSource)
        parcel.writeInt(cmtCnt)
        parcel.writeInt(likeCnt)
        parcel.writeString(cmtUrl)
        parcel.writeInt(isFavorite)
        parcel.writeInt(isLike)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemotePlaybackInfo> {
        override fun createFromParcel(parcel: Parcel): RemotePlaybackInfo {
            return RemotePlaybackInfo(parcel)
        }

        override fun newArray(size: Int): Array<RemotePlaybackInfo?> {
            return arrayOfNulls(size)
        }
    }

}
