/*
 * Turns each request lifecycle callback into a tracking report. It builds a URL from the CDN
 * destination in SdkConfigManager, the shared query string from AdRequestBuilder.appendQueryParams
 * and callback-specific parameters. It then signs the URL with UrlSigner (source type 1 plus auth
 * params from the context) and sends it through RequestFacade. Both response callbacks are empty,
 * so a failed report is neither retried nor surfaced. The callbacks differ only in the fixed codes
 * and extra fields they add, and a null context makes every one of them send nothing.
 */
package com.teltenix.report;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.netlib.base.JsonCallback;
import com.renvivel.netlib.request.RequestFacade;
import com.teltenix.ads.api.LandingTrackingManager;
import com.teltenix.net.bean.AdRequestState;
import com.teltenix.net.auth.UrlSigner;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.common.AdDeviceInfo;
import com.teltenix.common.AdRequestBuilder;

/**
 * 请求事件监听
 *
 */
public class RequestReporter<T extends AdRequestState> implements RequestEventListener {
    /**
     * Public and mutable; setting it to null later silences every report.
     */
    public Context context;

    public RequestReporter(Context context) {
        this.context = context;
    }

    /**
     * Report for a finished request: it carries state.getState(), the timestamp as du, the session
     * id as ip and type=6, and a null context or state sends nothing.
     */
    private void sendReport(AdRequestState state) {
        StringBuilder builder = new StringBuilder();
        if (context == null || state == null) {
            return;
        }
        // The destination is appended first, and appendQueryParams and every following &key=value
        // extend the same builder in place.
        builder.append(SdkConfigManager.getCdnDest());
        AdRequestBuilder.appendQueryParams(builder, 0, 0, state.getRealUrl(), 1, state.getState(), null, context);
        builder.append("&du=");
        builder.append(state.getTimestamp());
        builder.append("&ip=");
        builder.append(state.getSessionId());
        builder.append("&type=");
        builder.append("6");
        builder.append("&suuid=");
        // suuid comes from a fresh call to AdDeviceInfo.generateUuid() on each report.
        builder.append(AdDeviceInfo.generateUuid());
        builder.append("&from=");
        builder.append(LandingTrackingManager.getInstance().getVideoType());
        builder.append("&id=");
        // Only the ad title is percent-encoded with Uri.encode; the other appended values go in
        // raw.
        builder.append(Uri.encode(state.getAdTitle()));
        builder.append("&vid=");
        builder.append(AdDeviceInfo.getDefaultValue());
        // addAuthParams(context) runs after setUrl, on the fully built URL including every
        // parameter above.
        RequestFacade.sendRequest(new UrlSigner().setSourceType(1).setUrl(builder.toString()).addAuthParams(context), new JsonCallback() {
            @Override
            public void onError(int errorCode, int statusCode, @Nullable String errorTitle, @Nullable Throwable t, String extraHeaders) {
            }

            @Override
            public void onComplete(@NonNull Object response) {
            }
        });
    }
    @Override
    public void onRequestSucceeded(AdRequestState state) {
        StringBuilder builder = new StringBuilder();
        // Unlike the other callbacks, only context is checked here; state is dereferenced below,
        // so it must be non-null.
        if (context == null) {
            return;
        }
        builder.append(SdkConfigManager.getCdnDest());
        // Passes a fixed 4 where most others pass state.getState(), and adds type=0 but no du or
        // ip.
        AdRequestBuilder.appendQueryParams(builder, 0, 0, state.getRealUrl(), 1, 4, null, context);
        builder.append("&type=");
        builder.append("0");
        builder.append("&suuid=");
        builder.append(AdDeviceInfo.generateUuid());
        builder.append("&from=");
        builder.append(LandingTrackingManager.getInstance().getVideoType());
        builder.append("&id=");
        builder.append(Uri.encode(state.getAdTitle()));
        builder.append("&vid=");
        builder.append(AdDeviceInfo.getDefaultValue());
        RequestFacade.sendRequest(new UrlSigner().setSourceType(1).setUrl(builder.toString()).addAuthParams(context), new JsonCallback() {
            @Override
            public void onError(int errorCode, int statusCode, @Nullable String errorTitle, @Nullable Throwable t, String extraHeaders) {
            }

            @Override
            public void onComplete(@NonNull Object response) {
            }
        });
    }

