/*
 * Enum of four show cases, each paired with a string key that is its constant name in lower case,
 * returned by getValue().
 */
package com.heytap.longvideo.detail.constant;

public enum PelveTixShowCase {
    MG_VIP_WATCH_VIP_VIDEO("mg_vip_watch_vip_video"),
    MG_VIP_WATCH_NOT_VIP_VIDEO("mg_vip_watch_not_vip_video"),
    FS_VIP_WATCH_VIP_VIDEO("fs_vip_watch_vip_video"),
    FS_VIP_WATCH_NOT_VIP_VIDEO("fs_vip_watch_not_vip_video"),
    ;

    /**
     * Set only by the constructor; nothing in the enum reassigns it.
     */
    private String value ;
    PelveTixShowCase( String value){
    this.value = value  ;
    }

    public String getValue() {
        return value;
    }
}
