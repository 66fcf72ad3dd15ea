/*
 * Supplies the business, content and module fields and the error-report switch to the player
 * statistics. Most getters read the held WindowVideoBean or SourcePageInfoEntity and fall back to
 * the base implementation when the value is null. Others return fixed strings, and duration and
 * scene come from the player held by the PlayControlPanel singleton. The caller fills the state
 * through the setters. setVideoBean clears any error info, so setErrorInfo must come after it for
 * an error to be reported.
 */
package player.stats

import app.common3.is16007
import app.common3.is16008
import com.heytap.player.PlayerStatisticsImpl
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean
import operation.BusSourceMapper

class LongVideoStatistics : PlayerStatisticsImpl.BusinessInfo, PlayerStatisticsImpl.ContentInfo,
    PlayerStatisticsImpl.ModuleInfo, PlayerStatisticsImpl.ReportSwitch  {
    private var videoBean: WindowVideoBean? = null
    private var sourcePageInfo: SourcePageInfoEntity? = null
    private var listType: String? = null
    private var errorMessage: String? = null
    /**
     * Both start at -1, so getErrorCode returns "-1" until setErrorInfo is called.
     */
    private var refreshTime: Int? = -1
    private var errorCode: Int? = -1
    /**
     * Returned as the request id, and keeps this default until setPlayMode is called.
     */
    private var playMode: String = "vanguardAll"

    override fun getDuration6(): Long {
        // Reads the live player's duration, not the bean's.
        return PlayControlPanel.getInstance().getPlayer().duration
    }

    override fun isErrorReport(i: Int, s: String?, o: Any?): Boolean {
        // Returns false for these matched messages and for code 10133. Every other case uses the
        // base decision.
        return if (is16007(s) || s?.contains("110102") == true || is16008(s) || i == 10133) {
            false
        } else super.isErrorReport(i, s, o)
    }

    fun clearErrorInfo() {
        errorCode = -1
        errorMessage = null
    }

    fun setErrorInfo(code: Int, message: String?) {
        errorCode = code
        errorMessage = message
    }

    fun setVideoBean(bean: WindowVideoBean?) {
        videoBean = bean
        // Clearing here stops an earlier video's error from being reported with the new bean.
        clearErrorInfo()
    }

    /**
     * The checks run in order and the first match wins. A highlighted bean whose content type is
     * "10086" still gives "14". A null bean gives "12".
     */
    override fun getContentType(): String? {
        videoBean?.let { bean ->
            if (bean.isHighLight()) {
                return "14"
            }
        }

        if (videoBean?.getFilmContentType() == "10086") {
            return "70"
        }
        videoBean?.let { bean ->
            if (bean.getFilmSourceVideoType() == 1) {
                return "10"
            }
        }
        return "12"
    }

    override fun getMediaType(): String? {
        // For the matched source group, video type 0 gives the album id and any other type gives
        // an empty string. The base value is not used in either case.
        if (BusSourceMapper.isHuashiGroup(videoBean?.getFilmSource())) {
            return if (videoBean?.getFilmSourceVideoType() == 0) {
                videoBean?.getFilmSourceAlbumId()
            } else {
                ""
            }
        }
        return super.getMediaType()
    }

    override fun getBannerSetTime(): String? {
        return videoBean?.getBannerVideoSetTime() ?: super.getBannerSetTime()
    }

    override fun getVideoDuration(): Long? {
        // The bean's duration is multiplied by 1000, so 90 becomes 90000. A present bean with a
        // null duration returns null without using the base value.
        val duration: Long? = if (videoBean != null) {
            videoBean?.getDuration()?.toLong()
        } else {
            super.getVideoDuration()
        }
        return duration?.times(1000)
    }

    override fun getScene(): String {
        return PlayControlPanel.getInstance().getPlayer().playerType.toString()
    }

    override fun getModuleName(): String? {
        return sourcePageInfo?.getModulePos() ?: super.getModuleName()
    }

    override fun getPlayTag(): String? {
        return videoBean?.getFilmSourceVideoId() ?: super.getPlayTag()
    }

    override fun getEntrance(): String? {
        return super.getEntrance()
    }

    override fun getModuleSubType(): String? {
        return sourcePageInfo?.getModuleTitle() ?: super.getModuleSubType()
    }

    override fun getSeriesName(): String? {
        return videoBean?.getFilmVid() ?: super.getSeriesName()
    }

    override fun getSeriesId(): String {
        // Falls back to "content_list" when setListType was not given a value.
        return listType ?: "content_list"
    }

    override fun getExtraInfo(): String? {
        return super.getExtraInfo()
    }

    override fun getRequestId(): String {
        return playMode
    }

    override fun getFrom(): String {
        return "0"
    }

    override fun getCategory(): String {
        return "longVideo"
    }

    override fun getCodecType(): String? {
        return super.getCodecType()
    }

    override fun getErrorCode(): String? {
        return errorCode?.toString()
    }

    override fun getFollowing(): String? {
        return super.getFollowing()
    }

    override fun getIssuedReason(): String? {
        // A null bean, or a bean whose flag is not true, gives "operator_insert".
        return if (videoBean?.isFromAiSource() == true) "algorithm_rec" else "operator_insert"
    }

    override fun getModuleType(): String? {
        return sourcePageInfo?.getModuleType() ?: super.getModuleType()
    }

    override fun getPauseType(): String {
        return "else"
    }

    override fun getPosition(): Int? {
        // The position string is parsed: "3" gives 3, while null or non-numeric text falls back to
        // the base value.
        return sourcePageInfo?.getPosition()?.toIntOrNull() ?: super.getPosition()
    }

    override fun getRefreshTime(): Int? {
        return refreshTime
    }

    override fun getSid(): String? {
        return videoBean?.getSid() ?: super.getSid()
    }

    override fun getTitle(): String? {
        return videoBean?.getTitle() ?: super.getTitle()
    }

    override fun getDetailRefer(): String? {
        return videoBean?.getTransparent() ?: super.getDetailRefer()
    }

    override fun getPublisherId(): String? {
        return videoBean?.getFilmHitStrategyId() ?: super.getPublisherId()
    }

    override fun getRecommendId(): String? {
        return super.getRecommendId()
    }

    override fun getModuleSource(): String? {
        return videoBean?.getContentTemplateCode() ?: super.getModuleSource()
    }

    override fun getPageType(): String {
        return "list_portrait"
    }

    override fun getDefinition(): String? {
        return videoBean?.getFilmContentType() ?: super.getDefinition()
    }

    override fun getTabType(): String? {
        return super.getTabType()
    }

    override fun getChannel(): String {
        return "formal"
    }

    override fun getBackLink(): String? {
        // The back link field carries the stored error message.
        return errorMessage
    }

    override fun getOwnerName(): String? {
        return videoBean?.getFilmSource() ?: super.getOwnerName()
    }

    override fun getModuleTag(): String? {
        return sourcePageInfo?.getModuleID() ?: super.getModuleTag()
    }

    fun setPlayMode(playMode: String) {
        this.playMode = playMode
    }

    fun setListType(type: String?) {
        listType = type
    }

    fun setRefreshTime(time: Int) {
        refreshTime = time
    }

    fun setSourcePageInfo(pageInfo: SourcePageInfoEntity?) {
        sourcePageInfo = pageInfo
    }
}
