/*
 * Channel name strings held as constants; the private constructor throws, so the class is never
 * instantiated.
 */
package video.constants;

/**
 * 频道
 *
 */
public class VideoChannels {
    public static final String smallVideo = "smallVideo";
    public static final String toutiao = "toutiao";
    public static final String hotsoonVideo = "hotsoon_video";
    public static final String hotsoonVideoDetailDraw = "hotsoon_video_detail_draw";

    private VideoChannels() {
        throw new IllegalStateException("Utility class");
    }

}
