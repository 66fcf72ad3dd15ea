/*
 * Ties playback to a view. It holds the current Playable and MediaPlayer2, exposes the player View
 * and an optional LifecycleOwner, and takes error, cover, focus and surface settings. The defaults
 * allow a cover, report no surface type, treat view and surface as consistent, and ignore the
 * remaining calls.
 */
package player.api;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public interface PlayerContainer {
    @Nullable
    LifecycleOwner getLifecycleOwner();

    Playable getPlayable();

    MediaPlayer2 getPlayer();

    View getPlayerView();

    void setPlayable(Playable playable);

    void setPlayer(MediaPlayer2 mediaPlayer2);

    void showError(int i, String str, Object obj);

    default boolean canShowCover() {
        return true;
    }

    default void clearDrawingContent() {
    }

    @Nullable
    default Integer getSurfaceTypeByPlayView() {
        return null;
    }

    default boolean isPlayViewAndSurfaceTypeConsistent() {
        return true;
    }

    default void onFocusChanged(boolean z) {
    }

    void setRequestFocusOnPlay(boolean z);

    void setSurfaceType(int i);

    void setVideoCover(Bitmap bitmap);

    void setVideoCover(String str);
}
