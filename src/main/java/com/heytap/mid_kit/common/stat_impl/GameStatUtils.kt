/*
 * Reports exposure and click statistics for game cards and the game rail. Each report builds a
 * page-scoped ModelStat under event group 10008 and adds fields chosen by the entry mode and click
 * type. It then passes the ModelStat to commonStat, which appends the app fields and sends it, so
 * commonStat must be the last step. getButtonShowType works out which click type a card button
 * shows from the subscription need, the booking status and the market download state.
 */
package com.heytap.mid_kit.common.stat_impl

import app.AppContextHolder
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.mid_kit.common.game.GameSubscribeProxy
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle
import com.heytap.yoli.component.statistic_api.stat.ModelStat

/**
 * 游戏统计上报
 */
object GameStatUtils {
    private const val EVENT_ID_EXPOSE = "20211005"

    private const val EVENT_ID_CLICK = "20211006"

    //视频ID
    private const val KEY_VIDEO_ID = "video_id"

    //展现形式
    private const val KEY_SHOW_TYPE = "show_type"

    //卡片来源
    private const val KEY_CARD_SOURCE = "card_source"

    //点击区域
    private const val KEY_CLICK_TYPE = "click_type"

    //预约结果
    private const val KEY_ORDER_RESULT = "order_result"

    //取消预约
    private const val KEY_ORDER_CANCEL = "order_cancel"

    //错误码
    private const val KEY_RET = "ret"

    //错误信息
    private const val KEY_ERROR_MESSAGE = "errmsg"

    //游戏位置
    private const val KEY_GAME_POSITION = "gamePosition"

    //游戏图片id
    private const val KEY_GAME_PIC_ID = "game_picID"

    //更多游戏按钮
    private const val KEY_MORE_GAME_BUTTON = "more_gamebutton"

    /**
     * Entry-mode values that callers pass as entermod; the list, detail, rail and side-slip modes
     * decide which extra fields the reports carry.
     */
    const val ENTER_MOD_LIST = "game_list_card"
    const val ENTER_MOD_DETAIL = "game_detail_card"
    const val ENTER_MOD_RAIL = "game_rail"
    const val ENTER_MOD_DETAIL_PAGE = "SideslipFunction"
    const val ENTER_MOD_BANNER = "banner"
    const val ENTER_MOD_VIP_TASK = "vip_task"


    //------------------------------------展现形式------------------------------------

    //下载
    const val CLICK_TYPE_DOWN = "download"

    //续接
    const val CLICK_TYPE_CONTINUE = "continue"

    //打开
    const val CLICK_TYPE_OPEN = "open"

    //预约
    const val CLICK_TYPE_ORDER = "order"

    //取消预约
    const val CLICK_TYPE_ORDER_OFF = "orderoff"

    //梯队游戏卡片点击区域
    //大图
    const val CLICK_TYPE_TOP_PICTURE = "gameTopPicture"

    //游戏icon
    const val CLICK_TYPE_DETAIL_PAGE = "detailPage"

    //游戏跳转按钮
    const val CLICK_TYPE_JUMP_BUTTON = "JumpButton"

    //预约结果
    const val ORDER_RESULT_SUCCESS = "1"
    const val ORDER_RESULT_FAIL = "0"

    //是否取消预约
    const val ORDER_CANCEL_SUCCESS = "1"
    const val ORDER_CANCEL_NOT = "0"

    private const val UNKNOWN = -1
    /**
     * A null appInfo skips the app fields, but the event is still sent with entermod; game_type is
     * order for games that need subscribing and download otherwise.
     */
    private fun commonStat(stat: ModelStat, appInfo: AppInfoBean?, entermod: String?) {
        if (appInfo != null) stat.put("appid", appInfo.appId.toString())
            .put("pkg_name", appInfo.pkgName)
            .put("app_name", appInfo.appName)
            .put(
                "game_type",
                if (GameSubscribeProxy . isNeedSubscribe (appInfo)) CLICK_TYPE_ORDER else CLICK_TYPE_DOWN
            )
        // This call sends the event, so no field can be added after commonStat returns.
        stat.put("entermod", entermod).report()
    }

    //点击事件上报
    fun reportClick(
        pageId: String?,
        videoId: String?,
        gamePosition: Int?,
        listPosition: Int,
        appInfo: AppInfoBean?,
        clickType: String,
        entermod: String,
        orderResult: String?,//预约或取消预约结果
        orderCancel: String?,//是否取消预约
        errorCode: String?,
        errorMessage: String?,
        cardSource: String?//卡片来源
    ) {
        // Same as the full overload, with no play-feedback parameters.
        reportClick(
            pageId,
            videoId,
            gamePosition,
            listPosition,
            appInfo,
            clickType,
            entermod,
            orderResult,
            orderCancel,
            errorCode,
            errorMessage,
            cardSource,
            null
        )
    }

    //曝光上报
    fun reportExpose(
        pageId: String?,
        videoId: String?,
        gamePosition: Int?,//游戏位置
        listPosition: Int,//列表位置
        appInfo: AppInfoBean,
        entermod: String,
        gamePicId: String?,
        showType: String?//展现形式
        , cardSource: String?//卡片来源
    ) {
        val stat =
            ModelStat.createPage(
                AppContextHolder.instance.context,
                pageId,
                UNKNOWN,
                "-1",
                listPosition
            )
                .setEventGroup("10008")
                .setEventId(EVENT_ID_EXPOSE)
        // List and detail cards carry the video id, show type and card source, while rail and
        // side-slip entries carry the position and picture id instead. Other entry modes, such as
        // banner, get neither group.
        if (entermod == ENTER_MOD_LIST || entermod == ENTER_MOD_DETAIL) {
            stat.put(KEY_VIDEO_ID, videoId)
                .put(KEY_SHOW_TYPE, showType)
                .put(KEY_CARD_SOURCE, cardSource)
        }
        if (entermod == ENTER_MOD_RAIL || entermod == ENTER_MOD_DETAIL_PAGE) {
            // A null gamePosition is written as the text null.
            stat.put(KEY_GAME_POSITION, gamePosition.toString())
                .putInt("listPosition", listPosition)
                .put(KEY_GAME_PIC_ID, gamePicId)
        }
        commonStat(stat, appInfo, entermod)
    }

