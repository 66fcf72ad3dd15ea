/*
 * Chooses an HttpImpl by probing which optional OkHttp extension classes can be loaded. The first
 * HeyConfig builder that constructs without throwing decides the implementation. If neither can be
 * built, it falls back to DefaultHttpImpl.
 */
package com.ixtavio.cmn.func.mixnet.impl.utils;

import com.heytap.okhttp.extension.HeyConfig;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.func.mixnet.impl.DefaultHttpImpl;
import com.ixtavio.cmn.func.mixnet.impl.FallbackHttpImpl;
import com.ixtavio.cmn.func.mixnet.impl.HeyHttpImpl;
import com.ixtavio.cmn.func.mixnet.impl.HttpImpl;

public class HttpImplUtils {
    private static final String TAG = "HttpImplUtils";

    public static HttpImpl getHttpImpl() {

        HttpImpl httpImpl = null;

        //如果存在heytap okhttp组件，则优先使用
        try {
            // Building and logging the builder is only a probe. A missing class throws an Error,
            // not an Exception, which is why Throwable is caught and httpImpl stays null.
            LogTool.i(TAG, new HeyConfig.Builder().toString());
            httpImpl = new HeyHttpImpl();
        } catch (Throwable e) {
        }

        if (httpImpl == null) {
            //如果存在nearx okhttp组件，则使用fallback
            try {
                LogTool.i(TAG, new com.heytap.nearx.okhttp.extension.HeyConfig.Builder().toString());
                httpImpl = new FallbackHttpImpl();
            } catch (Throwable e) {
            }
        }

        // Reached when both probes failed, so the returned value is never null.
        if (httpImpl == null) {
            //使用http原生
            httpImpl = new DefaultHttpImpl();
        }


        return httpImpl;
    }
}
