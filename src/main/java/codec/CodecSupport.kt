package codec

import android.media.MediaCodecList
import android.media.MediaFormat

/**
 * Which video codec the device can decode. H.264 is forced when no decoder for H.265 (HEVC) is
 * found; the answer is worked out once and kept.
 */
object CodecSupport {

    private val hevcDecoderPresent: Boolean by lazy {
        try {
            MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                !info.isEncoder && info.supportedTypes.any {
                    it.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, ignoreCase = true)
                }
            }
        } catch (e: Throwable) {
            false
        }
    }

    @JvmStatic
    fun isH264Forced(): Boolean = !hevcDecoderPresent
}
