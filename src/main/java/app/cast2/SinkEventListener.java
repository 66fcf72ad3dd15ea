/*
 * Per-client sink events, each tagged with the client handle: state, info bundle, error code and
 * message, rotation, video size, and display size with density.
 */
package app.cast2;

import android.os.Bundle;

public interface SinkEventListener {
    void onStateChanged(int handle, int state);

    void onInfo(int handle, Bundle bundle);

    void onErrorNotify(int handle, int errorCode, String errorMsg);

    void onRotationChanged(int handle, int rotation);

    void onPlayerVideoSizeChanged(int handle, int width, int height);

    void onDisplayChanged(int handle, int width, int height, float density);
}
