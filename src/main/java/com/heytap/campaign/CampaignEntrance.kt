/*
 * Registered as an ARouter provider, it hooks into app start-up. After the main tasks run, it
 * watches login changes and clears task and VIP data when a registered user becomes unregistered.
 * At router setup, it guards two task routes on special-shaped devices. init stores the instance
 * that ARouter creates in a companion field, and loginEvent exposes the latest registration state
 * as a StateFlow for observers.
 */
package com.heytap.campaign

import android.app.Application
import android.content.Context
import app.launch.AppInitCallback
import app.netconfig.AppEnv2
import app.service.ServiceRouter
import app.task.unlock.TaskRepoFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.login.UserInfo
import com.heytap.longvideo.cybebex.utils.clearTaskData
import com.heytap.longvideo.cybebex.utils.clearVipStates
import com.heytap.longvideo.yolicampaign.R
import com.heytap.yoli.component.jump.jumper.YoliRouterCallbackRegister
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import user.info.callback.UserInfoCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Route(path = "/campaign/cybebex/service/CybeBexEntrance")
class CampaignEntrance : AppInitCallback, IProvider {

    companion object {
        /**
         * Assigned only in init, so reading it before ARouter has initialised this provider throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: CampaignEntrance

        const val CALLBACK_KEY = "TASK_FOR_VIP_CALLBACK_KEY"
        const val RESULT_CODE = 10
    }

    /**
     * Seeded with the current registration state when the login listener is added, so the first
     * callback can compare against it and detect a logout.
     */
    private val _loginEvent by lazy {
        MutableStateFlow(ServiceRouter.getService(IUniformLoginService::class.java).isRegistered())
    }
    val loginEvent: StateFlow<Boolean> by lazy { _loginEvent.asStateFlow() }

    override fun afterMainTaskInit(application: Application) {
        val loginCallback = object : UserInfoCallback {
            override fun onUserInfoBack(userInfo: UserInfo?) {
                // A null user info leaves the stored login state unchanged.
                userInfo ?: return
                val isLogin = ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()
                // Logged out since the last callback: drop task and VIP state
                if (_loginEvent.value && !isLogin) {
                    clearTaskData()
                    clearVipStates()
                }
                _loginEvent.value = isLogin
            }
        }
        // Reading the value creates the lazy flow here, before the listener is added, so it holds
        // the state from before any callback.
        _loginEvent.value
        ServiceRouter.getService(IUniformLoginService::class.java).addLoginListener(loginCallback)
    }

    override fun init(context: Context?) {
        instance = this
    }

    /**
     * Created on first access and then shared for the life of this provider.
     */
    val campaignContainer by lazy { TaskRepoFactory() }
    override fun onARouteInit(application: Application) {
        YoliRouterCallbackRegister.register {
            // The first lambda picks the full-screen and task-centre routes and the second runs
            // for them: it shows a toast and returns true on special-shaped devices, and returns
            // false elsewhere.
            setInterceptors({ postCard, _ ->
                postCard?.path == "/CybeBex/fullScreen" || postCard?.path.equals("/taskCenter/TaskCenterActivity")
            }) { postCard, _ ->
                if (isSpecialShapedDevice()) {
                    ToastUtils.showToast(AppEnv2.getContext(), R.string.task_not_supported, false)
                    return@setInterceptors true
                }
                false
            }
            // Registers CALLBACK_KEY at priority 10, the same value as RESULT_CODE.
            build(10) { CALLBACK_KEY }
        }
    }
}
