/*
 * Holds one selected-film card and lets it be written to and rebuilt from an Android Parcel. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * sends unparcelling into that constructor. Every field except imgColor is written, so a card
 * rebuilt from a Parcel has imgColor as its default empty string, while position and the other
 * fields keep their values.
 */
package com.heytap.yoli.data.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelectedFilmCardEntity(
    val issue: Long = 0,
    val sid: String = "",
    val imgUrl: String = "",
    val title: String = "",
    val score: String = "",
    val status: Int = 0,
    val markCodeUrl: String = "",
    val tag: String = "",
    val duration: Long = 0L,
    val deepLink: String = "",
    val year: String = "",  // 年份
    val area: String = "",// 地区
    val featureType: String = "",
    val contentType: String = "",
    val source: String = "",
    // 设为var，手动赋值
    var position: Int = 0,
    val imgColor: String = ""
) : Parcelable {
    // imgColor 不参与序列化，保持默认值
    constructor(parcel: Parcel) : this(
        issue = parcel.readLong(),
        sid = parcel.readString() ?: "",
        imgUrl = parcel.readString() ?: "",
        title = parcel.readString() ?: "",
        score = parcel.readString() ?: "",
        status = parcel.readInt(),
        markCodeUrl = parcel.readString() ?: "",
        tag = parcel.readString() ?: "",
        duration = parcel.readLong(),
        deepLink = parcel.readString() ?: "",
        year = parcel.readString() ?: "",
        area = parcel.readString() ?: "",
        featureType = parcel.readString() ?: "",
        contentType = parcel.readString() ?: "",
        source = parcel.readString() ?: "",
        position = parcel.readInt()
    )

    /**
     * Writes are positional, with no field tags. Adding, removing or reordering a write without
     * the same change in the reading constructor shifts every later field. Strings that read back
     * as null become empty strings there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(issue)
        parcel.writeString(sid)
        parcel.writeString(imgUrl)
        parcel.writeString(title)
        parcel.writeString(score)
        parcel.writeInt(status)
        parcel.writeString(markCodeUrl)
        parcel.writeString(tag)
        parcel.writeLong(duration)
        parcel.writeString(deepLink)
        parcel.writeString(year)
        parcel.writeString(area)
        parcel.writeString(featureType)
        parcel.writeString(contentType)
        parcel.writeString(source)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static field named CREATOR, which a Kotlin companion
     * object with that name provides.
     */
    companion object CREATOR : Parcelable.Creator<SelectedFilmCardEntity> {
        override fun createFromParcel(parcel: Parcel): SelectedFilmCardEntity {
            return SelectedFilmCardEntity(parcel)
        }

        override fun newArray(size: Int): Array<SelectedFilmCardEntity?> {
            return arrayOfNulls(size)
        }
    }
}
