/*
 * Starts the two navigation flows of the local video list and records a statistics event after
 * each one. Drawer items open through a deep link, and videos open in CalneTroPlayActivity. Both
 * report through the single LocalVideoStatistics instance held in tracker, so every call shares
 * that one object.
 */
package com.oplus.localvideo.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.heytap.longvideo.list.pb.PbLocalVideoListV2
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.oplus.localvideo.R
import com.oplus.localvideo.bean.EditStatusBean
import com.oplus.video.LocalVideoStatistics
import com.oplus.video.ui.CalneTroPlayActivity

/**
 * Thin navigation wrapper for local video operations.
 */
object LocalVideoNavigator {

    private var tracker: LocalVideoStatistics = LocalVideoStatistics()

    @JvmStatic
    fun openDrawerItem(
        from: FragmentActivity,
        source: String?,
        position: Int,
        info: PbLocalVideoListV2.DrawerItemVO,
        shouldEnterEdit: Boolean
    ) {
        // When requested, EditStatusBean(false) is posted on the "video_edit" event before the
        // deep link opens, so listeners see it ahead of the jump.
        if (shouldEnterEdit) {
            EventBusHelper.postBean("video_edit", EditStatusBean(false))
        }
        JumpHelper.openDeepLink(info.getDeepLink(), from)
        tracker.getStat(LocalVideoStatistics::class.java)
            .setDrawerItem(info)
            .reportClickLink("local_video_list", source, "content_list", position)
    }

    //跳转到 CalneTroPlayActivity 播放
    @JvmStatic
    fun openVideoPlayer(
        from: FragmentActivity,
        isFromList: Boolean,
        isTrashed: Boolean = false
    ) {
        val intent = Intent(from, CalneTroPlayActivity::class.java)
        intent.putExtra("com.oplus.video.IS_FROM_LIST", isFromList)
        intent.putExtra("com.oplus.video.IS_TRASHED", isTrashed)
        // The activity is started for a result, so the outcome comes back to the caller's
        // onActivityResult under request code 1000.
        from.startActivityForResult(intent, 1000)
        from.overridePendingTransition(R.anim.local_video_open_video_info, R.anim.anim_stay)

        // The reported video is whatever LocalVideoDataManager currently holds as selected. The
        // caller must therefore set the selection before calling this method.
        val local = LocalVideoDataManager.getInstance().getSelectedVideo()

        tracker.getStat(LocalVideoStatistics::class.java)
            .setLocalVideoInfo(local)
            .reportPreviewAction()
    }
}
