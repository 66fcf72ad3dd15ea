/*
 * Maps string keys built from an app id, a product and a method to JsApiHandler objects, with one
 * shared instance reached through a holder class. Handlers registered under an app id take
 * precedence in find; handlers registered globally (null or empty app id) serve as the fallback
 * for every app.
 */
package jsbridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import jsapi.JsApiHandler;

public class JsApiRegistry {
    private final HashMap<String, JsApiHandler> handlers;

    public JsApiRegistry() {
        this.handlers = new HashMap();
    }

    public void register(String appId, JsApiHandler handler) {
        // The handler supplies its own product and method, and a second handler with the same key
        // replaces the first, since HashMap.put overwrites.
        String key = this.buildKey(appId, handler.getJsApiProduct(), handler.getJsApiMethod());
        this.handlers.put(key, handler);
    }

    @Nullable
    public JsApiHandler find(String appId, String product, String method) {
        String key = this.buildKey(appId, product, method);
        JsApiHandler result = this.handlers.get(key);
        // falls back to the handler registered without an app id
        if (result == null && appId != null) {
            // With an empty appId this builds the same key as the first lookup, so the fallback
            // finds nothing new.
            key = this.buildKey(null, product, method);
            result = this.handlers.get(key);
        }

        return result;
    }

    @NonNull
    private String buildKey(String appId, String product, String method) {
        // For example product "pay" and method "open" give "pay-open", and app id "a1" gives
        // "a1-pay-open"; null and empty app ids share the global form.
        return TextUtils.isEmpty(appId) ? String.format("%s-%s", product, method) : String.format("%s-%s-%s", appId, product, method);
    }

    public static JsApiRegistry getInstance() {
        return JsApiRegistry.RegistryHolder.get();
    }

    public void registerGlobal(JsApiHandler handler) {
        this.register(null, handler);
    }

    public static class RegistryHolder {
        /**
         * Created during the holder's class initialization, which the JVM runs once, so every
         * caller gets the same registry.
         */
        public static final JsApiRegistry INSTANCE = new JsApiRegistry();

        public static JsApiRegistry get() {
            return INSTANCE;
        }
    }
}
