/*
 * Static entry point of the SDK that turns on debug logging, builds loaders, sets the log
 * buried-point switch and launches apps by package. The first newLoader call with a non-null
 * context also sets up logging and asks for a Wi-Fi-only log upload.
 */
package com.ixtavio.acei.api;

import android.content.Context;

import com.ixtavio.acei.core.NetLoaderImpl;
import com.ixtavio.acei.api.net.INetLoader;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.logan.api.LogInitParams;
import com.ixtavio.cmn.an.logan.api.UploadParams;
import com.ixtavio.cmn.an.logan.api.UploadResponse;
import com.ixtavio.cmn.an.logan.api.UploadResult;
import com.ixtavio.cmn.an.syssvc.pkg.PkgMgrTool;

import java.util.concurrent.atomic.AtomicBoolean;

public class AceiSdk {
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public static void enableLog() {
        LogTool.i("AceiSdk", "LogTool enable");
        LogTool.enableDebug();
    }

    public static INetLoader newLoader(Context context) {
        // compareAndSet lets only one caller run the setup, even when calls are concurrent. A null
        // context skips the setup and leaves the flag false, so a later call with a context still
        // initializes.
        if (context != null && initialized.compareAndSet(false, true)) {
            LogInitParams initParams = new LogInitParams.Builder().setBaseTag("ad_acei").build(context);
            LogTool.init(initParams);
            UploadParams uploadParams = new UploadParams.Builder()
                    .setOnlyWifi(true)
                    .setBusinessType("ad_acei")
                    .build();
            UploadResponse uploadResponse = new UploadResponse() {
                @Override
                public void onUploadResponse(UploadResult uploadResult) {
                }
            };
            LogTool.tryUpload(uploadParams, uploadResponse);
        }
        // A new loader is returned on every call, even for a null context. Such a loader answers
        // each request with code 4002.
        return new NetLoaderImpl(context);
    }

    public static void setLogBuriedPointSwitch(boolean zg) {
        LogTool.i("AceiSdk", "setLogBuriedPointSwitch:"  + zg);
        LogTool.setLogBuriedPointSwitch(zg);
    }

    public static boolean openAppByPkg(Context context, String apkName){
        return PkgMgrTool.launchAppHomePage(context,apkName);
    }
}
