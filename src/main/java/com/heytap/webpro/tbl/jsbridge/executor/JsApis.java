/*
 * Declares JS bridge executors for the "vip" product as classes nested in a kept interface. Each
 * class binds one bridge method name through @JsApi and carries a @SecurityExecutor score; two of
 * them also set a permissionType. Seven classes add no code and run whatever BaseJsApiExecutor
 * supplies. GetHeaderJsonExecutor alone overrides handleJsApi, so that the call always reports
 * success with no payload.
 */
package com.heytap.webpro.tbl.jsbridge.executor;

import androidx.annotation.Keep;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.tbl.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.tbl.jsapi.FragmentBridge;
import com.heytap.webpro.tbl.jsapi.JsApiArguments;
import com.heytap.webpro.tbl.jsapi.JsApiCallback;
import com.heytap.webpro.tbl.score.SecurityExecutor;

@Keep
public interface JsApis {

    @JsApi(method = "launchActivity", product = "vip")
    @Keep
    @SecurityExecutor(score = 1)
    class LaunchActivityExecutor extends BaseJsApiExecutor {
    }

    @JsApi(method = "managePermission", product = "vip")
    @Keep
    @SecurityExecutor(score = 1)
    class ManagePermissionExecutor extends BaseJsApiExecutor {
    }

    @JsApi(method = "goBack", product = "vip")
    @Keep
    @SecurityExecutor(score = 0)
    class GoBackExecutor extends BaseJsApiExecutor {
    }

    /**
     * 调用 APP 弹出 Toast
     */
    @JsApi(method = "makeToast", product = "vip")
    @Keep
    @SecurityExecutor(score = 30)
    class MakeToastExecutor extends BaseJsApiExecutor {
    }

    /**
     * 调用 APP 打印日志
     */
    @JsApi(method = "printLog", product = "vip")
    @Keep
    @SecurityExecutor(score = 30)
    class PrintLogExecutor extends BaseJsApiExecutor {
    }

    @JsApi(method = "statisticsDCS", product = "vip")
    @Keep
    @SecurityExecutor(score = 30)
    class StatisticsExecutor extends BaseJsApiExecutor {
    }

    /**
     * operateSp and getClientContext are the only entries here that set a permissionType in
     * addition to a score.
     */
    @JsApi(method = "operateSp", product = "vip")
    @Keep
    @SecurityExecutor(score = 80, permissionType = 4)
    class OperateSpExecutor extends BaseJsApiExecutor {
    }

    @JsApi(method = "getClientContext", product = "vip")
    @Keep
    @SecurityExecutor(score = 1, permissionType = 1)
    class GetClientContextExecutor extends BaseJsApiExecutor {
    }

    @JsApi(method = "getHeaderJson", product = "vip")
    @Keep
    @SecurityExecutor(score = 100)
    class GetHeaderJsonExecutor extends BaseJsApiExecutor {

        // 仅回调成功，不返回数据
        @Override
        public void handleJsApi(FragmentBridge fragmentBridge, JsApiArguments jsApiArguments, JsApiCallback jsApiCallback) throws Throwable {
            // The fragment bridge and the arguments are ignored, so this call has no path that
            // reports failure.
            invokeSuccess(jsApiCallback);
        }
    }

}
