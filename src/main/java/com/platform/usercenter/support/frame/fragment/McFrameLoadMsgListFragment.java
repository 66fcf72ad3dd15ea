/*
 * Skeleton screen for the message list. onCreateView inflates a fixed layout. onViewCreated pads
 * the left and right sides by the screen edge distance and then creates McFrameCommonObserver,
 * which applies and starts the shared shimmer on each shimmer layout in the view.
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
 * 消息列表
 */
public class McFrameLoadMsgListFragment extends Fragment {

    public McFrameCommonObserver mObserver;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // false, matching the home, credit and service pages; only the mine page passes true.
        int padding = ScreenAdapterUtil.getScreenEdgeDistance(getContext(), false);
        view.setPadding(padding, 0, padding, 0);
        // Must run after the view exists; the observer follows the view's lifecycle, and its
        // onCreate walks the view tree for shimmer layouts.
        mObserver = new McFrameCommonObserver(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager does that.
        return inflater.inflate(2131559835, container, false);
    }

    /**
     * Factory; sets no arguments.
     */
    public static McFrameLoadMsgListFragment newInstance() {
        return new McFrameLoadMsgListFragment();
    }

}
