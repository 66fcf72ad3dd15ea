package com.heytap.mspsdk.idmapping;

import android.content.Context;

import com.heytap.mspsdk.constants.MspSdkCode;
import com.heytap.mspsdk.listener.a_2;
import com.heytap.mspsdk.listener.b_2;
import com.heytap.mspsdk.log.MspLog;

import java.util.Map;

/**
 * The id-mapping kit of the MSP core app, a separate system app reached over binder. This build
 * has no MSP core app to bind to, so every call answers at once that the kit service is not
 * supported (code 3010): no id mapping is returned.
 */
public final class IdMappingSdk {
    private static final String TAG = "IdMappingSdk";

    private IdMappingSdk() {
    }

    public static void init(Context context, a_2 listener, boolean showGuide) {
        answerUnsupported("init", listener);
    }

    public static void getData(Context context, Map<String, String> params, a_2 listener, boolean showGuide) {
        answerUnsupported("getData", listener);
    }

    public static void getVersionCode(Context context, a_2 listener, boolean showGuide) {
        answerUnsupported("getVersionCode", listener);
    }

    private static void answerUnsupported(String method, a_2 listener) {
        MspLog.i(TAG, method + ": msp core app not available");
        if (listener != null) {
            listener.onResult(new b_2(MspSdkCode.CODE_NOT_SUPPORT_KITINFP_SERVICE, null,
                    MspSdkCode.MSP_NOT_SUPPORT_KITINFP_SERVICE));
        }
    }
}
