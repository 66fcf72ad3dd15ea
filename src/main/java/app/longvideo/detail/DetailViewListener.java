package app.longvideo.detail;

/**
 * Receives the clicks of the cast control view (LongVideoCastView): play/pause, back, episode
 * switching and full screen.
 */
public interface DetailViewListener {

    void onStop();

    void onPause();

    void onBackClick();

    void onPreviousEpisode();

    void onResume2();

    void onPlayStart();

    void setFullScreen(boolean fullScreen);

    void onNextEpisode();

    void onLoading();
}
