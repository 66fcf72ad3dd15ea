/*
 * Themed factory for feed-list ad views. Each constructor wraps a FeedListAdViewFactory2 for one
 * style constant, using STYLE_C when none is given. The last constructor also passes a UiConfig to
 * ThemedAdViewFactory.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.factoryimpl.FeedListAdViewFactory2;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * FeedAd Feed流 View Factory.
 */
public class FeedListAdViewFactory extends ThemedAdViewFactory {
    /**
     * 样式B
     *
     * @deprecated
     */
    @Deprecated
    public static final int STYLE_B = 0;
    /**
     * 样式C
     */
    public static final int STYLE_C = 1;
    /**
     * 圆角样式
     *
     * @deprecated
     */
    @Deprecated
    public static final int STYLE_ROUND = 2;


    public FeedListAdViewFactory() {
        super(new FeedListAdViewFactory2(STYLE_C));
    }

    /**
     * @param style
     */
    public FeedListAdViewFactory(int style) {
        // Any int is passed through unchecked, including the deprecated STYLE_B and STYLE_ROUND
        // values.
        super(new FeedListAdViewFactory2(style));
    }

    /**
     * @param style
     * @param config
     */
    public FeedListAdViewFactory(int style, UiConfig config) {
        super(new FeedListAdViewFactory2(style), config);
    }
}
