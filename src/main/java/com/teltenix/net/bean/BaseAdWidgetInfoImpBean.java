package com.teltenix.net.bean;

import com.teltenix.ads.api.AdWidgetInfoImp;
import com.teltenix.ads.api.AwayAppType;
import com.teltenix.ads.api.CornerType;
import com.teltenix.ads.api.loader.AdController;

/**
 * Base of the ad info beans: keeps the widget type, pause type and values tag, and answers the
 * rest of {@link AdWidgetInfoImp} with "nothing known" (null, 0, false, the common corner, no
 * leaving the app) until a subclass knows better.
 */
public abstract class BaseAdWidgetInfoImpBean implements AdWidgetInfoImp {
    protected String widgetType;
    protected int pauseType;
    protected String valuesTag;
    protected String adLogoAndOriginName;
    protected String mid;
    protected String cid;

    @Override
    public String getWidgetType() {
        return widgetType;
    }

    @Override
    public BaseAdWidgetInfoImpBean setWidgetType(String widgetType) {
        this.widgetType = widgetType;
        return this;
    }

    @Override
    public int getPauseType() {
        return pauseType;
    }

    @Override
    public void setPauseType(int pauseType) {
        this.pauseType = pauseType;
    }

    @Override
    public String getValuesTag() {
        return valuesTag;
    }

    @Override
    public void setValuesTag(String valuesTag) {
        this.valuesTag = valuesTag;
    }

    @Override
    public String getUuid() {
        return null;
    }

    @Override
    public String getMid() {
        return mid;
    }

    @Override
    public String getCid() {
        return cid;
    }

    @Override
    public int getAdDurationRemain() {
        return 0;
    }

    @Override
    public String getClickUrl() {
        return null;
    }

    @Override
    public String getClickThrought() {
        return null;
    }

    @Override
    public AwayAppType getAwayAppType() {
        return AwayAppType.AWAY_APP_TYPE_NO;
    }

    @Override
    public boolean autoLand() {
        return false;
    }

    @Override
    public String getResourceUrl() {
        return null;
    }

    @Override
    public int getResType() {
        return 0;
    }

    @Override
    public String getThumbnailPic() {
        return null;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public String getDiscription() {
        return null;
    }

    @Override
    public String getContLabel() {
        return null;
    }

    @Override
    public String getAdOrigin() {
        return null;
    }

    @Override
    public String getAdLogoAndOriginName() {
        return adLogoAndOriginName;
    }

    @Override
    public boolean isAdLogEnnable() {
        return false;
    }

    @Override
    public int getAidColor() {
        return 0;
    }

    @Override
    public CornerType getCornerType() {
        return CornerType.COMMON;
    }

    @Override
    public int getSchGuideA() {
        return 0;
    }

    @Override
    public int getSchGuideM() {
        return 0;
    }

    @Override
    public boolean isPlayerUse() {
        return false;
    }

    @Override
    public boolean isAdComplete() {
        return false;
    }

    @Override
    public AdController getLoaderInterface() {
        return null;
    }

    @Override
    public int getErrorCode() {
        return 0;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }
}
