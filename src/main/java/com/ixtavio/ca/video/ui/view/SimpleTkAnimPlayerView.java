/*
 * Animated player whose control surface is a SimpleControlView: the factory that builds the
 * control view keeps a reference to it, and the controller factory pulls the player controller out
 * of it. Ad binding and touchable views are forwarded to that control view and do nothing, or
 * return null, until the factory has run.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.tklive.TkAnimPlayerView;
import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.feed.api.ad.FeedAd;

import java.util.List;

public class SimpleTkAnimPlayerView extends TkAnimPlayerView implements TouchableViewProvider, SimpleControlView.AdBinder {

    public SimpleTkAnimPlayerView(Context context) {
        this(context, null);
    }

    @Override
    public void bindAd(FeedAd ad, UiConfig config) {
        if (controlView != null) {
            controlView.bindAd(ad, config);
        }
    }

    public SimpleTkAnimPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Declared without an initializer, so a value assigned while the superclass constructor is
     * running is not wiped afterwards.
     */
    private SimpleControlView controlView;

    @Override
    public View createSimpleControlView(Context context) {
        return controlView = new SimpleControlView(context);
    }

    @Override
    public MediaPlayerController createSimpleControl(Context context, View simpleControlView) {
        if (simpleControlView instanceof SimpleControlView) {
            return ((SimpleControlView) simpleControlView).getPlayerController();
        }
        return null;
    }

    @Override
    public List<View> getTouchableViews() {
        if (controlView != null) {
            return controlView.getTouchableViews();
        }
        return null;
    }
}
