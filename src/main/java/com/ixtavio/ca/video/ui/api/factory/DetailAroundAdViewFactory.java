/*
 * Themed factory for in-article scrolling ad views. It wraps StyledAdViewFactory with style 0 and
 * can pass a UiConfig to ThemedAdViewFactory.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.factoryimpl.StyledAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * FeedAd 文章内滚流 View Factory.
 */
public class DetailAroundAdViewFactory extends ThemedAdViewFactory {

    public DetailAroundAdViewFactory() {
        super(new StyledAdViewFactory(0));
    }

    public DetailAroundAdViewFactory(UiConfig config) {
        super(new StyledAdViewFactory(0), config);
    }
}
