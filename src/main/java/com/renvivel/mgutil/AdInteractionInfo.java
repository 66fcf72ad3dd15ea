/*
 * Holds one ad interaction: the press point, the release point and the view size, which
 * ClickMacroUtils writes into click URLs. The six-argument constructor stores real values. The
 * no-argument constructor sets every coordinate and size to -999, and that value reaches the URL
 * as text. clickPos stays -1, which makes the macro code leave [CLICK_POS] in place.
 */
package com.renvivel.mgutil;

public class AdInteractionInfo {

    private boolean handled;
    private boolean flagged;
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private float width;
    private float height;
    private int clickPos = -1;

    private String label;

    public AdInteractionInfo(float downX, float downY, float upX, float upY, float vw, float vh) {
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
        this.width = vw;
        this.height = vh;
        handled = false;
        flagged = false;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Returns this, so the call can be chained onto a constructor.
     */
    public AdInteractionInfo setFlagged(boolean flagged) {
        this.flagged = flagged;
        return this;
    }

    public AdInteractionInfo() {
        downX = downY = upX = upY = width = height = -999.0f;
        clickPos = -1;
    }

    public float getHeight() {
        return height;
    }

    public float getDownX() {
        return downX;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isHandled() {
        return handled;
    }

    public int getClickPos() {
        return clickPos;
    }

    public String getLabel() {
        return label;
    }

    public float getDownY() {
        return downY;
    }

    public float getUpX() {
        return upX;
    }

    public float getUpY() {
        return upY;
    }
}
