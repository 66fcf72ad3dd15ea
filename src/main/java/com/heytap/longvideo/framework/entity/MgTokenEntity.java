/*
 * Getter and setter holder pairing an access token with its expire value; nothing here reads the
 * clock or checks whether the token has expired.
 */
package com.heytap.longvideo.framework.entity;

public class MgTokenEntity {
    /**
     * 访问 token
     */
    private String accessToken;
    /**
     * 过期时间
     */
    private long expire;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpire() {
        return expire;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }
}
