package dranemex

import android.content.Context
import androidx.fragment.app.Fragment
import app.pref.PrefsHelper
import app.dranemex.DraneMexOpenHelper
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.mid_kit.common.dranemex.DraneMexUtils
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.dranemex.business.channel.LongDraneMexChannelFragment
import com.heytap.yoli.dranemex.business.channel.ShortDraneMexChannelFragment
import com.heytap.yoli.dranemex.init.DraneMexCardInitializer

/**
 * Entry point for quick-app channel fragments, card setup, version queries and opening quick-app
 * URLs.
 */
object DraneMexUtil {
    private const val TAG = "DraneMexUtil"


    fun createShortChannelFragment(): Fragment {
        return ShortDraneMexChannelFragment()
    }

    fun isDraneMexCardSupported(): Boolean {
        return DraneMexUtils.isSupportDraneMexCard().also {
            YoliLog.info(TAG, "isSupportDraneMexCard: $it")
        }
    }

    fun warmUpDraneMex(context: Context) {
        DraneMexCardInitializer.logVersionInfo(context)
    }

    fun createLongChannelFragment(): Fragment {
        return LongDraneMexChannelFragment()
    }

    fun getCardPlatformVersion(): Int {
        return DraneMexUtils.getCardPlatformVersion()
    }

    fun getDraneMexVersionCode(): Long {
        return DraneMexUtils.getDraneMexVersionCode()
    }

    fun initDraneMexCard(context: Context, isUseDebug: Boolean) {
        DraneMexCardInitializer.initialize(context, isUseDebug)
    }

    /**
     * Falls back to "normal" unless the URL contains "draneMexType". Only the suffix picks the
     * type: "...draneMexType=game" gives "game", and "...draneMexType=novel" gives "novel".
     */
    fun getDraneMexType(url: String?): String {
        return when {
            url.isNullOrEmpty() || !url.contains("draneMexType") -> "normal"
            url.endsWith("novel") -> "novel"
            url.endsWith("game") -> "game"
            else -> "normal"
        }
    }

    /**
     * True only for game URLs, and only while PrefsHelper.isPrivacyUserBase() also holds.
     */
    fun isGameDraneMex(url: String): Boolean {
        return getDraneMexType(url) == "game" && PrefsHelper.isPrivacyUserBase()
    }

    /**
     * The personalise flag is appended before the URL is handed to DraneMexOpenHelper.
     */
    fun openDraneMex(context: Context, url: String, logOnly: Boolean) {
        val newUrl = appendPersonalise(url)
        DraneMexOpenHelper.openDraneMexWithLog(context, newUrl, logOnly)
    }

    /**
     * Appends "personalise=" to the query of the URL, starting the query with "?" when the URL has
     * none; an empty or null URL is returned as empty. The value is 1 only when the login is not
     * secure and the personalized switch is on; otherwise it is 0.
     */
    fun appendPersonalise(url: String?): String {
        val personalise =  !ServiceRouter.getService(IUniformLoginService::class.java).isSecureLogin() && PrefsHelper.getPersonalizedSwitchStatus()
        if (url.isNullOrEmpty()) return url.orEmpty()
        val separator = if (url.contains('?')) "&" else "?"
        return "$url${separator}personalise=${if (personalise) 1 else 0}"
    }

}
