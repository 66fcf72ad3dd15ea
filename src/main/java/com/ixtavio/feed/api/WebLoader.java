package com.ixtavio.feed.api;

import androidx.annotation.Nullable;

/**
 * Opens a web page in the SDK's web activity.
 */
public interface WebLoader {
    /** Opens the url; false when no page could be started. */
    boolean loadUrl(String url, @Nullable WebParams params);

    /** Options of the web page. */
    final class WebParams {
        public final boolean showShare;

        private WebParams(Builder builder) {
            this.showShare = builder.showShare;
        }

        @Override
        public String toString() {
            return "WebParams{showShare=" + showShare + '}';
        }

        public static final class Builder {
            private boolean showShare = true;

            public Builder setShowShare(boolean showShare) {
                this.showShare = showShare;
                return this;
            }

            public WebParams build() {
                return new WebParams(this);
            }
        }
    }
}
