/*
 * Long-video grid ad factory: each constructor hands a new LongVideoGridAdViewFactoryImpl to the
 * ThemedAdViewFactory base, optionally with a UiConfig.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.factoryimpl.LongVideoGridAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

public class LongVideoGridAdViewFactory extends ThemedAdViewFactory {


    public LongVideoGridAdViewFactory() {
        super(new LongVideoGridAdViewFactoryImpl());
    }

    /**
     * Same delegate as the no-argument form, with the UiConfig also passed to the base.
     */
    public LongVideoGridAdViewFactory(UiConfig uiConfig) {
        super(new LongVideoGridAdViewFactoryImpl(), uiConfig);
    }


}
