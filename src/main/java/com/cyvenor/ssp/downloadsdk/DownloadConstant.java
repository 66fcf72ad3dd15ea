package com.cyvenor.ssp.downloadsdk;

/**
 * 下载基础常量定义
 */
public class DownloadConstant {


    /**
     * 应用切到后台
     */
    public final static int EVENT_APP_TO_BACK = 0x7;
    /**
     * 到前台
     */
    public final static int EVENT_APP_TO_FRONT = 0x8;

    /**
     * 开始下载
     */
    public final static int EVENT_ON_DOWNLOAD = 0xF;


    /**
     * 停止下载
     */
    public final static int EVENT_NOT_DOWNLOAD = 0x10;

}
