/*
 * Starts a movie preload after app startup and again whenever the app comes back to the foreground
 * from the background, and refreshes ticket stubs when a login callback arrives with server state
 * 2. afterMainTaskInit registers a login listener and an app-state listener, then schedules a
 * background task that queues a one-shot idle handler. That handler preloads only if the shared
 * appForeground flag is still true. The app-state listener writes that flag, so going to the
 * background before the handler runs skips the startup preload.
 */
package advocacy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.login.UserInfo
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.app.AppStateObserver
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.commoninterface.selected.tickectstub.ITicketStubService
import com.heytap.yoli.data.repo.AdvocacyDownloadRepo
import app.launch.AppInitCallback
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import app.service.ServiceRouter
import app.task3.NamedTask
import user.info.callback.UserInfoCallback

/**
 * 启动后及回到前台时下载
 */
@Route(path = "/selectedfilm/entrance/advocacyEntrance")
class AdvocacyEntrance : AppInitCallback, IProvider {

    /**
     * Volatile because main-thread app-state callbacks write it while the idle handler on the
     * background thread reads it; it starts as true, so the startup preload goes ahead unless a
     * background event comes first.
     */
    @Volatile
    private var appForeground: Boolean = true

    override fun init(context: Context?) {

    }

    override fun afterMainTaskInit(application: Application) {
        observeUserInfo()
        registerAppStateListener()
        // The task is handed to AppExecutors together with DOWNLOAD_DELAY_MS, and the idle handler
        // is added to the queue of the thread that runs it.
        AppExecutors.runOnBackground(object : NamedTask("Advocacy_Download") {
            override fun execute() {
                //迁移到后台线程
                Looper.myQueue().addIdleHandler {
                    YoliLog.info(
                        TAG,
                        "afterMainTaskInit: start download, if appForeground=${isAppForeground()}"
                    )
                    // The flag is read when the queue goes idle, not when the task is scheduled,
                    // so a background switch in the meantime cancels this preload.
                    if (isAppForeground()) {
                        AdvocacyDownloadRepo().preLoadMovie()
                    }
                    // Returning false removes the idle handler after its first run, so this check
                    // and preload happen at most once for each scheduling.
                    return@addIdleHandler false
                }

            }
        }, DOWNLOAD_DELAY_MS)
    }

    private fun observeUserInfo() {
        ServiceRouter.getService(
            IUniformLoginService::class.java
        ).addLoginListener(LoginStateObserver())
    }

    private fun registerAppStateListener() {
        AppStateObserver.registerCallbackOnMainThread(object : AppStateListener {
            override fun onAppForeground(lastFocusedActivity: Activity, isColdStart: Boolean) {
                setAppForeground(true)

                // On a cold start the preload is left to afterMainTaskInit, so only warm returns
                // to the foreground preload here, each through a new repo instance.
                if (isColdStart) {
                    //已经在afterMainTaskInit中初始化过，这里不需要重复初始化

                } else {
                    YoliLog.info(TAG, "onAppForeground: download start")
                    AdvocacyDownloadRepo().preLoadMovie()
                }
            }

            override fun onAppBackground(lastFocusedActivity: Activity) {
                setAppForeground(false)
            }
        })
    }

    internal class LoginStateObserver : UserInfoCallback {
        override fun onUserInfoBack(userInfo: UserInfo?) {
            // Null user info and every serverState other than 2 are ignored.
            if (userInfo != null && userInfo.serverState == 2) {
                ServiceRouter.getService(
                    ITicketStubService::class.java
                ).refreshTicketStub()
            }
        }
    }

    override fun onARouteInit(application: Application) {

    }

    fun isAppForeground(): Boolean {
        return appForeground
    }

    fun setAppForeground(appForeground: Boolean) {
        this.appForeground = appForeground
    }


    companion object {
        const val TAG = "AdvocacyEntrance"
        /**
         * 10 × 1000 gives 10000 ms.
         */
        const val DOWNLOAD_DELAY_MS = 10 * 1000L
    }
}
