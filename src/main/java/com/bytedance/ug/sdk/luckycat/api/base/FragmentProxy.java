/*
 * Lets one object act as the content of either an androidx Fragment (FragmentV4) or a platform
 * android.app.Fragment (FragmentV11). getFragment and getFragment2 lazily create and cache those
 * host fragments, and each host forwards its lifecycle calls back into this proxy. Queries such as
 * context, activity, arguments, isAdded, permissions and child fragment managers are delegated to
 * whichever host exists, with the androidx one checked first. Three flags fed by onResume and
 * onPause, onHiddenChanged and setUserVisibleHint decide visibility. onFragmentShow and
 * onFragmentHide fire only when the combined visibility actually flips.
 */
package com.bytedance.ug.sdk.luckycat.api.base;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.ug.sdk.luckycat.api.callback.ITaskTabCallback;
import com.bytedance.ug.sdk.luckycat.api.view.ITaskTabFragment;
import com.bytedance.ug.sdk.luckycat.utils.Logger;

public abstract class FragmentProxy extends AbsLifeProxy implements ITaskTabFragment {

    private static final String TAG = "FragmentProxy";
    /**
     * Set by onAttach, or filled lazily by getActivity, and cleared again in onDetach.
     */
    private Activity mActivity;
    /**
     * The androidx host fragment. It is checked before mFragmentApp everywhere, so it wins if both
     * are set.
     */
    public Fragment mFragment;
    public android.app.Fragment mFragmentApp;
    /**
     * Read by findById, so a subclass must assign it, normally when it builds its view, before
     * calling findById.
     */
    public View mContentView;
    private boolean mResumed = false;
    /**
     * Starts true, so a fragment that never receives a visibility hint counts as visible once it
     * is resumed and not hidden.
     */
    private boolean mIsVisibleHint = true;
    private boolean mHidden = false;
    /**
     * The last visibility that was reported, compared against each new result so that show and
     * hide are only signalled on a change.
     */
    private boolean mVisible = false;

    @Override
    @NonNull
    public Fragment getFragment() {
        // A fragment that already exists is re-linked to this proxy on each call when it is a
        // FragmentV4, so the forwarded callbacks reach this instance.
        if (mFragment != null) {
            if (mFragment instanceof FragmentV4) {
                ((FragmentV4) mFragment).setFragProxy(this);
            }
            return mFragment;
        }
        // Created on the first call and reused afterwards, so repeated calls return the same
        // fragment.
        FragmentV4 fragmentV4 = new FragmentV4();
        fragmentV4.setFragProxy(this);
        mFragment = fragmentV4;
        return fragmentV4;
    }

    @Override
    @NonNull
    public android.app.Fragment getFragment2() {
        // Same lazy creation and re-linking as getFragment, but for the platform fragment class.
        if (mFragmentApp != null) {
            if (mFragmentApp instanceof FragmentV11) {
                ((FragmentV11) mFragmentApp).setFragProxy(this);
            }
            return mFragmentApp;
        }
        FragmentV11 fragmentV11 = new FragmentV11();
        fragmentV11.setFragProxy(this);
        mFragmentApp = fragmentV11;
        return fragmentV11;
    }

    /**
     * Uses the host fragment's context when it has one. A fragment that is not attached reports
     * null, so the code then falls back to the cached activity. The result is null if neither
     * source is available.
     */
    public Context getContext() {
        Context context = null;
        if (mFragment != null) {
            context = mFragment.getContext();
        } else if (mFragmentApp != null) {
            context = mFragmentApp.getContext();
        }
        if (context == null) {
            if (mActivity != null) {
                context = mActivity;
            }
        }
        return context;
    }

