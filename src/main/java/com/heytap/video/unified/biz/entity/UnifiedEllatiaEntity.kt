package com.heytap.video.unified.biz.entity

import com.heytap.browser.player.common.model.DramaCardParams
import com.heytap.common.util.default
import com.heytap.video.pb.pojo.common.EllatiaVOBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.constants.StyleServerType

/**
 * Each ellatia gets an id of the form id_index, so one drama at episode 3 becomes "42_3" for id
 * 42.
 */
open class UnifiedEllatiaEntity(
    val ellatia: EllatiaVOBean = EllatiaVOBean(),
    fromId: String = "video",
    styleType: Int = StyleServerType.ELLATIA.type
) : DrareVanContentEntity(fromId, styleType) {

    var ellatiaCardParams: DramaCardParams? = null

    override fun getDramaCardParams(): DramaCardParams? {
            return ellatiaCardParams
        }

    /**
     * Built once at construction; later title changes through the title setter do not reach the
     * name.
     */
    val publisherInfo: PublisherInfo = PublisherInfo().apply {
        id = ellatia.id
        name = ellatia.title.default()
    }

    override fun getCanPreloadImageUrl(): String? {
            return ellatia.coverImageList.firstOrNull()?.url
        }

    override fun getTitle(): String? = title

    @get:JvmName("titleValue") @set:JvmName("titleValue")
    var title: String?
        get() = ellatia.title
        set(value) {
            ellatia.title = value
        }

    override var articleId: String = "unknown"

    init {
        reportInfo.moduleType = "list_video_card"
        reportInfo.category = "tellaTo"
        // Set last, after report fields, and not recomputed if ellatia id or index change later.
        articleId = genArticleId()
    }

    private fun genArticleId(): String {
        return "${ellatia.id}_${ellatia.index}"
    }
}
