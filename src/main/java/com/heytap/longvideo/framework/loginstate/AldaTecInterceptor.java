/*
 * OkHttp interceptor that rewrites each request passing through it. It adds a userBaseMode query
 * parameter, "true" or "false" as read from PrefsHelper.isPrivacyUserBase(), to the request URL
 * and then sends the rebuilt request on down the chain.
 */
package com.heytap.longvideo.framework.loginstate;

import com.heytap.yoli.commoninterface.youthmode.provide.connector.IAldaTecSettingService;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.common3.BuildFlags;
import app.pref.PrefsHelper;
import app.service.ServiceRouter;

public class AldaTecInterceptor implements Interceptor {
    public String tag = "YouthStatusInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request newRequest;
        // addQueryParameter appends rather than replaces, so a URL that already has userBaseMode
        // ends up with two of them.
        HttpUrl new_url = oldRequest.url().newBuilder()
                .addQueryParameter("userBaseMode", Boolean.toString(isBaseMode()))
                .build();

        if (BuildFlags.isDebug) {
            new StringBuilder().append("completeUrl = ").append(new_url);
        }
        // Only the URL changes; the method, headers and body carry over from the original request.
        newRequest = oldRequest.newBuilder().url(new_url).build();
        return chain.proceed(newRequest);
    }

    private boolean isAldaTec() {
        IAldaTecSettingService connector = ServiceRouter.getService(IAldaTecSettingService.class);
        return connector.getYouthStatus();
    }

    private boolean isBaseMode() {
        return PrefsHelper.isPrivacyUserBase();
    }
}
