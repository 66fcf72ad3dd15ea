/*
 * Hosts a full-size FeedVideoView inside the feed layout once the fragment's view is inflated,
 * then forwards configuration, lifecycle, visibility and data-request events to it. The view is
 * kept in the inherited viewInterface field. Every forwarding method checks that field first, so
 * callbacks that arrive before onViewInflated has created the view do nothing.
 */
package com.cyvenor.ssp.feed.fragment;

import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.cyvenor.ssp.R;
import com.cyvenor.ssp.SspViewInterface;
import com.cyvenor.ssp.feed.viewcard.FeedVideoView;
import com.cyvenor.ssp.fragment.RootFragment;
import com.cyvenor.thirdsdk.playcore.utils.PlayViewUtils;

public class FeedFragment extends RootFragment {


    @Override
    public void onViewInflated() {
        // Without an activity or an inflated root view, no video view is created by this call.
        if (getActivity() == null || rootView == null) return;
        FeedVideoView videoView = new FeedVideoView(getActivity());
        // The view is stored in the shared field so that the configuration, lifecycle and
        // visibility callbacks below can reach it.
        viewInterface = videoView;
        FrameLayout videoFl = rootView.findViewById(R.id.mgssp_feed_video_fl);
        PlayViewUtils.addToContainer(videoFl, videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.start();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (viewInterface != null) {
            // Forwarded only after the base fragment has handled the change.
            viewInterface.onViewConfigChanged(newConfig);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mgssp_feed_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewInterface instanceof FeedVideoView) {
            ((FeedVideoView) viewInterface).destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order matters here: retryIfEnabled runs before resume on every return to the
        // foreground.
        if (viewInterface instanceof FeedVideoView) {
            ((FeedVideoView) viewInterface).retryIfEnabled();
            ((FeedVideoView) viewInterface).resume();
        }
    }

    @Override
    public void requestData() {
        if (viewInterface instanceof FeedVideoView) {
            ((FeedVideoView) viewInterface).startPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void start(boolean realVisible) {
        // The hint is recorded even when the fragment is hidden, but the view is started only when
        // it is really visible.
        setUserVisibleHint(realVisible);

        if (!realVisible) return;

        if (viewInterface instanceof FeedVideoView) {
            ((FeedVideoView) viewInterface).start();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        // super.setVisible runs first, so isRealVisible() reflects the new state before it is
        // passed on.
        if (viewInterface instanceof FeedVideoView) {
            ((FeedVideoView) viewInterface).setRealVisible(isRealVisible());
            ((FeedVideoView) viewInterface).onVisibilityChanged(visible);
        }
    }

}
