/*
 * Turns the protobuf tab-list response into TabInfo beans and a TabInfoResult, and manages the
 * default and recently selected bottom tabs. parseList(ResultInfo, BaseTabList) is the entry
 * point: it maps every tab through parseFrom, then hands search entrances, dark words, popups and
 * config to the other operators. Several of those operators also write to local stores and
 * preferences as a side effect. The remaining static methods read AB-test config and PrefsHelper
 * to build fallback tabs, validate tabs and remember the last tab; none of them keeps state in
 * this class.
 */
package com.heytap.mid_kit.common.network.operator;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.config.business.AbTestConfigManager;
import com.heytap.login.UserInfo;
import com.heytap.mid_kit.common.bean.TabInfoListEntity;
import com.heytap.mid_kit.common.bean.TabInfoResult;
import com.heytap.mid_kit.common.network.pb.PbTabList;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper;
import com.heytap.yoli.commoninterface.longvideo.bean.TabInfoExtEnity;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabImmersedConfig;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchEntranceInfo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;

import app.log4.YoliLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.service.ServiceRouter;

import app.pref.PrefsHelper;

/**
 * Description: Tab信息对象构造类
 */
public class TabInfoOperator implements Serializable {
    private static final String TAG = "TabInfoOperator";
    /**
     * Fixed value returned by getDefaultTabCount.
     */
    public static final int DEFAULT_TAB_NORMAL_COUNT = 3;

    /**
     * 解析Tab列表，列表为空时返回null
     */
    @Nullable
    public static TabInfoListEntity parseList(List<PbTabList.BaseTab> tabListResult, int linkage, String tabStrategyId) {
        List<TabInfo> result = new ArrayList<>();
        // Null or empty input returns null rather than an empty entity, so callers must handle a
        // missing list.
        if (tabListResult == null || tabListResult.size() <= 0) {
            return null;
        }

        // Tabs keep server order, and the list-level linkage and strategy id are copied onto each
        // one; no tab is filtered here, since isTabInfoIllegal is a separate check.
        for (PbTabList.BaseTab item : tabListResult) {
            result.add(parseFrom(item, linkage, tabStrategyId));
        }
        TabInfoListEntity mTabInfoListEntity = new TabInfoListEntity();
        mTabInfoListEntity.setTabInfoList(result);
        return mTabInfoListEntity;
    }

