package com.platform.usercenter.support.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

/**
 * Screen-size helpers of the account pages: how far content keeps from the left and right screen
 * edges, by the width class of the window (phone, unfolded/medium, tablet).
 */
public final class ScreenAdapterUtil {

    private static final int MEDIUM_WIDTH_DP = 600;
    private static final int EXPANDED_WIDTH_DP = 840;

    private ScreenAdapterUtil() {
    }

    /**
     * The horizontal margin in pixels between content and the screen edge.
     *
     * @param isCardPage true for pages laid out as cards (the "mine" page), whose cards bring their
     *                   own inner margin, so the edge distance is smaller on phones
     */
    public static int getScreenEdgeDistance(Context context, boolean isCardPage) {
        if (context == null) {
            return 0;
        }
        Configuration config = context.getResources().getConfiguration();
        int widthDp = config.screenWidthDp;
        float marginDp;
        if (widthDp >= EXPANDED_WIDTH_DP) {
            marginDp = 40f;
        } else if (widthDp >= MEDIUM_WIDTH_DP) {
            marginDp = 24f;
        } else {
            marginDp = isCardPage ? 16f : 24f;
        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Whether the window is laid out on a grid of at least 8 columns: the medium width class and
     * up (600 dp and wider), where phones have 4.
     */
    public static boolean isGridLeast8(Context context) {
        return context != null && context.getResources().getConfiguration().screenWidthDp >= MEDIUM_WIDTH_DP;
    }
}
