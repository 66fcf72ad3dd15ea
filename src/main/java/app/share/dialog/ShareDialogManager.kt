/*
 * Object-level entry points for the topic, transmit and not-interested dialogs. showTopicDialog
 * packs ShareInfo and the source code into the fragment's arguments and shows it under a fixed
 * tag, swallowing any show() exception. showTransmitDialog checks the privacy statement through
 * ServiceRouter when the fragment has an activity. After that it shows TransmitDialogView only if
 * the context, fragment and lifecycle owner are all non-null. The not-interested methods forward
 * unchanged to NoInterestDialogHelper; here the long-video entity and the ad location must be
 * non-null.
 */
package app.share.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.delete.DeleteCallback
import app.service.ServiceRouter
import app.transmit.TransmitDialogBean
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.yoli.commoninterface.longvideo.bean.LongVideoNoInterestInfo
import com.heytap.yoli.commoninterface.share.model.ShareInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.NoInterestInfo
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.videoshare.NoInterestDialogHelper
import com.heytap.yoli.videoshare.TopicDialogFragment
import com.heytap.yoli.videoshare.TransmitDialogView

object ShareDialogManager {

    fun showTopicDialog(manager: FragmentManager, info: ShareInfo, comeFrom: Int) : TopicDialogFragment{
        val topicDialogFragment = TopicDialogFragment()
        val args = Bundle()
        args.putSerializable("topic_album_info", info)
        args.putInt("come_from", comeFrom)
        // Arguments must be set before show() so the fragment has them when it is created.
        topicDialogFragment.arguments = args
        // An exception from show(), such as a commit after the state was saved, is only printed.
        // The returned fragment may then not be displayed.
        try {
            topicDialogFragment.show(
                manager,
                "topic_album"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return topicDialogFragment
    }

    fun showTransmitDialog(
        context: Context?,
        mFragment: Fragment?,
        mLifecycleOwner: LifecycleOwner?,
        manager: FragmentManager,
        info: DrareVanContentEntity,
        comeFrom: Int,
        isFromLikeVideo: Boolean,
        sourcePageInfo: SourcePageInfo,
        isShowNegativeFeedback: Boolean
    ): AlertDialog? {
        // The check is skipped when mFragment is null or not attached to an activity. If it fails,
        // null is returned and no bean is built.
        mFragment?.activity?.let {
            if (!(ServiceRouter.getService(IBaseUserPrivacyService::class.java) as IBaseUserPrivacyService)
                    .checkBaseUserStatement(it, null)
            ) {
                return null
            }
        }

        // Bundles the entity, source code, source page and both flags for TransmitDialogView.
        val mTransitionListener = TransmitDialogBean(
            info = info,
            comFrom = comeFrom,
            sourcePageInfo = sourcePageInfo,
            isShowNegativeFeedback = isShowNegativeFeedback,
            isFromLikeVideo = isFromLikeVideo
        )

        var dialog: AlertDialog? = null
        // All three must be non-null, otherwise null is returned without showing anything. Only
        // the fragment and the bean reach showDialog.
        if(context != null && mFragment != null && mLifecycleOwner != null){

            // A failure inside showDialog is printed and leaves dialog null, so null also means
            // "failed to show".
            try {
                dialog = TransmitDialogView.showDialog(mFragment, mTransitionListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return dialog
    }

    //<editor-fold desc="长视频">
    fun showLongVideoNoInterestDialog(
        activity: FragmentActivity,
        info: LongVideoNoInterestInfo,
        longVideoInfo: UnifiedLongVideoCommonEntity,
        backFromLongVideoDetail: Boolean,
        suspensionCallback: DeleteCallback?
    ): AlertDialog? {
        // Pure pass-through to NoInterestDialogHelper with the arguments in the same order.
        return NoInterestDialogHelper.showLongVideoNoInterestDialog(
            activity,
            info,
            longVideoInfo,
            backFromLongVideoDetail,
            suspensionCallback
        )
    }
    //</editor-fold>

    //<editor-fold desc="短视频 和 大字">
    /**
     * 短视频 和 大字
     */
    fun showNoInterestDialog(
        activity: FragmentActivity,
        noInterestInfo: NoInterestInfo?,
        videoEntity: DrareVanContentEntity?,
        mSourcePageInfo: SourcePageInfo?,
        needSyncNoInterestDelFooterList: Boolean,
        isFromLikeVideo: Boolean,
        adLocation: String,
        adInfo: YoliHeytapAdInfo?,
        adStatInfo: YoliAdStatInfo?,
        suspensionCallback: DeleteCallback?
    ): AlertDialog? {
        // Pure pass-through. adLocation is non-null by type, so callers must supply a value.
        return NoInterestDialogHelper.showNoInterestDialog(
            activity,
            noInterestInfo,
            videoEntity,
            mSourcePageInfo,
            needSyncNoInterestDelFooterList,
            isFromLikeVideo,
            adLocation,
            adInfo,
            adStatInfo,
            suspensionCallback
        )
    }
    //</editor-fold>
}
