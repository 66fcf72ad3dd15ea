package com.heytap.longvideo.framework.widget.swipebacklayout.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.heytap.longvideo.framework.databinding.FilmFrameworkSwipebackLayoutBinding;
import com.heytap.longvideo.framework.widget.swipebacklayout.SwipeBackLayout;

/**
 * Gives an activity its swipe-back frame: on create the window turns transparent (so the page
 * below shows while this one is dragged away) and the frame is inflated; after create the frame
 * wraps the activity's content.
 */
public class SwipeBackActivityHelper {
    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);
        swipeBackLayout = FilmFrameworkSwipebackLayoutBinding.inflate(LayoutInflater.from(activity)).swipe;
    }

    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    public View findViewById(int id) {
        return swipeBackLayout != null ? swipeBackLayout.findViewById(id) : null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
