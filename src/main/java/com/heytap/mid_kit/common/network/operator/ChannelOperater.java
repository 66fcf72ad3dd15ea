/*
 * Converts the server's channel list message into the app's page and channel models, and works out
 * each page's immersive colors and card skin. parseChannelTotalInfo(ChannelListV2) wraps the raw
 * list with its red dot and click config. parseFrom(ChannelV2TotalInfo) then turns each channel
 * into a PageEntity, and updatePageSkinAndStrategyId computes each page's ImmerseColorEntity and
 * SkinDetailBean from the effect data parseFrom copied. The other parseChannelTotalInfo overload
 * builds Channel beans for short-video and short-drama tabs instead. All methods are static and
 * keep no state of their own; they only read preferences, dark mode and the stored click config.
 */
package com.heytap.mid_kit.common.network.operator;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppContextHolder;
import app.common3.BuildFlags;
import app.log4.YoliLog;
import app.pref.PrefsHelper;

import com.heytap.video.pb.channel.ChannelListV2Entity;
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SkinDetailBean;
import com.heytap.yoli.commoninterface.redhot.ChannelRedHot;
import com.heytap.yoli.commoninterface.shortvideo.utils.ShortVideoLayouts;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelTotalInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelV2TotalInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ClickTypeValue;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.VideoPlayerClickConfig;
import com.heytap.yoli.component.sp.SpManager;
import com.heytap.yoli.component.utils.DarkModeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers and constants, so an instance carries no data even though it is
 * Serializable.
 */
public class ChannelOperater implements Serializable {

    private static final String TAG = "ChannelOperater";
    /**
     * Every pageEffectSwitch check compares against this value to mean the effect is on; any other
     * value, including 0, counts as off.
     */
    private static final int DEFAULT_STATUS = 1;
    /**
     * Compared with ChannelV2.getChannelType() in parseFrom(ChannelV2) to choose which config
     * block to copy; only types 1 and 3 have a branch there.
     */
    private static final int CHANNEL_TYPE_SHORT_VIDEO = 1;
    private static final int CHANNEL_TYPE_LONG_VIDEO = 2;
    private static final int CHANNEL_TYPE_SHORT_DRAMA = 3;

    /**
     * 视频播放点击的类型
     */
    public static String clickType() {
        // Reads the persisted click config on every call; when nothing is stored, the null result
        // leads to the default type from ClickTypeValue.
        VideoPlayerClickConfig videoPlayerClickConfig = videoPlayerClickConfig();
        if (videoPlayerClickConfig != null) {
            return videoPlayerClickConfig.getClickType();
        }
        return ClickTypeValue.getDefaultType();
    }

    public static boolean isChannelHomeImmersive(PageGroupEntity.PageEntity pageEntity) {
        // True only when the page has a ChannelRt and either it is a short-video page whose
        // pageStyle allows immersive mode or a small-video page whose pageStyle allows the
        // immersive list; a null page or one without ChannelRt gives false.
        if (pageEntity != null && pageEntity.channelRt != null &&
                ((pageEntity.checkIsShortVideo() && ShortVideoLayouts.instance.canEnterImmersive(pageEntity.channelRt.pageStyle))
                        || pageEntity.checkIsSmallVideo() && ShortVideoLayouts.instance.canEnterImmersiveList(pageEntity.channelRt.pageStyle))) {
            return true;
        }
        return false;
    }

