/*
 * Decides which operation slot a detail page shows and puts it into one container.
 * getOperationType picks a DetailOperationDataType from the episode's pay status, its business
 * source, the VIP service state and the server style type. showOperationView then creates the
 * matching view, gives it an entity (a new purchase entity for the two pay guides, the incoming
 * one otherwise), registers it as a lifecycle observer and swaps it into the container. The
 * controller keeps only the latest view, and configuration and theme changes are forwarded to it.
 * After release drops both references, every container method returns early.
 */
package com.heytap.longvideo.detail.ui.operation.core;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.heytap.longvideo.detail.ui.operation.constant.DetailOperationDataType;
import com.heytap.longvideo.detail.ui.operation.view.ActivityOperationView;
import com.heytap.longvideo.detail.ui.operation.view.AdCardSdkView;
import com.heytap.longvideo.detail.ui.operation.view.AdCardSlideView;
import com.heytap.longvideo.detail.ui.operation.view.AdCardView;
import com.heytap.longvideo.detail.ui.operation.view.BaseOperationView;
import com.heytap.longvideo.detail.ui.operation.view.GuidePaySingleView;
import com.heytap.longvideo.detail.ui.operation.view.GuidePayVipView;
import com.heytap.longvideo.detail.ui.operation.view.OperationListener;
import com.heytap.longvideo.detail.utils.VipPerceptionSpUtil;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedOperationEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;

import app.log4.YoliLog;

import app.service.ServiceRouter;

import longvideo.util.BusChannelUtils;

/**
 * 整个运营位处理类
 *  根据状态判断创建什么有view，并显示到 mContainer 里面去。
 */
public class OperationController {
    /**
     * Set by the constructor and cleared by release; each method that touches it checks for null
     * first, so calls after release do nothing.
     */
    private ViewGroup mContainer;
    /**
     * Holds the view from the latest showOperationView call; it becomes null again when creation
     * fails, because the field is assigned before the null check.
     */
    private BaseOperationView mOperationView;

    /**
     * Read only when a slide ad view is built, so setFragment has to be called before
     * showOperationView for that view to receive a non-null fragment.
     */
    private DetailOperationFragment mFragment;

    private final IFilmVipService vipService;
    public OperationController(final ViewGroup container) {
        this.mContainer = container;
        vipService = ServiceRouter.getService(IFilmVipService.class);
    }

    /**
     * Returns null when the container is gone or the type has no view, which showOperationView
     * treats as no slot. Each view inflates its layout against the container in its constructor.
     */
    private BaseOperationView createOperationView(DetailOperationDataType type) {
        if (mContainer == null) {
            return null;
        }
        switch (type) {
            case DATA_TYPE_BUY_VIP:
                return new GuidePayVipView(mContainer);
            case DATA_TYPE_NORMAL_AD:
                return new AdCardView(mContainer);
            case DATA_TYPE_NORMAL_SLIDE_AD:
                return new AdCardSlideView(mContainer, getFragment());
            case DATA_TYPE_NORMAL_ACTIVITY:
                return new ActivityOperationView(mContainer);
            case DATA_TYPE_BUY_SINGLE:
                return new GuidePaySingleView(mContainer);
            case DATA_TYPE_SDK_AD:
                return new AdCardSdkView(mContainer);
            default:
                return null;
        }
    }

    private void removeOperationView(final View operationView) {
        if (mContainer == null) {
            return;
        }
        mContainer.removeView(operationView);
    }

