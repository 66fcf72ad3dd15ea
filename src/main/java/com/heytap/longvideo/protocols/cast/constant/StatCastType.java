package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 投屏设备的类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StatCastType {

    /**
     * Lelink
     */
    String LELINK = "LeLink";
    /**
     * NFC
     */
    String NFC = "NFC";
    /**
     * Dlna
     */
    String DLNA = "DLNA";


}
