/*
 * Public facade that forwards each JsBridge call (lifecycle, prompt handling, page injection, API
 * registration) to a JsApiBridgeImpl built from the Builder. The Builder collects a permission
 * checker, and build validates both it and the context before any bridge exists. The
 * implementation therefore always receives a Builder holding a non-null application context and
 * checker. Validation failures reach the caller as the plain Exception created in build, thrown
 * through sneakyThrow.
 */
package com.ixtavio.cmn.jsapi.api;

import android.content.Context;

import com.ixtavio.cmn.jsapi.apiimpl.JsApiBridgeImpl;
import com.ixtavio.cmn.jsapi.apiimpl.JsBridge;
import com.ixtavio.cmn.jsapi.safe.base.api.IJsApiPermissionChecker;

public class JsApiBridge implements JsBridge {
    private JsBridge mIJsApiBridge;

    /**
     * Private so instances come only from Builder.build, after its null checks have passed.
     */
    private JsApiBridge(Builder builder) {
        mIJsApiBridge = new JsApiBridgeImpl(builder);
    }

    @Override
    public void destroy() {
        mIJsApiBridge.destroy();
    }

    @Override
    public void pause() {
        mIJsApiBridge.pause();
    }

    @Override
    public void resume() {
        mIJsApiBridge.resume();
    }

    @Override
    public boolean onJsPrompt(String origin, String message, IJsPromptResult result) {
        return mIJsApiBridge.onJsPrompt(origin, message, result);
    }

    @Override
    public void inject(IJsApiWebView webView) {
        mIJsApiBridge.inject(webView);
    }

    @Override
    public void addApi(Object api) {
        mIJsApiBridge.addApi(api);
    }

    public static class Builder {
        private IJsApiPermissionChecker jsApiPermissionChecker;
        private Context context;

        public Builder setJsApiPermissionChecker(IJsApiPermissionChecker jsApiPermissionChecker) {
            this.jsApiPermissionChecker = jsApiPermissionChecker;
            return this;
        }

        /**
         * The application context is stored instead of the given one, so the bridge keeps no
         * reference to a shorter-lived context such as an Activity.
         */
        public JsApiBridge build(Context context) {
            try {
                if (context == null) {
                    // Although build declares no throws clause, this checked Exception reaches the
                    // caller unchanged, not wrapped in a RuntimeException.
                    throw new Exception("context cannot be null!");
                }
                if (this.jsApiPermissionChecker == null) {
                    throw new Exception("jsApiPermissionChecker cannot be null!");
                }
                this.context = context.getApplicationContext();
                return new JsApiBridge(this);
            } catch (Throwable e) {
                // sneakyThrow itself throws; the throw keyword here only gives the catch block a
                // terminating statement.
                throw sneakyThrow(e);
            }
        }

        /**
         * Stays null until build succeeds.
         */
        public Context getContext() {
            return context;
        }

        public IJsApiPermissionChecker getJsApiPermissionChecker() {
            return jsApiPermissionChecker;
        }

        // rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to the erased type variable T is never checked at run time, so any
            // Throwable passes through as is.
            throw (T) thrown;
        }
    }
}
