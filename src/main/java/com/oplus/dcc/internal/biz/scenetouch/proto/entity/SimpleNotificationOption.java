package com.oplus.dcc.internal.biz.scenetouch.proto.entity;

/**
 * The optional third-party jump of a scene notification: which other app a tap opens, and how
 * (the same click-action type, activity, url and parameters as the message's own action).
 * Gson fills it from the message's nested option object by field name.
 */
public class SimpleNotificationOption {

    private String thirdPackageName;
    private int thirdClickActionType;
    private String thirdClickActionActivity;
    private String thirdClickActionUrl;
    private String thirdClickActionParameters;

    /**
     * True when the tap should open another app's page instead of the message's own app: a third
     * package is named and it is not the message's own package.
     */
    public boolean isJumpThirdAppPage(String appPackageName) {
        return thirdPackageName != null && !thirdPackageName.isEmpty()
                && !thirdPackageName.equals(appPackageName);
    }

    public String getThirdPackageName() {
        return thirdPackageName;
    }

    public void setThirdPackageName(String thirdPackageName) {
        this.thirdPackageName = thirdPackageName;
    }

    public int getThirdClickActionType() {
        return thirdClickActionType;
    }

    public void setThirdClickActionType(int thirdClickActionType) {
        this.thirdClickActionType = thirdClickActionType;
    }

    public String getThirdClickActionActivity() {
        return thirdClickActionActivity;
    }

    public void setThirdClickActionActivity(String thirdClickActionActivity) {
        this.thirdClickActionActivity = thirdClickActionActivity;
    }

    public String getThirdClickActionUrl() {
        return thirdClickActionUrl;
    }

    public void setThirdClickActionUrl(String thirdClickActionUrl) {
        this.thirdClickActionUrl = thirdClickActionUrl;
    }

    public String getThirdClickActionParameters() {
        return thirdClickActionParameters;
    }

    public void setThirdClickActionParameters(String thirdClickActionParameters) {
        this.thirdClickActionParameters = thirdClickActionParameters;
    }
}
