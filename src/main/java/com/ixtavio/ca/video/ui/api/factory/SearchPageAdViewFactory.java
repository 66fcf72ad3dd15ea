/*
 * Search results page ad factory that hands a new ImmersiveThemeAdViewFactory to the
 * ThemedAdViewFactory base; it takes no settings.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.ImmersiveThemeAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * 搜索结果页广告
 */
public class SearchPageAdViewFactory extends ThemedAdViewFactory {

    public SearchPageAdViewFactory() {
        super(new ImmersiveThemeAdViewFactory());
    }

}