    //"更多"按钮图片曝光上报
    fun reportSlideTitleExpose(
        pageId: String?,
        listPosition: Int,
        slideTopicStyle: SlideTopicStyle,
        playFeedBackParams: Map<String, String>?,
    ) {
        // The more-button exposure is always reported as a rail entry and is sent directly without
        // commonStat, so it carries no app fields.
        ModelStat.createPage(
            AppContextHolder.instance.context,
            pageId,
            UNKNOWN,
            "-1",
            listPosition
        )
            .setEventGroup("10008")
            .setEventId(EVENT_ID_EXPOSE)
            .put("entermod", ENTER_MOD_RAIL)
            .put(KEY_GAME_PIC_ID, slideTopicStyle.title.name)
            .putInt(KEY_MORE_GAME_BUTTON, if (slideTopicStyle.moreImage != null) 1 else 0)
            .putInt("listPosition", listPosition)
            .putAll(playFeedBackParams)
            .report()
    }

    //点击事件上报
    fun reportClick(
        pageId: String?,
        videoId: String?,
        gamePosition: Int?,
        listPosition: Int,
        appInfo: AppInfoBean?,
        clickType: String,
        entermod: String,
        orderResult: String?,//预约或取消预约结果
        orderCancel: String?,//是否取消预约
        errorCode: String?,
        errorMessage: String?,
        cardSource: String?, //卡片来源
        playFeedBackParams: Map<String,String>?,
    ) {
        // Unlike an exposure, a click has no show type or picture id; side-slip clicks get only
        // click_type and the common fields.
        val stat: ModelStat =
            ModelStat.createPage(
                AppContextHolder.instance.context,
                pageId,
                UNKNOWN,
                "-1",
                listPosition
            )
                .setEventGroup("10008")
                .setEventId(EVENT_ID_CLICK)
                .put(KEY_CLICK_TYPE, clickType)
        if (entermod == ENTER_MOD_LIST || entermod == ENTER_MOD_DETAIL) {
            stat.put(KEY_VIDEO_ID, videoId)
                .put(KEY_CARD_SOURCE, cardSource)
        }
        // An order click records its result, and a failed result also records the error code and
        // message.
        if (clickType == CLICK_TYPE_ORDER) {
            stat.put(KEY_ORDER_RESULT, orderResult)
            if (orderResult == ORDER_RESULT_FAIL) {
                stat.put(KEY_RET, errorCode)
                stat.put(KEY_ERROR_MESSAGE, errorMessage)
            }
        }
        // A cancel records orderCancel, but whether the error fields are added still depends on
        // orderResult, so callers pass ORDER_RESULT_FAIL there for a failed cancel.
        if (clickType == CLICK_TYPE_ORDER_OFF) {
            stat.put(KEY_ORDER_CANCEL, orderCancel)
            if (orderResult == ORDER_RESULT_FAIL) {
                stat.put(KEY_RET, errorCode)
                stat.put(KEY_ERROR_MESSAGE, errorMessage)
            }
        }
        // Only rail clicks carry gamePosition and listPosition as extra fields.
        if (entermod == ENTER_MOD_RAIL) {
            stat.put(KEY_GAME_POSITION, gamePosition.toString())
                .putInt("listPosition", listPosition)
        }
        stat.putAll(playFeedBackParams)
        commonStat(stat, appInfo, entermod)
    }

    /**
     * A package that the download manager has no state for counts as UNINITIALIZED.
     */
    private fun getDownStatus(bean: AppInfoBean): DownStatus {
        val packageDownStatus = MarketDownloadManager.queryState(bean.pkgName)
        return packageDownStatus?.status ?: DownStatus.UNINITIALIZED
    }

    /**
     * 获取按钮展现形式
     */
    fun getButtonShowType(appInfo: AppInfoBean): String {
        // The download state is queried even when the subscribe path ignores it.
        val downStatus = getDownStatus(appInfo)
        return if (GameSubscribeProxy.isNeedSubscribe(appInfo)) {
            getSubscribeButtonType(appInfo)
        } else {
            getDownloadButtonType(downStatus)
        }
    }

    /**
     * 获取预约按钮展现形式
     */
    private fun getSubscribeButtonType(bean: AppInfoBean): String {
        // bookStatus 1 shows orderoff; 0 and any other value show order.
        return when (bean.bookStatus) {
            0 -> CLICK_TYPE_ORDER
            1 -> CLICK_TYPE_ORDER_OFF
            else -> CLICK_TYPE_ORDER
        }
    }

    /**
     * 获取下载按钮展现形式
     */
    fun getDownloadButtonType(status: DownStatus): String {
        // Any other status gives an empty string.
        return when (status) {
            DownStatus.UNINITIALIZED -> CLICK_TYPE_DOWN
            DownStatus.PAUSED -> CLICK_TYPE_CONTINUE
            DownStatus.INSTALLED -> CLICK_TYPE_OPEN
            else -> ""
        }
    }
}
