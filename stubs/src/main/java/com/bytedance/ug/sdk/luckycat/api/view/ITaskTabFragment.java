/*
 * Stand-in for the LuckyCat task SDK's task-tab interface (com.bytedance.ug.sdk.luckycat.api.view),
 * which no registry serves; its members are those FragmentProxy overrides.
 */
package com.bytedance.ug.sdk.luckycat.api.view;

import androidx.fragment.app.Fragment;

import com.bytedance.ug.sdk.luckycat.api.callback.ITaskTabCallback;

public interface ITaskTabFragment {
    Fragment getFragment();

    android.app.Fragment getFragment2();

    void onTabVisible();

    void onTabRefresh();

    void onTabInvisible();

    void setTaskTabCallback(ITaskTabCallback callback);
}
