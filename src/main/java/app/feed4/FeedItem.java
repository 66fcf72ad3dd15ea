package app.feed4;

/**
 * A Java interface, so that Kotlin reaches its getters both as calls (getViewType()) and as
 * properties (viewType), as the code does.
 */
public interface FeedItem {
    String getItemID();

    /**
     * 是视频，还是广告？
     */
    int getViewType();

    /**
     * 广告是否可播放
     */
    default boolean isAdvertPlayable() {
        // Subclasses must override this to report an advert as playable; the default is false.
        return false;
    }

    /**
     * 是否Playable
     */
    default boolean isPlayable() {
        return false;
    }

    /**
     * 标题
     */
    default String getTitle() {
        return null;
    }
}
