/*
 * Recommend-page banner factory that hands a new AltBannerAdViewFactory to the ThemedAdViewFactory
 * base; it has no other members.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.AltBannerAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

public class RecommendBannerViewFactory extends ThemedAdViewFactory {

    public RecommendBannerViewFactory() {
        super(new AltBannerAdViewFactory());
    }

}
