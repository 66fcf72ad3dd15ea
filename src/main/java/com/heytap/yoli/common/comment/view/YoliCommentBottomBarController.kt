/*
 * Customizes the shared comment bottom bar controller with four behaviours: a response deadline
 * for doc config, a two-second gap between sent comments, a one-time network fetch of quick
 * comments, and login gating before comments are sent. isCommentPermissionGranted acts as the gate
 * and returns true or false at once. When it has to start a login, it registers a
 * LoginStatusObserver that calls the permission callback later, after a successful login. The
 * controller observes its fragment's lifecycle from construction and detaches in onDestroy, and
 * closing the input dialog is broadcast on LiveDataBus under EVENT_DISMISS_INPUT_DIALOG.
 */
package com.heytap.yoli.common.comment.view

import android.net.Uri
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.unified.comment.base.common.CommentDocConfig
import com.heytap.unified.comment.base.common.CommentGenerateType
import com.heytap.unified.comment.base.common.RawCommentData
import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener
import com.heytap.unified.comment.base.common.interact.OnPermissionGrantedCallBack
import com.heytap.unified.comment.base.common.interact.bottom_bar.CommentPermissionScene
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unified.comment.interaction.controller.DefaultUnifiedCommentBottomBarController
import com.heytap.unified.login_framework.LoginCallback
import com.heytap.unified.login_framework.LoginStatus
import com.heytap.unified.login_framework.UnifiedLoginProxy
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import app.config9.LogDispatcher
import app.service.ServiceRouter
import comment.report.BaseCommentBottomBar
import comment.ui.CommentBottomBarView