    /**
     * Builds the colors for one page in a fixed order: the forced immersive case returns early;
     * otherwise the navigation, list and bottom-tab data apply only when their own switch equals
     * DEFAULT_STATUS, and then the picture and absorb-color effects adjust the result. pageEntity
     * must be non-null because its fields are read directly.
     */
    private static ImmerseColorEntity getImmerseColorEntity(PageGroupEntity.PageEntity pageEntity, String tabType, String channelName) {
        final ImmerseColorEntity mImmerseColorEntity = new ImmerseColorEntity();
        PageGroupEntity.PageEntity.PageNavigationEffectData pageNavigationEffectData = pageEntity.pageNavigationEffectData;
        // Forced immersive pages ignore all configured effect data, including pageEffectSwitch and
        // pageEffectType, and get fixed black backgrounds with white tab text, underline and
        // icons.
        if (isChannelHomeImmersive(pageEntity)) {//强制沉浸式
            mImmerseColorEntity.setIsNavigationImmerseView(DEFAULT_STATUS);
            mImmerseColorEntity.setNavigationIconColor(true);
            mImmerseColorEntity.setPageNavigationBackColor("#000000");
            mImmerseColorEntity.setTabSelectTextColor("#FFFFFF");
            mImmerseColorEntity.setTabUnSelectTextColor("#8Cffffff");
            mImmerseColorEntity.setTabUnderLineColor("#FFFFFF");

            mImmerseColorEntity.setIsBottomTabImmerseView(DEFAULT_STATUS);
            mImmerseColorEntity.setTabIconColor(true);
            mImmerseColorEntity.setPageTabBackColor("#000000");
            return mImmerseColorEntity;
        }
        // The page-level switch and type are copied even when every block below is off, so callers
        // can still read them.
        mImmerseColorEntity.setPageEffectSwitch(pageEntity.pageEffectSwitch);
        mImmerseColorEntity.setPageEffectType(pageEntity.pageEffectType);
        if (pageNavigationEffectData != null) {
            if (pageNavigationEffectData.pageEffectSwitch == DEFAULT_STATUS) {
                mImmerseColorEntity.setIsNavigationImmerseView(pageNavigationEffectData.pageEffectSwitch);
                mImmerseColorEntity.setPageNavigationBackColor(pageNavigationEffectData.immersiveBackColor);
                mImmerseColorEntity.setTabSelectTextColor(pageNavigationEffectData.focusTabColor);
                mImmerseColorEntity.setTabUnSelectTextColor(pageNavigationEffectData.defaultTabColor);
                mImmerseColorEntity.setTabUnderLineColor(pageNavigationEffectData.underlineColor);
                mImmerseColorEntity.setTabDefaultImage(pageNavigationEffectData.textDefaultUrl);
                mImmerseColorEntity.setTabSelectImage(pageNavigationEffectData.textFocusUrl);
                mImmerseColorEntity.setTabImmerseShowImage(pageNavigationEffectData.defaultTabImmersiveUrl);
                mImmerseColorEntity.setDarkTabSelectImage(pageNavigationEffectData.blackNavigateFocusImage);
                mImmerseColorEntity.setDarkTabDefaultImage(pageNavigationEffectData.blackNavigateImage);
                mImmerseColorEntity.setDarkTabImmerseShowImage(pageNavigationEffectData.blackNavigateImmerseImage);
                //不为自选频道时icon使用固定颜色，否则使用配置的颜色
                if (!TextUtils.isEmpty(tabType) && !isFreeChannelLv(tabType)) {
                    mImmerseColorEntity.setNavigationIconColor(true);
                } else {
                    mImmerseColorEntity.setNavigationIconColor(pageNavigationEffectData.iconColor);
                }
            }
        }

        PageGroupEntity.PageEntity.PageListEffectData pageListEffectData = pageEntity.pageListEffectData;
        if (pageListEffectData != null && pageListEffectData.pageEffectSwitch == DEFAULT_STATUS) {
            mImmerseColorEntity.setIsListImmerseView(pageListEffectData.pageEffectSwitch);
            mImmerseColorEntity.setPageListBackColor(pageListEffectData.pageListBackColor);
            mImmerseColorEntity.setOneLevelTextColor(pageListEffectData.moduleTitleColor);
            mImmerseColorEntity.setTwoLevelTextColor(pageListEffectData.programTitleColor);
            mImmerseColorEntity.setThreeLevelTextColor(pageListEffectData.programSubTitleColor);
            mImmerseColorEntity.setListIconColor(pageListEffectData.pageListIconColor);
        }

        PageGroupEntity.PageEntity.PageBottomTabEffectData pageBottomTabEffectData = pageEntity.pageBottomTabEffectData;
        if (pageBottomTabEffectData != null && pageBottomTabEffectData.pageEffectSwitch == DEFAULT_STATUS) {
            mImmerseColorEntity.setIsBottomTabImmerseView(pageBottomTabEffectData.pageEffectSwitch);
            mImmerseColorEntity.setPageTabBackColor(pageBottomTabEffectData.pageTabBackColor);
            mImmerseColorEntity.setTabIconColor(pageBottomTabEffectData.pageTabIconColor);
        }

        // Only the pure-picture effect takes a head image; for other effects headFigUrl stays
        // unset even if pageImmersionData has one.
        if (pageEntity.isPurePicturePageEffect()) {
            if (pageEntity.pageImmersionData != null) {
                mImmerseColorEntity.setHeadFigUrl(pageEntity.pageImmersionData.headFigUrl);
                YoliLog.info(TAG, "title = %s, pageImmersionData.headFigUrl = ", pageEntity.title, pageEntity.pageImmersionData.headFigUrl);
            }
        }

        //吸底取色
        if (pageEntity.isAbsorbColorPageEffect()) {
            // Runs last, so it sets the list and bottom-tab immersive flags set above back to 0;
            // in dark mode it also forces the navigation icon color to true whatever the
            // navigation block said.
            if (DarkModeUtils.isDarkMode(AppContextHolder.getInstance().getContext())) {
                mImmerseColorEntity.setNavigationIconColor(true);
            }
            mImmerseColorEntity.setIsListImmerseView(0);
            mImmerseColorEntity.setIsBottomTabImmerseView(0);
        }

        return mImmerseColorEntity;
    }

