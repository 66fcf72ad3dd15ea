/*
 * Short-video recommend list ad factory that hands a new ImageVideoAdViewFactory to the
 * ThemedAdViewFactory base.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.ImageVideoAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * 小视频推荐列表广告
 */
public class ShortVideoRecommendListViewFactory extends ThemedAdViewFactory {

    public ShortVideoRecommendListViewFactory() {
        super(new ImageVideoAdViewFactory());
    }
}
