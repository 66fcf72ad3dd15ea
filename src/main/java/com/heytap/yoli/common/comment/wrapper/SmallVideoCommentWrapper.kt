/*
 * Ties comment statistics to an activity. Construction creates a CommentStatistics from the page
 * ids, registers the wrapper as a lifecycle observer and fills in a SourcePageInfo from the same
 * ids. On destroy the wrapper unregisters itself. reportVideoInfo hands the converted video
 * article to the statistics and ignores entities that don't convert.
 */
package com.heytap.yoli.common.comment.wrapper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.feed.entity.asVideoArticle
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics
import com.heytap.yoli.component.stat.bean.SourcePageInfo

class SmallVideoCommentWrapper(aty: FragmentActivity, sPageId: String, pageId: String) :
    LifecycleEventObserver {

    private var statistics: CommentStatistics
    var sourcePageInfo: SourcePageInfo? = null

    init {
        statistics = CommentStatistics(aty, sPageId, pageId)
        aty.lifecycle.addObserver(this)
        // pageId comes before sPageId here, the reverse of their order in the CommentStatistics
        // constructor.
        sourcePageInfo = SourcePageInfo(pageId, sPageId, "", 0, "-1", 0, 0)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Removing the observer on destroy keeps the ended activity's lifecycle from holding
            // this wrapper.
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> {}
        }
    }

    fun reportVideoInfo(videoInfo: DrareVanContentEntity) {
        videoInfo.asVideoArticle()?.let { info ->
            statistics.setEntity(info)
        }
    }

}
