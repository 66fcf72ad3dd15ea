package com.ixtavio.ca.ui.common.view;

import com.ixtavio.feed.api.FeedUiAdapter;

/**
 * The common base of the UI modules' feed UI adapters (the ad UI module's CaUiFeedUiAdapter, the
 * splash module's SplashUiAdapter). It adds nothing to FeedUiAdapter: each module supplies its own
 * dialogs, web activity, toast provider and download listener, and FeedUiAdapterHelper asks the
 * registered adapters in turn.
 */
public abstract class CommonUIFeedUiAdapter extends FeedUiAdapter {
}
