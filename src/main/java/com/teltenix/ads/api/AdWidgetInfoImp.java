package com.teltenix.ads.api;

import android.os.Parcelable;

import com.teltenix.ads.api.loader.AdController;

/**
 * What the host learns about an ad with an event: its ids and kind, its texts and pictures,
 * where a click leads and whether it leaves the app, how it is placed and played, and for a
 * failed request the error.
 */
public interface AdWidgetInfoImp extends Parcelable {
    String getUuid();

    String getMid();

    String getCid();

    String getWidgetType();

    AdWidgetInfoImp setWidgetType(String widgetType);

    /** Seconds of the ad left to play. */
    int getAdDurationRemain();

    String getClickUrl();

    String getClickThrought();

    AwayAppType getAwayAppType();

    boolean autoLand();

    String getResourceUrl();

    int getResType();

    String getThumbnailPic();

    String getTitleText();

    String getDiscription();

    String getContLabel();

    String getAdOrigin();

    String getAdLogoAndOriginName();

    boolean isAdLogEnnable();

    int getAidColor();

    CornerType getCornerType();

    int getPauseType();

    void setPauseType(int pauseType);

    String getValuesTag();

    void setValuesTag(String valuesTag);

    int getSchGuideA();

    int getSchGuideM();

    boolean isPlayerUse();

    boolean isAdComplete();

    /** The loader that produced the ad, for the host to drive it. */
    AdController getLoaderInterface();

    int getErrorCode();

    String getErrorMsg();
}
