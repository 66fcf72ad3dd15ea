package app.live

import com.heytap.longvideo.protocols.activity.IActivityService.ActivityInfoBean2
import com.heytap.yoli.livedetail.bean.LiveDetailBean

/**
 * 直播详情模块和活动模块之间的参数映射工具类。
 * 负责将直播详情的参数转换为活动模块需要的 ActivityInfoBean2
 */
object LiveDetailToActivityMapper {

    /**
     * 将 LiveDetailBean 转换为 ActivityInfoBean2
     *
     * @param liveDetailBean 直播详情数据
     * @return 活动模块需要的 ActivityInfoBean2
     */
    fun toActivityParams(liveDetailBean: LiveDetailBean): ActivityInfoBean2 {
        return ActivityInfoBean2().apply {
            jumpUrl = liveDetailBean.source                 // 直播源
            // The pay status is carried in endTime as text.
            endTime = liveDetailBean.payStatus.toString()   // 付费状态
            // Fixed values: startTime is always normal, subtitle always 1.
            startTime = "normal"
            id = ""                                   // ID 暂传空串
            title = liveDetailBean.title              // 取直播详情的标题
            type = "live"                             // 视频类型固定写死为直播
            subtitle = "1"
            // The live sid is passed through the imageUrl field.
            imageUrl = liveDetailBean.sid
        }
    }
}
