package app.transmit

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo

/**
 * 动态分享数据模型
 */
data class TransmitDialogBean (
    /**
     * 须要分享的信息实体
     */
    var info: DrareVanContentEntity? = null,
    /**
     * 父级信息实体
     */
    val parentInfo: DrareVanContentEntity? = null,
    /**
     * 来源页
     */
    val comFrom: Int? = -1,
    /**
     * 是不是显示负反馈 标识符
     */
    val isShowNegativeFeedback: Boolean? = null,
    /**
     * 来源页面信息
     */
    val sourcePageInfo: SourcePageInfo? = null,
    /**
     * 隐藏导航栏标识符
     */
    val isHideNavigationBar: Boolean? = null,
    /**
     * 广告位置
     */
    val adLocation: String? = null,
    /**
     * 是不是新式分享页判断
     */
    val isNewStyleShare: Boolean? = null,
    /**
     * 是不是来源于点赞视频
     */
    val isFromLikeVideo: Boolean? = null,
    /**
     * 是不是通过推送进入
     */
    val isLauncherByPush: Boolean? = null
)
