/*
 * Follow channel page that only loads while privacyAgreed is true, and that flag serves as its
 * login state. A login listener is registered in onCreate and removed in onDestroy. A user info
 * callback with the expected states sets the flag, clears the list and reloads, throttled to one
 * reload per two seconds. The refresh and load-more hooks call checkLoginState, which swaps the
 * list for status view 0 when not logged in. The status view's retry sends mode 0 to the login
 * request and mode 1 to the parent's refresh. Network errors show status 1.
 */
package com.heytap.yoli.shortvideohome.mainlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.service.ServiceRouter
import com.heytap.login.UserInfo
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.shortvideohome.R
import com.heytap.yoli.shortvideohome.view.FollowChannelPageStatusView
import user.info.callback.UserInfoCallback

/**
 * @desc 关注频道Fragment
 */
public class FollowChannelPageFragment: ChannelPageFragment() {

    /**
     * Time in milliseconds of the last callback that matched the state check; starting at 0 lets
     * the first match pass.
     */
    private var lastUserInfoTime: Long = 0L

    // 监听用户信息变化，距上次超过2秒时刷新列表
    private val userInfoListener: UserInfoCallback = object : UserInfoCallback {
        override fun onUserInfoBack(userInfo: UserInfo?) {
            if (userInfo == null) {
                return
            }
            if (userInfo.userCenterState == 3 && userInfo.serverState == 2) {
                if (System.currentTimeMillis() - lastUserInfoTime > 2000) {
                    privacyAgreed = true
                    videoListAdapter.clearAll()
                    loadData()
                }
                // This is updated even when the reload was skipped, so steady callbacks keep
                // extending the quiet window. For callbacks at T, T+1500 and T+3000, only T
                // reloads, because the third is just 1500 ms after the second.
                lastUserInfoTime = System.currentTimeMillis()
            }
        }

        override fun onUserInfoObserveError(e: Throwable) {
            super.onUserInfoObserveError(e)
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val initView = super.initView(inflater, container, savedInstanceState)
        binding.followPageStatus.listener = (object : FollowChannelPageStatusView.OnRetryListener {
            override fun onRetry(mode: Int?) {
                // A null mode or any value other than 0 or 1 does nothing.
                when(mode) {
                    0 -> {
                        handleLoginRequest()
                    }
                    1 -> {
                        selectParentChannelTab()
                    }
                }
            }
        })
        return initView
    }

    /**
     * @desc 处理未登录的状态
     * @return true登录状态、可以加载数据 false未登录状态
     */
    private fun checkLoginState(): Boolean {
        if (!isLogin()) {
            binding.loadingViewType.visibility = View.GONE
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.visibility = View.GONE
            binding.followPageStatus.showStatus(0)
            // 延迟清空列表数据
            mainHandler.post(object : Runnable {
                override fun run() {
                    videoListAdapter.clearAll()
                }
            })
            return false
        }
        return true
    }

    private fun handleLoginRequest() {
        if (activity == null) {
            return
        }
        // 处理未登录的状态
        if (ServiceRouter.getService(IBaseUserPrivacyService::class.java).isLoginWithBaseUserStatement(
                requireActivity(), null, false)) {
            privacyAgreed = true
            loadData()
        }
    }

    private fun selectParentChannelTab() {
        // Does nothing unless the parent fragment implements ChannelRefreshListener.
        val tabSelectListener = parentFragment
        if (tabSelectListener is ChannelRefreshListener) {
            tabSelectListener.onRefresh()
        }
    }

    private fun isLogin(): Boolean {
        // This class only ever sets the flag to true, never back to false.
        return privacyAgreed
    }

    override fun canRefresh(): Boolean {
        return checkLoginState()
    }

    override fun canLoadMore(): Boolean {
        // hasMoreData is checked first, so when nothing more is available the login check and its
        // UI changes are skipped.
        return hasMoreData && checkLoginState()
    }

    override fun getRefreshErrorResId(): Int =
        R.string.txt_error_skeleton_network_unstable

    override fun isPlayable(): Boolean {
        return true
    }

    override fun showNetworkError() {
        binding.followPageStatus.showStatus(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 监听登录状态变化
        ServiceRouter.getService(IUniformLoginService::class.java).addLoginListener(userInfoListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除对应的登录监听
        ServiceRouter.getService(IUniformLoginService::class.java).removeLoginListener(userInfoListener)
    }
}