    /**
     * 解析Tablist
     */
    public static TabInfoResult parseList(ResultInfo object, PbTabList.BaseTabList result) {
        // The response must be non-null; its tab entity may still be null when it carries no tabs.
        TabInfoListEntity tabInfoListEntity = parseList(result.getTabsList(), result.getLinkage(), result.getTabStrategyId());
        TabInfoResult tabInfoResult = new TabInfoResult(object, tabInfoListEntity);
        tabInfoResult.setBackgroundPicUrl(result.getBackgroundPicUrl());

        // Besides returning the right entrance, this call updates the stored entrance for that
        // direction.
        SearchEntranceInfo searchEntranceInfo = SearchEntranceInfoOperator.transformPbToSearchEntranceInfo(result, "right_search_entrance");
        // Short dark words are tagged type 0 and long ones type 1, both with the same transparent
        // value, so ids for the same word never collide.
        List<GalbeLixInfo> galbeLixInfoList = GalbeLixInfoOperator.parseGalbeLixInfo(result.getDarkwordList().getGalbelixList(), result.getDarkwordList().getTransparent(), 0);
        List<GalbeLixInfo> longGalbeLixInfoList = GalbeLixInfoOperator.parseGalbeLixInfo(result.getDarkwordList().getLongdarkwordsList(), result.getDarkwordList().getTransparent(), 1);

        List<GalbeLixInfo> galbeLixInfos = new ArrayList<>();
        galbeLixInfos.addAll(galbeLixInfoList);
        galbeLixInfos.addAll(longGalbeLixInfoList);
        // The merged list replaces the whole stored dark-word set, so both kinds must be passed
        // together; passing only one would drop the other.
        GalbeLixInfoOperator.galbeLixDbUpdate(galbeLixInfos);

        tabInfoResult.setSearchEntranceInfo(searchEntranceInfo);
        tabInfoResult.setGalbeLixInfo(galbeLixInfoList);
        tabInfoResult.setLongGalbeLixInfo(longGalbeLixInfoList);

        tabInfoResult.setDarkWordEntranceInfo(DarkwordEntranceInfoOperator.translatePbToDarkwordEntraInfo(result.getDarkwordEntrance()));

        tabInfoResult.setLongDarkWordEntranceInfo(DarkwordEntranceInfoOperator.translatePbToDarkwordEntraInfo(result.getLongDarkwordEntrance()));

        // ClientPushInfo
        tabInfoResult.setClientPushInfoList(ClientPushInfoOperator.parseClientPushInfoList(result.getPopupsList()));

        // The left entrance is handled after the right one; each uses its own store key, so
        // neither erases the other.
        SearchEntranceInfo searchEntranceItem = SearchEntranceInfoOperator.transformPbToSearchEntranceInfo(result, "left_search_entrance");
        tabInfoResult.setSearchEntranceItem(searchEntranceItem);

        // Only the exact value 1 enables tab memory; 0 or any other value disables it.
        boolean tabMemoryEnableKey = (result.getTabMemory() == 1);
        YoliLog.debug(TAG, "is enableTabMemory?" + tabMemoryEnableKey);

        tabInfoResult.setTabMemory(tabMemoryEnableKey);
        // The flag goes both on the result and into preferences.
        PrefsHelper.setTabMemoryEnable(tabMemoryEnableKey);

        // The default tab comes from AB-test config, not from this response; when it is null, the
        // previously saved server default is left unchanged.
        final TabTypeHelper.TabType serverDefaultTabType = getDefaultTabType();
        if (serverDefaultTabType != null) {
            PrefsHelper.saveServerTabDefaultType(serverDefaultTabType.getType());
        }

        tabInfoResult.setCountdownFloaterConfig(ConfigOperater.convertAwardsConfig(result));
        tabInfoResult.setSignEntranceConfig(ConfigOperater.convertSignInEntranceConfig(result));
        return tabInfoResult;
    }

    /**
     * 单个Tab解析
     */
    public static TabInfo parseFrom(PbTabList.BaseTab baseTab, int linkage, String tabStrategyId) {
        // Copies the tab fields one to one; the immersed config is derived from the same ext
        // string that is also stored raw, with the color-scheme flag used as isDark.
        TabInfo tabInfo = new TabInfo();
        tabInfo.setEndTime(baseTab.getEndTime());
        tabInfo.setStartTime(baseTab.getStartTime());
        tabInfo.setEntryId(baseTab.getEntryId());
        tabInfo.setEntryName(baseTab.getEntryName());
        tabInfo.setEntryPicUrl(baseTab.getEntryPicUrl());
        tabInfo.setEntryType(baseTab.getEntryType());
        tabInfo.setEntryValue(baseTab.getEntryValue());
        tabInfo.setOrder(baseTab.getOrder());
        tabInfo.setUnfocusPicUrl(baseTab.getUnfocusPicUrl());
        tabInfo.setTransparnetPicUrl(baseTab.getTransparnetPicUrl());
        tabInfo.setShowBubble(baseTab.getShowBubble());
        tabInfo.setBubbleCopywriting(baseTab.getBubbleCopywriting());
        tabInfo.setEntryDplValue(baseTab.getEntryDplValue());
        tabInfo.setBubblePicUrl(baseTab.getBubblePicUrl());
        tabInfo.setBubbleShowMax(baseTab.getBubbleShowMax());
        tabInfo.setRedDot(baseTab.getRedDot());
        tabInfo.setBrightDynamicPic(baseTab.getBrightDynamicPic());
        tabInfo.setBrightDynamicPicHash(baseTab.getBrightDynamicPicHash());
        tabInfo.setDarkDynamicPic(baseTab.getDarkDynamicPic());
        tabInfo.setDarkDynamicPicHash(baseTab.getDarkDynamicPicHash());
        tabInfo.setLinkage(linkage);
        tabInfo.setExt(baseTab.getExt());
        tabInfo.setPageID(baseTab.getPageId());
        tabInfo.setBackgroundColorScheme(baseTab.getBackgroundColorScheme());
        tabInfo.setPlacingStyle(baseTab.getPlacingStyle());

        // 置灰参数
        tabInfo.setDarkEntryPicUrl(baseTab.getDarkPicUrl());
        tabInfo.setDarkUnfocusPicUrl(baseTab.getDarkUnfocusPicUrl());

        // 设置沉浸态的配置参数
        tabInfo.setTabImmersedConfig(parseExt(baseTab.getExt(), baseTab.getBackgroundColorScheme()));

        tabInfo.setTabStrategyID(tabStrategyId);
        return tabInfo;
    }