    /**
     * Returns a card skin only when the page switch and the list switch both equal DEFAULT_STATUS
     * and the effect is pure color or pure picture; for example, a pure-color page whose list
     * switch is 0 gets null. Colors one to six map, in order, to program title, program subtitle,
     * card background, ad button background, ad key note and card fallback.
     */
    private static SkinDetailBean getSkinDetailBean(PageGroupEntity.PageEntity pageEntity) {
        PageGroupEntity.PageEntity.PageListEffectData pageListEffectData = pageEntity.pageListEffectData;
        if (pageEntity.pageEffectSwitch != DEFAULT_STATUS ||
                pageListEffectData == null || pageListEffectData.pageEffectSwitch != DEFAULT_STATUS)
            return null;

        if (pageEntity.isPureColorPageEffect() || pageEntity.isPurePicturePageEffect()) {
            SkinDetailBean skinDetailBean = new SkinDetailBean();
            skinDetailBean.setBackGroundColor(pageListEffectData.pageListBackColor);
            skinDetailBean.setColorOne(pageListEffectData.programTitleColor);
            skinDetailBean.setColorTwo(pageListEffectData.programSubTitleColor);
            skinDetailBean.setColorThree(pageListEffectData.cardBackgroundColor);
            skinDetailBean.setColorFour(pageListEffectData.adButtonBackgroundColor);
            skinDetailBean.setColorFive(pageListEffectData.adKeyNoteColor);
            skinDetailBean.setColorSix(pageListEffectData.cardFallbackColor);
            YoliLog.debug(TAG, "getSkinDetailBean: pageId= " + pageEntity.pageId + ", title= " + pageEntity.title + ", " + skinDetailBean);
            return skinDetailBean;
        }
        return null;
    }

    /**
     * 视频播放点击配置
     */
    @Nullable
    public static VideoPlayerClickConfig videoPlayerClickConfig() {
        // Read as a Parcelable from the "channel" store under key video_player_click_config, with
        // null as the default when nothing is stored.
        return (VideoPlayerClickConfig) SpManager.getParcelable("channel", "video_player_click_config", VideoPlayerClickConfig.class, null);
    }

    /**
     * Fills each page in place with its immersive colors, card skin and the group's hit strategy
     * id, reading the effect data that parseFrom copied into the page. A null or empty page list
     * is left untouched; pageGroupEntity and each page in the list must be non-null.
     */
    public static void updatePageSkinAndStrategyId(PageGroupEntity pageGroupEntity, String tabType, String channelName) {
        List<PageGroupEntity.PageEntity> pageEntities = pageGroupEntity.pages;
        if (pageEntities != null && pageEntities.size() > 0) {
            for (int i = 0; i < pageEntities.size(); i++) {
                pageEntities.get(i).immerseColorEntity = getImmerseColorEntity(pageEntities.get(i), tabType, channelName);
                pageEntities.get(i).cardSkinDetail = getSkinDetailBean(pageEntities.get(i));
                // Overwrites the per-page strategy id with the group value, which parseFrom
                // already set to the same value for the pages it built.
                pageEntities.get(i).strategyId = pageGroupEntity.hitStrategyId;
            }
        }
    }

