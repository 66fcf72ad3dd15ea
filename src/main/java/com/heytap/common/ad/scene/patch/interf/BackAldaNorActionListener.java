/*
 * Callback contract through which a patch ad view reports user actions (back, full screen, ad
 * click, close) and player events to its host. Only the first six methods must be implemented; the
 * rest default to no-ops.
 */
package com.heytap.common.ad.scene.patch.interf;

import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BackAldaNorActionListener {

    /**
     * Source-only set of int values for the closeType argument of onAdCloseClick; the views pass
     * -1, 0 or 1 from a view tag.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NO_ACTION_AD, SKIP_AD, BUY_VIP})
    @interface CloseAdType {
    }

    int NO_ACTION_AD = -1;
    int SKIP_AD = 0;
    int BUY_VIP = 1;

    void onBackClick(View view);

    void onFullScreenClick(View view);

    void onAdClick(View view);

    void onAdCloseClick(View view, @CloseAdType int closeType, boolean hasCount);

    void onAdStartShow(boolean canSkip, String adLocation);

    void detachPlayer();

    default void attachPlayer() {

    }

    default void onVideoSetUp(View view) {

    }

    default void onVideoPause(View view) {

    }

    default void onVideoError() {

    }

    default void onAdPlayerComplete(View view) {

    }

    default void onAdPlayerStop(View view) {

    }
}
