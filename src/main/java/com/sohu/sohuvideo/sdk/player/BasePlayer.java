package com.sohu.sohuvideo.sdk.player;

import com.sohu.valsaro.sdk.view.IVideoDisPlay;

/**
 * The sohu player's base contract; its callers use only the display-binding listener, which
 * VideoPlayer calls when its video view is made and PlayerManager implements to hand the view to
 * the screen view.
 */
public abstract class BasePlayer {

    public interface OnBindDisPlayListener {
        void onBindDisPlay(IVideoDisPlay display);

        void onUnBindDisPlay();
    }
}
