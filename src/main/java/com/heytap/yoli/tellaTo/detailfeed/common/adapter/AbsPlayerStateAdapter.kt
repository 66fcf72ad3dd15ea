package com.heytap.yoli.tellaTo.detailfeed.common.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.detail.intercept.autoPlayController
import entity.castTo
import com.heytap.video.unified.biz.utils.getPublisherInfo2
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedItem
import adapteritem.ItemContext
import pip.isCurrentActivityInPipMode

/**
 * 播放状态通用adapter
 * @param T 列表数据实体的类型
 * @param H ViewHolder的类型
 */
abstract class AbsPlayerStateAdapter<T : DrareVanContentEntity, H : AbsDetailFeedItem.AbsDetailFeedViewHolder<T>>(itemContext: ItemContext) : AbsMultiItemTypeAdapter<T, H>(itemContext) {

    /**
     * 查找所有具有指定 mediaNo 的项
     * @param mediaNo 目标 mediaNo
     * @param callback 回调所有匹配项的索引与数据实体
     */
    inline fun findAllByMediaNo(mediaNo: String, callback: (Int, T) -> Unit) {
        // The emptiness check only skips the loop; an empty list already yields no callbacks.
        if (dataList.isNotEmpty()) {
            dataList.forEachIndexed { index, item ->
                val info: PublisherInfo? = item.getPublisherInfo2()
                // Items without publisher info give a null id, which never equals the non-null
                // mediaNo, so they are skipped.
                if (info?.id == mediaNo) {
                    // Every match is reported, so the callback may run several times for one
                    // mediaNo.
                    callback(index, item)
                }
            }
        }
    }

    /**
     * 查找所有具有指定 sid 的项
     * @param sid 目标 sid
     * @param callback 回调所有匹配项的索引与数据实体
     */
    inline fun findAllBySid(sid: String, callback: (Int, T) -> Unit) {
        if (dataList.isNotEmpty()) {
            dataList.forEachIndexed { index, item ->
                item.castTo<UnifiedLongVideoEntity>()?.longVideo?.let {
                    if (it.sid == sid) {
                        callback(index, item)
                    }
                }
            }
        }
    }


    inline fun findByArticleId(videoId: String, callback: (Int, T) -> Unit) {
        if (dataList.isNotEmpty()) {
            dataList.forEachIndexed { index, drareVanContentEntity ->
                if (drareVanContentEntity.articleId == videoId) {
                    callback(index, drareVanContentEntity)
                    // Non-local return from the inline function stops at the first match, so later
                    // duplicates of the same articleId are never reported.
                    return
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        itemContext.autoPlayController.lifecycleObserver()?.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        //画中画模式下跳过pause
        if(itemContext.activity.isCurrentActivityInPipMode()){
            return
        }
        itemContext.autoPlayController.lifecycleObserver()?.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        itemContext.autoPlayController.lifecycleObserver()?.onResume(owner)
    }

    /**
     * 根据articleId查找对应项的索引与数据实体
     */
    fun findByArticleId(articleId: String?): Pair<Int, DrareVanContentEntity>? {
        // Null or empty ids return null at once instead of matching items whose articleId is
        // empty.
        if (articleId.isNullOrEmpty()) return null
        dataList.forEachIndexed {index, item ->
            if (item.articleId == articleId) {
                return Pair(index, item)
            }
        }
        return null
    }
}
