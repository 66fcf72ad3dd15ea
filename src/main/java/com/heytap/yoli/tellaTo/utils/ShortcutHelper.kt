package com.heytap.yoli.tellaTo.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import app.AppContextHolder
import com.heytap.common.utils.NetworkObserver
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.tellaTo.R
import com.heytap.yoli.shortcut.core.Shortcut
import com.heytap.yoli.shortcut.utils.AddShortcutWatcher
import com.heytap.yoli.shortcut.utils.ShortcutCallback
import com.heytap.yoli.shortcut.utils.YoliShortcutUtil
import app.tellato.ItemKey

object ShortcutHelper {
    private const val TAG = "ShortcutHelper"

    /**
     * This prefix is shared with isWidgetShortcutId and the openFrom values below. For uniqueId
     * "abc", the detail link carries openFrom "widget_icon_CT_duanju_abc_DP".
     */
    const val WIDGET_ICON_PREFIX = "widget_icon_CT_duanju_" // 微件icon特征
    private const val WIDGET_ICON_SUFFIX = "_DP" // 微件icon特征

    private const val HOME_SHORTCUT_ID = "short_drama_home_shortcut_id"
    private const val DELAY_MS = 1000L

    private val contextLazy = lazy {
        AppContextHolder.getInstance().appContext
    }
    /**
     * This value is sent as pageID in every drama detail link, and nothing in this object assigns
     * it.
     */
    private var pageId: String = "short_drama05"

    // 是否支持添加快捷方式
    @JvmStatic
    fun shouldAddShortcut(dramaInfo: TellaToInfo?, type: Int): Boolean {
        if (dramaInfo == null) {
            return false
        }
        return isShortcutEnvSupported(dramaInfo) // 系统能力
            && isNetworkConnected() // 网络连接
            && isConfigAllowed(dramaInfo) // 后台开关
            && isDramaShortcutAllowed(dramaInfo) // 当前剧集
            && checkRemindLimit(dramaInfo, type) // 弹框次数限制
    }

    private fun checkRemindLimit(dramaInfo: TellaToInfo, type: Int): Boolean {
        // 弹框总量
        if (type == 1) {
            if (isExceedRemindLimitByAll()) {
                TellaToLogger.i(
                    TAG, "checkLimit drama exceedRemindLimitByAll"
                )
                return false
            }
            if (isExceedRemindLimitByDrama(dramaInfo)) {
                TellaToLogger.i(
                    TAG, "checkLimit exceedRemindLimitByDrama"
                )
                return false
            }
        }
        return true
    }

    // 是否开启快捷方式弹框
    private fun isConfigAllowed(dramaInfo: TellaToInfo): Boolean {
        if (!TellaToConfigManager.isShortcutRewardSwitch()) {
            TellaToLogger.i(
                TAG, "checkConfig shouldRewardByShortcut:false"
            )
            return false
        }
        // Both the global switch and a per-drama allowance keyed by uniqueId must hold.
        if (!TellaToConfigManager.isDramaInShortcutReward(dramaInfo.uniqueId)) {
            TellaToLogger.i(
                TAG, "checkConfig shortcutRewardDramaIds not contain"
            )
            return false
        }
        return true
    }

    // 当前剧集是否支持桌面引导
    fun isDramaShortcutAllowed(drama: TellaToInfo): Boolean {
        // A drama already rewarded for a shortcut, or with every episode unlocked, gets no prompt.
        if (drama.isShortcutRewarded()) {
            TellaToLogger.i(
                TAG, "checkDrama drama has rewarded"
            )
            return false
        }
        if (drama.isAllUnlocked) {
            TellaToLogger.i(
                TAG, "checkDrama drama allUnlocked"
            )
            return false
        }
        return true
    }

    // 系统能力
    fun isShortcutEnvSupported(drama: TellaToInfo): Boolean {
        if (!ComponentUtils.isOreoOrLater()) {
            TellaToLogger.i(
                TAG, "checkEnv android version < 8"
            )
            return false
        }
        // This check also fails when findPinnedShortcutId finds a pinned shortcut for the drama.
        if (isPinnedShortcutExists(drama)) {
            TellaToLogger.i(
                TAG, "checkEnv shortcut Exist"
            )
            return false
        }
        return true
    }

