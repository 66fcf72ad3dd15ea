/*
 * Stand-in for the mobad ad SDK's module start-up (com.ixtavio.mobad.service), which the tree does not hold. Ad servers are not
 * reached: no module is started.
 */
package com.ixtavio.mobad.service;

import android.content.Context;

import com.ixtavio.mobad.ad.AdProvider;
import com.ixtavio.mobad.service.event.EventCenter;
import com.ixtavio.mobad.service.provider.SdkInterfaces;

public final class ServiceBootstrap {
    private ServiceBootstrap() {
    }

    public static void init(Context context, boolean debug, boolean healthy, String bootConfig) {
    }

    public static void initProvider(Context context, String providerConfig, boolean healthy, int providerFlag,
                                    AdProvider adProvider) {
    }

    public static void initListeners(Context context, SdkInterfaces.EventListener2 eventListener,
                                     SdkInterfaces.ProviderSet providerSet, SdkInterfaces.SdkInfoProvider sdkInfoProvider,
                                     SdkInterfaces.ReportCallback reportCallback, EventCenter.ExposureCallback exposureCallback,
                                     AdProvider adProvider) {
    }

    public static void release() {
    }
}
