/*
 * Holds a media id and its source, which Gson fills from the JSON keys "uid" and "source".
 */
package app.media2

import com.google.gson.annotations.SerializedName

data class MediaIdSource(

    @SerializedName("uid")
    private val mediaId: String?,

    @SerializedName("source")
    private val mediaSource: String?
) {
    fun getMediaId(): String? {
        return mediaId
    }

    fun getMediaSource(): String? {
        return mediaSource
    }
}
