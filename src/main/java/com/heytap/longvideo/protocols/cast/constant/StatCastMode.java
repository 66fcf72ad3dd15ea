package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 投屏方式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StatCastMode {

    /**
     * Lelink
     */
    String LELINK = "Lelink";
    /**
     * NFC
     */
    String NFC_CAST = "NFCCast";
    /**
     * Lelink Dlna
     */
    String LELINK_DLNA = "LelinkDLNA";


}
