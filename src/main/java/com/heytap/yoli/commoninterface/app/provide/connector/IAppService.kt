/*
 * Declares the app-wide service exposed as an ARouter IProvider: page and URL navigation, activity
 * stack and foreground queries, activity and lifecycle callback registration, dialog display, and
 * feed playback entry points. Most members are abstract. init, getActivities, showFeedVideo and
 * showFeedsContent have default bodies, so an implementation that leaves them alone gets a no-op
 * initialisation, an empty activity collection and playback calls that do nothing.
 */
package com.heytap.yoli.commoninterface.app.provide.connector

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.activitystack.StringCallback
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo

@Service(path = "/app/service")
interface IAppService : IProvider {
    /**
     * Overrides IProvider.init with an empty body, so implementations need no setup hook unless
     * they override it.
     */
    override fun init(context: Context?) {}
    fun setSwitchEnabled(enabled: Boolean)

    fun startPage(activity: Activity, path: String, saveCallBackInRouter: Boolean, alwaysOpenNewActivity: Boolean, callback: StringCallback)
    fun startActivityByUrl(activity: Activity, url: String, finishAfterCreation: Boolean, alwaysOpenNewActivity: Boolean)
    fun registerActivityCallbacks(callbacks: Application.ActivityLifecycleCallbacks)
    fun unregisterActivityCallbacks(callbacks: Application.ActivityLifecycleCallbacks)

    fun observeLifecycle(lifecycleOwner: LifecycleOwner)

    fun unobserveLifecycle(lifecycleOwner: LifecycleOwner)

    /**
     * 打开webView
     */
    fun openWebPage(context: Context, url: String, usePWA: Boolean, finishAfterCreation: Boolean, source: Int)

    /**
     * 通过路径跳转页面
     */
    fun navigateTo(context: Context, postcard: Postcard)

    /**
     * Differs from navigateTo by the forResult flag passed alongside the Postcard.
     */
    fun navigate(context: Context, postcard: Postcard, forResult: Boolean)

    /**
     * 获取顶层的 Activity 对象
     */
    fun getTopActivity(): Activity?

    /**
     * 获取顶层的 FragmentActivity 对象
     */
    fun getFragmentActivity(): FragmentActivity?

    /**
     * 获取顶层的 FragmentActivity 对象
     */
    fun getTopFragmentActivity(): FragmentActivity?

    /**
     * 获取被Activity Stack Manager管理的所有Activity对象
     */
    fun getActivities(): Collection<Activity> {
        // The default returns an empty list, so an empty result does not show that no activity
        // exists unless the implementation overrides this.
        return emptyList()
    }

    fun getActivityStack(): List<Activity>

    fun containsActivity(activity: Activity): Boolean

    fun isSchemeSupported(schemeUrl: String): Boolean
    /**
     * Accepts a null scheme URL but always returns a non-null String.
     */
    fun transformUrl(schemeUrl: String?): String
    /**
     * Every context argument is nullable and so is the return value, so callers must handle a null
     * dialog.
     */
    fun showDialog(fragmentManager: FragmentManager?, activity: Context?, affectFragment: Fragment?, lifecycleOwner: LifecycleOwner?, methodName: String, params: Map<String, Any?>): AlertDialog?
    fun clearActivities()
    fun isForeground(): Boolean
    fun hasForegroundActivity(): Boolean
    fun cleanUp()
    fun warmUp(application: Context)

    /**
     * 播放信息流的小视频
     */
    fun showFeedVideo(activity: Activity, interestInfo: UnifiedVideoArticleEntity, type: ComeFromType, pos: Int, toPlayMore: Boolean,
                      source: Int, showLocalFavoriteIcon: Boolean, albumId: Long, sourcePageInfo: SourcePageInfo,
                      videoPage: Int, videoFrom: Int) {
    }

    /**
     * 播放信息流的图文视频
     */
    fun showFeedsContent(activity: Activity, interestInfo: DrareVanContentEntity, type: ComeFromType, toPlayMore: Boolean,
                         isTag: Boolean, sourcePageInfo: SourcePageInfo) {
    }
}
