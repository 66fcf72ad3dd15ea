package com.heytap.video.unified.biz.entity

import com.heytap.video.pb.pojo.common.EllatiaCardBean
import com.heytap.yoli.component.constants.StyleServerType

class UnifiedEllatiaCardEntity(
    val ellatiaCard: EllatiaCardBean = EllatiaCardBean(),
    fromId: String = "video",
    styleType: Int = StyleServerType.ELLATIA_CARD.type
) : DrareVanContentEntity(fromId, styleType) {

    /**
     * Report fields are fixed for every ellatia card regardless of its contents.
     */
    init {
        reportInfo.moduleType = "short_drama"
        reportInfo.category = "tellaTo"
    }

    /**
     * Builds new entities on each call, so each wraps a ellatia with default from id and style.
     */
    fun createUnifiedEllatiaEntityList(): List<UnifiedEllatiaEntity> {
        return mutableListOf<UnifiedEllatiaEntity>().apply {
            ellatiaCard.ellatiaVOs.forEach {
                val unifiedPlaylletEntity = UnifiedEllatiaEntity(it)
                add(unifiedPlaylletEntity)
            }
        }
    }

    /**
     * Cards are never played inline.
     */
    @get:JvmName("playableValue") @set:JvmName("playableValue")
    var isPlayable: Boolean = false

    override fun isPlayable(): Boolean = isPlayable

    override var articleId: String = "unknown"
}
