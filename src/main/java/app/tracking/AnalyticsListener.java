package app.tracking;

/**
 * Callbacks of the page loading, preloading and playing steps, for timing and reporting. Every
 * callback does nothing unless a listener overrides it, so a listener takes only the steps it
 * follows; CompositeAnalyticsListener passes each one on to all registered listeners.
 */
public interface AnalyticsListener {

    default void onMediaAuthorizeStart(String videoId, String businessType) {
    }

    default void onRenderPageEnd(int code, String from, int pageOffset) {
    }

    default void onLoadPageDbEmpty(String from, int pageOffset) {
    }

    default void onMainPreloadFail(int pageOffset) {
    }

    default void onMainPreloadSuccess(int pageOffset) {
    }

    default void onFindPlayItemStart() {
    }

    default void onMediaAuthorizeEnd(String videoId, String businessType) {
    }

    default void onLoadPageDb(String from, int pageOffset) {
    }

    default void onChannelPreloadSuccess(int pageOffset) {
    }

    default void onLoadPageDbHasVip(String from, int pageOffset) {
    }

    default void onProcessMainPreloadStart(String from) {
    }

    default void onFindPlayItemHasPlaying() {
    }

    default void onLoadPageEmpty(String from, int pageOffset, boolean mock) {
    }

    default void onChannelPreloadError(int pageOffset, Throwable e) {
    }

    default void onChannelPreloadFail(int pageOffset) {
    }

    default void onProcessPageEnd(int code, String from, int pageOffset) {
    }

    default void onMainPreloadError(int pageOffset, Throwable e) {
    }

    default void onFindPlayItemEnd(String videoId) {
    }

    default void onChannelPageCreateEnd(int pageOffset) {
    }

    default void onLoadPageError(String from, Throwable e, int pageOffset) {
    }

    default void onPlayerRenderFirstFrame(String videoId, String businessType) {
    }

    default void onLoadPage(String from, int pageOffset, boolean mock) {
    }

    default void onLoadPageEnd(int code, String from, int pageOffset) {
    }

    default void onPlayerPreparedEnd(String videoId, String businessType) {
    }

    default void onFindPlayItemNo() {
    }

    default void onProcessPage(int code, String from, int pageOffset) {
    }

    default void onPageRender(int code, String from, int pageOffset) {
    }

    default void onPageLoadDb(int code, String from, int pageOffset) {
    }

    default void onChannelPreloadEnd(int pageOffset) {
    }

    default void onPlayerPreparedStart(String videoId, String businessType) {
    }

    default void onMainPreloadEnd(int pageOffset) {
    }

    /** A page (identified by its hash code) starts being followed. */
    default void register(int pageHash) {
    }

    default void notifyLoaded(String from) {
    }

    default void expandMainTab() {
    }

    default void onAutoPlayStart() {
    }

    default void onNoVisiblePlayHolder() {
    }

    default void onPageRequest(int pageIndex, String pageCode, int position) {
    }

    default void onPageDataReceived(int pageIndex, String pageCode, int pageHash) {
    }

    default void onPageDataShown(int pageIndex, String pageCode, int pageHash) {
    }

    default void onPageError(String pageCode, Throwable error, int position) {
    }

    default void onPreloadStart(int sessionId) {
    }

    default void onPreloadDataReady(int sessionId) {
    }

    default void onPreloadSuccess(int sessionId) {
    }

    default void onHomePreloadError(int sessionId, Throwable error) {
    }

    default void onPagePreloadError(String pageCode, Throwable error, int pageOffset) {
    }

    default void onPreloadChannel(int pageIndex, String pageCode, int pageHash) {
    }

    default void notifyChannelPersist(String pageCode, int pageHash, boolean fromCache) {
    }

    default void notifyChannelParse(int pageIndex, String pageCode, int pageHash) {
    }

    default void notifyChannelFailed(String pageCode, int pageHash, boolean fromCache) {
    }

    default void updateChannelParams(int pageIndex, String pageCode, int pageHash) {
    }
}
