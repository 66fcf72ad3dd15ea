// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams.apis.beans;

/**
 * The body of a token refresh: the app, the account id, the tokens, the device and the time it was
 * made; its sign is the signature AcEnvUtil.getEnvInfo gave for it.
 */
public class RefreshTokenRequest {
    private final String appKey;
    private final String id;
    private final String sign;
    private final String accessToken;
    private final String refreshToken;
    private final String deviceId;
    private final long timestamp = System.currentTimeMillis();

    public RefreshTokenRequest(String appKey, String id, String sign, String accessToken, String refreshToken,
            String deviceId) {
        this.appKey = appKey;
        this.id = id;
        this.sign = sign;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.deviceId = deviceId;
    }

    public String getSign() {
        return sign;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
