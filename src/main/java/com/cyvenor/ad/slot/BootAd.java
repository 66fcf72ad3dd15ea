package com.cyvenor.ad.slot;

import android.view.View;

import com.cyvenor.ad.base.AdPresenter;
import com.cyvenor.ad.player.click.SplashAdRender;
import com.teltenix.net.bean.BootAdBean;

/**
 * The boot (splash) slot.
 */
public class BootAd extends AdPresenter<BootAdBean> {

    public BootAd() {
        super("boot");
    }

    /** The splash's content view, which takes the ad's click. */
    public void onPrimaryClick(View view) {
        if (renderer instanceof SplashAdRender) {
            ((SplashAdRender) renderer).setSplashView(view);
        }
    }

    /** The splash's floating view, used as the skip control. */
    public void onSecondaryClick(View view) {
        if (renderer instanceof SplashAdRender) {
            ((SplashAdRender) renderer).setSkipView(view);
        }
    }
}
