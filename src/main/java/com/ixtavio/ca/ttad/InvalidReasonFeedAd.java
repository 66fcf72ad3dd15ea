/*
 * Wraps a FeedNativeAdImpl as a FeedAdImpl whose invalid reason is the string given at
 * construction, falling back to the superclass value when that string is null or empty.
 */
package com.ixtavio.ca.ttad;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

public class InvalidReasonFeedAd extends FeedAdImpl {

    private final String invalidReason;

    public InvalidReasonFeedAd(@NonNull FeedNativeAdImpl nativeAd, String invalidReason) {
        super(nativeAd);
        this.invalidReason = invalidReason;
    }

    @Override
    public String getInvalidReason() {
        if (!TextUtils.isEmpty(invalidReason)) {
            return invalidReason;
        } else {
            return super.getInvalidReason();
        }
    }

}
