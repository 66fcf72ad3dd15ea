/*
 * Helper functions for the detail feed screen. Two of them walk the adapter's data list: one joins
 * the sids of long videos that allow album chasing, and the other writes chase status back onto
 * those videos from a result map. Others set up a transparent status bar, color text up to the
 * first slash, and test style codes and list modes. The functions keep no state. Both adapter
 * functions act only on UnifiedLongVideoEntity items whose allowChaseAlbum is 1, so the entries
 * one function lists are the ones the other can update.
 */
package app.detailfeed.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.player.playerview.VideoItemPlayer
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.tellaTo.detailfeed.common.adapter.DetailFeedPlayerAdapter

object DetailFeedUtils {

/**
 * A player counts as attached only when it is also a RecyclerView.ViewHolder whose itemView has a
 * parent. Any other player type gives false.
 */
fun isPlayerAttached(player: VideoItemPlayer<*>): Boolean {
    return if (player is RecyclerView.ViewHolder) {
        (player as RecyclerView.ViewHolder).itemView.parent != null
    } else {
        false
    }
}

/**
 * Returns null when the list is empty or no entry qualifies. Otherwise it returns the sids joined
 * by commas, e.g. qualifying sids a and b give "a,b".
 */
fun buildSidList(adapter: DetailFeedPlayerAdapter): String? {
    val dataList = adapter.getDataArrayList()
    var sids: String? = null
    if (dataList.isNotEmpty()) {
        val sb = StringBuilder()
        for (entity in dataList) {
            if (entity is UnifiedLongVideoEntity) {
                val longVideo = entity.longVideo
                if (longVideo.allowChaseAlbum == 1) {
                    sb.append(longVideo.sid).append(",")
                }
            }
        }

        // Drops the trailing comma left by the loop, so "a,b," becomes "a,b".
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }

        if (sb.isNotEmpty()) {
            sids = sb.toString()
        }
    }
    return sids
}

/**
 * Looks up the platform dimen by name. Returns 0 when context is null or the identifier lookup
 * returns 0.
 */
fun getStatusBarHeight(context: Context?): Int {
    var result = 0
    val resources = context?.resources
    val rid = resources?.getIdentifier("status_bar_height", "dimen", "android")
    if (resources != null && rid != null && rid > 0) {
        result = resources.getDimensionPixelSize(rid)
    }
    return result
}

/**
 * True for the five ad style types listed; any other style code gives false.
 */
fun isAdStyle(style: Int): Boolean {
    return style == StyleServerType.AD_BIG_IMAGE.type || style == StyleServerType.AD_VERTICAL_IMAGE.type
            || style == StyleServerType.AD_VERTICAL_VIDEO.type || style == StyleServerType.AD_VIDEO_BIG_IMAGE.type
            || style == StyleServerType.AD_TRANSPARENT.type
}

/**
 * Returns false without changes when activity is null. Otherwise it returns true, even when the
 * window is null and nothing was applied.
 */
fun setTransparentStatusBar(activity: Activity?, isDarkMode: Boolean): Boolean {
    if (activity == null) {
        return false
    }
    activity.window?.let {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        it.addFlags(Integer.MIN_VALUE)
        val decorView = it.decorView
        it.setStatusBarColor(Color.TRANSPARENT)
        // These layout flags let content draw behind the transparent status bar while keeping the
        // insets stable.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        ImmersiveUtils.setViewDarkMode(decorView, isDarkMode)
        ImmersiveUtils.applyNavigationBarColor(it, isDarkMode)
    }
    return true
}

/**
 * Colors the characters from 0 up to, but not including, the first slash, e.g. "12/30" colors
 * "12". Text without a slash comes back with no span.
 */
fun colorTextBeforeSlash(originText: String, color: Int): SpannableString {
    val index = originText.indexOf("/")

    return SpannableString(originText).apply {
        if (index >= 0) {
            setSpan(ForegroundColorSpan(color), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun updateChaseAlbumStatus(adapter: DetailFeedPlayerAdapter, stateMap: Map<String, Any?>) {
    val dataList = adapter.getDataArrayList()
    for (entity in dataList) {
        if (entity is UnifiedLongVideoEntity) {
            entity.longVideo.let {
                if (it.allowChaseAlbum == 1) {
                    // When albumFeatureType is 2, the map key is the sid with "_subscribe"
                    // appended, e.g. sid 42 looks up "42_subscribe"; otherwise the plain sid is
                    // used.
                    val connectSubscript = it.albumFeatureType == 2
                    val sidSubscript = if (connectSubscript) {
                        "${it.sid}_subscribe"
                    } else {
                        it.sid
                    }
                    // Entries missing from the map keep their current status. A present value sets
                    // 1 only when it equals the string "1"; anything else, including null or the
                    // number 1, sets 0.
                    if (stateMap.containsKey(sidSubscript)) {
                        val status: Any? = stateMap[sidSubscript]
                        it.chaseAlbumStatus = if (status == "1") 1 else 0
                    }
                }
            }
        }
    }
}

/**
 * Only the MEDIA, DEFAULT and COLLECT modes count as supported.
 */
fun isSupportedMode(listBusinessMode: ListBusinessMode): Boolean {
    return listBusinessMode == ListBusinessMode.MEDIA || listBusinessMode == ListBusinessMode.DEFAULT || listBusinessMode == ListBusinessMode.COLLECT
}

fun isDefaultMode(listBusinessMode: ListBusinessMode): Boolean {
    return listBusinessMode == ListBusinessMode.DEFAULT
}

/**
 * A null tag is passed on as an empty string, always under the fixed key "DetailFeedAdNativeKey".
 */
fun getAdNativeTag(tag: String?): String {
    return CaAdNativeRepo.getAdNativeTag("DetailFeedAdNativeKey", tag ?: "")
}

/** Same as updateChaseAlbumStatus. */
fun updateTelveNexState(adapter: DetailFeedPlayerAdapter, stateMap: Map<String, Any?>) = updateChaseAlbumStatus(adapter, stateMap)
}

/** Extension form of DetailFeedUtils.colorTextBeforeSlash, as the seek tip code calls it. */
fun String.colorTextBeforeSlash(color: Int): SpannableString = DetailFeedUtils.colorTextBeforeSlash(this, color)
