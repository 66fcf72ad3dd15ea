/*
 * Themed factory for horizontal detail ad views. It wraps a new HorizonDetailAdViewFactoryImpl and
 * can pass a UiConfig on to ThemedAdViewFactory.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.factoryimpl.HorizonDetailAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * FeedAd Horizon Detail View Factory.
 */
public class HorizonDetailAdViewFactory extends ThemedAdViewFactory {

    public HorizonDetailAdViewFactory() {
        super(new HorizonDetailAdViewFactoryImpl());
    }

    public HorizonDetailAdViewFactory(UiConfig config) {
        super(new HorizonDetailAdViewFactoryImpl(), config);
    }
}