    /**
     * 获取运营位类型
     */
    public DetailOperationDataType getOperationType(EpisodeBean episodeBean, UnifiedDetailCommonEntity unifiedDetailCommonEntity) {
        if (episodeBean == null) {
            YoliLog.warn("DetailOperation", "getOperationType episodeBean is null");
            return null;
        }
        EpisodeBean.MetadataBean metadata = episodeBean.getMetadata();
        if (metadata == null) {
            YoliLog.warn("DetailOperation", "getOperationType metadata is null");
            return null;
        }

        int payStatus = metadata.getPayStatus();
        int payGuideShowTimes = vipService.getFreePreviewSeconds();
        int operationStyleType = unifiedDetailCommonEntity.getStyleType();

        YoliLog.info("DetailOperation", "payStatus :" + payStatus + ", payGuideShowTimes:" + payGuideShowTimes);
        // Pay status 2 is checked before the source, so for example pay status 2 with the guide
        // allowed yields DATA_TYPE_BUY_SINGLE whatever the business id is.
        if (2 == payStatus) {
            if (VipPerceptionSpUtil.shouldShowPayGuide(payGuideShowTimes)) {
                return DetailOperationDataType.DATA_TYPE_BUY_SINGLE;
            } else {
                return getTypeByStyle(operationStyleType);
            }
        }

        // Only the two business ids tested below can lead to the VIP pay guide; any other id goes
        // straight to the style mapping at the end.
        String businessId = BusChannelUtils.mapBusType(metadata.getSource());
        YoliLog.info("DetailOperation", "businessId :" + businessId);
        if ("bus_mg".equals(businessId)) {
            // For bus_mg, a false isPaying offers the guide directly. A true isPaying offers it
            // only if that business has a non-empty vipExpiredPaidGuidTip1 copy; with empty copy
            // the style type decides.
            if (!vipService.isPaying()) {
                if (VipPerceptionSpUtil.shouldShowPayGuide(payGuideShowTimes)) {
                    return DetailOperationDataType.DATA_TYPE_BUY_VIP;
                } else {
                    return getTypeByStyle(operationStyleType);
                }
            } else {
                if(!TextUtils.isEmpty(vipService.getCopywritingByType("bus_mg").vipExpiredPaidGuidTip1)) {
                    if (VipPerceptionSpUtil.shouldShowPayGuide(payGuideShowTimes)) {
                        return DetailOperationDataType.DATA_TYPE_BUY_VIP;
                    } else {
                        return getTypeByStyle(operationStyleType);
                    }
                } else {
                    return getTypeByStyle(operationStyleType);
                }
            }
        } else if ("bus_fs".equals(businessId)) {
            // Same rule as the bus_mg branch, with isFilmPreviewing as the switch and the bus_fs
            // copy as the text that must be non-empty.
            if (!vipService.isFilmPreviewing()) {
                if (VipPerceptionSpUtil.shouldShowPayGuide(payGuideShowTimes)) {
                    return DetailOperationDataType.DATA_TYPE_BUY_VIP;
                } else {
                    return getTypeByStyle(operationStyleType);
                }
            } else {
                if(!TextUtils.isEmpty(vipService.getCopywritingByType("bus_fs").vipExpiredPaidGuidTip1)) {
                    if (VipPerceptionSpUtil.shouldShowPayGuide(payGuideShowTimes)) {
                        return DetailOperationDataType.DATA_TYPE_BUY_VIP;
                    } else {
                        return getTypeByStyle(operationStyleType);
                    }
                } else {
                    return getTypeByStyle(operationStyleType);
                }
            }
        }

        return getTypeByStyle(operationStyleType);
    }

    /**
     * Maps the server style type to a server-driven slot: 216 is a normal ad, 218 a slide ad, 219
     * an SDK ad and 221 an activity. Any other value, including 0, yields null, so no slot is
     * shown.
     */
    private DetailOperationDataType getTypeByStyle(int operationStyleType) {
        YoliLog.info("DetailOperation", "getServerOperationView filmDetailEntity is null");

        if (216 == operationStyleType) { //广告的时候
            return DetailOperationDataType.DATA_TYPE_NORMAL_AD;
        } else if (218 == operationStyleType) {
            return DetailOperationDataType.DATA_TYPE_NORMAL_SLIDE_AD;
        } else if (219 == operationStyleType) {
            return DetailOperationDataType.DATA_TYPE_SDK_AD;
        } else if (221 == operationStyleType) { //运营位是活动
            return DetailOperationDataType.DATA_TYPE_NORMAL_ACTIVITY;
        }
        return null;
    }

