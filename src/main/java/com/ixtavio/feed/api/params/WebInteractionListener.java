package com.ixtavio.feed.api.params;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Lets the host app handle deep links and shares started from ad web pages. The results are 1
 * handled, 2 failed, 3 not handled (the SDK then does it itself).
 */
public abstract class WebInteractionListener {

    /** Opens a deep link; the default leaves it to the SDK (3). */
    public int openDeeplink(Context context, String deeplink, int deeplinkOpenFlag, @Nullable Map<String, String> transparentMap) {
        return 3;
    }

    /** Shares a page; the default leaves it to the SDK (3). */
    public int openShare(Context context, ShareData shareData, int updateShareButton, int buttonStatus, @Nullable Map<String, String> transparentMap) {
        return 3;
    }

    /**
     * What a share carries: title, description, page URL and image.
     */
    public static class ShareData {
        private static final String KEY_TITLE = "title";
        private static final String KEY_DESCRIPTION = "description";
        private static final String KEY_URL = "url";
        private static final String KEY_IMAGE_URL = "imageUrl";

        public final String title;
        public final String description;
        public final String url;
        public final String imageUrl;

        private ShareData(Builder builder) {
            this.title = builder.title;
            this.description = builder.description;
            this.url = builder.url;
            this.imageUrl = builder.imageUrl;
        }

        public String toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(KEY_TITLE, title);
                json.put(KEY_DESCRIPTION, description);
                json.put(KEY_URL, url);
                json.put(KEY_IMAGE_URL, imageUrl);
            } catch (JSONException ignored) {
            }
            return json.toString();
        }

        /**
         * Reads share data written by {@link #toJson()}; a missing url falls back to defaultUrl.
         */
        public static ShareData fromJson(String json, String defaultUrl) throws JSONException {
            JSONObject object = TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
            String url = object.optString(KEY_URL, null);
            return new Builder()
                    .setTitle(object.optString(KEY_TITLE, null))
                    .setDescription(object.optString(KEY_DESCRIPTION, null))
                    .setUrl(TextUtils.isEmpty(url) ? defaultUrl : url)
                    .setImageUrl(object.optString(KEY_IMAGE_URL, null))
                    .build();
        }

        @Override
        public String toString() {
            return "ShareData{title='" + title + "', url='" + url + "'}";
        }

        public static class Builder {
            private String title;
            private String description;
            private String url;
            private String imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public Builder setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public ShareData build() {
                return new ShareData(this);
            }
        }
    }
}
