/*
 * Carries the parameters a player screen is launched with. parseIntent copies Intent extras into
 * properties with private setters and puts a fixed fallback in place of each missing extra.
 * getLocalTellaTo then turns the decoded playUrl into a one-episode TellaToInfo when that URL's
 * duanjuId query parameter equals dramaId. Call parseIntent before reading anything, because until
 * then each property holds its declared initial value.
 */
package app.playback2

import android.content.Intent
import android.net.Uri
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.commoninterface.ellatia.constants.PlaySpeedType
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToModuleService
import com.heytap.yoli.component.extendskt.hasText
import java.net.URLDecoder

class TellaToJumpParam {
    // region Public Properties

    /**
     * 短剧ID
     */
    var dramaId: String = ""
        private set

    /**
     * 数据来源
     */
    var source: String = ""
        private set

    /**
     * 封面图URL
     */
    var coverImgUrl: String = ""
        private set

    /**
     * 短剧标题
     */
    var dramaTitle: String = ""
        private set

    /**
     * 内容排行ID
     */
    var contentRankId: String = ""
        private set

    /**
     * 内容排行位置
     */
    var contentRankPos: String = ""
        private set

    /**
     * 是否启用播放历史记录
     */
    var isPlayHistoryEnabled: Boolean = true
        private set

    /**
     * URI数据
     */
    var uriData: String? = null
        private set

    /**
     * 是否显示剧集列表
     */
    var isShowEpisode: Boolean = false
        private set

    /**
     * s位置信息
     */
    var sposition: String = "-1"
        private set

    /**
     * 播放URL
     */
    var playUrl: String = "-1"
        /**
         * Stays "-1" after parseIntent when the play URL extra is absent, because that assignment
         * runs only for a non-null extra.
         */
        private set

    /**
     * 透明算法信息
     */
    var transparentAlgorithm: String = "-1"
        private set

    /**
     * 短剧UUID
     */
    var dramaUuid: Int = -1
        private set

    /**
     * s模块类型
     */
    var smoduleType: String = "-1"
        private set

    /**
     * 是否为物料
     */
    var isMaterial: Boolean = false
        private set

    /**
     * 素材ID
     */
    var materialId: String = "-1"
        private set

    /**
     * 播放速度类型
     */
    var playSpeedType: PlaySpeedType? = PlaySpeedType.PLAY_SPEED_ONE
        /**
         * Declared nullable, yet parseIntent always stores a non-null entry here.
         */
        private set

    /**
     * PinnedShortcut ID
     */
    var pinnedShortcutId: String? = ""
        private set

    // endregion

    // region Public Methods

    /**
     * 获取本地短剧信息
     */
    fun getLocalTellaTo(): TellaToInfo? {
        YoliLog.info(JUMP_PARAM_NAME, "getLocalTellaTo playUrl = $playUrl")

        // When playUrl fails hasText, null is returned before any URI parsing.
        if (!playUrl.hasText()) {
            return null
        }

        // orEmpty turns a missing parameter into "", so a URL without duanjuId still matches when
        // dramaId is also "", as happens after parseIntent without a drama id extra.
        val duanjuId = Uri.parse(playUrl)
            .getQueryParameter(DUANJU_ID_KEY).orEmpty()

        // A URL that names another drama is never wrapped as this drama's data.
        if (duanjuId != dramaId) {
            return null
        }

        // A missing episodeId gives an episode whose id is "".
        val episodeId = Uri.parse(playUrl)
            .getQueryParameter(EPISODE_ID_KEY).orEmpty()

        // The single episode is marked unlocked and plays playUrl itself.
        val episode = TellaToEpisode(
            id = episodeId,
            playUrl = playUrl,
            unlock = true
        )
        val episodes = arrayListOf(episode)

        return TellaToInfo(
            id = dramaId,
            source = source,
            episodeList = episodes,
            transparentAlgorithm = transparentAlgorithm,
            dramaUuid = dramaUuid
        )
    }

