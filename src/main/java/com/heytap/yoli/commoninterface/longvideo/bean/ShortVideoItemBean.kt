package com.heytap.yoli.commoninterface.longvideo.bean

import com.heytap.common.ad.bean.RedPacketInfo
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.video.pb.pojo.shortvideo.ImageObjBean
import com.heytap.video.pb.pojo.shortvideo.LabelObjBean
import com.heytap.video.pb.pojo.shortvideo.MediumBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ImageObj
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Track
import java.io.Serializable
import java.util.ArrayList

/**
 * Mutable data holder for one feed item. Int fields default to -1 and counters to 0, so -1 marks a
 * value that was never set, unlike a real 0.
 */
class ShortVideoItemBean : BaseEntity() {

    var abstract: String? = null
    var adExtraInfo: AdExtraInfo? = null    ///广告扩展信息
    /**
     * This holds a single comma-separated string of URLs. Split it before reporting, and expect
     * null or empty.
     */
    var adMultiThirdpartyclickUrl: String? = null   ///广告第三方点击上报地址，多个逗号隔开，可能为空
    var adMultiThirdpartyExposeUrl: String? = null  ///广告第三方曝光上报地址，多个逗号隔开，可能为空
    var adText: String? = null  ///运营位文案
    var adThirdpartyclickUrl: String? = null    ///广告第三方点击上报，通知可能为空
    var adThirdpartyExposeUrl: String? = null   ///广告第三方曝光上报，通知可能为空
    var barStyle: String? = null
    var beHotTime: Long = 0 ///成为热点的时间
    /**
     * The existing note mentions a | separator, but the field is already a list, so each element
     * is one tag.
     */
    var category: ArrayList<String>? = null ///内容分类标签，以|作为分隔符
    var cmtCnt: Int = 0
    /**
     * -1 means the value was not delivered, which is distinct from 0 (closed).
     */
    var cmtEnabled: Int = -1    ///0:关闭, 1:开启
    /**
     * -1 keeps the default display. Only 1 and 2 pick a specific count.
     */
    var cmtNumShowType = -1 ///评论数展示类型，默认展示实际转发数，1：实际评论数，2：展示调整转发数
    var cmtUrl: String? = null
    var contentType: Int = -1   ///1-视频 4-图文  9-短视频
    var deeplink: String? = null
    var dislikeCnt: Int = 0
    var dislikeReasons: String? = null   ///样式，竖条，水平列表
    var downloadLabel: LabelObjBean? = null
    var editorNickname: String? = null  ///编辑nickname
    var elapseTime: String? = null
    var enableFeedback: Int = -1    ///新闻是否支持不感兴趣  1-支持
    var favoriteCount: Int = 0
    var feedBackUrl: String? = null
    var headImg: ImageObj? = null  ///图文类型   根据contentType区别是视频还是图文,
    var id: String? = null
    var images: ArrayList<String>? = null    ///新闻图
    var imageObjs: ArrayList<ImageObjBean>? = null ///多图文
    var instantAppLink: String? = null  ///商城app
    var isDislike: Boolean = false  ///是否不再喜欢
    var isFavorite: Boolean = false
    var isLike: Boolean = false
    var issuedReason: String? = null ///类型，微信达人，微博锦鲤
    var label: String? = null
    var labelColour: String? = null
    var leftLabels: ArrayList<LabelObjBean>? = null ///角标
    var likeCnt: Int = 0
    var mask: String? = null
    var medium: MediumBean? = null
    var multiLevelFilterWords: ArrayList<ReasonObjBean>? = null///样式为键值对，key：不喜欢的reason，value：key的选中状态，选中文字颜色高亮，黑色字体，否则白色字体
    var outReqId: String? = null    ///第三方返回，取值方便第三方曝光和点击上报
    var outSids: ArrayList<String>? = null ///第三方内容唯一标识，方便调用第三方曝光和点击上报
    var pageId: String? = null
    var pkg: String? = null ///针对下载类app的配置，用作包名
    var pkgName: String? = null ///应用包名,用作整包下载时对应包
    var pkgSize: Int = -1   ///应用大小
    var publishTime: Int = 0
    var rating: Int = -1    ///评分标识  0：不支持评分   1：支持评分
    var rightLabels: ArrayList<LabelObjBean>? = null
    var score: Int = -1   ///应用评分(0~10)
    var shareCnt: Int = 0
    var source: String? = null  ///元数据内容来源-logo ENUM(h5：“H5”、cr:“CR三方内容”、gc：“GC三方内容”、dy:“dy三方内容”、“”：空字符串默认不显示)
    var sourceMedia: String? = null ///三方账号类型，重要渲染中显示的类型：教授、记者、名人

