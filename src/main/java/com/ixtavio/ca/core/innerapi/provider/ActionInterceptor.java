/*
 * Lets an implementation intercept ad actions. intercept receives an ActionChain that exposes the
 * ad, scene, view, time, type and Action. Through it the implementation can hand an Action to
 * proceed, change the type with withActionType, or report a result with onActionFinish.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.feed.nativead.Action;
import com.ixtavio.feed.nativead.FeedNativeAd;

public abstract class ActionInterceptor {
    public static abstract class ActionChain {
        /**
         * Values 0 to 12 that getActionType returns and withActionType accepts.
         */
        public static final int ACTION_TYPE_OTHER = 0;
        public static final int ACTION_TYPE_WEB = 1;
        public static final int ACTION_TYPE_DEEPLINK = 2;
        public static final int ACTION_TYPE_INSTANT_APP = 3;
        public static final int ACTION_TYPE_CONVERSION = 4;
        public static final int ACTION_TYPE_WX_MINI_PROGRAM = 5;
        public static final int ACTION_TYPE_TK_LIVE = 6;
        public static final int ACTION_TYPE_LAUNCH_APP = 7;
        public static final int ACTION_TYPE_DOWNLOAD = 8;
        public static final int ACTION_TYPE_OVERRIDE_URL = 9;
        public static final int ACTION_TYPE_EXTERNAL = 10;
        public static final int ACTION_TYPE_SHARE = 11;
        public static final int ACTION_TYPE_WX_NATIVE_PAGE = 12;

        /**
         * May be null, so interceptors must check it before use.
         */
        @Nullable
        public abstract FeedNativeAd getFeedNativeAd();

        public abstract String getScenes();
        public abstract View getView();
        public abstract long getActionTimeNs();
        public abstract int getActionType();
        @NonNull
        public abstract Action getAction();

        /**
         * Returns an ActionChain carrying the given type; compare with the ACTION_TYPE constants
         * above.
         */
        public abstract ActionChain withActionType(int type);

        public abstract void proceed(Action action);

        public abstract void onActionFinish(String result);
    }

    public abstract void intercept(@NonNull ActionChain chain);
}
