/*
 * Holds nullable string attributes describing a piece of content and its context, used for
 * statistics. The class carries them three ways: as a map, through a Parcel, and as a copy. toMap
 * keeps only the fields that are set, keyed by their property names. writeToParcel and the Parcel
 * constructor handle the same 26 fields in one fixed order, and CREATOR rebuilds objects through
 * that constructor. clone makes a shallow copy, and if copying fails it returns the same instance.
 */
package com.heytap.unified.statistic

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import java.util.HashMap

class UnifiedStatBaseData() : Parcelable, Cloneable {

    /**
     * Every field starts as null. Null fields are left out of toMap and written to a Parcel as
     * null strings, which read back as null.
     */
    var commentUrl: String? = null//1
    var brand: String? = null//2
    var appSession: String? = null//3
    var abtCookies: String? = null//4
    var businessType: String? = null//5
    var docId: String? = null//6
    var url: String? = null//7
    var title: String? = null//8
    var mediaId: String? = null//9
    var authorName: String? = null//10
    var sourceMedia: String? = null//11
    var articleType: String? = null//12
    var unionType: String? = null//13
    var unionSource: String? = null//14
    var iflowSource: String? = null//15
    var source: String? = null//16
    var channelCategory: String? = null//17
    var channelName: String? = null//18
    var channelSource: String? = null//19
    var topCategory: String? = null//20
    var secondCategory: String? = null//21
    var openSource: String? = null
    var topicOpenSource: String? = null
    var ssoid: String? = null
    var fromId: String? = null
    var statId: String? = null

    companion object {

        const val UUID = "uuid"
        const val USER_NAME = "userName"
        const val USER_STATE = "userState"
        const val SSOID = "ssoid"
        const val BUUID = "buuid"
        const val COMMENT_SDK_VERSION = "commentSdkVersion"

        @JvmField
        val CREATOR: Parcelable.Creator<UnifiedStatBaseData> = object : Parcelable.Creator<UnifiedStatBaseData> {
            override fun createFromParcel(parcel: Parcel): UnifiedStatBaseData {
                return UnifiedStatBaseData(parcel)
            }

            // Returns an array of the requested size with every slot null; the framework fills the
            // slots later.
            override fun newArray(size: Int): Array<UnifiedStatBaseData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A new map is built on each call. Example: with only docId = "a" set, the result is {"docId":
     * "a"}. With every field null, the result is an empty map.
     */
    fun toMap(): HashMap<String, String> {
        val data = HashMap<String, String>()
        commentUrl?.let { data["commentUrl"] = it }
        brand?.let { data["brand"] = it }
        appSession?.let { data["appSession"] = it }
        abtCookies?.let { data["abtCookies"] = it }
        businessType?.let { data["businessType"] = it }
        docId?.let { data["docId"] = it }
        url?.let { data["url"] = it }
        title?.let { data["title"] = it }
        mediaId?.let { data["mediaId"] = it }
        authorName?.let { data["authorName"] = it }
        sourceMedia?.let { data["sourceMedia"] = it }
        articleType?.let { data["articleType"] = it }
        unionType?.let { data["unionType"] = it }
        unionSource?.let { data["unionSource"] = it }
        iflowSource?.let { data["iflowSource"] = it  }
        source?.let { data["source"] = it }
        channelCategory?.let { data["channelCategory"] = it }
        channelName?.let { data["channelName"] = it }
        channelSource?.let { data["channelSource"]  = it }
        topCategory?.let { data["topCategory"] = it }
        secondCategory?.let { data["secondCategory"] = it }
        openSource?.let { data["openSource"] = it }
        topicOpenSource?.let { data["topicOpenSource"] = it }
        ssoid?.let { data["ssoid"] = it }
        fromId?.let { data["fromId"] = it }
        statId?.let { data["statId"] = it }
        return data
    }

    /**
     * The write order must match the read order in the Parcel constructor exactly. A field added,
     * removed or moved on one side only shifts every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(commentUrl)
        parcel.writeString(brand)
        parcel.writeString(appSession)
        parcel.writeString(abtCookies)
        parcel.writeString(businessType)
        parcel.writeString(docId)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(mediaId)
        parcel.writeString(authorName)
        parcel.writeString(sourceMedia)
        parcel.writeString(articleType)
        parcel.writeString(unionType)
        parcel.writeString(unionSource)
        parcel.writeString(iflowSource)
        parcel.writeString(source)
        parcel.writeString(channelCategory)
        parcel.writeString(channelName)
        parcel.writeString(channelSource)
        parcel.writeString(topCategory)
        parcel.writeString(secondCategory)
        parcel.writeString(openSource)
        parcel.writeString(topicOpenSource)
        parcel.writeString(ssoid)
        parcel.writeString(fromId)
        parcel.writeString(statId)
    }

    /**
     * This delegates to the primary constructor so the property initializers run first. Each field
     * is then overwritten in the same order writeToParcel used.
     */
    constructor(parcel: Parcel) : this() {
        commentUrl = parcel.readString()
        brand = parcel.readString()
        appSession = parcel.readString()
        abtCookies = parcel.readString()
        businessType = parcel.readString()
        docId = parcel.readString()
        url = parcel.readString()
        title = parcel.readString()
        mediaId = parcel.readString()
        authorName = parcel.readString()
        sourceMedia = parcel.readString()
        articleType = parcel.readString()
        unionType = parcel.readString()
        unionSource = parcel.readString()
        iflowSource = parcel.readString()
        source = parcel.readString()
        channelCategory = parcel.readString()
        channelName = parcel.readString()
        channelSource = parcel.readString()
        topCategory = parcel.readString()
        secondCategory = parcel.readString()
        openSource = parcel.readString()
        topicOpenSource = parcel.readString()
        ssoid = parcel.readString()
        fromId = parcel.readString()
        statId = parcel.readString()
    }

    /**
     * 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * super.clone copies the field references. Because String is immutable, reassigning a field on
     * the copy leaves the original unchanged.
     */
    public override fun clone(): UnifiedStatBaseData {
        var clone: UnifiedStatBaseData? = null
        try {
            clone = super.clone() as UnifiedStatBaseData
        } catch (e: Exception) {
            Log.e("UnifiedStatBaseData", e.message ?: "")
        }
        // If cloning throws, the message is logged and the original instance is returned instead
        // of a copy.
        return clone ?: this
    }
}
