/*
 * Hosts a single ImmersionVideoView. After inflation it creates the view, makes it the view
 * interface, adds it full-size to the root container and starts it. RootFragment visibility
 * changes are forwarded to the view, requestData starts playback, and start sets the user-visible
 * hint before starting the view, but only when it is visible.
 */
package com.cyvenor.ssp.immersion.ui;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvenor.ssp.R;
import com.cyvenor.ssp.SspViewInterface;
import com.cyvenor.ssp.feed.viewcard.ImmersionVideoView;
import com.cyvenor.ssp.fragment.RootFragment;
import com.cyvenor.thirdsdk.playcore.utils.PlayViewUtils;

public class ImmersionVideoFragment extends RootFragment {

    @Override
    public void onViewInflated() {
        // Without an activity or root view nothing is created here, and the instanceof checks in
        // later calls then skip their work.
        if (getActivity() == null || rootView == null) {
            return;
        }
        ImmersionVideoView videoView = new ImmersionVideoView(getActivity());
        viewInterface = videoView;

        ConstraintLayout container = rootView.findViewById(R.id.ssp_root_container);
        // -1 is MATCH_PARENT, so the view fills the container in both directions.
        PlayViewUtils.addView(container, videoView, new FrameLayout.LayoutParams(-1, -1));
        videoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewInterface != null) {
            viewInterface.destroy();
        }
    }

    @Override
    public void requestData() {
        if (viewInterface instanceof ImmersionVideoView) {
            ((ImmersionVideoView) viewInterface).startPlayback();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssp_video_list;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        // The real-visibility flag is pushed before the change callback, so the view already holds
        // the current state when it handles the change.
        if (viewInterface instanceof ImmersionVideoView) {
            ((ImmersionVideoView) viewInterface).setRealVisible(isRealVisible());
            ((ImmersionVideoView) viewInterface).onVisibilityChanged(visible);
        }
    }

    @Override
    public void start(boolean withUserVisibility) {
        // Setting the hint runs RootFragment's refresh, which may call setVisible before the view
        // is started below.
        setUserVisibleHint(withUserVisibility);

        if (!withUserVisibility) {
            return;
        }

        if (viewInterface instanceof ImmersionVideoView) {
            ((ImmersionVideoView) viewInterface).start();
        }


    }


}
