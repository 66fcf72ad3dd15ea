/*
 * Mutable holder for one playback session: position, loading flag, retry count, and a current
 * player container and playable that may be null.
 */
package media.playback;

import androidx.annotation.Nullable;

import player.api.Playable;
import player.api.PlayerContainer;

public class PlaybackState2 {

    public long position;

    public boolean loading;

    public int retryCount = 0;

    @Nullable
    public PlayerContainer track;

    @Nullable
    public Playable source;

    /**
     * Returns every field to its initial value so the holder can be reused for the next item.
     */
    public void reset() {
        track = null;
        source = null;
        position = 0;
        loading = false;
        retryCount = 0;
    }
}
