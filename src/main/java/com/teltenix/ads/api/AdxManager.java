package com.teltenix.ads.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.teltenix.ads.api.loader.AdController;
import com.teltenix.ads.api.loader.AdsRequestSpec;
import com.teltenix.ads.api.loader.BootAdLoader;
import com.teltenix.ads.api.loader.SuperBannerLoader;
import com.teltenix.ads.api.loader.VodAdLoader;

/**
 * Makes the loader that serves a request's ad type: the boot loader for the splash slot (it needs
 * the activity), the video loader for the video slots and the banner loader for the rest.
 */
public final class AdxManager {

    private static final AdxManager INSTANCE = new AdxManager();

    private Application application;

    private AdxManager() {
    }

    public static AdxManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    @Nullable
    public AdController createLoader(Context context, AdsRequestSpec spec) {
        String type = spec == null ? null : spec.getAdsType();
        Context ctx = context != null ? context : application;
        if ("ADS_BOOT".equals(type)) {
            return ctx instanceof Activity ? new BootAdLoader((Activity) ctx) : null;
        }
        if (type != null && type.contains("VIDEO")) {
            return new VodAdLoader(ctx);
        }
        return new SuperBannerLoader(ctx);
    }
}
