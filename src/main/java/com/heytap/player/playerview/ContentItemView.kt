/*
 * Describes a list item view bound to one content entity. onBindView receives the entity and its
 * list position, and onViewRecycled is a recycling hook. The optional views and lifecycle observer
 * default to null, so implementers override only what they provide.
 */
package com.heytap.player.playerview

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import app.feed4.FeedItem
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

/*
 * 内容 UI 元素
 */
interface ContentItemView<T : DrareVanContentEntity> {
    fun onViewRecycled() {
    }

    /**
     * 内容与 UI 体现的绑定关系
     *
     * [position] 当前数据在UI中的位置
     *
     */
    fun onBindView(videoInfo: T, position: Int) {
    }

    /**
     * This is the only member without a default, so every implementer must supply it.
     */
    val itemInfo: FeedItem

    val itemPanel: View?
        get() = null

    val lifecycleObserver: DefaultLifecycleObserver?
        get() = null

    val panelMenuView: View?
        get() = null

    val contentInfoView: View?
        get() = null
}
