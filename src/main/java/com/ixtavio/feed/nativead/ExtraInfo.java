package com.ixtavio.feed.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import org.json.JSONObject;

/**
 * 扩展信息<br>
 * Extended Information
 */
public abstract class ExtraInfo {


    /**
     * 获取返回结果是否是皮肤广告，true：是皮肤广告，false：非皮肤广告 ，默认值false<br>
     * Gets whether the returned result is a skin advertisement, true : a skin advertisement, false : a non-skin advertisement, with a default value of false.
     *
     * @return true: is skin ad, otherwise: not skin ad<br>true : a skin advertisement, false : a non-skin
     */
    public abstract boolean isSkyFullAd();

    /**
     * 获取全屏皮肤广告是否有右下角小图标，true：有，false：没有 ，默认值false<br>
     * Whether the skin ad has a small icon in the lower right corner, true : there, false : no, default value false
     *
     * @return true:有, false:没有<br>true : there, false : no
     */
    public abstract boolean isSkyFullSubScript();

    /**
     * 获取是否是开屏广告，true：是，false：否 ，默认值false<br>
     * Whether to open screen advertising,true : yes, false : no, default value false
     *
     * @return true: is splash, otherwise: not splash<br>true : yes, false
     */
    public abstract boolean isSplashAd();

    /**
     * 获取静默安装广告是否可以安装DP应用，true：否，false：是（默认） ，默认值false<br>
     * Get the silent installation advertisement can install DP application, true : no,false : yes （default）,default value false
     *
     * @return true: filter uninstall app with dp, otherwise: not filter<br>true :: no,false : yes
     */
    public abstract boolean isFilterUninstallDpAd();

    /**
     * 获取开发者需要支持的 js 方法列表<br>
     * Developers need to support a list of js methods
     *
     * @return 开发者需要支持的 js 方法列表<br>Developers need to support a list of js methods
     */
    public abstract String getJsWhiteList();

    /**
     * 获取js能力开关<br>
     * Get the JS capability switch
     *
     * @return 0表示关闭，1表示打开<br>0表示关闭，1表示打开
     */
    public abstract int getJsWhiteListSwitch();

    /**
     * 用于上报曝光广告和唯一广告的关系<br>
     * Relationship between exposure advertisement and unique advertisement
     *
     * @return RequestId Relationship between exposure advertisement and unique advertisement
     */
    public abstract String getRequestId();

    /**
     * 用于上报曝光广告和唯一广告的关系<br>
     * Relationship between exposure advertisement and unique advertisement
     *
     * @return posIndex Relationship between exposure advertisement and unique advertisement
     */
    public abstract int getPosIndex();

    /**
     * WebSite白名单 js上报需要
     * ReportData xxx,xxx
     *
     * @return 获取广告 Site<br>WebSite  白名单 js上报需要 ReportData xxx,xxx
     */
    public abstract String getWebResourceUrl();

    /**
     * WebResourcelist 白名单 js上报需要
     * ReportData xxx,xxx
     *
     * @return 获取广告 Site<br>WebResourceUrl  白名单 js上报需要 ReportData xxx,xxx
     */
    public abstract String getWebResourceListUrl();

    /**
     * 获取广告ScheduleDate
     *
     * @return 获取广告ScheduleDate；0代表无流程;1代表已预约(不能跳转);2代表未预约(可跳转)
     */
    public abstract int getScheduleDate();

    /**
     * 获取广告ScheduleIcon
     *
     * @return 获取广告ScheduleIcon
     */
    public abstract String getScheduleIcon();

    /**
     * 获取广告ScheduleIcon2
     *
     * @return 获取广告ScheduleIcon2
     */
    public abstract String getScheduleIcon2();

    /**
     * 获取广告ScheduleTopicColor
     *
     * @return 获取广告ScheduleTopicColor
     */
    public abstract int getScheduleTopicColor();

    /**
     * 获取广告下载token<br>
     *
     * @return 广告下载token<br>
     */
    public abstract String getDownloadToken();

    /**
     * 获取广告标识<br>
     *
     * @return 广告标识
     */
    public abstract String getDisplayAdText();

    /**
     * 获取广告标签名称和颜色
     * 获取返回结果为空，没有或解析错误，则不显示广告标签
     * 获取返回结果非空，展示广告标签，为三级广告，title展示优先级最高，其次为副标题，否则广告标签和标题占一行，副标题为单独的一行
     *
     * @return 获取广告标签名称和颜色
     */
    public abstract Label getAdvertorialLabel();

    /**
     * 获取是否是广告联播返回广告:true：是联播,false:普通非联播
     *
     * @return 是否是广告联播
     */
    public abstract boolean isContentAd();

    /**
     * 获取三级广告联动的朴容大区id<br>
     * id for linkage market
     *
     * @return 朴容大区id<br>region id for market
     */
    @Nullable
    public abstract String getMarketModule();

    /**
     * 获取三级广告联动的市场系统的cpd<br>
     * cpd for linkage market
     *
     * @return cpd<br>cpd for market
     */
    @Nullable
    public abstract String getMarketCpd();

    /**
     * 获取上报所需批次号
     * @return
     */
    public abstract String getRpBatchNo();

    /**
     * 获取广告来源
     * @return
     */
    public abstract int getAdSource();

    /**
     * 获取广告置顶标识
     * @return
     */
    public abstract boolean isTopped();

    /**
     * 获取服务消息类型
     */
    public abstract String getServerTypeCode();

    /**
     * 获取广告展示位标志
     * @return
     */
    public abstract long getShowFlag();

    /**
     * 获取打开即应用标识，true：打开；false：不打开
     * @return
     */
    public abstract boolean isOpenInstallApp();

    /**
     * 获取加载时长埋点
     * @return
     */
    public abstract long getCountTime();

