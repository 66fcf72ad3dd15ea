/*
 * Wraps another AbsAdViewFactory by passing it to SingleGroupAdViewFactory and keeping its own
 * reference. It records the configs from setup and forwards a UiConfig to the wrapped factory when
 * that factory extends DefaultAdViewFactory.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import androidx.annotation.NonNull;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.SingleGroupAdViewFactory;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;

public abstract class WrapperAdViewFactory extends SingleGroupAdViewFactory {

    private AdConfigs adConfigs;
    private AbsAdViewFactory wrappedFactory;

    public WrapperAdViewFactory(@NonNull AbsAdViewFactory wrapped) {
        super(wrapped);
        this.wrappedFactory = wrapped;
    }

    public AdConfigs getAdConfigs() {
        return adConfigs;
    }

    @Override
    public void setup(@NonNull FeedAdNative adLoader, @NonNull AdInteractionListener adInteractionListener, @NonNull AdConfigs configs, int launcher) {
        // The superclass setup runs first; only then are the configs stored for getAdConfigs,
        // which returns null before setup.
        super.setup(adLoader, adInteractionListener, configs, launcher);
        adConfigs = configs;
    }

    /**
     * The UiConfig is dropped when the wrapped factory is not a DefaultAdViewFactory.
     * VideoAdViewFactory qualifies because it extends DefaultAdViewFactory.
     */
    public void setUiConfig2(UiConfig uiConfig) {
        if(wrappedFactory instanceof DefaultAdViewFactory) {
            DefaultAdViewFactory defaultFactory = (DefaultAdViewFactory) wrappedFactory;
            defaultFactory.setUiConfig(uiConfig);
        }
    }

}
