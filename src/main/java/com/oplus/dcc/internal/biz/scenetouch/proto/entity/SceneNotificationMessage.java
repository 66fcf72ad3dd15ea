/*
 * Describes one notification for a scene as a flat set of fields covering text, click and
 * secondary click actions, channels, display timing, pictures, buttons and delivery flags. Callers
 * fill it through setters, or by direct assignment for the public sceneId and sceneType fields.
 * toJson then turns the whole object into a JSON string with Gson. No method checks the fields or
 * links them to each other, and each setter stores its argument as given.
 */
package com.oplus.dcc.internal.biz.scenetouch.proto.entity;

import com.google.gson.Gson;
import com.oplus.dcc.internal.common.utils.AppLogger;

import java.util.List;

public class SceneNotificationMessage {

    /**
     * Gson skips static fields, so none of these key names appear in toJson output.
     */
    public static final String APP_PACKAGE = "appPackage";
    public static final String MESSAGE = "message";
    public static final String NOTIFY_ID = "notifyID";
    public static final String TYPE = "type";
    public static final String MESSAGE_TYPE = "messageType";
    public static final String UNIQUE_ID = "uniqueID";
    public static final String USER_ACTION_TYPE = "userActionType";
    public static final String MESSAGE_CONTENT = "messageContent";

    /**
     * style is a plain int and setStyle accepts any value, so nothing ties that field to this
     * range of 1 to 5.
     */
    public static final int STYLE_NORMAL = 1;
    public static final int STYLE_BIG_TEXT = 2;
    public static final int STYLE_BIG_PICTURE = 3;
    public static final int STYLE_CENTER_PICTURE = 4;
    public static final int STYLE_PICTURES = 5;
    /**
     * Public, so code can assign these two without the setters; Gson still writes them like the
     * private fields.
     */
    public String sceneId;
    public String sceneType;
    /**
     * toJson writes every instance field under its exact Java name, so renaming a field such as
     * mediumPictureurl, ADID or pSortPriority changes the JSON key that consumers receive.
     */
    private String appId;
    private String title;
    private String subTitle;
    /**
     * Primitive fields like this one always appear in toJson output, as 0 or false when never set,
     * while null String, List and object fields are left out under Gson's default settings.
     */
    private int notifyId;
    private String content;
    private String appPackageName;
    private int clickActionType;
    private String clickActionUrl;
    private String actionParameters;
    private String channelId;
    private String channelGroupId;
    private int displayNumber;
    private int lussDelayTime;
    /**
     * createTime, showStartTime and showEndTime are plain longs, and nothing checks their order,
     * so an end time before the start time is stored unchanged.
     */
    private long createTime;
    private int style;
    private String bigPictureUrl;
    private String mediumPictureurl;
    private long showStartTime;
    private long showEndTime;
    private int showTimeType;
    private String timeZone;
    private String regionCode;
    private String language;
    private int showTtl;
    /**
     * Gson serializes this as a nested JSON object from SceneNotificationOption's own fields, and
     * leaves it out entirely while it is null.
     */
    private SceneNotificationOption notificationOption;
    private String clickActionActivity;
    private String logoUrl;
    private String registrationId;
    private String messageId;
    /**
     * Written as a JSON array of strings; the list set here is kept by reference.
     */
    private List<String> multiPictureUrl;
    private int messageKeepNumber;
    /**
     * sortPriority is a String, while pSortPriority near the end of the class is an int; they are
     * separate fields and both are written to JSON.
     */
    private String sortPriority;
    private int offlineTtl;
    private String ADID;
    private int messageAutoDelete;
    /**
     * Serialized as a JSON array of nested objects, one per SceneNotificationButton.
     */
    private List<SceneNotificationButton> buttons;
    private String secondaryClickActionUrl;
    private String secondaryActionparameters;
    private String secondaryClickActionActivity;
    /**
     * Stored separately from the secondary click fields, and nothing here checks that those are
     * set when this flag is true.
     */
    private boolean useSecondaryAction;
    private int messageImportanceLevel;
    private String priority;
    private int secondaryClickActionType;
    private String miniProgramHostPkg;
    /**
     * These boolean flags default to false and, like the other primitives, are always present in
     * toJson output.
     */
    private boolean lightUpScreenShow;
    private boolean appNotificationVerify;
    private boolean verifyRegistrationId;
    private boolean offline;
    private boolean forceDelivery;
    private boolean distinctByContent;
    private int pSortPriority;

