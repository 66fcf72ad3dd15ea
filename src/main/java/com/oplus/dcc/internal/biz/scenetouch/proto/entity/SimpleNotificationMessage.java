/*
 * Holds a reduced notification record with app details, click action, ids, scene fields and one
 * option object, filled through setters and turned into JSON by toJson. Most of its field names
 * match SceneNotificationMessage, but the option is written under the key option and uses
 * SimpleNotificationOption.
 */
package com.oplus.dcc.internal.biz.scenetouch.proto.entity;

import com.google.gson.Gson;
import com.oplus.dcc.internal.common.utils.AppLogger;

/**
 * Has no toString override, so printing it shows only Object's default class name and hash code.
 */
public class SimpleNotificationMessage {

    /**
     * Gson writes each of these fields under its Java name; null strings are left out, and the int
     * fields always appear, as 0 when never set.
     */
    private String appPackageName;
    private String appId;
    private int clickActionType;
    private String clickActionActivity;
    private String clickActionUrl;
    private String actionParameters;
    private int notifyId;
    /**
     * Serialized as a nested object from SimpleNotificationOption's own fields; setOption stores
     * the reference without copying.
     */
    private SimpleNotificationOption option;
    private String messageId;
    private String ADID;
    private String sceneId;
    private String sceneType;

    public String getADID() {
        return ADID;
    }

    public String getActionParameters() {
        return actionParameters;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getClickActionActivity() {
        return clickActionActivity;
    }

    public int getClickActionType() {
        return clickActionType;
    }

    public String getClickActionUrl() {
        return clickActionUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public SimpleNotificationOption getOption() {
        return option;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setADID(String ADID) {
        this.ADID = ADID;
    }

    public void setActionParameters(String actionParameters) {
        this.actionParameters = actionParameters;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setClickActionActivity(String clickActionActivity) {
        this.clickActionActivity = clickActionActivity;
    }

    public void setClickActionType(int clickActionType) {
        this.clickActionType = clickActionType;
    }

    public void setClickActionUrl(String clickActionUrl) {
        this.clickActionUrl = clickActionUrl;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setOption(SimpleNotificationOption option) {
        this.option = option;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * Works like SceneNotificationMessage.toJson: a new Gson on each call, with any exception
     * logged and replaced by an empty string.
     */
    public String toJson() {
        try {
            Gson gson = new Gson();
            return gson.toJson(this);
        } catch (Exception e) {
            AppLogger.e("notificationMessage toJson err:" + e);
        }
        return "";
    }
}
