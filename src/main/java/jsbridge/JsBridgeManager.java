/*
 * Sets up the JavaScript bridge: loading this class registers five built-in API handlers globally
 * in the shared JsApiRegistry, and a Builder created for one app id records app context, domain
 * settings and app-specific handlers before init starts JsBridgeInitializer. Domain scores and the
 * filter are stored in the DomainChecker singleton, so they are shared by all builders.
 */
package jsbridge;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import builtinapi.BasicJsApi;
import builtinapi.CommonJsApi;
import builtinapi.CoreJsApi;
import builtinapi.DefaultJsApi;
import builtinapi.SystemJsApi;

import app.AppContextHolder;
import domain.DomainChecker;

import com.heytap.webpro.tbl.score.DomainScoreEntity;

import java.util.List;

import jsapi.JsApiHandler;

public class JsBridgeManager {

    public static Builder create(@NonNull Context context, @NonNull String appId) {
        // Calling this static method initializes the class first, so the built-in handlers are
        // already registered when the Builder exists.
        return new Builder(context, appId);
    }

    static {
        // Registered without an app id, these handlers answer any app whose own registrations lack
        // a matching product and method.
        JsApiRegistry.getInstance().registerGlobal(new CoreJsApi());
        JsApiRegistry.getInstance().registerGlobal(new CommonJsApi());
        JsApiRegistry.getInstance().registerGlobal(new BasicJsApi());
        JsApiRegistry.getInstance().registerGlobal(new SystemJsApi());
        JsApiRegistry.getInstance().registerGlobal(new DefaultJsApi());
    }

    public static class Builder {
        private final String appId;

        private Builder(@NonNull Context context, @NonNull String appId) {
            // Runs in the constructor, so the app context is set before any builder method or init
            // is called.
            AppContextHolder.init(context);
            this.appId = appId;
        }

        public Builder setDomainScores(List<DomainScoreEntity> domainScores) {
            DomainChecker.getInstance().setDomainScores(domainScores);
            return this;
        }

        public Builder registerHandler(@NonNull JsApiHandler handler) {
            // Keyed with this builder's app id, so for that app the handler shadows a global one
            // with the same product and method.
            JsApiRegistry.getInstance().register(this.appId, handler);
            return this;
        }

        public Builder setFilter(String filter) {
            DomainChecker.getInstance().setFilter(filter);
            return this;
        }

        public void init() {
            Log.e("Jamie", "JsBridgeManager init");
            JsBridgeInitializer.initialize();
        }
    }

}