    @Override
    public void onRequestPrepared(AdRequestState state) {
        StringBuilder builder = new StringBuilder();
        if (context == null || state == null) {
            return;
        }
        builder.append(SdkConfigManager.getCdnDest());
        AdRequestBuilder.appendQueryParams(builder, 0, 0, state.getRealUrl(), 1, state.getState(), null, context);
        builder.append("&du=");
        builder.append(state.getTimestamp());
        builder.append("&ip=");
        builder.append(state.getSessionId());
        // z=1 is sent by the prepared and retried reports only.
        builder.append("&z=");
        builder.append("1");
        // type depends on two flags: canceled and finished gives 1, canceled but not finished
        // gives 5, and a non-canceled state adds no type at all. Example: isCanceled true and
        // isFinished false appends &type=5.
        if (state.isCanceled()) {
            if (state.isFinished()) {
                builder.append("&type=");
                builder.append("1");
            } else {
                builder.append("&type=");
                builder.append("5");
            }
        }
        builder.append("&suuid=");
        builder.append(AdDeviceInfo.generateUuid());
        builder.append("&from=");
        builder.append(LandingTrackingManager.getInstance().getVideoType());
        builder.append("&id=");
        builder.append(Uri.encode(state.getAdTitle()));
        builder.append("&vid=");
        builder.append(AdDeviceInfo.getDefaultValue());
        RequestFacade.sendRequest(new UrlSigner().setSourceType(1).setUrl(builder.toString()).addAuthParams(context), new JsonCallback() {
            @Override
            public void onError(int errorCode, int statusCode, @Nullable String errorTitle, @Nullable Throwable t, String extraHeaders) {
            }

            @Override
            public void onComplete(@NonNull Object response) {
            }
        });
    }

    @Override
    public void onRequestRetried(AdRequestState state) {
        StringBuilder builder = new StringBuilder();
        if (context == null || state == null) {
            return;
        }
        builder.append(SdkConfigManager.getCdnDest());
        // Passes the error count, -1 and state.getSource() instead of 0, 0 and null, while keeping
        // code 1 and state.getState(); cancel is the only other report built this way.
        AdRequestBuilder.appendQueryParams(builder, state.getErrorCount(), -1, state.getRealUrl(), 1, state.getState(), state.getSource(), context);
        builder.append("&du=");
        builder.append(state.getTimestamp());
        builder.append("&ip=");
        builder.append(state.getSessionId());
        builder.append("&z=");
        builder.append("1");
        builder.append("&suuid=");
        builder.append(AdDeviceInfo.generateUuid());
        builder.append("&from=");
        builder.append(LandingTrackingManager.getInstance().getVideoType());
        builder.append("&id=");
        builder.append(Uri.encode(state.getAdTitle()));
        builder.append("&vid=");
        builder.append(AdDeviceInfo.getDefaultValue());
        RequestFacade.sendRequest(new UrlSigner().setSourceType(1).setUrl(builder.toString()).addAuthParams(context), new JsonCallback() {
            @Override
            public void onError(int errorCode, int statusCode, @Nullable String errorTitle, @Nullable Throwable t, String extraHeaders) {
            }

            @Override
            public void onComplete(@NonNull Object response) {
            }
        });
    }

    @Override
    public void onRequestCanceled(AdRequestState state) {
        StringBuilder builder = new StringBuilder();
        if (context == null || state == null) {
            return;
        }
        builder.append(SdkConfigManager.getCdnDest());
        // Cancel and timeout both send the fixed codes 3 and 9 and append only vid and from;
        // cancel also carries the error count, -1 and the source.
        AdRequestBuilder.appendQueryParams(builder, state.getErrorCount(), -1, state.getRealUrl(), 3, 9, state.getSource(), context);
        builder.append("&vid=");
        builder.append(AdDeviceInfo.getDefaultValue());
        builder.append("&from=");
        builder.append(LandingTrackingManager.getInstance().getVideoType());
        RequestFacade.sendRequest(new UrlSigner().setSourceType(1).setUrl(builder.toString()).addAuthParams(context), new JsonCallback() {
            @Override
            public void onError(int errorCode, int statusCode, @Nullable String errorTitle, @Nullable Throwable t, String extraHeaders) {
            }

            @Override
            public void onComplete(@NonNull Object response) {
            }
        });
    }

    @Override
    public void onRequestTimeout(AdRequestState state) {
        StringBuilder builder = new StringBuilder();
        if (context == null || state == null) {
            return;
        }
        builder.append(SdkConfigManager.getCdnDest());
        // Timeout passes 0, 0 and null where cancel passes the error count, -1 and the source, so
        // the two reports differ only in those arguments.
        AdRequestBuilder.appendQueryParams(builder, 0, 0, state.getRealUrl(), 3, 9, null, context);
        builder.append("&vid=");
        builder.append(AdDeviceInfo.getDefaultValue());
        builder.append("&from=");
        builder.append(LandingTrackingManager.getInstance().getVideoType());
        RequestFacade.sendRequest(new UrlSigner().setSourceType(1).setUrl(builder.toString()).addAuthParams(context), new JsonCallback() {
            @Override
            public void onError(int errorCode, int statusCode, @Nullable String errorTitle, @Nullable Throwable t, String extraHeaders) {
            }

            @Override
            public void onComplete(@NonNull Object response) {
            }
        });
    }

    @Override
    public void onRequestFinished(AdRequestState state) {
        // Delegates to sendReport, which nothing else in this class calls.
        sendReport(state);
    }
}
