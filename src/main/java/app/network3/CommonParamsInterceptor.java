/*
 * Appends a fixed set of client-description query parameters to every outgoing request before
 * passing it down the chain.
 */
package app.network3;

import android.os.Build;

import androidx.annotation.NonNull;

import app.AppContextHolder;
import app.launch.LaunchParamsUtil;
import com.heytap.yoli.component.utils.AccountOpenIdProvider;
import com.heytap.yoli.component.utils.SystemBarUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonParamsInterceptor implements Interceptor {
    /**
     * The string form of whatever SystemBarUtils.getVersionCode reports for that package, looked
     * up on each request.
     */
    private String getQuickEngineVersion() {
        return String.valueOf(SystemBarUtils.getVersionCode(AppContextHolder.getInstance().getContext(), "com.nearme.instant.platform"));
    }

    @Override
    @NonNull
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // addQueryParameter appends rather than replaces, so a request that already carries one of
        // these names ends up with it twice. The version is the code from VersionUtils, which is
        // 80302.
        HttpUrl newUrl = original.url().newBuilder().addQueryParameter("version", VersionUtils.currentVersionCode()).addQueryParameter("androidVersionCode", String.valueOf(Build.VERSION.SDK_INT)).addQueryParameter("fakeDuid", AccountOpenIdProvider.INSTANCE.getFakeDuid()).addQueryParameter("appOpenFrom", LaunchParamsUtil.INSTANCE.getCurrentFrom()).addQueryParameter("quickEngineVersion", getQuickEngineVersion()).build();
        return chain.proceed(original.newBuilder().url(newUrl).build());
    }
}
