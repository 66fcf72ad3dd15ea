/*
 * Themed factory for author-info ad views that wraps a new ImageAdViewFactoryImpl in
 * ThemedAdViewFactory.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.ImageAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * FeedAd 作者信息View工厂
 */
public class AuthorAdViewFactory extends ThemedAdViewFactory {

    public AuthorAdViewFactory() {
        super(new ImageAdViewFactoryImpl());
    }
}