    /**
     * Every property is overwritten on each call except playUrl, which keeps its previous value
     * when the extra is missing.
     */
    fun parseIntent(intent: Intent) {
        dramaId = intent.getStringExtra(DRAMA_ID_KEY_VALUE).orEmpty()
        source = intent.getStringExtra(SOURCE_KEY_VALUE) ?: "jiuzhou"
        coverImgUrl = intent.getStringExtra(COVER_IMG_URL_KEY).orEmpty()
        dramaTitle = intent.getStringExtra(DRAMA_TITLE_KEY).orEmpty()
        contentRankId = intent.getStringExtra(CONTENT_RANK_ID_KEY) ?: "000000"
        contentRankPos = intent.getStringExtra(CONTENT_RANK_POS_KEY) ?: "000000"
        // parseBoolean is true only for "true" in any letter case. An absent extra, or one not
        // stored as a String, reads as null and so gives false, which replaces the initial true.
        isPlayHistoryEnabled = java.lang.Boolean.parseBoolean(intent.getStringExtra(PLAY_HISTORY_INDEX_KEY))
        uriData = intent.getStringExtra("uri_data")
        isShowEpisode = intent.getBooleanExtra(SHOW_EPISODE_KEY, false)
        sposition = intent.getStringExtra(SPOSITION_KEY) ?: "-1"
        smoduleType = intent.getStringExtra("smoduleType") ?: "-1"
        // URLDecoder turns "%3D" into "=" and "+" into a space. A malformed escape throws
        // IllegalArgumentException out of parseIntent, which leaves the fields after this line
        // unchanged.
        intent.getStringExtra(PLAY_URL_KEY)?.let { playUrl = URLDecoder.decode(it, "UTF-8") }
        isMaterial = intent.getBooleanExtra(IS_MATERIAL_KEY, false)
        materialId = intent.getStringExtra(MATERIAL_ID_KEY) ?: "-1"
        // A PlaySpeedType extra wins. Otherwise the module service's current speed is mapped, and
        // a speed with no entry within 0.001 becomes PLAY_SPEED_ONE.
        playSpeedType = (intent.getSerializableExtra(PLAY_SPEED_TYPE_KEY) as? PlaySpeedType)
            ?: toPlaySpeedType(ServiceRouter.getService(TellaToModuleService::class.java).getPlaySpeed())

        // parse shortcut id
        pinnedShortcutId = intent.getStringExtra(PINNED_SHORTCUT_ID_KEY) ?: ""

        transparentAlgorithm = intent.getStringExtra(TRANSPARENT_ALGORITHM_KEY) ?: "-1"
        // A missing extra yields -1, the same as the property's initial value.
        dramaUuid = intent.getIntExtra(DRAMA_UUID_KEY, -1)
    }


    // endregion

    // region Companion
    companion object {
        /**
         * These strings are the extra names parseIntent reads and the query parameter names
         * getLocalTellaTo reads, so changing one breaks senders that still use the old string.
         */
        const val FEED_CATEGORY_KEY = "feedCategory"
        const val CONTENT_RANK_ID_KEY = "contentRankID"
        const val CONTENT_RANK_POS_KEY = "contentRankPos"
        const val SPOSITION_KEY = "sposition"
        const val DRAMA_TITLE_KEY = "dramaTitle"
        const val DRAMA_TYPE_KEY = "dramaType"
        const val DRAMA_JUMP_URL_KEY = "dramaJumpUrl"
        const val PLAY_URL_KEY = "playUrl"
        /**
         * Same key string as TellaToConstants.DUANJU_ID_KEY and EPISODE_ID_KEY;
         * getLocalTellaTo resolves these companion copies.
         */
        const val DUANJU_ID_KEY = "duanjuId"
        const val TRANSPARENT_ALGORITHM_KEY = "transparentAlgorithm"
        const val DRAMA_UUID_KEY = "dramaUuid"
        const val EPISODE_ID_KEY = "episodeId"
        const val JUMP_PARAM_NAME = "TellaToJumpParam"
        const val IS_MATERIAL_KEY = "is_material"
        const val MATERIAL_ID_KEY = "material_id"
        const val PLAY_SPEED_TYPE_KEY = "playSpeedType"
        const val COVER_IMG_URL_KEY = "cover_img_url"
        const val PINNED_SHORTCUT_ID_KEY = "pinned_shortcut_id"

        const val DRAMA_ID_KEY_VALUE = "dramaId"
        const val SOURCE_KEY_VALUE = "source"
        const val INDEX_KEY_VALUE = "index"
        const val CURRENT_KEY = "current"
        const val SHOW_EPISODE_KEY = "showEpisode"
        const val PLAY_HISTORY_INDEX_KEY = "playHistoryIndex"

        const val NOTIFICATION_ACTION_KEY = "notificationAction"


    }
    // endregion
}
