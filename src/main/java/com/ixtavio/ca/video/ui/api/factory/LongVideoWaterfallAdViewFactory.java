/*
 * Long-video waterfall ad factory: each constructor hands a new
 * LongVideoWaterfallAdViewFactoryImpl to the ThemedAdViewFactory base, and the second constructor
 * also passes on a UiConfig.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.factoryimpl.LongVideoWaterfallAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * 长视频瀑布流
 */
public class LongVideoWaterfallAdViewFactory extends ThemedAdViewFactory {

    public LongVideoWaterfallAdViewFactory() {
        super(new LongVideoWaterfallAdViewFactoryImpl());
    }


    public LongVideoWaterfallAdViewFactory(UiConfig uiConfig) {
        super(new LongVideoWaterfallAdViewFactoryImpl(), uiConfig);
    }


}
