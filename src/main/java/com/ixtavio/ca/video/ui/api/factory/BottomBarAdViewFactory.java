/*
 * Themed factory for bottom-bar ad views that wraps a new BottomBarAdViewFactoryImpl in
 * ThemedAdViewFactory.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.BottomBarAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * FeedAd Bottom Bar View Factory.
 */
public class BottomBarAdViewFactory extends ThemedAdViewFactory {

    public BottomBarAdViewFactory() {
        super(new BottomBarAdViewFactoryImpl());
    }
}
