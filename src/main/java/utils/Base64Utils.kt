package utils

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes

/**
 * The part of a film comment service that follows its host page, per host [FragmentActivity]: the
 * episode and comment state shown, the comment dialog, full screen, theme and configuration
 * changes, and the comment SDK's fragment.
 */
interface Base64Utils {

    /** The episode whose comments the page shows. */
    fun setDetailEpisodeBean(activity: FragmentActivity?, `object`: Any?)

    /** The dialog the comments are shown in, when the page shows them in one. */
    fun setCommentDialog(activity: FragmentActivity?, dialog: AlertDialog)

    fun dismissCommentDialog(activity: FragmentActivity?)

    /** The page entered or left full screen; [selected] tells whether the comment tab is selected. */
    fun onFullScreenChanged(activity: FragmentActivity?, fullScreen: Boolean, selected: Boolean)

    /** The metadata of the episode the comments belong to, or null. */
    fun getEpisodeMetadata(activity: FragmentActivity?): Any?

    /** The comment state kept for the page, or null. */
    fun getCommentState(activity: FragmentActivity?): Any?

    fun onDesignThemeChanged(activity: FragmentActivity?, designThemeRes: DesignThemeRes?)

    /** The key of the page's private event bus of the comment SDK. */
    fun getPrivateBusKey(activity: FragmentActivity?): String

    /** The child fragment manager of the comment fragment, or null when none is shown. */
    fun getCommentChildFragmentManager(activity: FragmentActivity?): FragmentManager?

    /** Turns the comment SDK on or off for the page. */
    fun setCommentSdkEnabled(activity: FragmentActivity?, enabled: Boolean)

    /** Builds the comment SDK's fragment for the page; null when the page has no comment state. */
    fun doInitCommentSDKFragment(activity: FragmentActivity?): Fragment?

    fun onConfigurationChanged(
        activity: FragmentActivity?,
        selected: Boolean,
        isUiModeChange: Boolean,
        configChanges: Int,
    )

    /** The comment page is to be shown ([needShow]) or hidden. */
    fun onCommentPageStateChanged(activity: FragmentActivity?, needShow: Boolean)
}