    var sourceName: String? = null ///三方账号名称
    var statCode: String? = null    ///内容下线的code
    var statisticsName: String? = null
    var statisticsid: String? = null
    var styleType: Int = -1 ///类型，精选  0：文章  ， 1：图集 ， 2 :（单视频 ，3 :（单轮播大图， 4：3图 ， 5：模糊大图 ， 6：左图小标题右侧大标题）,
    var taggedAuthor: String? = null
    var taggedTitle: String? = null
    var tags: String? = null
    var title: String? = null
    var titleIcon: String? = null   ///标题左侧icon
    var titleSn: Int = -1
    var traceId: String? = null
    var trackParam: String? = null  ///文章跳转参数
    var transparent: String? = null
    var thirdpartyExposeUrl: String? = null
    var validTime: Int = -1
    /**
     * Callers test the list size, not just null, to decide whether a video is present.
     */
    var videos: ArrayList<Video>? = null  ///新闻视频   业务用count来判断是否有视频
    var viewCnt: Int = 0
    var viewLabel: LabelObjBean? = null ///角标
    var adTypeCode: Int = -1
    var url: String? = null ///文章webUrl,    标识文章是否支持投屏
    /**
     * This applies only when images are configured. If styleType is also valid, styleType wins.
     */
    var nativeSlides: Int = -1  ///样式类型，有配置图片时有效   :1：左图右文 ，2：只展示文字 ，与styletype都有效时，以styletype 为准
    /**
     * When set, this value takes priority over the other exposure fields in choosing the reporting
     * channel. 0 means no reporting.
     */
    var exposeType: Int = -1    ///优先以expose_type值为准，值对应的平台如下： 0:不上报 1：oaps， 2：di， 3：dy，4：第三方，5：汇量，6：快手 ，7.天下秀，0、配置错误不上报，其他配置 三方上报逻辑

    //下面字段对应短剧appType【1 - 继续看，当前集已看到某某， 2 - 去看剧, 3- 合集(支持自动播放)】,短剧单集新增【4】样式 4:视频（支持全屏播放的视频） 为长视频时播放时全屏
    var openAppDetail: Int = -1

    /**
     * Nested types are Serializable so the bean can travel in Bundles or Intents. Every nested
     * field type must stay Serializable.
     */
    class AdExtraInfo : Serializable {
        var appInfo: AppInfoBean? = null
        var channel: String? = null
        var detailAdType = 0///点击效果  1、 应用商店app详情  2.其它deeplink 3.Wap页
        var redPacket: RedPacketInfo? = null
        var tkCon: String? = null   ///points配置，命中透传，为空不透传.没配置不透传
        var tkRef: String? = null   ///points配置，命中透传，为空不透传
        var tracks: ArrayList<Track>? = null
    }

    /**
     * This is separate from the imported MediumBean, and the medium field uses MediumBean, not
     * this class.
     */
    class Medium : Serializable {
        var articles: String? = null     ///号的文章数
        var avatar: String? = null   ///号的头像
        var followStatus: Boolean = false
        var followers: String? = null
        var hasDynamics: Boolean = false ///是否支持动态
        var mediaNo: String? = null
        var mediaSource: String? = null  ///来源的渠道
        var name: String? = null ///来源号的名称
        var relationType: Int = 0   ///是否已经关注，0 ： 未关注 ，1：已关注
        var summary: String? = null  ///号的描述
    }

    /**
     * This is separate from the imported ReasonObjBean, and multiLevelFilterWords uses
     * ReasonObjBean.
     */
    class ReasonObj : Serializable {
        var id: String? = null
        var name: String? = null
        var selected = false
        var url: String? = null
    }

    class Video : Serializable {
        var autoPlay: Int = -1    ///是否支持自动播放 1:支持自动播放  0：不支持
        var factor: String? = null  ///视频因子
        var firstFramePoster: String? = null   ///视频首帧海报图
        var fullVideoAppLink: String? = null    ///视频全屏的appLink
        var fullVideoDesc: String? = null   ///视频全屏的描述
        var fullVideoTitle: String? = null  ///视频全屏的标题
        var fullVideoWebUrl: String? = null ///视频全屏的跳转链接
        var height: Int = 0 ///视频高度
        var image: String? = null   ///视频缩略图
        var length: Int = 0
        /**
         * If both tracking and thirdpartyExposeUrl are empty, nothing is reported.
         */
        var tracking: ArrayList<Track>? = null  ///检测链接实时下发，全部为空，不上报
        var thirdpartyExposeUrl: String? = null ///检测链接实时下发，全部为空，不上报
        var url: String? = null ///视频地址参数
        var urls: ArrayList<VideoQuality>? = null
        var videoId: String? = null
        var viewCnt: Int = 0
        var wide: Int = 0
        var width: Int = 0  ///视频宽度
        var webOpen: Int = -1  ///文章h5跳转方式  1 ： h5内跳转 ，0 ：h5直接跳转
        /**
         * This is in seconds, and -1 means no expiry was supplied.
         */
        var mainUrlExpireTime: Int = -1  ///视频url的过期时间秒
    }

    class VideoQuality : Serializable {
        /**
         * Format codes are strings such as "1", "2" and "21", not ints.
         */
        var format: String? = null  ///1=flv, 2=mp4    21=hls
        var height: Int = 0
        var size: Int = 0  ///码流大小
        var url: String? = null ///url
        var width: Int = 0  ///视频宽度
        var mainUrl: String? = null ///视频地址
        var codecType: String? = null   ///编码
        var type: Int = -1
        /**
         * 1 to 6 are named tiers, 7 is a plain tier, and 8 to 13 are numbered streams.
         */
        var quality: Int = -1  ///视频质量   1 ：标清   2：高清 3: 超清 4：极清 5：蓝光 6：原画 7：普画 8：码流一  9：码流二  10：码流三  11：码流四  12：码流五 13: 码流六
    }


}
