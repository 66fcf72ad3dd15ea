/*
 * Long-video small card factory: each constructor hands a new ThemeAdViewFactory to the
 * ThemedAdViewFactory base, optionally with a UiConfig.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.ThemeAdViewFactory;

public class LongVideoSmallCardViewFactory extends ThemedAdViewFactory {

    public LongVideoSmallCardViewFactory() {
        super(new ThemeAdViewFactory());
    }

    public LongVideoSmallCardViewFactory(UiConfig uiConfig) {
        super(new ThemeAdViewFactory(), uiConfig);
    }
}
