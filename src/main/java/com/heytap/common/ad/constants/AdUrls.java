/*
 * Holds one relative request path used to grant video red packets.
 */
package com.heytap.common.ad.constants;

public class AdUrls {
    /**
     * 领取视频met红包
     */
    public static final String PATH_GRANTREDPACKET = "/v1/videoActivity/grantRedPacket";
}
