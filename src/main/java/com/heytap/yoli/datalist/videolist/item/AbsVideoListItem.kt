package com.heytap.yoli.datalist.videolist.item

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import adapteritem.AdapterItem

/**
 * Base for list items bound to DrareVanContentEntity, with no auto-play support.
 */
abstract class AbsVideoListItem<T : DrareVanContentEntity, H : AbsMultiItemTypeAdapter.ViewHolder> :
        AdapterItem<T, H>()
