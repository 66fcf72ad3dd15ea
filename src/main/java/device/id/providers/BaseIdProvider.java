/*
 * Shared flow for providers that obtain an identifier from a bound vendor service. isSupported
 * hands the context to a CachedCheck that runs SupportChecker against packageName. getId asks the
 * subclass for the bind intent and the service callback, passes both to ServiceConnector, and
 * wraps a non-empty result string in an IdResult.
 */
package device.id.providers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.analytics4.CachedCheck;
import app.analytics4.ServiceConnector;
import app.analytics4.SupportChecker;

import deviceid.IdProvider;

public abstract class BaseIdProvider<SERVICE> implements IdProvider {
    public final String packageName;
    /**
     * compute expects a Context as its first argument; packageName is read when compute runs,
     * after the constructor has set it.
     */
    public final CachedCheck<Boolean> supportCheck = new CachedCheck<Boolean>() {
        @Override
        public Boolean compute(Object... args) {
            Context context = (Context) args[0];
            return SupportChecker.check(context, packageName);
        }
    };

    public BaseIdProvider(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean isSupported(Context context) {
        // A null context reports unsupported and never reaches the Context cast in compute.
        if (context == null) {
            return false;
        }

        return supportCheck.get(context);
    }

    @Override
    public IdResult getId(@NonNull Context context) {
        Intent intent = buildIntent(context);
        ServiceConnector.ServiceCallback<SERVICE, String> connector = createConnector();
        ServiceConnector<String> serviceConnector = new ServiceConnector<>(context, intent, connector);
        String result = serviceConnector.connect();

        IdResult idResult;
        // Null and empty strings both map to a null IdResult, so callers see a single "no
        // identifier" case.
        if (TextUtils.isEmpty(result)) {
            idResult = null;
        } else {
            idResult = new IdResult();
            idResult.value = result;
        }
        return idResult;
    }

    public abstract Intent buildIntent(Context context);

    public abstract ServiceConnector.ServiceCallback<SERVICE, String> createConnector();
}
