/*
 * Short-play bottom bar ad factory that hands a new NightModeAdViewFactory to the
 * ThemedAdViewFactory base.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.NightModeAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

public class ShortPlayBottomBarAdViewFactory extends ThemedAdViewFactory {

    public ShortPlayBottomBarAdViewFactory() {
        super(new NightModeAdViewFactory());
    }
}
