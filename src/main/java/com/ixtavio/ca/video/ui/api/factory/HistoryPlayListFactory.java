/*
 * Themed factory for history play-list recommend ad views. It wraps a new ThemeAdViewFactoryImpl
 * and can pass a UiConfig to ThemedAdViewFactory.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.factoryimpl.ThemeAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * FeedAd 玩法历史推荐 View Factory.
 */
public class HistoryPlayListFactory extends ThemedAdViewFactory {

    public HistoryPlayListFactory() {
        super(new ThemeAdViewFactoryImpl());
    }

    public HistoryPlayListFactory(UiConfig config) {
        super(new ThemeAdViewFactoryImpl(), config);
    }
}
