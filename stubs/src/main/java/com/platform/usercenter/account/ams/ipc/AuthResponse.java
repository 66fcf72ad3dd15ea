// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams.ipc;

/** A signed-in app's auth as the account SDK caches it: its tokens, their expiry and where they were issued. */
public class AuthResponse {
    private final String idToken;
    private final String accessToken;
    private final String refreshToken;
    private final String pkgSign;
    private final String deviceId;
    private final String host;
    private final Long accessTokenExp;
    private final Long refreshTokenExp;
    private final Long accessTokenRfAdv;
    private final Long refreshTokenRfAdv;
    private String id;
    private String brand;
    private String country;
    private String idc;

    public AuthResponse(String idToken, String accessToken, String refreshToken, String pkgSign, String deviceId,
            String host, Long accessTokenExp, Long refreshTokenExp, Long accessTokenRfAdv, Long refreshTokenRfAdv) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.pkgSign = pkgSign;
        this.deviceId = deviceId;
        this.host = host;
        this.accessTokenExp = accessTokenExp;
        this.refreshTokenExp = refreshTokenExp;
        this.accessTokenRfAdv = accessTokenRfAdv;
        this.refreshTokenRfAdv = refreshTokenRfAdv;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getPkgSign() {
        return pkgSign;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHost() {
        return host;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIdc() {
        return idc;
    }

    public void setIdc(String idc) {
        this.idc = idc;
    }
}
