package com.heytap.longvideo.framework.widget.swipebacklayout.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

import com.heytap.longvideo.framework.widget.swipebacklayout.SwipeBackLayout;

public class SwipeBackPreferenceActivity extends PreferenceActivity implements SwipeBackActivityBase {
    private SwipeBackActivityHelper mHelper;

    /**
     * Looks the view up in the window first and falls back to the swipe-back helper.
     *
     * @param id the id of the view to find
     * @return The view if found or null otherwise.
     */
    @Override
    public View findViewById(int id) {
        // The window is searched first, so a view found there wins over one with the same id held
        // by the helper.
        View v = super.findViewById(id);
        // The null check on mHelper matters because findViewById can run before onCreate has built
        // the helper.
        if (v == null && mHelper != null)
            return mHelper.findViewById(id);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is built only after super.onCreate, and every other call here depends on it
        // existing.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This assumes onCreate has already run, since mHelper would still be null before then.
        mHelper.onPostCreate();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void scrollToFinishActivity() {
        // The slide-out animation belongs to the layout, so this only hands off to it.
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }
}
