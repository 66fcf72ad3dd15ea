package com.ixtavio.ca.core.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.FeedNativeAd;

/**
 * Asks the app store's open platform for a fresh download token for a package. The store's token
 * service is not reachable from this build, so every request ends in
 * {@link TokenCallback#onError(int, String)} (posted to the main thread) and no token is made up.
 */
public final class MarketTokenRequester {
    private static final String TAG = "MarketTokenRequester";
    /** Error number: no token service. */
    public static final int ERROR_UNAVAILABLE = -1;

    private MarketTokenRequester() {
    }

    public static void requestToken(Context context, @Nullable FeedNativeAd nativeAd,
                                    @NonNull final TokenRequest request, @NonNull final TokenCallback callback) {
        LogTool.i(TAG, "requestToken: packageName = " + request.packageName + ", token service unavailable");
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_UNAVAILABLE, "token service unavailable");
            }
        });
    }

    public interface TokenCallback {
        void onTokenLoad(@NonNull String token);

        void onError(int errnum, @Nullable String msg);
    }

    public static final class TokenRequest {
        public final String packageName;
        public final String systemId;
        public final String appSecret;

        private TokenRequest(Builder builder) {
            packageName = builder.packageName;
            systemId = builder.systemId;
            appSecret = builder.appSecret;
        }

        public static final class Builder {
            private String packageName;
            private String systemId;
            private String appSecret;

            public Builder setPackageName(String packageName) {
                this.packageName = packageName;
                return this;
            }

            public Builder setSystemId(String systemId) {
                this.systemId = systemId;
                return this;
            }

            public Builder setAppSecret(String appSecret) {
                this.appSecret = appSecret;
                return this;
            }

            public TokenRequest build() {
                return new TokenRequest(this);
            }
        }
    }
}
