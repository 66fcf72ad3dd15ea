package app.player.core.media;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler the player core posts its media events on: the main thread's, unless another
 * looper is given.
 */
public class MediaHandler extends Handler {
    public MediaHandler() {
        super(Looper.getMainLooper());
    }

    public MediaHandler(Looper looper) {
        super(looper);
    }
}