    /**
     * Wraps the raw list without converting its channels; conversion to pages happens later in
     * parseFrom. The red dot and click config are filled in only when the message carries them,
     * otherwise the bean keeps its own defaults.
     */
    public static ChannelV2TotalInfo parseChannelTotalInfo(ChannelListV2Entity.ChannelListV2 channelListV2) {
        final ChannelV2TotalInfo channelV2TotalInfo = new ChannelV2TotalInfo();
        channelV2TotalInfo.setChannelListV2(channelListV2);

        if (channelListV2.hasChannelRedHot()) {//无红点时不处理
            channelV2TotalInfo.setChannelRedHot(parseChannel2ChannelRedHot(channelListV2.getChannelRedHot()));
        }

        if (channelListV2.hasVideoPlayerClickConfig()) {//未有配置时不处理
            // Copies into the config object the result already owns, so a fresh ChannelV2TotalInfo
            // must provide a non-null one.
            parseChannel2VideoPlayerClickConfig(channelListV2.getVideoPlayerClickConfig(), channelV2TotalInfo.getVideoPlayerClickConfig());
        }

        return channelV2TotalInfo;
    }


    @Nullable
    public static PageGroupEntity parseFrom(ChannelV2TotalInfo channelTotalInfo) {
        // Returns null only when no raw list is attached; an empty channel list yields a group
        // with an empty page list.
        if (channelTotalInfo.getChannelListV2() == null) {
            return null;
        }
        PageGroupEntity pageGroupEntity = new PageGroupEntity();
        // The strategy id is read once for the group and copied onto every page built below.
        pageGroupEntity.hitStrategyId = channelTotalInfo.getChannelListV2().getChannelStrategy();
        List<PageGroupEntity.PageEntity> pages = new ArrayList<>();
        for (int i = 0; i < channelTotalInfo.getChannelListV2().getChannelsList().size(); i++) {
            ChannelListV2Entity.ChannelV2 channelV2 = channelTotalInfo.getChannelListV2().getChannelsList().get(i);
            // Null entries are skipped but still use up an index, so positions can have gaps.
            if (channelV2 == null) {
                continue;
            }

            PageGroupEntity.PageEntity page = new PageGroupEntity.PageEntity();
            page.strategyId = pageGroupEntity.hitStrategyId;
            PageGroupEntity.PageEntity.PageNavigationEffectData pageNavigationEffectData = new PageGroupEntity.PageEntity.PageNavigationEffectData();
            PageGroupEntity.PageEntity.PageListEffectData pageListEffectData = new PageGroupEntity.PageEntity.PageListEffectData();
            PageGroupEntity.PageEntity.PageBottomTabEffectData pageBottomTabEffectData = new PageGroupEntity.PageEntity.PageBottomTabEffectData();
            ChannelListV2Entity.LongVideoConfig longVideoConfig = channelV2.getLongVideoConfig();
            // All navigation, list and bottom-tab effect data, operator entries, second-floor
            // fields, immersion data and channelCode come only from the long-video config; without
            // it those page fields keep their PageEntity defaults.
            if (longVideoConfig != null) {
                page.pageEffectType = longVideoConfig.getPageEffectType();
                ChannelListV2Entity.PageNavigationEffectData pageNavigationEffectDataLongVideo = longVideoConfig.getPageNavigationEffectData();
                pageNavigationEffectData.pageEffectSwitch = pageNavigationEffectDataLongVideo.getPageEffectSwitch();
                pageNavigationEffectData.textDefaultUrl = pageNavigationEffectDataLongVideo.getTextDefaultUrl();
                pageNavigationEffectData.textFocusUrl = pageNavigationEffectDataLongVideo.getTextFocusUrl();
                pageNavigationEffectData.defaultTabImmersiveUrl = pageNavigationEffectDataLongVideo.getDefaultTabImmersiveUrl();
                pageNavigationEffectData.blackNavigateImage = pageNavigationEffectDataLongVideo.getBlackNavigateImage();
                pageNavigationEffectData.blackNavigateImmerseImage = pageNavigationEffectDataLongVideo.getBlackNavigateImmerseImage();
                pageNavigationEffectData.blackNavigateFocusImage = pageNavigationEffectDataLongVideo.getBlackNavigateFocusImage();
                pageNavigationEffectData.immersiveBackColor = pageNavigationEffectDataLongVideo.getImmersiveBackColor();
                pageNavigationEffectData.iconColor = pageNavigationEffectDataLongVideo.getIconColor();
                pageNavigationEffectData.focusTabColor = pageNavigationEffectDataLongVideo.getFocusTabColor();
                pageNavigationEffectData.defaultTabColor = pageNavigationEffectDataLongVideo.getDefaultTabColor();
                pageNavigationEffectData.underlineColor = pageNavigationEffectDataLongVideo.getUnderlineColor();
                pageNavigationEffectData.headFigUrl = pageNavigationEffectDataLongVideo.getHeadFigUrl();

                ChannelListV2Entity.PageListEffectData pageListEffectDataLongVideo = longVideoConfig.getPageListEffectData();
                pageListEffectData.pageEffectSwitch = pageListEffectDataLongVideo.getPageEffectSwitch();
                pageListEffectData.pageListBackColor = pageListEffectDataLongVideo.getPageListBackColor();
                pageListEffectData.pageListIconColor = pageListEffectDataLongVideo.getPageListIconColor();
                pageListEffectData.moduleTitleColor = pageListEffectDataLongVideo.getModuleTitleColor();
                pageListEffectData.programTitleColor = pageListEffectDataLongVideo.getProgramTitleColor();
                pageListEffectData.programSubTitleColor = pageListEffectDataLongVideo.getProgramSubTitleColor();

                // 动态皮肤扩展色
                pageListEffectData.cardBackgroundColor = pageListEffectDataLongVideo.getCardBackgroundColor();
                pageListEffectData.cardFallbackColor = pageListEffectDataLongVideo.getCardFallbackColor();
                pageListEffectData.adKeyNoteColor = pageListEffectDataLongVideo.getAdKeyNoteColor();
                pageListEffectData.adButtonBackgroundColor = pageListEffectDataLongVideo.getAdButtonBackgroundColor();

                ChannelListV2Entity.PageBottomTabEffectData pageBottomTabEffectDataLongVideo = longVideoConfig.getPageBottomTabEffectData();
                pageBottomTabEffectData.pageEffectSwitch = pageBottomTabEffectDataLongVideo.getPageEffectSwitch();
                pageBottomTabEffectData.pageTabBackColor = pageBottomTabEffectDataLongVideo.getPageTabBackColor();
                pageBottomTabEffectData.pageTabIconColor = pageBottomTabEffectDataLongVideo.getPageTabIconColor();
                page.pageNavigationEffectData = pageNavigationEffectData;
                page.pageListEffectData = pageListEffectData;
                page.pageBottomTabEffectData = pageBottomTabEffectData;
                page.secondFloorPageDeepLink = longVideoConfig.getSecondFloorPageDeepLink();
                page.secondFloorPageTitle = longVideoConfig.getSecondFloorPageTitle();

                List<PageGroupEntity.PageEntity.PageOperatorInfo> operatorInfoList = new ArrayList<>();
                List<ChannelListV2Entity.PageOperateInfo> operateInfos = longVideoConfig.getPageOperateInfosList();
                // Each operate entry becomes one PageOperatorInfo in the same order, so the list
                // matches the server's list one to one.
                for (ChannelListV2Entity.PageOperateInfo operateInfo : operateInfos) {
                    operatorInfoList.add(new PageGroupEntity.PageEntity.PageOperatorInfo(operateInfo.getType(), operateInfo.getDpLink(),
                            operateInfo.getTitle(), operateInfo.getImage(), operateInfo.getDarkImage(), operateInfo.getIconId(), operateInfo.getTips(), operateInfo.getVerticalIcon()));
                }
                page.pageOperatorInfoList = operatorInfoList;

                // The switch defaults to 1 (on) when the config omits it, but an effect type of -1
                // turns it off either way. Example: no switch and type -1 gives 0; no switch and
                // type 2 gives 1.
                if (longVideoConfig.hasPageEffectSwitch()) {
                    page.pageEffectSwitch = longVideoConfig.getPageEffectSwitch();
                } else {
                    page.pageEffectSwitch = 1;
                }
                page.pageEffectType = longVideoConfig.getPageEffectType();
                if (longVideoConfig.getPageEffectType() == -1) {
                    page.pageEffectSwitch = 0;
                }
                ChannelListV2Entity.PageImmersionData pageImmersionData = longVideoConfig.getPageImmersionData();
                // Only headFigUrl is copied from the immersion data into a new app-side object.
                PageGroupEntity.PageEntity.PageImmersionData pageImmersionDataCopy = new PageGroupEntity.PageEntity.PageImmersionData();
                pageImmersionDataCopy.headFigUrl = pageImmersionData.getHeadFigUrl();
                page.pageImmersionData = pageImmersionDataCopy;

                page.channelCode = longVideoConfig.getChannelCode();
            }
            ChannelListV2Entity.ShortVideoConfig shortVideoConfig = channelV2.getShortVideoConfig();
            // ChannelRt, which isChannelHomeImmersive needs, exists only for channels with a
            // short-video config; fromId and channel both take the channel code.
            if (shortVideoConfig != null) {
                PageGroupEntity.PageEntity.ChannelRt channelRt = new PageGroupEntity.PageEntity.ChannelRt();
                channelRt.fromId = channelV2.getChannel();
                channelRt.channel = channelV2.getChannel();
                channelRt.name = channelV2.getName();
                channelRt.type = shortVideoConfig.getType();
                channelRt.source = shortVideoConfig.getSource();

                channelRt.detailPageStyle = shortVideoConfig.getDetailPageStyle();
                channelRt.pageStyle = shortVideoConfig.getPageStyle();
                page.channelRt = channelRt;
            }
            page.linkType = channelV2.getLinkType();
            page.isDefault = channelV2.getIsDefault();
            page.homePage = channelV2.getHomePage();
            page.linkValue = channelV2.getLinkValue();
            page.code = channelV2.getChannel();
            // The position is the channel's index in the raw list as a string; for example, the
            // third entry gives "2".
            page.position = "" + i;
            page.title = channelV2.getName();
            page.pageId = channelV2.getPageId();
            YoliLog.info(TAG, "channel title:" + page.title + " ,channelCode:" + page.channelCode + " ,linkType:" + channelV2.getLinkType() + " ,pageId:" + page.pageId + " linkValue:" + page.linkValue);
            pages.add(page);
        }
        // The red dot comes from the total info, so it is set only if parseChannelTotalInfo found
        // one in the message.
        pageGroupEntity.channelRedHot = channelTotalInfo.getChannelRedHot();
        pageGroupEntity.pages = pages;
        return pageGroupEntity;
    }

