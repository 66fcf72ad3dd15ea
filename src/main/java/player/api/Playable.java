/*
 * Describes one playable item. Implementers must supply its id, play URL, player id and type,
 * while the defaults return null, false or an empty string for the optional details. Every
 * implementation that keeps the default tracker getter shares the single TRACKER_PARAMS instance
 * created with the interface.
 */
package player.api;

import com.heytap.browser.player.common.MultiPlayerTrackerParams;
import com.heytap.browser.player.common.model.DramaCardParams;

public interface Playable {
    public static final MultiPlayerTrackerParams TRACKER_PARAMS = new MultiPlayerTrackerParams();

    String getId();

    String getPlayUrl();

    String getPlayerId();

    String getType();

    default String getContentId() {
        return null;
    }

    default DramaCardParams getDramaCardParams() {
        return null;
    }

    default String getLiveId() {
        return null;
    }

    default MultiPlayerTrackerParams getMultiPlayerTrackerParams() {
        return TRACKER_PARAMS;
    }

    default String getSourceSite() {
        return null;
    }

    default String getVideoSourceForDebug() {
        return "";
    }

    default boolean isPreview() {
        return false;
    }

    default boolean localPlay() {
        return false;
    }

    default void setHasCacheData(boolean z) {
    }
}
