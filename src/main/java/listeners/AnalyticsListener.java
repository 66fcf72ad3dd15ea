package listeners;

/**
 * Listener of the long-video home page's loading, as IHomeService hands it out: the preload of the
 * channel list and first pages, each channel page's request, data and display, and the autoplay
 * of the list. Every callback does nothing unless a listener overrides it, so a listener observes
 * only the stages it cares about. sessionId identifies one preload run; channelHashCode/hashCode
 * identifies the channel fragment.
 */
public interface AnalyticsListener {

    // ---- preload of the home channels ----

    default void onPreloadStart(int sessionId) {
    }

    default void onPreloadDataReady(int sessionId) {
    }

    default void onPreloadSuccess(int sessionId) {
    }

    default void onHomePreloadError(int sessionId, Throwable throwable) {
    }

    default void onPreloadChannel(int pageIndex, String channelCode, int channelHashCode) {
    }

    default void onPagePreloadError(String channelCode, Throwable throwable, int position) {
    }

    default void notifyLoaded(String from) {
    }

    // ---- one channel page ----

    default void register(int channelHashCode) {
    }

    default void onPageRequest(int pageIndex, String channelCode, int position) {
    }

    default void onPageError(String channelCode, Throwable throwable, int position) {
    }

    default void onPageDataReceived(int pageIndex, String channelCode, int channelHashCode) {
    }

    default void onPageDataShown(int pageIndex, String channelCode, int channelHashCode) {
    }

    default void notifyChannelPersist(String channelCode, int channelHashCode, boolean fromCache) {
    }

    default void notifyChannelParse(int pageIndex, String channelCode, int channelHashCode) {
    }

    default void notifyChannelFailed(String channelCode, int channelHashCode, boolean fromCache) {
    }

    default void updateChannelParams(int pageIndex, String channelCode, int channelHashCode) {
    }

    // ---- list autoplay ----

    default void onAutoPlayStart() {
    }

    default void onNoVisiblePlayHolder() {
    }

    default void expandMainTab() {
    }
}
