/*
 * Skeleton screen for the mine page. It inflates a fixed layout, pads its sides by the screen edge
 * distance, and then creates McFrameCommonObserver to start the shimmer on the layout's shimmer
 * views.
 */
package com.platform.usercenter.support.frame.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.platform.usercenter.support.frame.McFrameCommonObserver;
import com.platform.usercenter.support.util.ScreenAdapterUtil;

/**
 * 我的首页
 */
public class McFrameLoadMineFragment extends Fragment {

    public McFrameCommonObserver mObserver;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the only page that passes true here; the credit, home, message list and service
        // pages pass false.
        int padding = ScreenAdapterUtil.getScreenEdgeDistance(getContext(), true);
        view.setPadding(padding, 0, padding, 0);
        // Requires the created view, since the observer follows the view's lifecycle.
        mObserver = new McFrameCommonObserver(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated unattached; the fragment manager adds it to the container.
        return inflater.inflate(2131559834, container, false);
    }

    /**
     * Factory with no arguments bundle.
     */
    public static McFrameLoadMineFragment newInstance() {
        return new McFrameLoadMineFragment();
    }

}
