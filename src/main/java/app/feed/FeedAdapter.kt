/*
 * Declares an abstract adapter item base whose data is a DrareVanContentEntity and whose holder is
 * an AbsMultiItemTypeAdapter view holder.
 */
package app.feed

import adapteritem.AdapterItem
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter

abstract class FeedAdapter<T : DrareVanContentEntity, H : AbsMultiItemTypeAdapter.ViewHolder> :
    AdapterItem<T, H>()
