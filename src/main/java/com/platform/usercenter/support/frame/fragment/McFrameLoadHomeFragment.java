/*
 * Skeleton screen for the home page. onCreateView inflates a fixed layout. onViewCreated pads the
 * left and right edges by the screen edge distance, with no top or bottom padding, and then
 * creates McFrameCommonObserver so the layout's shimmer views start animating.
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
 * 首页
 */
public class McFrameLoadHomeFragment extends Fragment {

    public McFrameCommonObserver mObserver;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // false picks the same edge-distance variant used by the credit, message list and service
        // pages.
        int padding = ScreenAdapterUtil.getScreenEdgeDistance(getContext(), false);
        view.setPadding(padding, 0, padding, 0);
        // Created only once the view exists, because the observer registers on the view's
        // lifecycle and scans that view when it is created.
        mObserver = new McFrameCommonObserver(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager places the returned view.
        return inflater.inflate(2131559833, container, false);
    }

    /**
     * Creates the fragment with no arguments.
     */
    public static McFrameLoadHomeFragment newInstance() {
        return new McFrameLoadHomeFragment();
    }

}