    /**
     * Compares with TextUtils.equals, so a null tabType simply does not match.
     */
    private static boolean isFreeChannelLv(String tabType) {
        return TextUtils.equals(tabType, TabTypeHelper.TabType.FREE_CHANNEL_LV.getType());
    }

    /**
     * Unlike the single-argument overload, this one turns every channel into a Channel bean marked
     * with isFreeChannel, and calls the red-dot and click-config parsers without checking whether
     * the message has them. A missing list yields an empty ChannelTotalInfo.
     */
    public static ChannelTotalInfo parseChannelTotalInfo(ChannelV2TotalInfo channelTotalInfo, boolean isFreeChannel) {
        final ChannelTotalInfo channelInfo = new ChannelTotalInfo();
        ChannelListV2Entity.ChannelListV2 channelListV2 = channelTotalInfo.getChannelListV2();

        if (channelListV2 != null) {
            channelInfo.setVideoChannels(parseChannelList(channelListV2, isFreeChannel));
            channelInfo.setChannelRedHot(parseChannel2ChannelRedHot(channelListV2.getChannelRedHot()));

            parseChannel2VideoPlayerClickConfig(channelListV2.getVideoPlayerClickConfig(), channelInfo.getVideoPlayerClickConfig());
        }

        return channelInfo;
    }


