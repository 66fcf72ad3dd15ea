package com.platform.usercenter.support.base.interfaces;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * A user-center page (activity or fragment) that may show the shared toolbar: it names its
 * activity and title and says whether it wants the toolbar at all.
 */
public interface IToolbarPage extends LifecycleOwner {

    FragmentActivity getActivity();

    boolean supportBaseToolBar();

    String getPageTitle();
}
