/*
 * Player callbacks for start, loading, pause, stop, completion and errors, plus position, seek,
 * media-type and CastErrorCodes info updates.
 */
package app.cast2;

import app.cast4.CastErrorCodes;

public interface PlayerListener2 {
    void onStart();

    void onLoading();

    void onPause();

    void onStop();

    void onCompletion();

    void onPlayError(String packageName);

    void onPositionUpdate(long duration, long duration2);

    void onSeekComplete(int i);

    void onPlayMediaTypeChange(int i);

    void onMediaInfo(CastErrorCodes errorCodes);
}
