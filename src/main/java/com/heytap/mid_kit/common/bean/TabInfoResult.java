/*
 * Result of the tab list request that carries, beside the inherited result info and entity, many
 * optional extras: the global config, a background picture, push info, search word lists, search
 * entrances, a sign-in entrance, a countdown floater and a tab memory flag. Each extra is filled
 * through its setter after construction and stays null or false until then. needRefreshTab is the
 * only member that derives a value; it reads the stored GlobalConfig.
 */
package com.heytap.mid_kit.common.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.config.business.SignInEntranceConfigManager;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.unified.result.UnifiedResult;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo;
import com.heytap.yoli.commoninterface.search.viewmodel.bean.DarkwordEntranceInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchEntranceInfo;

import java.util.List;

import awards.config.AwardsConfigManager;

public class TabInfoResult extends UnifiedResult<TabInfoListEntity> {

    /**
     * May stay null; needRefreshTab guards against that.
     */
    private GlobalConfig mGlobalConfig;
    private String backgroundPicUrl;
    private List<ClientPushInfo> clientPushInfoList;
    private List<GalbeLixInfo> galbeLixInfo;
    /**
     * 长搜词数据
     */
    private List<GalbeLixInfo> longGalbeLixInfo;

    private SearchEntranceInfo searchEntranceInfo;
    /**
     * Defaults to false until setTabMemory is called.
     */
    private boolean hasTabMemory;

    private SignInEntranceConfigManager.SignEntranceConfig signEntranceConfig;

    private AwardsConfigManager.CountdownFloaterConfig countdownFloaterConfig;

    /**
     * 短视频 Tab 获取底部导航栏的 长短搜搜索词
     */
    private DarkwordEntranceInfo darkWordEntranceInfo;
    /**
     * 短视频 Tab 获取底部导航栏的 长短搜长搜索词
     */
    private DarkwordEntranceInfo longDarkWordEntranceInfo;

    /**
     * 在线频道左边的搜索框（长短搜）
     */
    private SearchEntranceInfo leftSearchEntranceInfo;

    /**
     * The result info must not be null, but the entity may be null; everything else is set later.
     */
    public TabInfoResult(@NonNull ResultInfo resultInfo, @Nullable TabInfoListEntity entity) {
        super(resultInfo, entity);
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    @Nullable
    public List<ClientPushInfo> getClientPushInfoList() {
        // Null when no push info was set.
        return clientPushInfoList;
    }

    public AwardsConfigManager.CountdownFloaterConfig getCountdownFloaterConfig() {
        return countdownFloaterConfig;
    }

    public DarkwordEntranceInfo getDarkWordEntranceInfo() {
        return darkWordEntranceInfo;
    }

    public List<GalbeLixInfo> getGalbeLixInfo() {
        return galbeLixInfo;
    }

    public GlobalConfig getGlobalConfig() {
        return mGlobalConfig;
    }

    public DarkwordEntranceInfo getLongDarkWordEntranceInfo() {
        return longDarkWordEntranceInfo;
    }

    public List<GalbeLixInfo> getLongGalbeLixInfo() {
        return longGalbeLixInfo;
    }

    public SearchEntranceInfo getSearchEntranceInfo() {
        return searchEntranceInfo;
    }

    /**
     * Reads the left search entrance field, not searchEntranceInfo; the two getters return
     * different objects.
     */
    public SearchEntranceInfo getSearchEntranceItem() {
        return leftSearchEntranceInfo;
    }

    public SignInEntranceConfigManager.SignEntranceConfig getSignEntranceConfig() {
        return signEntranceConfig;
    }

    public boolean hasTabMemory() {
        return hasTabMemory;
    }

    public boolean needRefreshTab() {
        // Returns false when no global config is attached. Otherwise the config decides, and only
        // a config built from the protobuf message answers true.
        return mGlobalConfig != null && mGlobalConfig.needRefreshTab();
    }

    public void setBackgroundPicUrl(String backgroundPicUrl) {
        this.backgroundPicUrl = backgroundPicUrl;
    }

    public void setClientPushInfoList(List<ClientPushInfo> clientPushInfoList) {
        this.clientPushInfoList = clientPushInfoList;
    }

    public void setCountdownFloaterConfig(AwardsConfigManager.CountdownFloaterConfig countdownFloaterConfig) {
        this.countdownFloaterConfig = countdownFloaterConfig;
    }

    public void setDarkWordEntranceInfo(DarkwordEntranceInfo darkWordEntranceInfo) {
        this.darkWordEntranceInfo = darkWordEntranceInfo;
    }

    public void setGalbeLixInfo(List<GalbeLixInfo> galbeLixInfo) {
        this.galbeLixInfo = galbeLixInfo;
    }

    public void setGlobalConfig(GlobalConfig mGlobalConfig) {
        this.mGlobalConfig = mGlobalConfig;
    }

    public void setLongDarkWordEntranceInfo(DarkwordEntranceInfo longDarkWordEntranceInfo) {
        this.longDarkWordEntranceInfo = longDarkWordEntranceInfo;
    }

    public void setLongGalbeLixInfo(List<GalbeLixInfo> longGalbeLixInfo) {
        this.longGalbeLixInfo = longGalbeLixInfo;
    }

    public void setSearchEntranceInfo(SearchEntranceInfo searchEntranceInfo) {
        this.searchEntranceInfo = searchEntranceInfo;
    }

    /**
     * Stores into leftSearchEntranceInfo, which is the field getSearchEntranceItem returns.
     */
    public void setSearchEntranceItem(SearchEntranceInfo leftSearchEntranceInfo) {
        this.leftSearchEntranceInfo = leftSearchEntranceInfo;
    }

    public void setSignEntranceConfig(SignInEntranceConfigManager.SignEntranceConfig signEntranceConfig) {
        this.signEntranceConfig = signEntranceConfig;
    }

    /**
     * The setter name differs from the hasTabMemory getter, but both use the same field.
     */
    public void setTabMemory(boolean hasTabMemory) {
        this.hasTabMemory = hasTabMemory;
    }
}