    /**
     * Builds a new Gson on each call and serializes this object's fields, including the nested
     * option and button objects. Any exception is logged and replaced by an empty string, so
     * callers get "" rather than null or an exception when serialization fails.
     */
    public String toJson() {
        try {
            Gson gson = new Gson();
            return gson.toJson(this);
        } catch (Exception e) {
            AppLogger.e("SceneNotificationMessage toJson err:" + e);
        }
        return "";
    }

    /**
     * Gson reads fields, not getters, so getter names such as getADID or getpSortPriority have no
     * effect on the JSON output.
     */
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

    public String getBigPictureUrl() {
        return bigPictureUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in later toJson output.
     */
    public List<SceneNotificationButton> getButtons() {
        return buttons;
    }

    public String getChannelGroupId() {
        return channelGroupId;
    }

    public String getChannelId() {
        return channelId;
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

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDisplayNumber() {
        return displayNumber;
    }

    public String getLanguage() {
        return language;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getLussDelayTime() {
        return lussDelayTime;
    }

    public String getMediumPictureurl() {
        return mediumPictureurl;
    }

    public int getMessageAutoDelete() {
        return messageAutoDelete;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getMessageImportanceLevel() {
        return messageImportanceLevel;
    }

    public int getMessageKeepNumber() {
        return messageKeepNumber;
    }

    public String getMiniProgramHostPkg() {
        return miniProgramHostPkg;
    }

    /**
     * As with getButtons, the internal list is returned, not a copy.
     */
    public List<String> getMultiPictureUrl() {
        return multiPictureUrl;
    }

    /**
     * Returns the stored option object, so changes made to it also reach toJson.
     */
    public SceneNotificationOption getNotificationOption() {
        return notificationOption;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public int getOfflineTtl() {
        return offlineTtl;
    }

    public String getPriority() {
        return priority;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneType() {
        return sceneType;
    }

    public String getSecondaryActionparameters() {
        return secondaryActionparameters;
    }

    public String getSecondaryClickActionActivity() {
        return secondaryClickActionActivity;
    }

    public int getSecondaryClickActionType() {
        return secondaryClickActionType;
    }

    public String getSecondaryClickActionUrl() {
        return secondaryClickActionUrl;
    }

    public long getShowEndTime() {
        return showEndTime;
    }

    public long getShowStartTime() {
        return showStartTime;
    }

    public int getShowTimeType() {
        return showTimeType;
    }

    public int getShowTtl() {
        return showTtl;
    }

    public String getSortPriority() {
        return sortPriority;
    }

    /**
     * Returns whatever int was set, which may lie outside the STYLE_ values, or 0 when never set.
     */
    public int getStyle() {
        return style;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads the int pSortPriority field, not the String that getSortPriority returns.
     */
    public int getpSortPriority() {
        return pSortPriority;
    }

    public boolean isAppNotificationVerify() {
        return appNotificationVerify;
    }

    public boolean isDistinctByContent() {
        return distinctByContent;
    }

    public boolean isForceDelivery() {
        return forceDelivery;
    }

    public boolean isLightUpScreenShow() {
        return lightUpScreenShow;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isUseSecondaryAction() {
        return useSecondaryAction;
    }

    public boolean isVerifyRegistrationId() {
        return verifyRegistrationId;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign the field rather
     * than the parameter.
     */
    public void setADID(String ADID) {
        this.ADID = ADID;
    }

    public void setActionParameters(String actionParameters) {
        this.actionParameters = actionParameters;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppNotificationVerify(boolean appNotificationVerify) {
        this.appNotificationVerify = appNotificationVerify;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setBigPictureUrl(String bigPictureUrl) {
        this.bigPictureUrl = bigPictureUrl;
    }

    /**
     * Keeps the caller's list reference, so buttons added to that list afterwards change this
     * message too.
     */
    public void setButtons(List<SceneNotificationButton> buttons) {
        this.buttons = buttons;
    }

    public void setChannelGroupId(String channelGroupId) {
        this.channelGroupId = channelGroupId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDisplayNumber(int displayNumber) {
        this.displayNumber = displayNumber;
    }

    public void setDistinctByContent(boolean distinctByContent) {
        this.distinctByContent = distinctByContent;
    }

    public void setForceDelivery(boolean forceDelivery) {
        this.forceDelivery = forceDelivery;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLightUpScreenShow(boolean lightUpScreenShow) {
        this.lightUpScreenShow = lightUpScreenShow;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setLussDelayTime(int lussDelayTime) {
        this.lussDelayTime = lussDelayTime;
    }

    public void setMediumPictureurl(String mediumPictureurl) {
        this.mediumPictureurl = mediumPictureurl;
    }

    public void setMessageAutoDelete(int messageAutoDelete) {
        this.messageAutoDelete = messageAutoDelete;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageImportanceLevel(int messageImportanceLevel) {
        this.messageImportanceLevel = messageImportanceLevel;
    }

    public void setMessageKeepNumber(int messageKeepNumber) {
        this.messageKeepNumber = messageKeepNumber;
    }

    public void setMiniProgramHostPkg(String miniProgramHostPkg) {
        this.miniProgramHostPkg = miniProgramHostPkg;
    }

    /**
     * Stores the caller's list without copying, like setButtons.
     */
    public void setMultiPictureUrl(List<String> multiPictureUrl) {
        this.multiPictureUrl = multiPictureUrl;
    }

    /**
     * Stores the option object by reference; setting null removes it from toJson output.
     */
    public void setNotificationOption(SceneNotificationOption notificationOption) {
        this.notificationOption = notificationOption;
    }

    /**
     * Any int is accepted, including 0, which is also the value when never set.
     */
    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setOfflineTtl(int offlineTtl) {
        this.offlineTtl = offlineTtl;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * Writes the same public field that callers may also assign directly.
     */
    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setSecondaryActionparameters(String secondaryActionparameters) {
        this.secondaryActionparameters = secondaryActionparameters;
    }

    public void setSecondaryClickActionActivity(String secondaryClickActionActivity) {
        this.secondaryClickActionActivity = secondaryClickActionActivity;
    }

    public void setSecondaryClickActionType(int secondaryClickActionType) {
        this.secondaryClickActionType = secondaryClickActionType;
    }

    public void setSecondaryClickActionUrl(String secondaryClickActionUrl) {
        this.secondaryClickActionUrl = secondaryClickActionUrl;
    }

    /**
     * Stores the value as given; nothing compares it with showStartTime.
     */
    public void setShowEndTime(long showEndTime) {
        this.showEndTime = showEndTime;
    }

    public void setShowStartTime(long showStartTime) {
        this.showStartTime = showStartTime;
    }

    public void setShowTimeType(int showTimeType) {
        this.showTimeType = showTimeType;
    }

    public void setShowTtl(int showTtl) {
        this.showTtl = showTtl;
    }

    public void setSortPriority(String sortPriority) {
        this.sortPriority = sortPriority;
    }

    /**
     * No range check: values such as 0 or 9 are stored just like STYLE_NORMAL through
     * STYLE_PICTURES.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseSecondaryAction(boolean useSecondaryAction) {
        this.useSecondaryAction = useSecondaryAction;
    }

    public void setVerifyRegistrationId(boolean verifyRegistrationId) {
        this.verifyRegistrationId = verifyRegistrationId;
    }

    /**
     * Sets the int pSortPriority; setSortPriority sets the separate String field.
     */
    public void setpSortPriority(int pSortPriority) {
        this.pSortPriority = pSortPriority;
    }

    @Override
    public String toString() {
        // Covers only part of the fields, leaving out sceneId, sceneType, the times and the flags;
        // messageId and ADID are printed without the quotes used for the other strings.
        return "SceneNotificationMessage{" +
                "appPackageName='" + appPackageName + '\'' +
                ", appId='" + appId + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", clickActionType=" + clickActionType +
                ", clickActionActivity='" + clickActionActivity + '\'' +
                ", clickActionUrl='" + clickActionUrl + '\'' +
                ", actionParameters='" + actionParameters + '\'' +
                ", channelId='" + channelId + '\'' +
                ", style=" + style +
                ", bigPictureUrl='" + bigPictureUrl + '\'' +
                ", notifyId=" + notifyId +
                ", messageId=" + messageId +
                ", ADID=" + ADID +
                '}';
    }
}