    /**
     * 将透传的ext字段解析出tab的沉浸态的配置结果
     *
     * @param ext    透传字段
     * @param isDark 背景配色方案
     * @return 沉浸态未开启或解析失败时为null
     */
    private static TabImmersedConfig parseExt(String ext, boolean isDark) {
        TabInfoExtEnity tabExtEnity = new TabInfoExtEnity();
        // parseExt is called on a throwaway instance and its return value replaces it; a null
        // return ends parsing.
        tabExtEnity = tabExtEnity.parseExt(ext);
        if (tabExtEnity == null) {
            return null;
        }

        // 沉浸态开关(0-关闭，1-开启)
        int switchForBgImg = tabExtEnity.getPageEffectSwitch();
        String immersiveBackColor = tabExtEnity.getImmersiveBackColor();
        // Only value 1 builds a config; for example, 0 and 2 both return null.
        if (switchForBgImg == 1) {
            // isDark fills two of the boolean slots, the remaining three are always true, and the
            // back color is passed as read from ext.
            TabImmersedConfig config = new TabImmersedConfig(true
                    , true, isDark, isDark, immersiveBackColor, true);
            return config;
        }
        return null;
    }

    /**
     * 来自服务端的tablist有效性检查
     *
     * @param tabInfo
     * @return true非法, false合法
     */
    public static boolean isTabInfoIllegal(TabInfo tabInfo) {
        // Type is checked first, so a tab of the wrong type is reported as a type error even if it
        // is also outside its time window.
        if (!TabTypeHelper.Companion.isHomeOrVideoType(tabInfo.getEntryType())) {
            YoliLog.error(TAG, "[%s]the [%s] is not tab type",
                    tabInfo.getEntryName(), tabInfo.getEntryType());
            return true;
        }
        long curTime = System.currentTimeMillis();
        // A start or end time of 0 or less means no bound on that side; for example, start 0, end
        // 1000 and now 2000 fails the end check, so the tab is illegal.
        if ((tabInfo.getStartTime() > 0 && curTime < tabInfo.getStartTime())
                || (tabInfo.getEndTime() > 0 && curTime > tabInfo.getEndTime())) {
            YoliLog.error(TAG, "[%s]tab expire", tabInfo.getEntryName());
            return true;
        }
        return false;
    }

