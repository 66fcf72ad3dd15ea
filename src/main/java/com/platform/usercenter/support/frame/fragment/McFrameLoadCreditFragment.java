/*
 * Skeleton screen for the credit page. onCreateView inflates a fixed layout without attaching it
 * to the container. onViewCreated adds horizontal padding equal to the screen edge distance, then
 * hands the fragment to McFrameCommonObserver, which starts the shimmer on that layout's shimmer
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
 * 积分页
 */
public class McFrameLoadCreditFragment extends Fragment {

    public McFrameCommonObserver mObserver;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes false, as every sibling page except the mine page does; the mine page passes
        // true.
        int padding = ScreenAdapterUtil.getScreenEdgeDistance(getContext(), false);
        view.setPadding(padding, 0, padding, 0);
        // Created after the view exists so the observer, on the view lifecycle's onCreate, can find
        // the shimmer layouts in it.
        mObserver = new McFrameCommonObserver(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(2131559832, container, false);
    }

    /**
     * Plain factory; no arguments bundle is set.
     */
    public static McFrameLoadCreditFragment newInstance() {
        return new McFrameLoadCreditFragment();
    }

}
