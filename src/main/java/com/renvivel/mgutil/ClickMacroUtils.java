/*
 * Fills placeholder macros in ad URLs with touch data from an AdInteractionInfo and a value for
 * __SLD__.
 */
package com.renvivel.mgutil;

import android.text.TextUtils;

public class ClickMacroUtils {

    /**
     * 点击相关模版宏定义替换
     */
    public static String fillClickTemplate(AdInteractionInfo info, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (info != null) {
            // Bracketed macros get the float text, so 120.5 becomes "120.5". The CS_ and CE_ sets
            // get the same release (A) and press (D) coordinates.
            url = url.replace("[CS_A_X]", String.valueOf(info.getUpX())).replace("[CS_A_Y]", String.valueOf(info.getUpY()))
                    .replace("[CS_D_X]", String.valueOf(info.getDownX())).replace("[CS_D_Y]", String.valueOf(info.getDownY()))
                    .replace("[CE_A_X]", String.valueOf(info.getUpX())).replace("[CE_A_Y]", String.valueOf(info.getUpY()))
                    .replace("[CE_D_X]", String.valueOf(info.getDownX())).replace("[CE_D_Y]", String.valueOf(info.getDownY()));
            // At the default -1, [CLICK_POS] stays in the URL, and it also stays when info is
            // null.
            if (info.getClickPos() != -1) {
                url = url.replace("[CLICK_POS]", String.valueOf(info.getClickPos()));
            }

            // Underscore macros get truncated ints. A down X of 120.7 becomes "120", and the
            // -999.0 from the no-argument constructor becomes "-999".
            url = url.replace("__WIDTH__", String.valueOf((int) info.getWidth()))
                    .replace("__HEIGHT__", String.valueOf((int) info.getHeight()))
                    .replace("__DOWN_X__", String.valueOf((int) info.getDownX()))
                    .replace("__DOWN_Y__", String.valueOf((int) info.getDownY()))
                    .replace("__UP_X__", String.valueOf((int) info.getUpX()))
                    .replace("__UP_Y__", String.valueOf((int) info.getUpY()));
        } else {
            // Without info, bracketed macros become "-1" and underscore macros "-999".
            url = url.replace("[CS_A_X]", "-1").replace("[CS_A_Y]", "-1")
                    .replace("[CS_D_X]", "-1").replace("[CS_D_Y]", "-1")
                    .replace("[CE_A_X]", "-1").replace("[CE_A_Y]", "-1")
                    .replace("[CE_D_X]", "-1").replace("[CE_D_Y]", "-1");

            url = url.replace("__WIDTH__", "-999")
                    .replace("__HEIGHT__","-999")
                    .replace("__DOWN_X__","-999")
                    .replace("__DOWN_Y__","-999")
                    .replace("__UP_X__","-999")
                    .replace("__UP_Y__", "-999");
        }

        return url;
    }

    public static String fillSldTemplate(String url, String sldTag, String currentSld, boolean isImage) {
        if(TextUtils.isEmpty(url)){
            return url;
        }
        // __SLD__ is replaced only when sldTag is "1", ignoring case. With tag "1", isImage true
        // and currentSld "3" it becomes "3"; with isImage false it becomes "0".
        if ("1".equalsIgnoreCase(sldTag)) {
            if (isImage && !TextUtils.isEmpty(currentSld)) {
                url = url.replace("__SLD__", currentSld);
            } else {
                url = url.replace("__SLD__", "0");
            }
        }
        return url;
    }

    /**
     * Always passes isImage false, so with tag "1" __SLD__ becomes "0" whatever currentSld holds.
     */
    public static String fillSldTemplate(String url, String sldTag, String currentSld) {
        return fillSldTemplate(url, sldTag, currentSld, false);
    }
}
