/*
 * Skeleton screen for the service page. It inflates a fixed layout, pads its left and right sides
 * by the screen edge distance, and then creates McFrameCommonObserver to start the shimmer on each
 * shimmer layout in the view.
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
 * 服务首页
 */
public class McFrameLoadServiceFragment extends Fragment {

    public McFrameCommonObserver mObserver;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // false is the variant shared with the home, credit and message list pages.
        int padding = ScreenAdapterUtil.getScreenEdgeDistance(getContext(), false);
        view.setPadding(padding, 0, padding, 0);
        // Placed after the view is created, because the observer registers on the view's lifecycle
        // and scans the view for shimmer layouts.
        mObserver = new McFrameCommonObserver(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot false; the fragment manager attaches the returned view.
        return inflater.inflate(2131559836, container, false);
    }

    /**
     * Factory with no arguments bundle.
     */
    public static McFrameLoadServiceFragment newInstance() {
        return new McFrameLoadServiceFragment();
    }

}
