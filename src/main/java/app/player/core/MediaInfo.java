package app.player.core;

/**
 * What the native engine says about the stream it plays: its player, decoders and the video and
 * audio codec descriptions.
 */
public class MediaInfo {
    public String mMediaPlayerName;
    public String mVideoDecoder;
    public String mVideoDecoderImpl;
    public String mAudioDecoder;
    public String mAudioDecoderImpl;
    public String mVideoCodecInfo;
    public String mAudioCodecInfo;
}
