/*
 * A base class whose methods mirror the Fragment lifecycle and argument calls, all with empty or
 * null-returning defaults. Subclasses override only the callbacks they need. FragmentV11 forwards
 * its own lifecycle calls into an instance of this class. FragmentProxy extends it and hands
 * itself to the fragments it creates.
 */
package com.bytedance.ug.sdk.luckycat.api.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbsLifeProxy {
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

    }

    public void onAttach(Context context) {

    }

    public void onCreate(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Returns null by default. FragmentV11 returns this value directly as its view, so a subclass
     * that does not override this method produces a fragment with no content view.
     */
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    public void onDestroy() {

    }

    public void onDestroyView() {

    }

    public void onDetach() {

    }

    public void onHiddenChanged(boolean hidden) {

    }

    public void onPause() {

    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * Does nothing here. FragmentProxy calls this super method and then forwards the request to
     * its real fragment.
     */
    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
    }

    public void setArguments(@Nullable Bundle args) {
    }

    /**
     * Returns null by default. FragmentProxy falls back to this when neither of its fragments
     * exists.
     */
    @Nullable
    public Bundle getArguments() {
        return null;
    }

    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Returns null by default, so code that calls getResources on a plain subclass without an
     * override gets no resources.
     */
    public Resources getResources() {
        return null;
    }

}
