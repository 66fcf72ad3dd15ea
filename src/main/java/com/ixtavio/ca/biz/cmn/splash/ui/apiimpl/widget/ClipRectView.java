package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget;

import android.graphics.Rect;

import com.ixtavio.ca.core.innerapi.provider.params.RoundCornerParams;

/**
 * A view that draws only a clip rectangle of itself, with round corners, so the splash can shrink
 * into the linked ad's place (LinkAdAnimator animates both).
 */
public interface ClipRectView {
    void setClipRect(Rect clipRect);

    void setRoundCorner(RoundCornerParams params);
}
