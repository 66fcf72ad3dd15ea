/*
 * Lists a media author's videos in a vertical list with no item decoration, extending the shared
 * feed list fragment. Tapping the first row opens the album service's author works screen, passing
 * the view model's mediaSource, mediaNo and current video plus a source page info; other rows keep
 * the base behaviour.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.service.ServiceRouter
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IAlbumService
import com.heytap.yoli.component.stat.bean.SourcePageInfo

class UserProfileShortVideoFragment : UserProfileFeedListFragment() {

    /**
     * Position 0 acts as the entry row. The source page info is derived from the view model's info
     * when present; otherwise a new one is built with consume level 2 and the root video's article
     * id, which stays null when there is no root video.
     */
    override fun onItemClick(v: View, position: Int) {
        if (position == 0) {
            val activity = activity ?: return
            val intent =
                Intent(activity, ServiceRouter.getService(IAlbumService::class.java).getAuthorWorksActivityCls())
            val bundle = Bundle()
            val sourcePageInfo = if (mHomeViewModel.sourcePageInfo != null) {
                SourcePageInfo.from(
                    mHomeViewModel.sourcePageInfo!!,
                    "7004",
                    "7004", true
                )
            } else {
                SourcePageInfo(
                    "7004",
                    "7004",
                    "7001", mHomeViewModel.mediaNo
                ).apply { consumeLevel = 2 }.apply {
                    val videoInfo = mHomeViewModel.rootVideoInfo
                    this.rootGid = videoInfo?.articleId
                }
            }
            bundle.putString("mediaSource", mHomeViewModel.mediaSource)
            bundle.putInt("type", getMediaType())
            bundle.putString("mediaNo", mHomeViewModel.mediaNo)
            val videoInfo = mHomeViewModel.currentVideoInfo
            bundle.putSerializable("video_info", videoInfo)
            bundle.putSerializable("source_pageinfo", sourcePageInfo)
            intent.putExtras(bundle)
            // Started on the host activity with request code 1000, not on this fragment.
            activity.startActivityForResult(intent, 1000)
            return
        }
        super.onItemClick(v, position)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun getMediaType(): Int = 0

    override fun trackPageID(): String? {
        return "7001"
    }

    override fun getPageId(): String {
        return "7001"
    }
}
