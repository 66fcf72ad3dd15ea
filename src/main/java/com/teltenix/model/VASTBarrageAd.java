/*
 * Extends VASTAd with a background colour int that starts at 255 and an interact flag set from a
 * string.
 */
package com.teltenix.model;

import android.text.TextUtils;

public class VASTBarrageAd extends VASTAd {
    private int mBgColor = 255;
    private boolean interact = false;

    public int getBgColor() {
        return this.mBgColor;
    }

    public boolean getInteract() {
        return this.interact;
    }

    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
    }

    /**
     * Only the exact string "12" makes interact true; null, empty or any other text, such as "
     * 12", makes it false.
     */
    public void setInteract(String interact) {
        if (!TextUtils.isEmpty(interact) && interact.equals("12")) {
            this.interact = true;
        } else {
            this.interact = false;
        }
    }
}
