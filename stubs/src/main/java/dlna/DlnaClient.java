/*
 * Stand-in for the partner DLNA client (package dlna), which no registry serves and the tree does
 * not hold. Its builder makes the cast url request of a Mgtv or Sohu video in the form the app's
 * players take (app.media3.DlnaPreparedBean), and startDlna hands that request to the player
 * (MediaPlayer2.onDlnaPrepared), whose source SDK answers through the request's listeners.
 */
package dlna;

import app.media3.AdEventListener;
import app.media3.AdPlayListener;
import app.media3.DlnaPreparedBean;
import player.api.MediaPlayer2;

/** Starts cast url requests on one player. */
public class DlnaClient {
    private final MediaPlayer2 player;

    public DlnaClient(MediaPlayer2 player) {
        this.player = player;
    }

    /** Hands the request to the player, which asks its source for the cast url. */
    public void startDlna(DlnaPreparedBean request) {
        player.onDlnaPrepared(request);
    }

    /**
     * Builds a cast url request: a "mgtv" one by vid and definition, or a "sh" one by video id.
     * The players' requests carry no access token or cookie, so those are not kept.
     */
    public static class DlnaClientBuilder {
        private String type;
        private String vid;
        private Long videoId;
        private int definition;
        private AdEventListener eventListener;
        private AdPlayListener playListener;

        public DlnaClientBuilder setupMgtv(String vid, String accessToken, int definition) {
            this.type = "mgtv";
            this.vid = vid;
            this.definition = definition;
            return this;
        }

        public DlnaClientBuilder setupSh(long videoId, String cookie) {
            this.type = "sh";
            this.videoId = videoId;
            return this;
        }

        public DlnaClientBuilder setEventListener(AdEventListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        public DlnaClientBuilder setPlayListener(AdPlayListener playListener) {
            this.playListener = playListener;
            return this;
        }

        public DlnaPreparedBean build() {
            return new DlnaPreparedBean(type, vid, videoId, definition, 0, eventListener, playListener);
        }
    }
}
