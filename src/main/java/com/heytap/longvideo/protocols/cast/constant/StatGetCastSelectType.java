package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 获取投屏时的选择
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StatGetCastSelectType {

    /**
     * Lelink
     */
    String LELINK = "LeLink";
    /**
     * 自动Lelink
     */
    String AUTO_LELINK = "autoLeLink";

    /**
     * MirrorCast
     */
    String MIRROR_CAST = "MirrorCast";

    /**
     * NFC
     */
    String NFC = "NFC";


}
