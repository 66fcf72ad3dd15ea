/*
 * Int codes for cast device protocols; SOURCE retention keeps the annotation out of compiled
 * classes, leaving just these constants.
 */
package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CastDeviceProtocolType {
    /**
     * 0 : lelink DLNA
     */
    int DLNA_LELINK = 0;
    /**
     * 1 : DLNA
     */
    int DLNA = 1;
}