    private fun isNetworkConnected(): Boolean {
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            TellaToLogger.i(
                TAG, "checkNetWorkConnected false"
            )
            return false
        }
        return true
    }

    // -- 当前播放剧集 --
    // 是否存在快捷方式
    @JvmStatic
    fun isPinnedShortcutExists(drama: TellaToInfo): Boolean {
        return findPinnedShortcutId(drama).hasText()
    }

    @JvmStatic
    fun isDramaShortcutExists(drama: TellaToInfo): Boolean {
        // Asks the shortcut library by uniqueId and title, unlike isPinnedShortcutExists, which
        // scans the link data of pinned shortcuts.
        return Shortcut.isShortcutExists(drama.uniqueId, getDramaLabel(drama))
    }

    fun getDramaLabel(drama: TellaToInfo): String {
        return drama.title
    }

    // 查出对应快捷方式id
    @JvmStatic
    fun findPinnedShortcutId(dramaInfo: TellaToInfo?): String? {
        // Returns null below Android 8, when no ShortcutManager is available, or when no pinned
        // shortcut matches.
        if (dramaInfo == null) return null
        if(!ComponentUtils.isOreoOrLater()) return null
        val context = getContext()
        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return null
        val pinnedShortcuts = shortcutManager.pinnedShortcuts
        // Matching uses the dramaId and source query parameters written by buildDetailIntent, not
        // the shortcut id, so a shortcut pinned under any id is found. Shortcuts without an intent
        // or data are skipped, and the first match wins.
        return pinnedShortcuts.firstOrNull { shortcutInfo ->
            val nowIntent = shortcutInfo.intent ?: return@firstOrNull false
            val nowData = nowIntent.data ?: return@firstOrNull false
            val nowDramaId = nowData.getQueryParameter("dramaId")
            val nowSource = nowData.getQueryParameter("source")
            dramaInfo.id == nowDramaId && dramaInfo.source == nowSource
        }?.id
    }

    // 创建快捷方式
    @JvmStatic
    fun handleAddShortcut(
        activity: Context?, drama: TellaToInfo, icon: Drawable? = null, callback: ShortcutCallback? = null,
        pinnedShortcutId: String? = null, fromRewardShortcut: Boolean = false
    ) {
        if (activity == null) return
        TellaToLogger.i(TAG,"handleAddShortcut,callback = "+callback)
        // A given id is reused for that shortcut; otherwise a new id is made from uniqueId plus
        // the current time.
        val shortcutId = pinnedShortcutId ?: generateShortcutId(drama)
        YoliShortcutUtil.handleAddShortcut(
            context = activity,
            id = shortcutId,
            title = drama.title,
            coverImageUrl = drama.coverImageUrl,
            iconDrawable = icon,
            intent = buildDetailIntent(activity, drama, shortcutId),
            isHideCornerIconFlag = true,
            isAutomatic = fromRewardShortcut
        )
        if (callback != null) {
            // The watcher gets a lambda that re-checks pinned shortcuts for this drama, so success
            // is judged by dramaId and source rather than by shortcutId.
            AddShortcutWatcher().watch(activity, { isPinnedShortcutExists(drama) }, callback)
        }
    }

    @JvmStatic
    fun buildDetailIntent(
        context: Context, drama: TellaToInfo, pinnedShortcutId: String
    ): Intent {
        // The index value is the current playIndex as text, and pinned_shortcut_id records the id
        // this link is attached to.
        val params = hashMapOf<String, String?>()
        params["pageID"] = pageId
        params["dramaId"] = drama.id
        params["source"] = drama.source
        params["cover_img_url"] = drama.coverImageUrl
        params["dramaTitle"] = drama.title
        params["index"] = drama.playIndex.toString()
        params["playHistoryIndex"] = "true"
        params["openFrom"] = "$WIDGET_ICON_PREFIX${drama.uniqueId}$WIDGET_ICON_SUFFIX"
        params["showSplashAd"] = "0"
        params["pinned_shortcut_id"] = pinnedShortcutId
        val uri = "yoli://yoli.com/tellaTo/detail"

        // Uri.Builder encodes each value, so titles containing spaces or '&' keep their meaning in
        // the query.
        val builder = Uri.parse(uri).buildUpon()
        params.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }

        // The link is not opened directly: the intent names the splash activity by class name and
        // carries the deep link as its data.
        return Intent().apply {
            val splashActivity = "com.heytap.yoli.splash.SplashMcsActivity"
            setClassName(context, splashActivity)

            data = Uri.parse(builder.toString())
        }
    }

    // -- 首页引导桌面快捷方式 --
    fun isHomeShortcutExists(): Boolean {
        return Shortcut.isShortcutExists(HOME_SHORTCUT_ID, getHomeShortcutLabel())
    }

    /**
     * The pageId argument is only logged, and the fixed home shortcut id is the one disabled.
     */
    fun disableHomeShortcut(pageId: String?) {
        TellaToLogger.i(
            TAG, "disableTellaToHomeShortcut pageId = $pageId"
        )
        val context = AppContextHolder.getInstance().appContext
        YoliShortcutUtil.disableShortcuts(context, listOf(HOME_SHORTCUT_ID))
    }

    fun canAddHomeShortcut(): Boolean {
        if (!ComponentUtils.isOreoOrLater()) {
            TellaToLogger.i(
                TAG, "canAddHomeShortcut android version < 8"
            )
            return false
        }
        if (isHomeShortcutExists()) {
            TellaToLogger.i(
                TAG, "canAddHomeShortcut shortcut Exist"
            )
            return false
        }
        return true
    }

    fun addHomeShortcut(context: Context, callback: ShortcutCallback? = null) {
        // If the icon cannot be loaded, nothing is added and the callback is never passed on.
        val icon = AppCompatResources.getDrawable(context, R.drawable.drama_icon)
        if (icon != null) {
            val shortLabel = getHomeShortcutLabel()
            YoliShortcutUtil.addShortcutWithIcon(
                context,
                HOME_SHORTCUT_ID,
                shortLabel,
                icon,
                buildHomeIntent(context, HOME_SHORTCUT_ID),
                true
            )
            if (callback != null) {
                AddShortcutWatcher().watch(context, { isHomeShortcutExists() }, callback)
            }
        }
    }

    fun getHomeShortcutLabel(): String = ResourceUtils.getString4(R.string.short_drama_shortcut_label)

    @JvmStatic
    private fun buildHomeIntent(context: Context, pinnedShortcutId: String?): Intent {
        val params = hashMapOf<String, String>()
        // This is called with HOME_SHORTCUT_ID, so openFrom becomes
        // "widget_icon_CT_duanju_short_drama_home_shortcut_id_DP".
        params["openFrom"] = "$WIDGET_ICON_PREFIX$pinnedShortcutId$WIDGET_ICON_SUFFIX"
        params["showSplashAd"] = "0"
        val uri = "yoli://yoli.com/tellaTo/home"

        val builder = Uri.parse(uri).buildUpon()
        params.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }

        return Intent().apply {
            val splashActivity = "com.heytap.yoli.splash.SplashMcsActivity"
            setClassName(context, splashActivity)

            data = Uri.parse(builder.toString())
        }
    }

    fun isWidgetShortcutId(shortcutId: String?): Boolean {
        if (shortcutId.isNullOrEmpty()) {
            return false
        }
        // For example, "widget_icon_CT_duanju_abc_DP" passes, while a null or empty id or "abc_DP"
        // does not.
        return shortcutId.startsWith(WIDGET_ICON_PREFIX) && shortcutId.endsWith(WIDGET_ICON_SUFFIX)
    }

    // -- ext --
    private fun getContext(): Context {
        return contextLazy.value
    }

    private fun generateShortcutId(dramaInfo: TellaToInfo): String {
        // The millisecond timestamp keeps ids for the same drama apart: uniqueId "abc" at 1234 ms
        // gives "abc_1234".
        return dramaInfo.uniqueId + "_" + System.currentTimeMillis()
    }

    // 弹框总次数是否超限
    private fun isExceedRemindLimitByAll(): Boolean {
        val countByAll = ShortcutRemindSp.getShortcutRemindCountAll()
        TellaToLogger.e(TAG) { "isExceedRemindLimitByAll:$countByAll" }
        // Reaching the limit already blocks: with a daily limit of 3, a count of 3 fails while 2
        // passes.
        return countByAll >= TellaToConfigManager.getShortcutShowLimitAllByDay()
    }

    // 单剧弹框次数是否超限
    private fun isExceedRemindLimitByDrama(dramaInfo: TellaToInfo): Boolean {
        // Counts are stored per drama under an ItemKey built from source and id.
        val countByDrama =
            ShortcutRemindSp.getDramaRemindCount(ItemKey(dramaInfo.source, dramaInfo.id))
        TellaToLogger.i(
            TAG, "isExceedShortcutRemindByDramaLimit:countByDrama = $countByDrama"
        )
        return countByDrama >= TellaToConfigManager.getShortcutShowLimitDramaByDay()
    }
}
