/*
 * Stand-in for the Douyin live plugin API (com.bytedance.android.live.base.api /
 * com.bytedance.android.openliveplugin), which no registry serves. The plugin is never loaded:
 * init reports failure, no live room service or live view is given, so the app shows no live ad.
 */
package com.bytedance.android.live.base.api.outer;

import android.view.View;

/** A live room view made by the plugin. */
public interface ILiveView {
    View getView();

    void setLiveStatusListener(ILiveStatusListener listener);

    void openLive();

    void stream();

    void show();

    void reportShow();

    void setMute(boolean mute);

    void release();
}
