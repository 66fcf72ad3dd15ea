/*
 * Public entry point for deciding whether a web page may call a named JS API method. A Builder
 * collects the product id, config code, environment, host list and stat reporter, and build
 * validates them and creates the implementation. Each interface method forwards to that
 * implementation unchanged. The implementation starts loading its cloud config in the background
 * as soon as it is constructed.
 */
package com.ixtavio.cmn.jsapi.safe.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.jsapi.safe.apiimpl.JsApiSafeCtrlImpl;
import com.ixtavio.cmn.jsapi.safe.apiimpl.iface.JsApiWhiteHostConfig;

import java.util.List;

public class JsApiSafeCtrl implements JsApiWhiteHostConfig {
    /**
     * Assigned only in the constructor, so every call lands on the same JsApiSafeCtrlImpl.
     */
    private JsApiWhiteHostConfig mIJsApiSafeCtrl;

    private JsApiSafeCtrl(Builder builder) {
        this.mIJsApiSafeCtrl = new JsApiSafeCtrlImpl(builder);
    }

    @Override // com.ixtavio.cmn.jsapi.safe.apiimpl.iface.JsApiWhiteHostConfig
    public boolean checkPermission(String url, String method, boolean isSubSite) {
        return this.mIJsApiSafeCtrl.checkPermission(url, method, isSubSite);
    }

    @Override // com.ixtavio.cmn.jsapi.safe.apiimpl.iface.JsApiWhiteHostConfig
    public int getApiInvokeType(String method) {
        return this.mIJsApiSafeCtrl.getApiInvokeType(method);
    }

    @Override // com.ixtavio.cmn.jsapi.safe.apiimpl.iface.JsApiWhiteHostConfig
    public void setWhiteHostList(List<String> whiteHosts) {
        this.mIJsApiSafeCtrl.setWhiteHostList(whiteHosts);
    }

    public static class Builder {
        private String configCode;
        private Context context;
        /**
         * Defaults to RELEASE; only TEST switches the cloud config to the test environment with
         * verbose logging.
         */
        private JsApiSafeCtrlEnv jsApiSafeCtrlEnv = JsApiSafeCtrlEnv.RELEASE;
        private String productId;
        private StatReporter statReporter;
        private List<String> whiteHostList;

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setConfigCode(String configCode) {
            this.configCode = configCode;
            return this;
        }

        public Builder setJsApiSafeCtrlEnv(JsApiSafeCtrlEnv jsApiSafeCtrlEnv) {
            this.jsApiSafeCtrlEnv = jsApiSafeCtrlEnv;
            return this;
        }

        public Builder setWhiteHostList(List<String> whiteHostList) {
            this.whiteHostList = whiteHostList;
            return this;
        }

        public Builder setStatReporter(StatReporter statReporter) {
            this.statReporter = statReporter;
            return this;
        }

        /**
         * Requires a non-null context and a non-empty productId and configCode, otherwise it
         * throws. It stores the application context rather than the one passed in, so the
         * controller keeps no reference to a shorter-lived context. The Exception is rethrown
         * through sneakyThrow, so callers receive the original checked exception even though build
         * declares none.
         */
        public JsApiSafeCtrl build(Context context) {
            try {
                if (context != null) {
                    if (TextUtils.isEmpty(this.productId) || TextUtils.isEmpty(this.configCode)) {
                        throw new Exception("productId or configCode cannot be null!");
                    }
                    this.context = context.getApplicationContext();
                    return new JsApiSafeCtrl(this);
                }
                throw new Exception("context cannot be null!");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public String getProductId() {
            return this.productId;
        }

        public String getConfigCode() {
            return this.configCode;
        }

        public Context getContext() {
            return this.context;
        }

        public JsApiSafeCtrlEnv getJsApiSafeCtrlEnv() {
            return this.jsApiSafeCtrlEnv;
        }

        public List<String> getWhiteHostList() {
            return this.whiteHostList;
        }

        public StatReporter getStatReporter() {
            return this.statReporter;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
