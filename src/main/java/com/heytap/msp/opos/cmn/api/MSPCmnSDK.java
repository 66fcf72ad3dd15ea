package com.heytap.msp.opos.cmn.api;

import com.ixtavio.cmn.an.logan.LogTool;

/**
 * MSP 通用能力 SDK 的入口
 */
public class MSPCmnSDK {

    private static volatile MSPCmnSDK sInstance;

    private MSPCmnSDK() {
    }

    public static MSPCmnSDK getInstance() {
        if (sInstance == null) {
            synchronized (MSPCmnSDK.class) {
                if (sInstance == null) {
                    sInstance = new MSPCmnSDK();
                }
            }
        }
        return sInstance;
    }

    /**
     * 打开 SDK 的调试日志
     */
    public void openDebugLog() {
        LogTool.enableDebug();
    }
}
