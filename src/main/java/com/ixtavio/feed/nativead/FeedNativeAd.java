package com.ixtavio.feed.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.nativead.EnhanceStyle;
import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.ca.core.nativead.ItemInfo;

import java.util.List;

/**
 * 广告数据对象。
 * <p>
 * 示例：<br>
 * <pre>
 *  {@code public void loadAdMultiple(List<FeedNativeAd> nativeAds) {
 *         if (nativeAds != null && nativeAds.size() > 0) {
 *             //渲染广告
 *         }
 * }</pre>
 */
public abstract class FeedNativeAd {

    /**
     * 获取广告id<br>
     *
     * @return 广告id<br>ad id
     */
    public abstract String getId();

    /**
     * 获取广告素材列表
     *
     * @return 素材列表<br>
     */
    @Nullable
    public abstract List<Material> getMaterials();

    /**
     * 获取广告标题。主要适用于多素材广告，若为空，请前端自行处理
     *
     * @return 广告标题<br>
     */
    public abstract String getTitle();

    /**
     * 获取广告副标题。主要适用于一级四小图和三级广告，若为空，请前端自行处理
     *
     * @return 广告副标题<br>
     */
    public abstract String getSubTitle();

    /**
     *  获取图片模式
     *
     * @return 图片模式
     */
    public abstract int getImageMode();

    /**
     * 广告持久播放时长,单位毫秒, 0表示非常驻视频<br>
     *
     * @return 常驻时间
     */
    public abstract long getDuration();

    /**
     * 广告加载时间,  unit:milliseconds<br>
     *
     * @return 广告加载时间
     */
    public abstract long getLoadedTime();

    /**
     * 获取视频封面
     *
     * @return 视频封面
     */
    @Nullable
    public abstract Material getVideoCover();

    /**
     * 获取动作地址，主要包括：
     * {@link Action#getType()}
     * {@link Action#getTargetUrl()}
     * {@link Action#isExecutable()}
     * {@link Action#isWebNecessary()}
     * {@link Action#getDeeplinkUrl()}
     *
     * @return 动作相关信息
     */
    @NonNull
    public abstract Action getAction();

    /**
     * 获取app相关信息。主要包括：
     * {@link AppInfo#getPackageName()}
     * {@link AppInfo#getName()}
     * {@link AppInfo#getIconUrl()}
     * {@link AppInfo#getScore()}
     * {@link AppInfo#getSize()}
     * {@link AppInfo#getMd5()}
     * {@link AppInfo#getUrl()}
     * {@link AppInfo#getDownloadCount()}
     * {@link AppInfo#getOneWordDesc()}
     *
     * @return 广告相关信息
     */
    @Nullable
    public abstract AppInfo getAppInfo();

    /**
     * 获取过滤标签，主要包括：
     * {@link BlockingTag#getId()}
     * {@link BlockingTag#getName()}
     * {@link BlockingTag#getDesc()}
     * {@link BlockingTag#getType()}
     * {@link BlockingTag#getUrl()}
     *
     * @return 过滤标签列表，如果返回值为空或者内容的大小为0则表示无过滤标签
     */
    @Nullable
    public abstract List<BlockingTag> getBlockingTags();

    /**
     * 获取广告监测及上报接口
     *
     * @return {@link StatisticMonitors}
     */
    @NonNull
    public abstract StatisticMonitors getMonitors();

    /**
     * 广告可修改及存储的扩展信息
     *
     * @return {@link MutableInfo}
     */
    @NonNull
    public abstract MutableInfo getMutableInfo();

    /**
     * 广告预约信息
     *
     * @return 广告预约信息
     */
    @Nullable
    public abstract AppointmentInfo getAppointmentInfo();

    /**
     * 获取交互子组件信息
     *
     * @return 交互子组件信息
     */
    @Nullable
    public abstract Interactive getInteractive();


    /**
     * 获取直播间广告信息
     *
     * @return 直播间广告信息
     */
    @Nullable
    public abstract LiveInfo getLiveInfo();

    /**
     * 获取增强模板{@link com.ixtavio.ca.core.nativead.EnhanceStyle}
     *
     * @return 增强模板
     */
    @Nullable
    public abstract EnhanceStyle getEnhanceStyle();

    /**
     * 获取线下位置信息
     *
     * @return 线下位置信息{@link LbsInfo}
     */
    @Nullable
    public abstract LbsInfo getLbsInfo();

    /**
     * 获取自定义交互方式
     *
     * @return 自定义交互方式
     */
    public abstract int getInteractionType();

    /**
     * 不同的个性逻辑，按钮上的文案可能不同
     * @return 客户端自定义文案
     */
    public abstract String getInteractionText();

    /**
     * 收益组件 子列表
     * @return 收益组件 子列表
     */
    @Nullable
    public abstract List<FeedNativeAd> getSubItems();

    /**
     * 关联广告列表
     * @return 关联广告列表
     */
    @Nullable
    public abstract List<FeedNativeAd> getGroupNativeAds();
    /**
     * 品牌logo
     * @return
     */
    @Nullable
    public abstract Material getBrandLogo();

    /**
     * 是否是预装广告 true: 是预装广告 false:非预装广告
     */

    @Nullable
    public abstract boolean getPreInstallCapability();

    /**
     * Item-level information from the core module. It is null when the ad has none.
     */
    @Nullable
    public abstract ItemInfo getItemInfo();

    /**
     * Text of the ad flag to display next to the ad.
     */
    public abstract String getAdFlagText();

    /**
     * Never null, so callers can chain calls on the result without a null check.
     */
    @NonNull
    public abstract ExtraInfo getExtraInfo();

    /**
     * Identifier of the placement that requested this ad.
     */
    public abstract String getPosId();

}
