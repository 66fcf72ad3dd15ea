/*
 * Keys and values for codec options: the direct flag key, its "=true" form, the codec type key and
 * two codec names.
 */
package app.playback;

public class CodecConstants {
    public static final String TTDIRECT_KEY = "ttdirect";
    public static final String CODEC_TYPE_KEY = "ocodectype";
    public static final String TTDIRECT_PARAM = "ttdirect=true";
    public static final String CODEC_H265 = "h265";
    public static final String CODEC_H264 = "h264";
}
