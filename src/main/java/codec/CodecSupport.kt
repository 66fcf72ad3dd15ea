package codec

import android.media.MediaCodecList
import android.media.MediaFormat

/**
 * What the device can decode. H.264 is forced when the device has no HEVC (H.265) video decoder,
 * so that streams are then requested in H.264 whatever the remote config asks for.
 */
object CodecSupport {

    @Volatile
    private var hevcDecoder: Boolean? = null

    /** True when no HEVC decoder is found; the answer is looked up once and kept. */
    @JvmStatic
    fun isH264Forced(): Boolean = !hasHevcDecoder()

    @JvmStatic
    fun hasHevcDecoder(): Boolean {
        hevcDecoder?.let { return it }
        val found = try {
            MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                !info.isEncoder && info.supportedTypes.any {
                    it.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, ignoreCase = true)
                }
            }
        } catch (e: RuntimeException) {
            // An unreadable codec list counts as no HEVC decoder.
            false
        }
        hevcDecoder = found
        return found
    }
}