    /**
     * Forwards only to the current view, so nothing happens before the first successful
     * showOperationView or after release.
     */
    public void onConfigurationChanged(final Configuration newConfig, Boolean orientationChanged){
        if (mOperationView != null) {
            mOperationView.onConfigurationChanged(newConfig, orientationChanged);
        }
    }

    public void onDesignThemeChanged(@Nullable DesignThemeRes designThemeRes) {
        if (mOperationView != null){
            mOperationView.onDesignThemeChanged(designThemeRes);
        }
    }

    /**
     * 释放view
     */
    public void release() {
        // Drops references only: it neither removes views from the container nor removes observers
        // from the lifecycle. Call clearViews first if the container should be emptied, since
        // clearViews returns early once the container is null.
        if (mOperationView != null){
            mOperationView = null;
        }
        if (mContainer != null) {
            mContainer = null;
        }
    }

    public void clearViews() {
        if (mContainer == null){
            return;
        }
        mContainer.removeAllViews();
    }

    /**
     * Removes all views before adding, so the container holds at most one slot view at a time.
     */
    private void showView(View contentView) {
        if (mContainer == null){
            return;
        }
        mContainer.removeAllViews();
        mContainer.addView(contentView);
    }

    /**
     * 生成运营位
     * @param dataType 代表当前的运营位状态，是购买VIP还是普通运营位之类
     */
    private UnifiedDetailCommonEntity buildOperationEntity(DetailOperationDataType dataType, UnifiedDetailCommonEntity unifiedDetailCommonEntity) {
        UnifiedOperationEntity filmDetailOperationEntity = new UnifiedOperationEntity(new PageDetailElementEntity(), "", 221);
        FilmChannelReportContext reportContext = unifiedDetailCommonEntity.getReportContext();
        reportContext.setModulePosition(1);
        reportContext.setPosition(1);
        reportContext.setModuleId("");
        filmDetailOperationEntity.setReportContext(reportContext);

        if (DetailOperationDataType.DATA_TYPE_BUY_VIP.equals(dataType)) { //购买vip
            reportContext.setModuleType("purchase_banner");
            // The module title prefers the expired-member copy and falls back to the non-member
            // copy when that is empty.
            String vipExpiredPaidGuidTip1 = vipService.getCopywriting().vipExpiredPaidGuidTip1;
            reportContext.setModuleTitle(TextUtils.isEmpty(vipExpiredPaidGuidTip1) ? vipService.getCopywriting().unVipPaidGuidTip1 : vipExpiredPaidGuidTip1);
            filmDetailOperationEntity.setMediaDetail(unifiedDetailCommonEntity.getMediaDetail());
        } else if (DetailOperationDataType.DATA_TYPE_BUY_SINGLE.equals(dataType)) { // 单独购买
            reportContext.setModuleType("purchase_banner");
            reportContext.setModuleTitle(vipService.getCopywriting().singlePaidGuidTip1);
            filmDetailOperationEntity.setMediaDetail(unifiedDetailCommonEntity.getMediaDetail());
        } else {
            return unifiedDetailCommonEntity;
        }
        return filmDetailOperationEntity;
    }

   /**
     * @return 返回当前的运营位, 如果没有运营位，则返回空
     */
    public BaseOperationView showOperationView(Lifecycle lifecycle, UnifiedDetailCommonEntity processResult, DetailOperationDataType dataType, OperationListener listener) {
        if (processResult == null || processResult.getMediaDetail() == null) {
            YoliLog.warn("DetailOperation", "filmDetailEntity is null");
            return null;
        }
        YoliLog.info("DetailOperation", "operationType is :" + dataType);
        mOperationView = createOperationView(dataType);
        if (mOperationView == null){
            YoliLog.warn("DetailOperation", "operationView is null");
            return null;
        }

        UnifiedDetailCommonEntity operationEntity = buildOperationEntity(dataType, processResult);
        lifecycle.addObserver(mOperationView);
        mOperationView.setListener(listener);
        mOperationView.setEntity(operationEntity);

        showView(mOperationView.getView());

        return mOperationView;
    }

    public DetailOperationFragment getFragment() {
        return mFragment;
    }

    public void setFragment(DetailOperationFragment fragment) {
        mFragment = fragment;
    }
}
