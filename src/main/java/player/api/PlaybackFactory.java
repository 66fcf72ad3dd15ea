/*
 * Contract for checking whether a player can handle a Playable in a container, building PlayInfo2
 * and PlaySource objects for it, optionally for a business id, and reporting playback.
 */
package player.api;

import app.media3.PlayInfo2;
import app.media3.PlaySource;

import com.heytap.browser.player.common.constant.Const;

public interface PlaybackFactory {
    boolean canPlay(MediaPlayer2 mediaPlayer, String str, Playable playable, PlayerContainer playerContainer);

    PlayInfo2 createPlayer(Playable playable, long j, boolean z);

    PlaySource createCallback(Playable playable);

    PlayInfo2 createPlayerForBusiness(Playable playable, @Const.PlayerBusinessIdType String str, long j, boolean z);

    void reportPlayback(MediaPlayer2 mediaPlayer, String str, boolean z, int i, int i2);
}
