/*
 * Short-video large image ad factory that hands a new BlurAdViewFactory to the ThemedAdViewFactory
 * base.
 */
package com.ixtavio.ca.video.ui.api.factory;

import com.ixtavio.ca.video.ui.factoryimpl.BlurAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

/**
 * 小视频大图广告
 */
public class ShortVideoLargeImageAdViewFactory extends ThemedAdViewFactory {

    public ShortVideoLargeImageAdViewFactory() {
        super(new BlurAdViewFactory());
    }
}
