package host;

import android.media.MediaPlayer;

import com.milavia.xm.FSIVideoPlayer;

/**
 * A view that hosts a player: what its controller reads from it (the media player and the SDK's
 * video player) and the full-screen toggle the controller's buttons call.
 */
public interface PlayerHost {

    MediaPlayer getMediaPlayer();

    FSIVideoPlayer getFSVideoPlayer();

    void toggleFullScreen();
}
