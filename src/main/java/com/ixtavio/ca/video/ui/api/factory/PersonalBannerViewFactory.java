/*
 * Personal-page banner factory that hands a new BannerAdViewFactory to the ThemedAdViewFactory
 * base; it takes no settings.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.BannerAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

public class PersonalBannerViewFactory extends ThemedAdViewFactory {
    public PersonalBannerViewFactory() {
        super(new BannerAdViewFactory());
    }
}
