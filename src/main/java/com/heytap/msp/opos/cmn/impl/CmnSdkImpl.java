/*
 * Forwards the SDK entry calls to the shared KitLoaderManager singleton and the logging libraries.
 * init starts the kit load, and openDebugLog enables debug output in both LogTool and MspLog.
 */
package com.heytap.msp.opos.cmn.impl;

import android.content.Context;

import com.heytap.msp.opos.cmn.api.params.LoadKitParams;
import com.heytap.mspsdk.log.MspLog;
import com.heytap.msp.opos.cmn.kitloader.KitLoaderManager;
import com.ixtavio.cmn.an.logan.LogTool;

public class CmnSdkImpl implements CmnSdk {


    @Override
    public void init(final Context context) {
        LogTool.i("MSPCmnSDKImpl", "init");
        KitLoaderManager.getInstance().loadKit2(context);
    }

    @Override
    public void openDebugLog() {
        LogTool.enableDebug();
        MspLog.setDebug(true);
    }

    /**
     * Only the first call is applied, and it should come before init, because the load timeout is
     * read when the load starts.
     */
    @Override
    public void setLoadKitParams(LoadKitParams loadKitParams) {
        LogTool.i("MSPCmnSDKImpl", "setLoadKitParams:" + loadKitParams);
        KitLoaderManager.getInstance().setLoadKitParams(loadKitParams);
    }

}
