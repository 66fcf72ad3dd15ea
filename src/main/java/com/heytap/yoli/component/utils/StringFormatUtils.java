/*
 * Formats string resources with arguments and falls back to the unformatted resource text, logging
 * the resource name, if formatting throws.
 */
package com.heytap.yoli.component.utils;

import android.content.Context;

import app.log4.YoliLog;

public class StringFormatUtils {
    /**
     * 用String.format格式化文案，格式化失败时返回原始文案。
     */
    public static String formatString(Context ctx, int resId, Object... text) {
        String resultText;
        try {
            // Formats with String.format, using the default locale.
            resultText = String.format(ctx.getString(resId), text);
        } catch (Exception e) {
            YoliLog.error("StringFormatUtils", "format " + ctx.getResources().getResourceName(resId) + "-> error :" + e.toString());
            // The fallback returns the raw text, placeholders included. An invalid resId would
            // throw again here.
            resultText = ctx.getResources().getString(resId);
        }
        return resultText;
    }

    /**
     * 通过Resources格式化文案，格式化失败时返回原始文案。
     */
    public static String getFormattedString(Context ctx, int resId, Object... text) {
        String resultText;
        try {
            // Formats through Resources.getString with the arguments; a failure falls back the
            // same way as formatString.
            resultText = ctx.getResources().getString(resId, text);
        } catch (Exception e) {
            YoliLog.error("StringFormatUtils", "getString " + ctx.getResources().getResourceName(resId) + "-> error :" + e.toString());
            resultText = ctx.getResources().getString(resId);
        }
        return resultText;
    }
}
