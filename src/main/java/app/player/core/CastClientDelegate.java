package app.player.core;

import java.util.Locale;

/**
 * Holds the description of one stream of the played media (StreamInfo), which
 * media.track.TrackInfo2 prints.
 */
public class CastClientDelegate {

    /**
     * One stream: its codec, bit rate, picture size (video), sample rate (audio) and, for a
     * timed-text stream, its text. A value not known (empty or not above 0) reads "N/A".
     */
    public static class StreamInfo {
        public String codecName;
        public String codecLongName;
        public long bitrate;
        public int width;
        public int height;
        public int sampleRate;
        public String textInfo;

        public String getCodecInfo() {
            if (codecLongName != null && !codecLongName.isEmpty()) {
                return codecLongName;
            }
            if (codecName != null && !codecName.isEmpty()) {
                return codecName;
            }
            return "N/A";
        }

        public String getBitrateInfo() {
            if (bitrate <= 0) {
                return "N/A";
            }
            if (bitrate < 1000) {
                return String.format(Locale.US, "%d bit/s", bitrate);
            }
            return String.format(Locale.US, "%d kb/s", bitrate / 1000);
        }

        public String getVideoInfo() {
            if (width <= 0 || height <= 0) {
                return "N/A";
            }
            return String.format(Locale.US, "%d x %d", width, height);
        }

        public String getAudioInfo() {
            if (sampleRate <= 0) {
                return "N/A";
            }
            return String.format(Locale.US, "%d Hz", sampleRate);
        }
    }
}
