/*
 * Themed factory for end-of-paragraph video ad views that wraps StyledAdViewFactory with style 1
 * and takes no UiConfig.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.StyledAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * FeedAd 视频段落尾 View Factory.
 */
public class DetailListAdViewFactory extends ThemedAdViewFactory {

    public DetailListAdViewFactory() {
        super(new StyledAdViewFactory(1));
    }
}
