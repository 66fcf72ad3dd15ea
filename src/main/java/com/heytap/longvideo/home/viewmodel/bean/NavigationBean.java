package com.heytap.longvideo.home.viewmodel.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feed4.FeedItem;

/**
 * A navigation channel entry whose only data is its title.
 */
public class NavigationBean implements FeedItem {
    public String channelTitle;

    public NavigationBean(String title) {
        this.channelTitle = title;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setTitle(String title) {
        this.channelTitle = title;
    }

    @NonNull
    @Override
    public String getItemID() {
        // The title is the entry's only data, so it serves as the id; empty when no title is set.
        return channelTitle != null ? channelTitle : "";
    }

    @Override
    public int getViewType() {
        // All navigation entries share view type 0.
        return 0;
    }

    @Override
    @Nullable
    public String getTitle() {
        return channelTitle;
    }
}