    /**
     * True only when the androidx fragment exists, even if a platform fragment was also created.
     */
    public boolean isV4Support() {
        if (mFragment != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills the cache from the host fragment only when it is empty. The result can still be null
     * if the fragment is not attached.
     */
    public Activity getActivity() {
        if (mActivity == null) {
            if (mFragment != null) {
                mActivity = mFragment.getActivity();
            } else if (mFragmentApp != null) {
                mActivity = mFragmentApp.getActivity();
            }
        }
        return mActivity;
    }

    public boolean isAdded() {
        if (mFragment != null) {
            return mFragment.isAdded();
        } else if (mFragmentApp != null) {
            return mFragmentApp.isAdded();
        } else {
            return false;
        }
    }

    @Override
    @Nullable
    public Bundle getArguments() {
        if (mFragment != null) {
            return mFragment.getArguments();
        } else if (mFragmentApp != null) {
            return mFragmentApp.getArguments();
        } else {
            return super.getArguments();
        }
    }

    public <T extends View> T findById(@IdRes int id) {
        return mContentView.findViewById(id);
    }

    /**
     * Needs a non-null context, so call it only while attached, or after onAttach has stored an
     * activity.
     */
    @Override
    public Resources getResources() {
        return getContext().getResources();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an Activity makes the cast throw. That exception is swallowed, and
        // mActivity keeps its previous value.
        try {
            mActivity = (Activity) context;
        } catch (Throwable thr) {
            // do nothing
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the proxy does not hold on to an activity it is no longer attached
        // to.
        mActivity = null;
    }

    /**
     * Returns null unless the platform fragment exists. The androidx variant below behaves the
     * same way for mFragment.
     */
    public FragmentManager getFragmentManagerV11() {
        if (mFragmentApp != null) {
            return mFragmentApp.getChildFragmentManager();
        }
        return null;
    }

    public androidx.fragment.app.FragmentManager getFragmentManagerV4() {
        if (mFragment != null) {
            return mFragment.getChildFragmentManager();
        } else {
            return null;
        }
    }

    /**
     * A hook for subclasses, called by onVisibilityChanged only on a transition to visible. The
     * default only logs.
     */
    public void onFragmentShow() {
        Logger.d(getClass().getSimpleName(), "onFragmentShow");
    }

    public void onFragmentHide() {
        Logger.d(getClass().getSimpleName(), "onFragmentHide");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each of the three state handlers updates its own flag and then recomputes the combined
        // visibility.
        mHidden = hidden;
        onVisibilityChanged();
        Logger.i(TAG, "onHiddenChanged = " + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        onVisibilityChanged();
        Logger.i(TAG, "frag proxy pause");
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        onVisibilityChanged();
    }

    @Override
    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
        // The super call is a no-op. The request goes to the androidx fragment, or else to the
        // platform one, and is not sent anywhere if neither exists yet.
        super.requestPermissions(permissions, requestCode);
        if (mFragment != null) {
            mFragment.requestPermissions(permissions, requestCode);
        } else if (mFragmentApp != null) {
            mFragmentApp.requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        // The arguments are not stored when no fragment exists yet, so set them after getFragment
        // or getFragment2 has run.
        super.setArguments(args);
        if (mFragment != null) {
            mFragment.setArguments(args);
        }else if (mFragmentApp != null) {
            mFragmentApp.setArguments(args);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleHint = isVisibleToUser;
        onVisibilityChanged();
        Logger.i(TAG, "setUserVisibleHint = " + isVisibleToUser);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void onVisibilityChanged() {
        // For example, with hint true, resumed and not hidden, the result is true and
        // onFragmentShow fires. A later onHiddenChanged(true) makes it false and onFragmentHide
        // fires. A further onPause keeps it false, so no callback fires.
        boolean visibility = mIsVisibleHint && mResumed && !mHidden;
        if (visibility != mVisible) {
            mVisible = visibility;
            if (mVisible) {
                onFragmentShow();
            } else {
                onFragmentHide();
            }
        }
    }

    public boolean isFragVisible() {
        return mVisible;
    }

    /**
     * Empty tab hooks from ITaskTabFragment, left for subclasses to override.
     */
    @Override
    public void onTabVisible() {

    }

    @Override
    public void onTabRefresh() {

    }

    @Override
    public void onTabInvisible() {

    }

    @Override
    public void setTaskTabCallback(ITaskTabCallback callback) {

    }
}
