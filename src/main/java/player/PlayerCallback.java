package player;

import model.ErrorInfo2;
import model.PositionInfo;

/**
 * Told what the cast playback does: connection and play status, progress, finished seeks and
 * errors.
 */
public interface PlayerCallback {

    void onConnectStatus(int status);

    void onPlayStatusChange(int status);

    void onProgress(PositionInfo progress);

    void onSeekComplete();

    void onError(ErrorInfo2 errorInfo);
}