open class YoliCommentBottomBarController(
    component: UnifiedComponent,
    mLifecycleOwner: LifecycleOwner,
    listener: OnGetCloudConfigChangedListener?,
    private val sourcePageInfo: SourcePageInfo?
) : DefaultUnifiedCommentBottomBarController(component, mLifecycleOwner, listener),
    DefaultLifecycleObserver {

    companion object {
        /**
         * LiveDataBus channel name; the same string is also posted as the value, so listeners only
         * learn that a dismissal happened.
         */
        const val EVENT_DISMISS_INPUT_DIALOG = "event_dismiss_input_dialog"
    }

    private val tag = YoliCommentBottomBarController::class.java.simpleName
    private val fragment = component.fragment
    /**
     * Elapsed-realtime timestamp of the last comment that passed the send throttle; starts at 0
     * and is updated only when a send is accepted.
     */
    private var lastSendCommentTime = 0L

    /**
     * 首次点击快评按钮，从网络获取随机快评数据
     */
    private var needsQuickCommentFetch = true

    /**
     * 文档配置请求的超时阈值（毫秒），超时后不再应用该配置
     */
    private val timeoutMillis = 200

    init {
        // Registered here so that onDestroy is delivered to this controller; it is removed again
        // in onDestroy.
        fragment?.lifecycle?.addObserver(this)
    }

    /**
     * Drops configs that arrive late by comparing the time since docConfigRequestTime with
     * timeoutMillis. A response after 250 ms is only logged, while one after 150 ms goes on to the
     * base handler.
     */
    override fun onDocConfigUpdate(config: CommentDocConfig) {
        val cost = System.currentTimeMillis() - docConfigRequestTime
        LogDispatcher.d(tag, "request doc config, cost = $cost")
        if (cost > timeoutMillis) {
            LogDispatcher.i(tag, "cost = $cost, request doc config timeout")
            return
        }
        super.onDocConfigUpdate(config)
    }

    /**
     * If the input dialog closes with empty text, the comment generation type is marked as quick
     * comment before the base handling runs; null text leaves the type untouched. The dismissal is
     * then posted to the bus.
     */
    override fun doDialogDismissAction(msg: RawCommentData) {
        bottomBarView?.let {
            val text = it.getInputDialogText()
            if (text != null && text.isEmpty()) {
                commentGenerateType = CommentGenerateType.BY_FAST_COMMENT
            }
        }
        super.doDialogDismissAction(msg)
        LiveDataBus.get().with(EVENT_DISMISS_INPUT_DIALOG)
            .postValue(EVENT_DISMISS_INPUT_DIALOG)
    }

    /**
     * Returns false when either the component context or the fragment's activity is missing,
     * because a null inner let falls through to the run block at the end.
     */
    override fun isCommentPermissionGranted(
        scene: CommentPermissionScene,
        callback: OnPermissionGrantedCallBack
    ): Boolean {
        component.context?.let { context ->
            fragment?.activity?.let { _ ->
                when (scene) {
                    CommentPermissionScene.BEFORE_SHOW_INPUT_DIALOG -> {
                        // When the login service reports that it can launch login for this
                        // activity, the dialog is refused; otherwise the base rule decides.
                        fragment.activity?.let {
                            if (ServiceRouter.getService(IUniformLoginService::class.java)
                                    .canLaunchLogin(it)
                            ) {
                                return false
                            }
                            return super.isCommentPermissionGranted(scene, callback)
                        } ?: return true
                    }
                    // Sending is granted only when the base-user statement check, network
                    // connection, login and real-name verification all pass; every other path
                    // through this branch returns false.
                    CommentPermissionScene.BEFORE_SEND_COMMENT -> {
                        if (ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                                .isLoginWithBaseUserStatement(
                                    fragment.activity as FragmentActivity,
                                    sourcePageInfo,
                                    false
                                ) &&
                            NetworkObserver.NetworkCacheUtils.isNetworkConnected() &&
                            UnifiedLoginProxy.getLogin().isLoggedIn()
                        ) {
                            if (UnifiedLoginProxy.getLogin().isRealNameVerified()) {
                                return true
                            }
                        }
                        // Without network the user only sees a toast. With network, both bottom
                        // bar view types are told a login was requested, login is started, and an
                        // observer waits for the result.
                        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                            ToastUtils.showToast(
                                context,
                                context.getString(R.string.no_network_no_data),
                                false
                            )
                        } else {
                            (bottomBarView as? BaseCommentBottomBar)?.onLoginRequested()
                            (bottomBarView as? CommentBottomBarView)?.onLoginRequested()
                            fragment.activity?.let { UnifiedLoginProxy.getLogin().startLogin(it) }
                            // The observer invokes the caller's callback once login succeeds, so
                            // the pending send can continue.
                            UnifiedLoginProxy.getLogin().registerLoginCallback(LoginStatusObserver(callback, this))
                        }
                        return false
                    }
                    else -> {
                        return super.isCommentPermissionGranted(scene, callback)
                    }
                }
            }

        } ?: kotlin.run {
            return false
        }
    }

    override fun onClickQuickComment() {
        // Only the first tap on this controller fetches random quick comments from the network;
        // later taps go straight to the base handling.
        if (needsQuickCommentFetch) {
            getQuickCommentsFromNet()
            needsQuickCommentFetch = false
        }
        super.onClickQuickComment()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        fragment?.lifecycle?.removeObserver(this)
    }

    override fun prepareCommentMessage(
        sendData: RawCommentData,
        uri: Uri?,
        focusReply: Boolean
    ) {
        // Throttles sends to one per 2000 ms of elapsed realtime. With the last accepted send at
        // 10000 and a new one at 11500, the gap is 1500, so a toast is shown and
        // lastSendCommentTime stays at 10000.
        val currentTime = SystemClock.elapsedRealtime()
        LogDispatcher.info(tag, "prepareCommentMessage currentTime：$currentTime, lastSendCommentTime:$lastSendCommentTime")
        if (currentTime - lastSendCommentTime < 2000) {
            component.context?.let {
                ToastUtils.showToast(it, R.string.send_comment_duration, false)
            }
            return
        }
        lastSendCommentTime = currentTime
        super.prepareCommentMessage(sendData, null, focusReply)
    }

    /**
     * Login callback whose lifecycle is the controller's lifecycle owner, as returned by
     * getLifecycle.
     */
    class LoginStatusObserver(
        private val callback: OnPermissionGrantedCallBack,
        private val controller: YoliCommentBottomBarController
    ) : LoginCallback {
        override fun getLifecycle(): Lifecycle = controller.mLifecycleOwner.lifecycle

        override fun onLoginStatusChanged(loginStatus: LoginStatus) {
            // Permission is granted only when the status reports logged in and not cancelled.
            if (loginStatus.loggedIn && !loginStatus.cancelled) {
                callback.onPermissionGranted()
            }
        }
    }
}
