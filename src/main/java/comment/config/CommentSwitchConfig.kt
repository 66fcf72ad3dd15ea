/*
 * Exposes on/off switches for long-video and short-video comments, read through ConfigFacade.
 * Parsing runs at object init, on load, and after every refresh, whatever keys changed. Only the
 * exact string "0" disables a switch. A missing value becomes "1", and any other value, such as
 * "2", counts as open.
 */
package comment.config

import com.heytap.config.GroupConfigManager
import com.heytap.config.utils.ConfigFacade

object CommentSwitchConfig : GroupConfigManager() {

    private const val longVideoKey = "longVideoCommentOpen";
    private const val shortVideoKey = "shortVideoCommentOpen";

    private var longVideoOpen = "1"
    private var shortVideoOpen = "1"

    init {
        parseConfig()
    }

    private fun parseConfig() {
        longVideoOpen = ConfigFacade.getConfigValue2(longVideoKey) ?: "1"
        shortVideoOpen = ConfigFacade.getConfigValue2(shortVideoKey) ?: "1"
    }

    override fun onDataRefresh(list: MutableList<String>?) {
        super.onDataRefresh(list)
        parseConfig()
    }

    fun isLongVideoCommentOpen() = "0" != longVideoOpen

    fun isShortVideoCommentOpen() = "0" != shortVideoOpen

    override fun initDefaultValue() {

    }

    override fun onDataLoad() {
        parseConfig()
    }
}
