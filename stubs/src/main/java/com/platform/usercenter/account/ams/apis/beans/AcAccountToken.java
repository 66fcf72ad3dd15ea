// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams.apis.beans;

/** Token of the signed-in account. */
public class AcAccountToken {
    private final String accessToken;
    private final String ssoid;
    private final String deviceId;

    public AcAccountToken(String accessToken, String ssoid, String deviceId) {
        this.accessToken = accessToken;
        this.ssoid = ssoid;
        this.deviceId = deviceId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getSsoid() {
        return ssoid;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
