/*
 * Opens in-app H5 pages by building an ARouter postcard for the single route /YoliH5/detail and
 * attaching extras that tell that page what it shows: a plain url, a search result, an ad or an H5
 * tab. Each open method builds, decorates and navigates in one call, with no shared state.
 * saveTime and getTimeByType are thin per-type wrappers over TimestampStore, where type 1 and type
 * 2 each own one timestamp slot.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 基础H5跳转管理器
 */
object H5Navigator {

    fun openDetail(activity: Activity, url: String, tabId: String?, source: String?, supportMelvoMex: Boolean, supportDark: Boolean) {
        val postCard = ARouter.getInstance()
            .build("/YoliH5/detail")
            .withString("url", url)
            .withBoolean("support_melvomex", supportMelvoMex)
            .withBoolean("support_dark", supportDark)
        // tab_id and source are attached only when non-null, so the detail page sees them as
        // absent rather than null.
        if (tabId != null) {
            postCard.withString("tab_id", tabId)
        }
        if (source != null) {
            postCard.withString("source", source)
        }
        postCard.navigation(activity)
    }

    fun saveTime(time: Long, type: Int) {
        // The slot is cleared before being set; a type other than 1 or 2 matches no branch here or
        // in reset, so nothing is stored.
        TimestampStore.reset(type)
        when (type) {
            1 -> TimestampStore.setFirstTime(time)
            2 -> TimestampStore.setSecondTime(time)
        }
    }

    fun openSearchResult(activity: Activity, url: String, query: String? = null,  searchId: String? = null, extended: String? = null, videoTitle: String? = null, videoSource: String? = null, sposition: String? = null) {
        ARouter.getInstance()
            .build("/YoliH5/detail")
            .withBoolean("is_search_result", true)
            .withString("url", url)
            .withString("query", query)
            .withString("search_id", searchId)
            .withString("extended", extended)
            .withString("videoTitle", videoTitle)
            .withString("videoSource", videoSource)
            .withString("sposition", sposition)
            .navigation(activity)
    }

    /**
     * Returns -1 if the slot was never set or was reset, and null for any type other than 1 or 2.
     */
    fun getTimeByType(type: Int): Long? {
        when (type) {
            1 -> return TimestampStore.getFirstTime()
            2 -> return TimestampStore.getSecondTime()
        }
        return null
    }

    fun openAdPage(activity: Context, url: String, ad_id: String, title: String, isAd: Boolean) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val postcard = ARouter
            .getInstance()
            .build("/YoliH5/detail")
            .withString("ad_id", ad_id)
            .withString("ad_title", title)
            .withString("url", url)
            .withBoolean("is_ad", isAd)
        // Starting an activity from a non-Activity context, such as an application or service
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (activity !is Activity) {
            postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        postcard.navigation(activity)
    }

    /**
     * A plain H5 page (the search page's web results): the url opens in the detail page.
     */
    fun openH5Page(activity: Activity, url: String) {
        ARouter.getInstance()
            .build("/YoliH5/detail")
            .withString("url", url)
            .navigation(activity)
    }

    /**
     * The feedback page is an H5 page: its url (with the page's own query) opens in the detail page.
     */
    fun openFeedbackPage(activity: Activity, url: String) {
        // An empty url opens nothing; openH5Page and openH5Tab have no such check.
        if (TextUtils.isEmpty(url)) {
            return
        }
        ARouter.getInstance()
            .build("/YoliH5/detail")
            .withString("url", url)
            .navigation(activity)
    }

    fun openH5Tab(activity: Activity, url: String, isH5Tab: Boolean) {
        ARouter.getInstance()
            .build("/YoliH5/detail")
            .withString("url", url)
            .withBoolean("is_h5_tab", isH5Tab)
            .navigation(activity)
    }
}