    @Nullable
    public static ChannelRedHot parseChannel2ChannelRedHot(@Nullable ChannelListV2Entity.ChannelRedHot channelRedHot) {
        // Returns null for a missing red dot or one whose channel unique id is empty; otherwise
        // the bean is always flagged as not long video.
        if (channelRedHot == null) {
            return null;
        }

        final String channelUkId = channelRedHot.getChannelUkId();

        if (TextUtils.isEmpty(channelUkId)) {
            return null;
        }

        ChannelRedHot channelRedHotDataBean = new ChannelRedHot(channelUkId, channelRedHot.getLastRedHotShowTime(),
                channelRedHot.getRemove(), channelRedHot.getRedStyle(), channelRedHot.getRedTag());
        channelRedHotDataBean.setLongVideo(false);
        return channelRedHotDataBean;
    }

    public static void parseChannel2VideoPlayerClickConfig(@NonNull ChannelListV2Entity.VideoPlayerClickConfig ct, @NonNull VideoPlayerClickConfig videoPlayerClickConfig) {
        // Overwrites the click type only when the message sets it, so an earlier value or the
        // bean's default survives otherwise.
        if (ct.hasClickType()) {
            String clickType = ct.getClickType();
            videoPlayerClickConfig.setClickType(clickType);
        }
    }


