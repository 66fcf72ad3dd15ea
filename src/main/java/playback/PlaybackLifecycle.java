package playback;

/**
 * The steps of a playback that a player's controller follows: it hides its loading spinner and
 * shows itself once the media is prepared, and refreshes its progress while the media plays.
 */
public interface PlaybackLifecycle {

    void hideLoading();

    void show();

    void startProgressUpdates();
}
