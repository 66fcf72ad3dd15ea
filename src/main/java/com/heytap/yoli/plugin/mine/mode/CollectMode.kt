/*
 * Wraps a video article entity with a selection flag for collect lists. Both constructors are
 * private, so outside code gets instances only from createCollectMode.
 */
package com.heytap.yoli.plugin.mine.mode

import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import java.io.Serializable

/**
 * 收藏类实体
 */
class CollectMode private constructor() : Serializable {
    @JvmField
    var isSelect: Boolean = false

    @JvmField
    var videoArticleEntity: UnifiedVideoArticleEntity = UnifiedVideoArticleEntity()

    private constructor(videoArticleEntity: UnifiedVideoArticleEntity) : this() {
        this.videoArticleEntity = videoArticleEntity
    }

    companion object {
        @JvmStatic
        fun createCollectMode(videoArticleEntity: UnifiedVideoArticleEntity): CollectMode {
            return CollectMode(videoArticleEntity)
        }
    }
}