    /**
     * 获取统计上报信息
     * @return
     */
    @Nullable
    public abstract Map<String, String> getStatMap();

    /**
     * 获取统计上报信息(透传用)
     * @return
     */
    @Nullable
    public abstract Map<String, String> getStatTransparentMap();

    /**
     * 模块ID
     * @return
     */
    public abstract String getModuleId();

    /**
     * Visibility thresholds that gate an event. The same shape serves both exposure reporting and
     * auto-play. For the area and duration fields, a zero means that condition is switched off,
     * not that it is trivially met. For example, an area of 0.5 with a duration of 1000 means half
     * the view must stay visible for one second.
     */
    public abstract static class TriggerCondition{

        /**
         *  触发曝光的可见面积<br>
         *  Exposure visible area of trigger
         *
         *  @return [0.0, 1.0], 0代表条件不生效<br>
         *  [0.0, 1.0] , 0 means the condition does not take effect
         */
        public abstract float getVisibleAreaRatio();

        /**
         * 触发曝光的可见时长<br>
         * Visible duration of triggered exposure
         *
         * @return [0, ∞ ), 单位：毫秒<br> [ 0, ∞ )，unit:milliseconds;0代表条件不生效
         */
        public abstract long getVisibleDuration();

        /**
         * 对曝光上报的最小间隔<br>
         * Minimum interval between exposure report triggered
         *
         * @return [0, ∞ ), 单位：毫秒    <br>
         * [0,∞)取值，0：每次都上报，单位：毫秒，<br>
         */
        public abstract long getReportInterval();

    }

    /**
     * @return 曝光触发条件
     */
    @NonNull
    public abstract TriggerCondition getExposeTriggerCondition();

    /**
     * @return 自动播放触发条件
     */
    @NonNull
    public abstract TriggerCondition getAutoPlayTriggerCondition();

    /**
     * 获取是否隐藏按钮<br>
     * Whether the button is hidden.
     *
     */
    public abstract boolean isButtonHidden();

    /**
     * 获取是否启用持久化<br>
     * Whether persistence is enabled
     *
     * @return 是否启用持久化<br>
     * Whether persistence is enabled
     */
    public abstract boolean isPersistentEnable();

    /**
     * 获取持久化过期时间<br>
     * Persistence expiration time
     *
     * @return 持久化过期时间unit:milliseconds<br>
     * Persistence expiration time
     */
    public abstract long getPersistentExpireTime();

    /**
     * 媒体透传字段
     * @return
     */
    @NonNull
    public abstract JSONObject getMediaTransparent();

    /**
     * 获取 RewardName(奖励名称)<br>
     * Award name
     *
     * @return RewardName<br>
     * Award name
     */
    public abstract String getRewardName();

    /**
     * 获取 RewardAmount(奖励数量) <br>
     * Award quantity
     *
     * @return RewardAmount<br>
     * Award quantity
     */
    public abstract int getRewardAmount();

    /**
     * 获取联播组件新汇川轻游戏广告模板展示需要用的秘钥
     * @return
     */
    @Nullable
    public abstract String getTkRef();

    /**
     * 获取联播组件新汇川轻游戏广告模板展示需要用的内容参数
     * @return
     */
    @Nullable
    public abstract String getTkCon();

    /**
     * 获取广告Label
     */
    public abstract static class Label{
        /**
         * 标签名字，varchar(30），比如轻游戏
         */
        public abstract String getName();

        /**
         * 日间模式下字体色值，默认#000000，6位色板，比如#ff0000
         *
         */
        public abstract int getDayColor();

        /**
         * 夜间模式下字体色值，默认#000000，6位色板，比如#ff0000
         * @return
         */
        public abstract int getNightColor();
    }

    /**
     * qapp 上报策略
     */
    public abstract static class BrandReportStrategy {
        /**
         *  请求数据的时候如果不设置或者设置为0，无效，获取广告时媒体传入策略
         * @return 播放暂停事件开关
         */
        public abstract boolean getPlayBeginReportNew();

        /**
         * 视频组件 播放  暂停 播放 事件
         * @return 播放暂停事件开关
         */
        public abstract boolean isPlayBeginReportNew();

        /**
         * 视频组件 播放  暂停 播放 事件延迟上报时间
         * @return 播放暂停事件延迟上报时间
         */
        public abstract int getPlayReportDelay();

        /**
         * 曝光立即上报，仅用于曝光，点击位置为默认上报开关
         * @return true 表示开启实时上报，false 表示非实时上报
         */
        public abstract boolean getExposeReport();
    }

    /**
     * qapp 上报策略
     * @return 上报策略
     */
    @NonNull
    public abstract BrandReportStrategy getBrandReportStrategy();

    /**
     * 快开开关
     * @return 开关
     */
    public abstract boolean isQuickOpenApp();

    /**
     * 播放内容少时快开面积上报的临界比值
     * @return 面积比值
     */
    public abstract float getQuickOpenAppVisibleAreaRatio();

    /**
     * Channel string attached to the ad. It may be null, so callers must check it before use.
     */
    @Nullable
    public abstract String getChannel();

    /**
     * Minimum gap in milliseconds between click reports. It is kept apart from the exposure
     * trigger's report interval.
     */
    public abstract long getClickReportInterval();

    /**
     * Trace identifier for reporting. It may be null when the ad response carries none.
     */
    @Nullable
    public abstract String getTraceId();

    /**
     * Integer flag for how the web page and the video are combined. Its values are not defined
     * here.
     */
    public abstract int getWebWithVideo();

    /**
     * Marks the ad as advertorial content. Read it together with getAdvertorialLabel, which
     * decides whether a label is shown.
     */
    public abstract boolean isAdvertorial();
}
