package app.feed4

interface FeedItem {
    fun getItemID(): String

    /**
     * 是视频，还是广告？
     */
    fun getViewType(): Int

    /**
     * 广告是否可播放
     */
    fun isAdvertPlayable(): Boolean {
        // Subclasses must override this to report an advert as playable; the default is false.
        return false
    }

    /**
     * 是否Playable
     */
    fun isPlayable(): Boolean {
        return false
    }

    /**
     * 标题
     */
    fun getTitle(): String?
}
