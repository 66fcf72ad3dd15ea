package com.platform.usercenter.support.util;

import android.app.Activity;
import android.content.Intent;

import almetia.AlmeTiaExtKt;

/**
 * Starts a page in a flexible (floating) window at the given position, following the page before
 * it when isDescendant; where the system has no flexible windows the page starts plainly.
 */
public final class FlexibleActivityUtil {

    private FlexibleActivityUtil() {
    }

    public static void startActivity(Activity activity, Intent intent, int position, boolean isDescendant) {
        // The page asked for a flexible window itself, so the current configuration is not checked.
        AlmeTiaExtKt.startFlexibleActivity(activity, intent, true, false, isDescendant, false, position);
    }
}
