/*
 * Fragment layer that keeps the public active flag in step with the lifecycle and logs pause and
 * resume with the concrete class's simple name. Its public updateVisibility always returns false,
 * so onViewCreated always calls the empty isFragmentVisible here. Both are separate methods from
 * RootFragment's private ones of the same names, and RootFragment's own callbacks keep using those
 * private versions.
 */
package com.cyvenor.ssp.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.imgo.log.Logger2;

public abstract class BaseFragment extends RootFragment {

    /**
     * 在 resume 时置为 true，在 stop、destroy 时置为 false
     */
    public boolean active = false;

    /**
     * Log tag passed to each Logger2.debug call in this class.
     */
    private String tag = "BaseFragment";

    public boolean updateVisibility() {
        return false;
    }

    private void isFragmentVisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.debug(tag, "BaseFragment " + getClass().getSimpleName() + " onPause", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentVisible();
        Logger2.debug(tag, "BaseFragment " + getClass().getSimpleName() + " onResume", true);
        // The flag is set after the superclass resume, so RootFragment's visibility refresh, and
        // any setVisible call it makes, still sees active as false.
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refresh state
        if (!updateVisibility()) {
            isFragmentVisible();
        }
    }


}
