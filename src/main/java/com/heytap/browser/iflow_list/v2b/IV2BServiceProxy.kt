/*
 * Declares the service through which a host drives and queries a feed and video tab page:
 * switching and checking tabs, refreshing and preloading, night mode and configuration changes,
 * back-key handling and starting or stopping a task. Changing state is published as RxJava
 * Observables for scroll position, unread count, close reason and login state, so callers
 * subscribe instead of polling. The inherited init is given an empty default body, so implementers
 * only have to supply the other members.
 */
package com.heytap.browser.iflow_list.v2b

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service
import io.reactivex.Observable

@Service(path = "/v2b/service")
interface IV2BServiceProxy : IProvider {

    companion object {

        const val IGNORE_SPLASH_KEY = "ignore_splash"
    }

    fun attachContext(context: Context)

    /**
     * 当前激活的Tab是feed流Tab
     */
    fun isInFeedMode(): Boolean

    /**
     * 初始化
     */
    override fun init(context: Context?) {}

    /**
     * 由[TabHome]之外的功能调用切换[TabHome]自身状态
     */
    fun setPageIndex(index: Int)

    /**
     * Tab [index]处于显示状态
     */
    fun isTabVisible(index: Int): Boolean

    fun getTabCount(): Int

    fun getChannelId(): String

    /**
     * feed流滑动
     */
    fun observeScrollPosition(): Observable<Int>

    /**
     * [PageMiniVideo]中是否正在播放视频
     */
    fun isVideoPlaying(): Boolean

    /**
     * 夜间模式
     */
    fun isNightMode(): Boolean

    /**
     * 配置变化感知
     */
    fun onConfigChanged(config: Configuration)

    /**
     * 应用从后台恢复到前台时执行
     */
    fun onResumeTask()

    /**
     * [PageMiniVideo]刷新视频流
     */
    fun refreshFeed()

    /**
     * 通知状态变化
     */
    fun notifyChange(value: Boolean, key: String)

    /**
     * 处理是否拦截返回键
     */
    fun shouldInterceptBack(activity: Activity, index: Int): Boolean

    /**
     * 重置Tab状态
     * 切换到前台、登录状态变化时使用
     */
    fun resetState()

    /**
     * [PageMiniVideo]第一次打开
     */
    fun isFirstLaunch(): Boolean

    fun startTask()

    fun stopTask()

    /**
     * 预加载
     */
    fun preload(context: Context)

    /**
     * 清楚缓存
     */
    fun clearCache()

    /**
     * 总共有多少未读数（回复消息、聊天消息）
     */
    fun observeUnreadCount(): Observable<Int>

    /**
     * 页面关闭，发出关闭原因 [CloseReason]
     */
    fun getCloseObservable(): Observable<Int>

    fun isSplashIgnored(): Boolean

    fun isPlaying(): Boolean

    /**
     * The Intent is nullable, so implementations must accept null and still return a Boolean.
     */
    fun handleIntent(intent: Intent?): Boolean

    fun isReady(): Boolean

    /**
     * 登录状态
     */
    fun observeLoginState(): Observable<Boolean>
}
