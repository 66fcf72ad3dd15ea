/*
 * Stateless helpers for the detail feed. Some read or change the items of a
 * DetailFeedPlayerAdapter: they collect chaseable sids and apply subscription state from a map.
 * Others decide from a ListBusinessMode whether loading and refresh are allowed, or set up a
 * transparent, edge-to-edge window. The rest format small UI values. Resources come from the
 * application context in AppContextHolder. Several functions are also offered in an extension or
 * wrapper form that delegates to the plain version.
 */
package com.heytap.yoli.plugin.detailfeed.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView

import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.player.playerview.VideoItemPlayer
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.SourceNameHelper
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.adapter.DetailFeedPlayerAdapter

import app.AppContextHolder

import styletype.isPlaylet
import styletype.isShortDrama

/**
 * 判断 Player 是否还可以继续播放。
 *
 * @return 当前 Player 是否在视频播放的可播放状态。
 */
fun allowsToPlay(player: VideoItemPlayer<*>): Boolean {
    // Only a ViewHolder player can play, and only while its item view is still attached to a
    // parent. Any other player type returns false.
    if (player is RecyclerView.ViewHolder) {
        return player.itemView.parent != null
    }
    return false
}

/**
 * 获取全部可以追剧的sid，拼接为字符串，使用分隔符‘,’连接
 */
fun getAllSid(adapter: DetailFeedPlayerAdapter): String? {
    val list = adapter.getDataArrayList()
    val sb = StringBuilder()
    // Returns null for an empty adapter.
    if (list.isEmpty()) {
        return null
    }
    // Example: chaseable items with sids A and B build "A,B,".
    list.forEach {
        if (it is UnifiedLongVideoEntity && it.longVideo.allowChaseAlbum == 1) {
            sb.append(it.longVideo.sid)
            sb.append(",")
        }
    }

    // The trailing separator is removed, so "A,B," becomes "A,B".
    if (sb.isNotEmpty()) {
        sb.deleteCharAt(sb.length - 1)
    }

    // Null also when no item allows chasing.
    return if (sb.isNotEmpty()) sb.toString() else null
}

fun getFilmSourceName(source: String): String {
    // Three source codes map to string resources. Any other code falls back to the device source
    // name.
    return when (source) {
        "sohu" -> AppContextHolder.getInstance().getContext().resources.getString(R.string.source_sohu)
        "obrilor" -> AppContextHolder.getInstance().getContext().resources.getString(R.string.source_obrilor)
        "mgmobile" -> AppContextHolder.getInstance().getContext().resources.getString(R.string.source_imgo)
        else -> SourceNameHelper.getDeviceSourceName(AppContextHolder.getInstance().getContext())
    }
}

fun getStatusBarHeight(context: Context?): Int {
    var statusBarHeight = 0
    if (context == null) return statusBarHeight
    val resources = context.resources ?: return statusBarHeight
    // getIdentifier returns 0 when the dimension is not found, so the height stays 0. It is also 0
    // for a null context.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

    if (resourceId > 0) {
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
    }
    return statusBarHeight
}

/**
 * 当前视图样式是否支持广告样式。
 */
fun Int.isSupportAdStyle(): Boolean = this == StyleServerType.AD_BIG_IMAGE.type
        || this == StyleServerType.AD_VERTICAL_IMAGE.type
        || this == StyleServerType.AD_VERTICAL_VIDEO.type
        || this == StyleServerType.AD_VIDEO_BIG_IMAGE.type
        || this == StyleServerType.AD_TRANSPARENT.type

/**
 * 当前View改变为沉侵模式颜色
 */
fun Activity?.setImmersiveModeColor(isDarkMode: Boolean): Boolean{
    // False only for a null activity. A null window still returns true but changes nothing.
    val activity = this
    if (activity == null ) {
        return false
    }
    val mWindow = activity.window
    if (mWindow != null) {
        // This flag is needed for the transparent status bar colour below to be drawn.
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val window = mWindow.decorView
        mWindow.statusBarColor = Color.TRANSPARENT

        // The layout extends under the status bar. Dark mode then sets the colours of the system
        // bar icons and the navigation bar.
        window.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        ImmersiveUtils.setViewDarkMode(window, isDarkMode)
        ImmersiveUtils.applyNavigationBarColor(mWindow, isDarkMode)
    }
    return true
}

fun translateSeekTipSpannable(originText: String, color: Int): SpannableString {
    val seekTextSpannable = SpannableString(originText)
    // originText must contain a slash. The colour covers the text before the first one; for
    // example, "01:20/05:00" colours "01:20".
    seekTextSpannable.setSpan(
        ForegroundColorSpan(color),
        0,
        originText.indexOf("/"),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return seekTextSpannable
}

fun updateListCatchStatus(adapter: DetailFeedPlayerAdapter, stateMap: Map<String, Any>) {
    adapter.getDataArrayList().forEach {
        if (it is UnifiedLongVideoEntity && it.longVideo.allowChaseAlbum == 1) {
            // Items with albumFeatureType 2 use the key sid + "_subscribe"; all others use the
            // bare sid.
            val cacheKey: String =
                if (it.longVideo.albumFeatureType == 2) {
                    it.longVideo.sid + "_subscribe"
                } else {
                    it.longVideo.sid
                }

            // Items with no entry keep their status. A value equal to the string "1" sets 1; any
            // other value sets 0.
            if (stateMap.containsKey(cacheKey)) {
                val sourceCacheSubscribed = stateMap[cacheKey]
                it.longVideo.chaseAlbumStatus = if (sourceCacheSubscribed == "1") 1 else 0
            }
        }
    }
}

/**
 * Loading is allowed only for MEDIA, DEFAULT and COLLECT.
 */
fun enableLoad(listBusinessMode: ListBusinessMode): Boolean {
    return listBusinessMode == ListBusinessMode.MEDIA
            || listBusinessMode == ListBusinessMode.DEFAULT
            || listBusinessMode == ListBusinessMode.COLLECT
}

/**
 * Refresh is allowed only in DEFAULT mode.
 */
fun enableRefresh(listBusinessMode: ListBusinessMode): Boolean {
    return listBusinessMode == ListBusinessMode.DEFAULT
}

fun getDetailFeedTransAdNativeTag(unifiedUuid: String?): String {
    // A null uuid becomes an empty string before the tag is built.
    return CaAdNativeRepo.getAdNativeTag("DetailFeedAdNativeKey", unifiedUuid.orEmpty())
}

fun DrareVanContentEntity?.isHideCommentView(): Boolean {
    // Ellatia and short-drama items hide the comment view; a null entity does not.
    if (this != null && (this.styleType.isPlaylet() || this.styleType.isShortDrama())) {
        return true
    }

    return false
}

/**
 * Both enableLoad forms would compile to the same static JVM method, so this one needs its own JVM
 * name. The same holds for the two forms below.
 */
@JvmName("enableLoadOfMode")
fun ListBusinessMode.enableLoad(): Boolean = enableLoad(this)

@JvmName("enableRefreshOfMode")
fun ListBusinessMode.enableRefresh(): Boolean = enableRefresh(this)

/**
 * Wrapper for callers that cannot use the Activity? extension.
 */
@JvmName("setImmersiveModeColorOf")
fun setImmersiveModeColor(activity: Activity?, isDarkMode: Boolean): Boolean = activity.setImmersiveModeColor(isDarkMode)
