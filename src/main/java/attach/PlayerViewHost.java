package attach;

import com.heytap.longvideo.framework.utils.HoverModeHelper;

import app.media3.PlayerError;
import app.player2.PlayerView2;

/**
 * The detail page that hosts the film player's views: it hands itself to its child fragments as
 * their {@link PlayerView2} (ViewAttachable.attachView), and answers the player's errors, a pause
 * asked by a relay connection, reloads and full-screen queries.
 */
public interface PlayerViewHost extends PlayerView2 {

    void onPlayerError(PlayerError playerError);

    void onReplayConnectPause();

    HoverModeHelper getOrientationHelper();

    boolean isInFullScreen();

    void reload();
}