    /**
     * Null or empty input returns a new empty list rather than null; otherwise each channel maps
     * to one Channel, in order.
     */
    private static List<Channel> parseChannelList(ChannelListV2Entity.ChannelListV2 channelListV2,
                                                  boolean isFreeChannel) {
        List<ChannelListV2Entity.ChannelV2> channels = channelListV2.getChannelsList();
        List<Channel> channelInfos = new ArrayList<>();
        if (channels == null || channels.isEmpty()) {
            return channelInfos;
        }
        Channel channelInfo;
        for (ChannelListV2Entity.ChannelV2 channel : channels) {
            channelInfo = parseFrom(channel);
            channelInfo.setFreeChannel(isFreeChannel);
            channelInfos.add(channelInfo);
        }
        return channelInfos;
    }

    /**
     * Common fields and the CommonConfig colors are copied for every type; the type-specific block
     * runs only for short video (1) and short drama (3), so other types keep Channel's defaults
     * for type, source, page style and doodles. isDefault is true only when the raw value is
     * exactly 1.
     */
    private static Channel parseFrom(ChannelListV2Entity.ChannelV2 channelInfo) {
        final Channel channel = new Channel();
        channel.setFromId(channelInfo.getChannel());
        channel.setChannelId(channelInfo.getChannel());
        channel.setChannelConfigId(channelInfo.getChannelConfigId());
        channel.setName(channelInfo.getName());
        channel.isDefault = channelInfo.getIsDefault() == 1;
        final ChannelListV2Entity.CommonConfig commonConfig = channelInfo.getCommonConfig();
        channel.setImmersiveBackColor(commonConfig.getImmersiveBackColor());
        channel.setFocusTabColor(commonConfig.getFocusTabColor());
        channel.setDefaultTabColor(commonConfig.getDefaultTabColor());
        // The CommonConfig icon color becomes the background color scheme, which the single-list
        // immersive step below may replace with true.
        channel.setBackgroundColorScheme(commonConfig.getIconColor());
        if (channelInfo.getChannelType() == CHANNEL_TYPE_SHORT_VIDEO) {
            final ChannelListV2Entity.ShortVideoConfig shortVideoConfig = channelInfo.getShortVideoConfig();
            channel.setType(shortVideoConfig.getType());
            channel.setSource(shortVideoConfig.getSource());
            channel.setColorfulTheme(shortVideoConfig.getColorfulTheme());
            channel.setThemeStartTime(shortVideoConfig.getThemeStartTime());
            channel.setThemeEndTime(shortVideoConfig.getThemeEndTime());
            channel.setValue(shortVideoConfig.getValue());
            channel.setAutoPlay(shortVideoConfig.getAutoPlay());
            channel.setChannelDoodle(shortVideoConfig.getChannelDoodle());
            // Light doodle images fall back to the dark ones, and further down the dark ones fall
            // back to the light ones, so one supplied image fills both slots. Example: regular ""
            // and dark "d.png" gives "d.png" for both.
            channel.setDoodleRegularImg(getChannelImg(shortVideoConfig.getDoodleRegularImg(), shortVideoConfig.getDarkDoodleRegularImg()));
            channel.setDoodleSelectedImg(getChannelImg(shortVideoConfig.getDoodleSelectedImg(), shortVideoConfig.getDarkDoodleSelectedImg()));
            channel.setDoodleStartTime(shortVideoConfig.getDoodleStartTime());
            channel.setDoodleEndTime(shortVideoConfig.getDoodleEndTime());
            channel.setDetailPageStyle(shortVideoConfig.getDetailPageStyle());
            channel.setExt(shortVideoConfig.getExt());
            channel.setDarkDoodleRegularImg(getChannelImg(shortVideoConfig.getDarkDoodleRegularImg(), shortVideoConfig.getDoodleRegularImg()));
            channel.setDarkDoodleSelectedImg(getChannelImg(shortVideoConfig.getDarkDoodleSelectedImg(), shortVideoConfig.getDoodleSelectedImg()));
            channel.setPageId(channelInfo.getPageId());
            // The strategy id comes from preferences, not from the channel message.
            channel.setStrategyID(PrefsHelper.getChannelStrategy());
            channel.setPageStyle(shortVideoConfig.getPageStyle());
        } else if (channelInfo.getChannelType() == CHANNEL_TYPE_SHORT_DRAMA) {
            // Short drama copies exactly the same fields as the short-video branch, taken from
            // DuanjuConfig.
            final ChannelListV2Entity.DuanjuConfig tellaToConfig = channelInfo.getDuanjuConfig();
            channel.setType(tellaToConfig.getType());
            channel.setSource(tellaToConfig.getSource());
            channel.setColorfulTheme(tellaToConfig.getColorfulTheme());
            channel.setThemeStartTime(tellaToConfig.getThemeStartTime());
            channel.setThemeEndTime(tellaToConfig.getThemeEndTime());
            channel.setValue(tellaToConfig.getValue());
            channel.setAutoPlay(tellaToConfig.getAutoPlay());
            channel.setChannelDoodle(tellaToConfig.getChannelDoodle());
            channel.setDoodleRegularImg(getChannelImg(tellaToConfig.getDoodleRegularImg(), tellaToConfig.getDarkDoodleRegularImg()));
            channel.setDoodleSelectedImg(getChannelImg(tellaToConfig.getDoodleSelectedImg(), tellaToConfig.getDarkDoodleSelectedImg()));
            channel.setDoodleStartTime(tellaToConfig.getDoodleStartTime());
            channel.setDoodleEndTime(tellaToConfig.getDoodleEndTime());
            channel.setDetailPageStyle(tellaToConfig.getDetailPageStyle());
            channel.setExt(tellaToConfig.getExt());
            channel.setDarkDoodleRegularImg(getChannelImg(tellaToConfig.getDarkDoodleRegularImg(), tellaToConfig.getDoodleRegularImg()));
            channel.setDarkDoodleSelectedImg(getChannelImg(tellaToConfig.getDarkDoodleSelectedImg(), tellaToConfig.getDoodleSelectedImg()));
            channel.setPageId(channelInfo.getPageId());
            channel.setStrategyID(PrefsHelper.getChannelStrategy());
            channel.setPageStyle(tellaToConfig.getPageStyle());
        }


        // Computed before the immersive step below, so the flag keeps the value from the
        // configured colorful theme even when that step turns the theme off.
        channel.setColorfulThemeFlag(channel.isColorfulThemeEnable());

        //如果是单列列表单独处理,
        if (isSingleListType(channel)) {
            // For video and follow tabs whose page style allows immersive mode, the tab is forced
            // to the dark look: dark scheme, no colorful theme, and the dark doodles in the
            // regular slots.
            if (ShortVideoLayouts.instance.canEnterImmersive(channel.getPageStyle())) {
                channel.setBackgroundColorScheme(true);
                channel.setColorfulTheme(false);
                channel.setDoodleRegularImg(channel.getDarkDoodleRegularImg());
                channel.setDoodleSelectedImg(channel.getDarkDoodleSelectedImg());
            }
        }

        // Debug builds with the feed test environment enabled force page style 3 on single-list
        // tabs; this runs after the immersive check, so it does not affect that check.
        if (BuildFlags.isDebug && PrefsHelper.isShortVideoFeedTestEnv()) {
            if (isSingleListType(channel)) {
                channel.setPageStyle(3);
            }
        }

        return channel;
    }

    /**
     * An empty img returns backUpImg, which may itself be empty.
     */
    private static String getChannelImg(String img, String backUpImg) {
        if (img.isEmpty()) {
            return backUpImg;
        } else {
            return img;
        }
    }

    /**
     * Single-list tabs are those whose type is exactly "video" or "follow"; a null type matches
     * neither.
     */
    private static boolean isSingleListType(Channel channel) {
        return "video".equals(channel.getType()) || "follow".equals(channel.getType());
    }
}
