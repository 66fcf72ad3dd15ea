/*
 * Static entry points that open the topic dialog, the transmit (share) dialog and the
 * not-interested dialogs. The topic dialog is a fragment whose ShareInfo and source code travel in
 * a Bundle, and it is shown under a fixed tag. The transmit dialog first passes a
 * privacy-statement check obtained through ServiceRouter. It then hands a TransmitDialogBean to
 * TransmitDialogView. Both not-interested methods forward their arguments to
 * NoInterestDialogHelper. Exceptions thrown while showing a dialog are printed, not rethrown, so
 * callers must cope with a null dialog or a fragment that never reached the screen.
 */
package app.share.dialog

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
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
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

object ShareDialogHelper {

    /** 打开大字将topic 内容以dialog 形式打开
     * @param manager FragmentManager
     * @param info 专辑内容
     * @param comeFrom 来源 for 埋点
     */
    @JvmStatic
    fun showTopicDialog(
        manager: FragmentManager,
        info: ShareInfo,
        comeFrom: Int
    ) : TopicDialogFragment{
        val topicDialogFragment = TopicDialogFragment()
        val args = Bundle()
        args.putSerializable("topic_album_info", info)
        args.putInt("come_from", comeFrom)
        // Arguments are attached before show() so they are already set when the fragment is
        // created.
        topicDialogFragment.arguments = args
        // show() commits a fragment transaction and can throw, for example IllegalStateException
        // once the activity has saved its state. The fragment is still returned, so it may not be
        // on screen.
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


    /**
     * 打开分享dialog
     * @param videoEntity 当前操作的视频实体
     * @param comeFrom 来源 for 埋点
     * @param isFromLikeVideo 是否来自推荐流点赞视频
     * @param isShowNegativeFeedback 开启旁触反馈
     */
    @JvmStatic
    fun showTransmitDialog(
        fragment: Fragment,
        videoEntity: DrareVanContentEntity?,
        comeFrom: Int,
        isFromLikeVideo: Boolean,
        popup: SourcePageInfo?,
        isShowNegativeFeedback: Boolean
    ): AlertDialog?  {
        // The privacy check runs only when the fragment is attached to an activity. A detached
        // fragment skips it and goes on to build the dialog. A failed check returns null before
        // anything else is built.
        fragment.activity?.let {
            if (!(ServiceRouter.getService(IBaseUserPrivacyService::class.java) as IBaseUserPrivacyService)
                    .checkBaseUserStatement(it, null)
            ) {
                return null
            }
        }

        // Gathers the entity, source code, source page and both flags for the dialog view. A null
        // videoEntity is passed through unchanged.
        val mTransitionListener = TransmitDialogBean(
            info = videoEntity,
            comFrom = comeFrom,
            sourcePageInfo = popup,
            isShowNegativeFeedback = isShowNegativeFeedback,
            isFromLikeVideo = isFromLikeVideo
        )

        var dialog: AlertDialog? = null
        val wr = WeakReference(fragment)
        // If showDialog throws, the exception is printed and dialog stays null. The caller then
        // sees null both after a refused privacy check and after a failure here.
        try {
            wr.get()?.let {
                dialog = TransmitDialogView.showDialog(it, mTransitionListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dialog
    }

    //<editor-fold desc="长视频">
    /**
     * @param activity
     * @param info 不感兴趣理由数据结构
     * @param unifiedEntity 长视频实体
     * @param backFromLongVideoDetail 是否来源于长视频详情页
     */
    fun showLongVideoNoInterestDialog(
        activity: FragmentActivity,
        info: LongVideoNoInterestInfo,
        unifiedEntity: UnifiedLongVideoCommonEntity?,
        backFromLongVideoDetail: Boolean,
        suspensionCallback: DeleteCallback?
    ): AlertDialog? {
        // Pure pass-through. A null unifiedEntity and a null callback are forwarded unchanged.
        return NoInterestDialogHelper.showLongVideoNoInterestDialog(
            activity,
            info,
            unifiedEntity,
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
        noInterestDismiss: Boolean,
        isLikeListSource: Boolean,
        location: String?,
        adInfo: YoliHeytapAdInfo?,
        adStatInfo: YoliAdStatInfo?,
        suspensionCallback: DeleteCallback?
    ): AlertDialog? {
        // location is the only argument adjusted: null becomes an empty string before forwarding.
        return NoInterestDialogHelper.showNoInterestDialog(
            activity,
            noInterestInfo,
            videoEntity,
            mSourcePageInfo,
            noInterestDismiss,
            isLikeListSource,
            location?:"",
            adInfo,
            adStatInfo,
            suspensionCallback
        )
    }
    //</editor-fold>
}
