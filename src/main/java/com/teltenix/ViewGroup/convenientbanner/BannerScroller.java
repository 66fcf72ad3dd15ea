/*
 * A scroller that replaces the duration of every scroll with its own value, 800 ms unless changed,
 * or with zero while instant mode is on. This lets a banner pager's page changes be slowed down or
 * made to jump.
 */
package com.teltenix.ViewGroup.convenientbanner;

import android.content.Context;
import android.widget.Scroller;

public class BannerScroller extends Scroller {

    private boolean instant;
    private int duration = 800;

    public BannerScroller(Context context) {
        super(context);
    }

    public int getScrollDuration() {
        return this.duration;
    }

    /**
     * The caller's requested duration is ignored.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.instant ? 0 : this.duration);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.instant ? 0 : this.duration);
    }

    public void setInstant(boolean instant) {
        this.instant = instant;
    }
}
