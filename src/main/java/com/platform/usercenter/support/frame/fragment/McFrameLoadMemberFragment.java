/*
 * Skeleton screen for the member page. It inflates a fixed layout and, once the view exists,
 * creates McFrameCommonObserver to start the shimmer. Unlike most sibling pages, it adds no
 * screen-edge padding.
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

/**
 * 会员首页
 */
public class McFrameLoadMemberFragment extends Fragment {

    public McFrameCommonObserver mObserver;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow view creation: the observer registers on the view's lifecycle and scans
        // getView().
        mObserver = new McFrameCommonObserver(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, leaving attachment to the fragment manager.
        return inflater.inflate(2131559837, container, false);
    }

    /**
     * Factory with no arguments bundle.
     */
    public static McFrameLoadMemberFragment newInstance() {
        return new McFrameLoadMemberFragment();
    }

}
