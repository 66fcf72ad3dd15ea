package com.heytap.yoli.ipc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The app side of the browser's feed tabs (/v2b/service). The app runs on its own here, with no
 * browser host embedding it: there are no feed tabs and no feed player, so the tab queries answer
 * from the state kept below; login changes and the ignore-splash flag of an intent are handled
 * locally.
 */
@Route(path = "/v2b/service")
class V2BServiceProxy : IV2BServiceProxy {

    private var appContext: Context? = null
    private var pageIndex = 0
    private var nightMode = false
    private var taskRunning = false
    private var firstLaunch = true
    private var splashIgnored = false
    private val scrollPosition = PublishSubject.create<Int>()
    private val unreadCount = BehaviorSubject.createDefault(0)
    private val loginState = PublishSubject.create<Boolean>()

    override fun attachContext(context: Context) {
        appContext = context.applicationContext ?: context
        onConfigChanged(context.resources.configuration)
    }

    override fun isInFeedMode(): Boolean = getTabCount() > 0 && isTabVisible(pageIndex)

    override fun setPageIndex(index: Int) {
        pageIndex = index
    }

    override fun isTabVisible(index: Int): Boolean = index in 0 until getTabCount() && index == pageIndex

    override fun getTabCount(): Int = 0

    override fun getChannelId(): String = ""

    override fun observeScrollPosition(): Observable<Int> = scrollPosition

    override fun isVideoPlaying(): Boolean = false

    override fun isNightMode(): Boolean = nightMode

    override fun onConfigChanged(config: Configuration) {
        nightMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    override fun onResumeTask() {
        appContext?.let { onConfigChanged(it.resources.configuration) }
    }

    override fun refreshFeed() {
    }

    override fun notifyChange(value: Boolean, key: String) {
        loginState.onNext(value)
    }

    override fun shouldInterceptBack(activity: Activity, index: Int): Boolean = false

    override fun resetState() {
        pageIndex = 0
    }

    override fun isFirstLaunch(): Boolean = firstLaunch

    override fun startTask() {
        taskRunning = true
        firstLaunch = false
    }

    override fun stopTask() {
        taskRunning = false
    }

    override fun preload(context: Context) {
        if (appContext == null) {
            attachContext(context)
        }
    }

    override fun clearCache() {
    }

    override fun observeUnreadCount(): Observable<Int> = unreadCount

    // No browser page hosts the app here, so none is ever closed.
    override fun getCloseObservable(): Observable<Int> = Observable.never()

    override fun isSplashIgnored(): Boolean = splashIgnored

    override fun isPlaying(): Boolean = taskRunning && isVideoPlaying()

    override fun handleIntent(intent: Intent?): Boolean {
        splashIgnored = intent?.getBooleanExtra(IV2BServiceProxy.IGNORE_SPLASH_KEY, false) == true
        return splashIgnored
    }

    override fun isReady(): Boolean = appContext != null

    override fun observeLoginState(): Observable<Boolean> = loginState
}
