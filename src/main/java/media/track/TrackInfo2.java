/*
 * Wraps a stream's info with an integer track kind and renders both as a one-line text label,
 * which toString also uses.
 */
package media.track;

import app.player.core.CastClientDelegate.StreamInfo;

public class TrackInfo2 implements TrackType2 {

    /**
     * 1 is video, 2 audio, 3 timed text and 4 subtitle; the default 0 and any other value describe
     * as UNKNOWN until setType is called.
     */
    public int type = 0;
    public StreamInfo info;

    public TrackInfo2(StreamInfo info) {
        this.info = info;
    }

    /**
     * Types 1 to 3 read info, so it must be non-null for them; an audio track gives e.g. "AUDIO,
     * <codec>, <bitrate>, <audio>", and toString wraps that as "TrackInfo2{...}".
     */
    public String describe() {
        final StringBuilder sb = new StringBuilder(128);

        switch (type) {
            case 1:
                sb.append("VIDEO");
                sb.append(", ");
                sb.append(info.getCodecInfo());
                sb.append(", ");
                sb.append(info.getBitrateInfo());
                sb.append(", ");
                sb.append(info.getVideoInfo());
                break;
            case 2:
                sb.append("AUDIO");
                sb.append(", ");
                sb.append(info.getCodecInfo());
                sb.append(", ");
                sb.append(info.getBitrateInfo());
                sb.append(", ");
                sb.append(info.getAudioInfo());
                break;
            case 3:
                sb.append("TIMEDTEXT");
                sb.append(", ");
                sb.append(info.textInfo);
                break;
            case 4:
                sb.append("SUBTITLE");
                break;
            default:
                sb.append("UNKNOWN");
                break;
        }

        return sb.toString();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append(TrackInfo2.class.getSimpleName());
        sb.append("{");
        sb.append(describe());
        sb.append("}");
        return sb.toString();
    }
}