    /**
     * 创建初始化的TabInfo列表
     */
    public static List<TabInfo> createInitializeTabs() {
        List<TabInfo> tabInfos = new ArrayList<>();
        UserInfo info = ServiceRouter.getService(IUniformLoginService.class).getCachedUserInfo();
        if (info != null) {
            info.getAgeLevel2();
        }

        // Special-shaped devices get four fallback tabs and others get five, with order values
        // counting up from 1 in list order.
        boolean useSpecialShaped = ResponsiveUtilsKt.isSpecialShapedDevice();
        // 特殊形态设备使用另一组默认Tab
        if (useSpecialShaped) {
            tabInfos.add(new TabInfo(TabTypeHelper.TabType.LONG_VIDEO.getType(), "影视", 1, TabTypeHelper.TabType.LONG_VIDEO.getType()));
            // The VIP tab uses its type value, not its type, as the first argument, unlike the
            // other tabs.
            tabInfos.add(new TabInfo(TabTypeHelper.TabType.LONG_CHANNEL_VIP.getTypeValue(), "VIP", 2, TabTypeHelper.TabType.LONG_CHANNEL_VIP.getType(), TabTypeHelper.TabType.LONG_CHANNEL_VIP.getTypeValue()));
            tabInfos.add(new TabInfo(TabTypeHelper.TabType.LONG_CHANNEL.getType(), "少儿", 3, TabTypeHelper.TabType.LONG_CHANNEL.getType(), TabTypeHelper.TabType.LONG_CHANNEL.getTypeValue()));
            tabInfos.add(new TabInfo(TabTypeHelper.TabType.MY_ENTRY.getType(), "我的", 4, TabTypeHelper.TabType.MY_ENTRY.getType()));

        } else {
            tabInfos.add(new TabInfo(TabTypeHelper.TabType.LONG_VIDEO.getType(), "影视", 1, TabTypeHelper.TabType.LONG_VIDEO.getType()));
            tabInfos.add(new TabInfo(TabTypeHelper.TabType.HOME_PAGE.getType(), "短视频", 2, TabTypeHelper.TabType.HOME_PAGE.getType()));
            tabInfos.add(new TabInfo(TabTypeHelper.TabType.LONG_CHANNEL_VIP.getTypeValue(), "会员", 3, TabTypeHelper.TabType.LONG_CHANNEL_VIP.getType(), TabTypeHelper.TabType.LONG_CHANNEL_VIP.getTypeValue()));
            tabInfos.add(new TabInfo(TabTypeHelper.TabType.ELLATIA.getType(), "短剧", 4, TabTypeHelper.TabType.ELLATIA.getType()));
            tabInfos.add(new TabInfo(TabTypeHelper.TabType.MY_ENTRY.getType(), "我的", 5, TabTypeHelper.TabType.MY_ENTRY.getType()));
        }

        return tabInfos;
    }

    public static int getDefaultTabCount() {
        return DEFAULT_TAB_NORMAL_COUNT;
    }

    /**
     * 保存最近选中的Tab，"我的"页面不保存
     */
    public static void putRecentTabType(@NonNull String value, String valueValue) {
        // An empty type or the My tab is ignored, and then the companion value is not saved
        // either, so the two preferences always change together.
        if (!TextUtils.isEmpty(value) && !TabTypeHelper.TabType.MY_ENTRY.getType().equals(value)) {
            PrefsHelper.saveMainTabRecentSelected(value);
            PrefsHelper.saveMainTabValueRecentSelected(valueValue);
        }
    }

    /**
     * Returns null when the bottom-navigation cache flag is off, nothing was saved, or the saved
     * tab is My; otherwise the stored type and value are looked up together.
     */
    @Nullable
    public static TabTypeHelper.TabType getRecentTabType() {
        // 仅在开启底部导航记忆时读取
        if (AbTestConfigManager.INSTANCE.isBottomNavigationCache()) {
            // 获取上次停留在的Tab
            String recentType = PrefsHelper.getMainTabRecentSelected(null);
            String valueType = PrefsHelper.getMainTabValueRecentSelected("");
            if (recentType != null && !TextUtils.isEmpty(recentType)) {
                // "我的"页面不作为最近Tab返回
                if (recentType.equals(TabTypeHelper.TabType.MY_ENTRY.getType())) {
                    return null;
                }
                // findTabType receives the saved value, which defaults to an empty string when
                // none was stored.
                return TabTypeHelper.Companion.findTabType(recentType, valueType);
            }
        }
        return null;
    }

    /**
     * Returns null when the AB-test default tab key is empty; the value key is passed on as is,
     * even when empty.
     */
    @Nullable
    public static TabTypeHelper.TabType getDefaultTabType() {
        String defaultKey = AbTestConfigManager.INSTANCE.getDefaultTab();
        String defaultValueKey = AbTestConfigManager.INSTANCE.getDefaultTabTypeValue();
        if (!TextUtils.isEmpty(defaultKey)) {
            return TabTypeHelper.Companion.findTabType(defaultKey, defaultValueKey);
        }
        return null;
    }
}
