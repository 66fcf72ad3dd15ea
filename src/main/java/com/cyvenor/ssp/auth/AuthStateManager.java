/*
 * Holds process-wide authorization state in a lazily created singleton: an integer status, a VIP
 * flag and three configuration objects, each stored by its setter and returned unchanged by its
 * getter. isAvailable combines several of them, so status, the user config and the SDK config must
 * all be set before it can return true.
 */
package com.cyvenor.ssp.auth;

import android.text.TextUtils;

import com.cyvenor.ssp.bean.config.ChannelConfig2;
import com.cyvenor.ssp.bean.config.SspSdkConfig;
import com.cyvenor.ssp.bean.config.SspSpaceConfig;

public class AuthStateManager {

    /**
     * Both ints start at -1, so isVip and isAvailable report false until setVipState(1) or
     * setStatus(0) is called.
     */
    private volatile int vipState = -1;
    private volatile int status = -1;
    private SspSdkConfig sdkConfig;
    private ChannelConfig2 userConfig;
    private SspSpaceConfig spaceConfig;

    private static AuthStateManager instance;

    public static AuthStateManager getInstance() {
        if (instance == null) {
            synchronized (AuthStateManager.class) {
                if (instance == null) {
                    instance = new AuthStateManager();
                }
            }
        }
        return instance;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True only when status is 0, a user config is present, the static channel id from
     * ChannelConfig2 is non-empty, and the SDK config exists with its own status 0; while status
     * is still -1 the first test already fails.
     */
    public boolean isAvailable() {
        return status == 0 && userConfig != null && !TextUtils.isEmpty(ChannelConfig2.getChannelId()) && sdkConfig != null && sdkConfig.getStatus() == 0;
    }

    /**
     * 设置vip状态，值为1时 isVip 返回 true
     */
    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public void setSdkConfig(SspSdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public void setUserConfig(ChannelConfig2 userConfig) {
        this.userConfig = userConfig;
    }


    public void setSpaceConfig(SspSpaceConfig spaceConfig) {
        this.spaceConfig = spaceConfig;
    }


    public ChannelConfig2 getUserConfig() {
        return userConfig;
    }

    public SspSpaceConfig getSpaceConfig() {
        return spaceConfig;
    }


    public SspSdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public boolean isVip() {
        return vipState == 1;
    }
}
