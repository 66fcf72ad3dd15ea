package com.bytedance.ug.sdk.luckycat.api.view;

import androidx.fragment.app.Fragment;

import com.bytedance.ug.sdk.luckycat.api.callback.ITaskTabCallback;

/**
 * A task tab as its host sees it: the fragment to show (androidx, or the platform's), and the
 * tab's visibility changes.
 */
public interface ITaskTabFragment {
    Fragment getFragment();

    android.app.Fragment getFragment2();

    void onTabVisible();

    void onTabRefresh();

    void onTabInvisible();

    void setTaskTabCallback(ITaskTabCallback callback);
}
