/*
 * Themed factory for episode subscription incentive ad views that wraps a new
 * EpisodeUnlockAdViewFactoryImpl in ThemedAdViewFactory.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.EpisodeUnlockAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * 剧集订阅激励 View Factory.
 */
public class EpisodeUnlockAdViewFactory extends ThemedAdViewFactory {

    public EpisodeUnlockAdViewFactory() {
        super(new EpisodeUnlockAdViewFactoryImpl());
    }
}
