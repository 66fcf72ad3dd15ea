/*
 * A PlayerView that moves itself into the activity's content view for full screen, and back into
 * its remembered parent on exit. It switches the requested orientation between landscape and
 * portrait, resizes mContainer, and tells the bound VideoControlView to update its buttons. A flag
 * set during each move makes the next isAutoReleaseOnDetached call return false, so the detach
 * caused by the move is answered differently from an ordinary one.
 */
package com.ixtavio.ca.ui.common.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.feed.api.view.PlayerView;

public class VideoPlayerView extends PlayerView {

    @Nullable
    private VideoControlView mControlView;

    private ViewGroup mPlayerViewContainer;

    private boolean mIsFullEnterOrExit = false;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public boolean enterFullScreen() {
        Activity activity = MediaPlayerView.scanForActivity(getContext());
        if (activity == null) {
            return false;
        }
        ViewParent parent = getParent();
        if (parent == null) {
            return false;
        }
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Remembered so exitFullScreen can return the view here, and overwritten on each entry.
        mPlayerViewContainer = (ViewGroup) getParent();
        if (contentView == null) {
            return false;
        } else {
            mIsFullEnterOrExit = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The view must leave its current parent before addView, because a view that already
            // has a parent cannot be added elsewhere.
            mPlayerViewContainer.removeView(this);
            contentView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // No layout has run since addView, so these are still the sizes from before the move.
            int originWidth = getWidth();
            int originHeight = getHeight();
            ViewGroup.LayoutParams containerParams = mContainer.getLayoutParams();
            if (containerParams != null && originWidth > 0 && originHeight > 0) {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int maxScreenWidth = Math.max(dm.widthPixels, dm.heightPixels);
                int minScreenWidth = Math.min(dm.widthPixels, dm.heightPixels);
                // Keeps the source aspect over the shorter screen side: 1080x608 on a 1080x2400
                // screen gives 1080/608*1080 = 1918 wide, under the 2400 cap, by 1080 tall.
                int expectWidth = (int)(((float)originWidth / (float)originHeight) * minScreenWidth);
                containerParams.width = expectWidth <= maxScreenWidth ? expectWidth : maxScreenWidth;
                containerParams.height = minScreenWidth;
                mContainer.setLayoutParams(containerParams);
            }
            if (mControlView != null) {
                mControlView.onEnterFullScreen();
            }
            return true;

        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public boolean exitFullScreen() {
        Activity activity = MediaPlayerView.scanForActivity(getContext());
        ViewGroup parent = (ViewGroup) getParent();
        // Fails if full screen was never entered, since there is then no container to return to.
        if (activity == null || parent == null || mPlayerViewContainer == null) {
            return false;
        } else {
            mIsFullEnterOrExit = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            parent.removeView(this);
            mPlayerViewContainer.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams containerParams = mContainer.getLayoutParams();
            if (containerParams != null) {
                containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                containerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mContainer.setLayoutParams(containerParams);
            }
            if (mControlView != null) {
                mControlView.onExitFullScreen();
            }
            return true;
        }
    }

    @Override
    public boolean isAutoReleaseOnDetached() {
        // Answers false once after each move and clears the flag, so later calls go to PlayerView.
        if (mIsFullEnterOrExit) {
            mIsFullEnterOrExit = false;
            return false;
        }
        return super.isAutoReleaseOnDetached();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children finish inflating before their parent's onFinishInflate, so the control view's
        // controller already exists when bindPlayerView passes it on.
        mControlView = (VideoControlView) findViewById(R.id.video_player_control_view);
        if (mControlView != null) {
            mControlView.bindPlayerView(this);
        }
    }

    public void setControlViewVisibility(int visibility){
        if (mControlView != null) {
            mControlView.setVisibility(visibility);
        }
    }

    public void setTitle(String title){
        if(mControlView != null){
            mControlView.setTitle(title);
        }
    }
}
