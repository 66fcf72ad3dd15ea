package longvideo.config

import com.heytap.config.business.ConfigGetHelper

object LongVideoConfig {

    private const val PLAYSTYLE_KEY = "relativeshort-playstyle"

    private const val PLAYSTYLE_SHORT = 1

    private const val FRESH_TIME_KEY = "DetailpageFreshTime"

    private const val FRESH_TIME_DEFAULT = 12

    fun getDetailPageFreshTime(): Int {
        return ConfigGetHelper.getInt(FRESH_TIME_KEY, FRESH_TIME_DEFAULT)
    }

    fun isRelativeShortPlaystyle(): Boolean = ConfigGetHelper.getInt(PLAYSTYLE_KEY, PLAYSTYLE_SHORT) == PLAYSTYLE_SHORT

}
