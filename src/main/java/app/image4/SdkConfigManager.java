/*
 * Process-wide singleton that holds the image displayer and builds the provider list. init stores
 * the extra PreloadStrategy and the ImageDisplayer, then rebuilds the list: first the defaults
 * from AdActionCallback, then the extra provider's entries, and the merged list goes to
 * BrandUtils.applyProviders. getImageDisplayer returns null until init has run.
 */
package app.image4;

import android.content.Context;

import app.provider.AdActionCallback;
import app.provider.BrandUtils;
import app.provider.CastDevice;
import app.provider.PreloadStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK配置管理
 */
public class SdkConfigManager {
    private PreloadStrategy extraProvider;
    private List<CastDevice> providers;
    private ImageDisplayer imageDisplayer;

    /**
     * Volatile, so double-checked locking in getInstance hands out a fully built instance.
     */
    private volatile static SdkConfigManager instance;

    private SdkConfigManager() {
    }

    /**
     * 获取SdkConfigManager的实例
     */
    public static SdkConfigManager getInstance() {
        if (instance == null) {
            synchronized (SdkConfigManager.class) {
                if (instance == null) {
                    instance = new SdkConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化内置SDK信息，加上外部的配置信息，最终merge出一份SDK配置信息
     */
    private void loadProviders() {
        // A new list on every call, so repeated init calls do not pile up earlier entries.
        providers = new ArrayList<>();
        AdActionCallback dftProvier = new AdActionCallback();
        providers.addAll(dftProvier.getProviders());
        // Copied into a local so that it is read once for both the null check and the use.
        PreloadStrategy tempProvider = extraProvider;
        if (tempProvider != null) {
            providers.addAll(tempProvider.getProviders());
        }
        BrandUtils.applyProviders(providers);
    }

    /**
     * 初始化SdkConfigManager
     */
    public void init(Context ctx, PreloadStrategy provider, ImageDisplayer imageDisplayer) {
        this.extraProvider = provider;
        this.imageDisplayer = imageDisplayer;
        loadProviders();
    }

    public ImageDisplayer getImageDisplayer() {
        return imageDisplayer;
    }
}
