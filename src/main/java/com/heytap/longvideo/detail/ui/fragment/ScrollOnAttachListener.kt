/*
 * Waits for a view to attach to a window, then posts an EpisodeBindRunnable to that view's
 * handler. The adapter refresh then runs from the view's message queue once it is attached.
 */
package com.heytap.longvideo.detail.ui.fragment

import android.view.View
import androidx.recyclerview.widget.COUIRecyclerView
import com.heytap.longvideo.detail.ui.adapter.PositiveAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity

/**
 * 视图附加到窗口后，投递剧集绑定任务
 */
class ScrollOnAttachListener(
    private val anchor: View,
    private val fragment: CommonEpisodeFragment,
    private val adapter: PositiveAdapter,
    private val episodes: List<EpisodeBean.EpisodesBean>,
    private val recyclerView: COUIRecyclerView,
    private val sourcePageInfo: SourcePageInfoEntity,
    private val type: Int
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // The listener removes itself from anchor first, so it fires only once. This works only if
        // it was registered on anchor.
        anchor.removeOnAttachStateChangeListener(this)
        // postAtFrontOfQueue puts the bind ahead of other pending messages. If the view has no
        // handler, nothing is posted and the refresh does not happen.
        view.handler?.postAtFrontOfQueue(
            EpisodeBindRunnable(
                fragment,
                adapter,
                episodes,
                recyclerView,
                sourcePageInfo,
                type
            )
        )
    }

    /**
     * No handling is needed here because the listener is removed on its first attach.
     */
    override fun onViewDetachedFromWindow(view: View) {

    }
}
