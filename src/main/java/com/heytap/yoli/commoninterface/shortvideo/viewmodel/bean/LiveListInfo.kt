/*
 * Describes one live or replay room entry for lists and players, holding stream URLs, room status,
 * anchor profile, follow data and layout position. It acts as a DataItem and a Playable, so list
 * code and player code read the same object. Both ids come from cpUid, sid and replayId, while the
 * player id is drawn once per instance from IdGenerator.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import com.heytap.browser.player.core.impl.mutiplayer.playerpool.IdGenerator
import app.ad2.DataItem
import player.api.Playable
import java.io.Serializable

open class LiveListInfo : DataItem, Playable, Serializable {
    var dashType: Int = 0
        private set

    var livePlayTime: Long = 0
    var livePlayCount: String? = null
    var operationLabel: String? = null
    var subscriptLabel: String? = null

    var continuePosition: Long = 0
    var sex: Int = 0
    var replayVideoSize: Long = 0

    var name: String? = null
    var url: String? = null
    var realPlayUrls: Map<Int, String>? = null

    var videoPlayUrls: Map<Int, String>? = null

    var timeLine: Long = 0

    var liveStatus: Int = 0
    var liveType: Int = 0

    var liveTitle: String = ""

    var trackParam: String? = null

    var videoFormat: String? = ""

    var source: String? = null

    var sowingItems: List<SowingItem>? = null

    var ssid: String? = null  //用于直播间关注上报
    var sid: String? = null  //用于直播间关注上报

    var streamInfo: String = "" //直播播放地址

    var avatar: String? = null
    var popularity: Long = 0
    var followStatus: Int = 0
    var followTime: Long = 0
    var fansNum: Long = 0

    var modulePos: Int = 0
    var isMute: Boolean = false
        private set
    var urlInvalideTime: Long = 0
        private set

    var gridPos: Int = 0

    var pageMaxSize: Int = 0
    /**
     * The id is set once when the object is built and is stored as a normal field. A
     * Java-serialized copy therefore keeps the same player id.
     */
    private val livePlayerId: String = IdGenerator.generateId()
    override fun getPlayerId(): String = livePlayerId

    //组合id,用于本地缓存
    override fun getId(): String =
        "${cpUid}_${sid}_${replayId}"

    /**
     * The format is the same as getId, so the item id and the cache id always match.
     */
    override fun getItemID(): String =
        "${cpUid}_${sid}_${replayId}"

    override fun getType(): String? =
        videoFormat

    /**
     * A null url is returned as an empty string.
     */
    override fun getPlayUrl(): String =
        url ?: ""

    override fun getTitle(): String? =
        liveTitle

    /**
     * The value is fixed at -1 and does not depend on any field.
     */
    override fun getViewType(): Int =
        -1

    private var parameter: Any? = null

    private var styleType: Int = 0

    var exposed: Boolean = false

    var uid: String = ""
    var cpUid: String = ""
    var coverImg: String = ""
    var liveRoomLabel: String = ""
    var replayId: String = ""
    var replayUrl: String = ""
    var replayCount: Int? = 0
    var fromId: String = ""

    companion object {
        /**
         * The three quality levels are 1, 2 and 3, from lowest to highest. Callers reach them only
         * through the getters below.
         */
        private val FLV_SMOOTH = 1 //标清
        private val FLV_HD = 2 //高清
        private val FLV_UHD = 3 //超清

        fun getFlvSmooth() = FLV_SMOOTH

        fun getFlvHd() = FLV_HD

        fun getFlvUhd() = FLV_UHD

        private val SOURCE_YY = "yy"
        private val SOURCE_YOULI = "youli"

        fun getSourceYy() = SOURCE_YY

        fun getSourceYouli() = SOURCE_YOULI

    }
}
