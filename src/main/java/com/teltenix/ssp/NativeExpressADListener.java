package com.teltenix.ssp;

import java.util.List;

/**
 * Load, render and interaction events of express ads (see NativeExpressAD).
 */
public interface NativeExpressADListener extends BasicADListener {
    void onADLoaded(List<NativeExpressADView> adList);

    void onRenderSuccess(NativeExpressADView view);

    void onRenderFail(NativeExpressADView view);

    void onADExposure(NativeExpressADView adView);

    void onADClicked(NativeExpressADView adView);

    void onADClosed(NativeExpressADView adView);
}
