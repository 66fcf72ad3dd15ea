/*
 * Feed callbacks: onLoadMore and onContentChanged must be implemented, while onRefresh and
 * onRenderFirstFrame default to doing nothing.
 */
package drarevan

import com.heytap.video.unified.biz.entity.DrareVanContentEntity

interface DrareVanListener {

    fun onLoadMore()

    /**
     * 不是所有的Feeds都实现了刷新
     */
    fun onRefresh() {}

    fun onRenderFirstFrame() {}

    fun onContentChanged(feedsContent: DrareVanContentEntity)
}
