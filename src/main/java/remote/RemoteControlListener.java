package remote;

/**
 * The cast page's remote control pad: play and pause, fast forward and rewind, volume up and down,
 * each handed on to the cast service by the page that shows the pad.
 */
public interface RemoteControlListener {

    void onPlay();

    void onPause();

    void onFastForward();

    void onRewind();

    void onVolumeUp();

    void onVolumeDown();
}
