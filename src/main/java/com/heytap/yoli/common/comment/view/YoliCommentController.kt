/*
 * Extends the unified comment controller for long-video pages by adding statistics, episode
 * tagging, like throttling and thumb animations. A list request goes to one of two model2 calls.
 * It then records comment ids in BitSetUtil, reports one exposure per ad item through the shared
 * statReporter, and filters the main comments before returning. Publishing pauses list scrolling
 * and adds the episode sid to the publish parameter before the superclass sends it. Like handlers
 * share lastCommentId and lastTargetId with the throttler to drop quick repeats, and the thumb-up
 * permission check may defer a grant until a login callback fires.
 */
package com.heytap.yoli.common.comment.view

import android.animation.Animator
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.protocols.comment.IFilmCommentService
import com.heytap.unified.comment.android.param.RequestCommentListParam
import com.heytap.unified.comment.android.response.CommentListResponse
import com.heytap.unified.comment.android.response.CommentResponse
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.CommentTagType
import com.heytap.unified.comment.base.common.interact.OnPermissionGrantedCallBack
import com.heytap.unified.comment.base.common.interact.bottom_bar.CommentPermissionScene
import com.heytap.unified.comment.base.common.utils.BitSetUtil
import com.heytap.unified.comment.inner.android_impl.mvc.UnifiedCommentControllerImpl
import com.heytap.unified.comment.inner.android_impl.ui.CommentRootLayout
import com.heytap.unified.login_framework.LoginCallback
import com.heytap.unified.login_framework.LoginStatus
import com.heytap.unified.login_framework.UnifiedLoginProxy
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.FastCallConfig
import com.heytap.yoli.component.utils.FastCallUtil
import app.comment.param.CommentPublishParam
import app.comment.param.ReportParam
import app.log4.YoliLog
import app.service.ServiceRouter
import comment.config.CommentConfigManager
import route.RouteServiceManager
import org.json.JSONObject

/**
 * sourcePageInfo may be null and is used only in the login statement check in
 * isCommentPermissionGranted.
 */
