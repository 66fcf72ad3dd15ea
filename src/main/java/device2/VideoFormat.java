/*
 * Constants for the play mode, with single as 1 and multiple as 2, and for the format names mp4,
 * dash and mpd.
 */
package device2;

/**
 * 视频播放相关常量
 */
public class VideoFormat {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2; 
    /**播放格式：mp4**/
    public static final String FORMAT_MP4 = "mp4";
    /**播放格式：dash**/
    public static final String FORMAT_DASH = "dash";
    /**播放格式：mpd**/
    public static final String FORMAT_MPD = "mpd";
}
