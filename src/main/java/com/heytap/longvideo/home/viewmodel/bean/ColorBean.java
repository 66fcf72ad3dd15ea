/*
 * Holds three color strings and converts each to an Android color int on request, substituting a
 * fixed fallback whenever parsing fails.
 */
package com.heytap.longvideo.home.viewmodel.bean;

import android.graphics.Color;

public class ColorBean {

    /**
     * type chooses the fallback: 1 gives opaque white, 2 gives white with alpha 0x66, and any
     * other value gives #172136. Any exception from Color.parseColor, such as one for a malformed
     * string, leads to the fallback.
     */
    private int getColorInt(String str, int type) {
        int color = 0;
        try {
            color = Color.parseColor(str);
        } catch (Exception e) {
            if (type == 1) {
                color = Color.parseColor("#ffffff");
            } else if (type == 2) {
                color = Color.parseColor("#66ffffff");
            } else {
                color = Color.parseColor("#172136");
            }
        }
        return color;
    }

    private String primaryTextColor;
    private String secondaryTextColor;
    private String backgroudColor;


    public String getBackgroudColor() {
        return backgroudColor;
    }


    /**
     * Passes type 0, so an unparseable background becomes #172136.
     */
    public int getBackgroundColorInt() {
        return getColorInt(backgroudColor, 0);
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    public int getPrimaryTextColorInt() {
        return getColorInt(primaryTextColor, 1);
    }

    public String getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public int getSecondaryTextColorInt() {
        return getColorInt(secondaryTextColor, 2);
    }

    public void setBackgroudColor(String backgroudColor) {
        this.backgroudColor = backgroudColor;
    }

    public void setPrimaryTextColor(String primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public void setSecondaryTextColor(String secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }
}