open class YoliCommentController(private val sourcePageInfo: SourcePageInfo?) :
    UnifiedCommentControllerImpl() {
    /**
     * Together with lastCommentId, this holds the last ReportParam accepted by either like
     * handler. It stores param.replyId, not a comment id, and isSameAsLastParam compares it
     * against replyId.
     */
    private var lastTargetId: String? = null
    private var lastCommentId: String? = null

    /**
     * Passed to FastCallUtil.isThrottled with a 1000 ms interval, but only when a like repeats the
     * stored comment and reply pair.
     */
    private val throttler: FastCallConfig = FastCallConfig(intervalMs = 1000L)

    /**
     * One builder shared by every list request made through this controller. It is reset per
     * request and carries that request's requestId into each ad exposure.
     */
    private val statReporter: ListStatBuilder = ListStatBuilder()

    /**
     * Hot, top and main comments are scanned in that order, and an ad exposure is reported for
     * every item whose dataType is exactly "ad". The position is the item's index within its own
     * list. Only the main comments are filtered, and only after their exposures are reported, so a
     * reported position is a pre-filter index.
     */
    override suspend fun requestCommentListInternal(param: RequestCommentListParam): CommentListResponse {
        // Runs before withRequestId and before any exposure, so no exposure in this call is built
        // on the previous request's builder state.
        statReporter.resetStat()
        // A non-null tagFilter selects the tag endpoint with the raw param; otherwise the param is
        // converted to the unified request form.
        val response = if (param.tagFilter != null) {
            model2.requestTagCommentList(param)
        } else {
            model2.requestCommentList(param.toUnifiedRequestParam())
        }
        // Sized from the server total before any BitSetUtil.set below.
        BitSetUtil.initTotal(response.data.total)
        statReporter.withRequestId(response.requestId)
        response.data.hotComments?.forEachIndexed { index, comment ->
            val isAd = "ad" == comment.dataType
            if (isAd) {
                val adId = comment.lvAdInfo?.id
                val adTitle = comment.lvAdInfo?.title
                val adSubTitle = comment.lvAdInfo?.subTitle
                val adTargetUrl = comment.lvAdInfo?.targetUrl
                val adDplUrl = comment.lvAdInfo?.dplUrl
                val adPkg = comment.lvAdInfo?.pkg
                val adInstantUrl = comment.lvAdInfo?.instantUrl
                val docId = param.docId
                val extraMap = param.extraMap
                // Kotlin's toString on a null receiver gives the text "null", so a missing
                // extraMap or key reports "null" rather than failing.
                val title = extraMap?.get("title").toString()
                val vidSource = extraMap?.get("vidSource").toString()
                reportAdStat(
                    adId = adId,
                    position = index,
                    from = "heytapAd",
                    adTitle = adTitle,
                    adSubTitle = adSubTitle,
                    picType = "smallPicture",
                    targetUrl = adTargetUrl,
                    dplUrl = adDplUrl,
                    pkg = adPkg,
                    instantUrl = adInstantUrl,
                    docId = docId,
                    title = title,
                    vidSource = vidSource
                )
            }
        }
        response.data.topComments?.forEachIndexed { index, comment ->
            val isAd = "ad" == comment.dataType
            if (isAd) {
                val adId = comment.lvAdInfo?.id
                val adTitle = comment.lvAdInfo?.title
                val adSubTitle = comment.lvAdInfo?.subTitle
                val adTargetUrl = comment.lvAdInfo?.targetUrl
                val adDplUrl = comment.lvAdInfo?.dplUrl
                val adPkg = comment.lvAdInfo?.pkg
                val adInstantUrl = comment.lvAdInfo?.instantUrl
                val docId = param.docId
                val extraMap = param.extraMap
                val title = extraMap?.get("title").toString()
                val vidSource = extraMap?.get("vidSource").toString()
                reportAdStat(
                    adId = adId,
                    position = index,
                    from = "heytapAd",
                    adTitle = adTitle,
                    adSubTitle = adSubTitle,
                    picType = "smallPicture",
                    targetUrl = adTargetUrl,
                    dplUrl = adDplUrl,
                    pkg = adPkg,
                    instantUrl = adInstantUrl,
                    docId = docId,
                    title = title,
                    vidSource = vidSource
                )
            }
        }
        // Unlike hot and top comments, every main comment's id is set in BitSetUtil, whether it is
        // an ad or not.
        response.data.comments?.forEachIndexed { index, comment ->
            BitSetUtil.set(comment.id)
            val isAd = "ad" == comment.dataType
            if (isAd) {
                val adId = comment.lvAdInfo?.id
                val adTitle = comment.lvAdInfo?.title
                val adSubTitle = comment.lvAdInfo?.subTitle
                val adTargetUrl = comment.lvAdInfo?.targetUrl
                val adDplUrl = comment.lvAdInfo?.dplUrl
                val adPkg = comment.lvAdInfo?.pkg
                val adInstantUrl = comment.lvAdInfo?.instantUrl
                val docId = param.docId
                val extraMap = param.extraMap
                val title = extraMap?.get("title").toString()
                val vidSource = extraMap?.get("vidSource").toString()
                reportAdStat(
                    adId = adId,
                    position = index,
                    from = "heytapAd",
                    adTitle = adTitle,
                    adSubTitle = adSubTitle,
                    picType = "smallPicture",
                    targetUrl = adTargetUrl,
                    dplUrl = adDplUrl,
                    pkg = adPkg,
                    instantUrl = adInstantUrl,
                    docId = docId,
                    title = title,
                    vidSource = vidSource
                )
            }
        }
        // Replaces the array in place on the response object; a null comments array is left null.
        response.data.comments?.let { response.data.comments = it.filterCommentArray() }
        return response
    }

    /**
     * The from argument is forwarded as dataType, while the builder's own from field is always
     * "long_comment". Every caller passes "heytapAd" and "smallPicture".
     */
    private fun reportAdStat(
        adId: String?,
        position: Int?,
        from: String,
        adTitle: String?,
        adSubTitle: String?,
        picType: String?,
        targetUrl: String?,
        dplUrl: String?,
        pkg: String?,
        instantUrl: String?,
        docId: String?,
        title: String,
        vidSource: String
    ) {
        // withAdExtra maps docId to vid, so the exposure ties the ad to the video of the requested
        // list.
        val builder = statReporter.withAdInfo(
            adId = adId,
            from = "long_comment",
            position = position,
            dataType = from,
            adTitle = adTitle,
            adSubTitle = adSubTitle,
            picType = picType,
            targetUrl = targetUrl,
            dplUrl = dplUrl,
            pkg = pkg,
            instantUrl = instantUrl
        ).withAdExtra(
            vid = docId,
            title = title,
            vidSource = vidSource
        )
        builder.reportRecommendExposure()
    }

    override suspend fun sendCommentInternal(param: CommentPublishParam): CommentResponse {
        // The episode lookup below runs before the publish request is sent.

        this.activity?.let {
            // Posted to the UI thread because this suspend function may run elsewhere; it is only
            // queued, so the lookup and send below do not wait for it.
            it.runOnUiThread {
                refreshCommentLayout()
            }
            // A missing service or episode, or a businessExtension that is not valid JSON
            // (JSONObject throws), is logged and skipped. It never fails the publish that
            // follows.
            try {
                // A provider of another type throws ClassCastException from this cast, which the
                // catch below handles like any other lookup failure.
                var service =
                    RouteServiceManager.getProvider("/film_detail/service/film_comment") as IFilmCommentService?
                val episodeBean = service?.getEpisodeMetadata(it) as? EpisodeBean
                // Nothing is changed when the service, episode, metadata or sid is null, and
                // businessExtension is then sent as given.
                episodeBean?.metadata?.sid?.let { sid ->
                    val extension = param.businessExtension
                    // Existing keys are kept and vid is added or overwritten. For example, {"a":1}
                    // with sid "s9" becomes {"a":1,"vid":"s9"}.
                    val json = if (!extension.isNullOrBlank()) JSONObject(extension) else JSONObject()
                    json.put("vid", sid)
                    param.businessExtension = json.toString()
                }
            } catch (e: Exception) {
                //查找影视信息失败，忽略本次处理
                YoliLog.info("UnifiedCommentModelImpl", "insertComment: %s", e.message)
            }
        }
        // Without an activity the whole lookup is skipped and the param goes out unchanged.
        val response = super.sendCommentInternal(param)
        return response
    }

    /**
     * Does nothing while rootLayout is null.
     */
    private fun refreshCommentLayout() {
        rootLayout?.let {
            it.pauseScrolling()
        }
    }

    /**
     * Called only after a like passes the throttle check, so a dropped repeat does not refresh the
     * stored pair.
     */
    private fun saveLastParam(param: ReportParam) {
        lastCommentId = param.commentId
        lastTargetId = param.replyId
    }

    override fun handleLikeComment(param: ReportParam) {
        // The && short-circuits, so a like on a different comment or reply always proceeds and
        // never consults the throttler.
        if (isSameAsLastParam(param) && FastCallUtil.isThrottled(throttler)) return
        saveLastParam(param)
        super.handleLikeComment(param)
    }

    /**
     * Applies the same repeat-and-throttle rule as handleLikeComment and shares the same stored
     * pair with it.
     */
    override fun notifyLikeComment(param: ReportParam) {
        if (isSameAsLastParam(param) && FastCallUtil.isThrottled(throttler)) {
            return
        }
        saveLastParam(param)
        super.notifyLikeComment(param)
    }

    /**
     * Returns the superclass result itself when it is empty. Otherwise it returns a new list
     * without the replies whose id matches an item already in the adapter's current list.
     */
    override suspend fun processAndGetLocalReply(
        commentId: Map<String, String>?,
        replyId: String
    ): List<CommentBean.Reply> {
        val localReplies = super.processAndGetLocalReply(commentId, replyId)
        if (localReplies.isEmpty()) return localReplies

        // drop local replies that are already shown in the list
        val localRepliesCopy = ArrayList<CommentBean.Reply>()
        // Removal is done on this copy because the loop below iterates localReplies. If the layout
        // or adapter is absent, the copy comes back with every reply.
        localRepliesCopy.addAll(localReplies)
        (rootLayout as? CommentRootLayout)?.getCommentAdapter()?.currentList?.forEach { listItem ->
            localReplies.forEach { reply ->
                if (reply.id == listItem.id) {
                    // remove drops the first element equal to reply, once for each matching list
                    // item.
                    localRepliesCopy.remove(reply)
                }
            }
        }
        return localRepliesCopy
    }

    /**
     * Delegates to the inherited filterComments on a mutable copy and converts the result back to
     * an array.
     */
    private fun Array<CommentBean>.filterCommentArray(): Array<CommentBean> {
        return filterComments(this.toMutableList()).toTypedArray()
    }

    /**
     * Two null ids match each other, so a first like whose ids are both null counts as a repeat.
     */
    private fun isSameAsLastParam(param: ReportParam): Boolean {
        return lastTargetId == param.replyId && lastCommentId == param.commentId
    }

    override fun setTagView(type: String?, tagView: TextView?) {
        // With emoji display off, the view is left exactly as it was, including its visibility.
        if (!CommentConfigManager.isShowEmoji()) return

        if (type == CommentTagType.TOP.vaule) {
            tagView?.setBackgroundResource(R.drawable.yoli_comment_top_icon)
            tagView?.visibility = View.VISIBLE
        } else if (type == CommentTagType.GOOD.vaule) {
            tagView?.setBackgroundResource(R.drawable.yoli_comment_excellent_icon)
            tagView?.visibility = View.VISIBLE
        } else if (type == CommentTagType.GOD.vaule) {
            tagView?.setBackgroundResource(R.drawable.yoli_comment_bigv_icon)
            tagView?.visibility = View.VISIBLE
        } else if (type == CommentTagType.AUTHOR.vaule) {
            tagView?.setBackgroundResource(R.drawable.yoli_comment_author_icon)
            tagView?.visibility = View.VISIBLE
        } else {
            // Covers null and every type other than the four mapped above.
            tagView?.visibility = View.GONE
        }
    }

    /**
     * Only BEFORE_THUMB_UP with a non-null activity can return false; every other scene, and a
     * null activity, grants at once.
     */
    override fun isCommentPermissionGranted(
        scene: CommentPermissionScene,
        callback: OnPermissionGrantedCallBack
    ): Boolean {
        when (scene) {
            CommentPermissionScene.BEFORE_THUMB_UP -> {
                val activity = this.activity
                if (activity != null) {
                    // When the login service says it can launch login, this returns false without
                    // a toast or callback.
                    if (ServiceRouter.getService(IUniformLoginService::class.java)
                            .canLaunchLogin(activity)
                    ) {
                        return false
                    } else {
                        // All four checks must pass: base-user statement accepted, network cached
                        // as connected, logged in and real-name verified.
                        if (ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                                .isLoginWithBaseUserStatement(
                                    activity,
                                    sourcePageInfo,
                                    false
                                )
                            && NetworkObserver.NetworkCacheUtils.isNetworkConnected()
                            && UnifiedLoginProxy.getLogin().isLoggedIn()
                            && UnifiedLoginProxy.getLogin().isRealNameVerified()
                        ) {
                            return true
                        } else {
                            // Offline gets only a toast. Online but failing another check
                            // registers a callback that may grant later, after this call has
                            // already returned false.
                            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                                ToastUtils.showToast(
                                    activity,
                                    activity.getString(R.string.common_network_unavailable),
                                    false
                                )
                            } else {
                                // The callback's lifecycle is the activity's lifecycle.
                                UnifiedLoginProxy.getLogin()
                                    .registerLoginCallback(object : LoginCallback {
                                        override fun onLoginStatusChanged(new: LoginStatus) {
                                            // The caller is granted permission only when the
                                            // status reports isLoggedIn and not isCancelled.
                                            if (new.loggedIn && !new.cancelled) {
                                                callback.onPermissionGranted()
                                            }
                                        }

                                        override fun getLifecycle(): Lifecycle? {
                                            return activity.lifecycle
                                        }
                                    })
                            }
                            return false
                        }
                    }
                }
            }
            else -> {

            }
        }
        return true
    }


    /**
     * A non-Lottie animationView leaves every view untouched. Otherwise the thumb is swapped for
     * the Lottie view, and a listener swaps them back when the animation ends or is cancelled.
     */
    override fun resetThumbViews(thumbView: View?, countView: View?, animationView: View?) {
        val lottieView = animationView as? LottieAnimationView ?: return

        thumbView?.visibility = View.GONE
        lottieView.visibility = View.VISIBLE
        val activity = this.activity ?: return
        // A selected thumb plays the like animation, and a count of exactly "1" is hidden with
        // INVISIBLE so its space is kept. An unselected thumb shows the count and plays the
        // dislike animation.
        if (thumbView?.isSelected == true) {
            if (countView is TextView) {
                if (countView.text == "1") {
                    countView.visibility = View.INVISIBLE
                }
            }
            if (COUIDarkModeUtil.isNightMode(activity)) {
                lottieView.setAnimation(R.raw.east_like_don_dark)
            } else {
                lottieView.setAnimation(R.raw.east_like_don)
            }
        } else {
            countView?.visibility = View.VISIBLE
            if (COUIDarkModeUtil.isNightMode(activity)) {
                lottieView.setAnimation(R.raw.yoli_comment_dislike_dark_animation)
            } else {
                lottieView.setAnimation(R.raw.east_dislike)
            }
        }

        // A new listener is added on every call, and it removes itself on end or cancel so
        // listeners do not pile up on the reused view.
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(p0: Animator) {}

            // Cancel restores the same state as end, so an interrupted animation still shows the
            // thumb again.
            override fun onAnimationCancel(p0: Animator) {
                lottieView.removeAnimatorListener(this)
                thumbView?.visibility = View.VISIBLE
                lottieView.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                lottieView.removeAnimatorListener(this)
                thumbView?.visibility = View.VISIBLE
                lottieView.visibility = View.GONE
            }
        })
        lottieView.playAnimation()
    }
}
