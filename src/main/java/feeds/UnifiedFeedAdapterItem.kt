package feeds

import adapteritem.AdapterItem
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter

/**
 * The base for feed adapter items whose data is a DrareVanContentEntity.
 */
abstract class UnifiedFeedAdapterItem<T : DrareVanContentEntity, H : AbsMultiItemTypeAdapter.ViewHolder> :
    AdapterItem<T, H>()
