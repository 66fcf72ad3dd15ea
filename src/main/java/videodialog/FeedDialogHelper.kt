package videodialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.delete.DeleteCallback
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.NoInterestInfo
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.videoshare.NoInterestDialogHelper

/**
 * Feed dialogs opened from list and detail items: the ad feedback ("share") panel and the
 * no-interest panel. Both are the no-interest dialog of [NoInterestDialogHelper], fed either with
 * an ad (its blocking tags become the options) or with a feed item.
 */
object FeedDialogHelper {

    /**
     * Feedback panel for an ad: the options come from the ad's blocking tags, the stat info is
     * used for the ad reports. When isAllowBottomShow is false the navigation bar is hidden while
     * the panel shows, so it does not sit on top of the bottom bar. Null when there is nothing to
     * show or the user statement was not accepted.
     */
    @JvmStatic
    fun showShareDialog(
        activity: FragmentActivity,
        isAllowBottomShow: Boolean,
        adLocation: String,
        adInfo: YoliHeytapAdInfo?,
        adStatInfo: YoliAdStatInfo?,
        listener: DeleteCallback?
    ): AlertDialog? {
        return NoInterestDialogHelper.showNoInterestDialog(
            activity = activity,
            info = null,
            feedsInfo = null,
            sourcePageInfo = null,
            isHideNavigationBar = !isAllowBottomShow,
            isFromLikeVideo = false,
            adLocation = adLocation,
            adInfo = adInfo,
            adStatInfo = adStatInfo,
            listener = listener
        )
    }

    /**
     * No-interest panel for a feed item; the options come from info, else from the item's words.
     */
    @JvmStatic
    fun showNoInterestDialog(
        activity: FragmentActivity,
        info: NoInterestInfo?,
        feedsInfo: DrareVanContentEntity?,
        sourcePageInfo: SourcePageInfo?,
        isHideNavigationBar: Boolean,
        isFromLikeVideo: Boolean,
        adLocation: String
    ): AlertDialog? {
        return NoInterestDialogHelper.showNoInterestDialog(
            activity = activity,
            info = info,
            feedsInfo = feedsInfo,
            sourcePageInfo = sourcePageInfo,
            isHideNavigationBar = isHideNavigationBar,
            isFromLikeVideo = isFromLikeVideo,
            adLocation = adLocation,
            adInfo = null,
            adStatInfo = null,
            listener = null
        )
    }
}
