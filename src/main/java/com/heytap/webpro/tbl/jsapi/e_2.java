package com.heytap.webpro.tbl.jsapi;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

import app.result2.Result2;

/**
 * The web page host (fragment and its activity) that a bridge call comes from, as the bridge
 * executors ({@link d_2}) and interceptors see it.
 */
public interface e_2 {

    FragmentActivity getActivity();

    Fragment getFragment();

    /** The product the page belongs to; the bridge registry is keyed by it. Empty when none. */
    default String getProductId() {
        return "";
    }

    /**
     * Answers whether the page may use the given permissions: success when every one is already
     * granted, else a failure. A host that can ask the user overrides this.
     */
    default LiveData<Result2<JSONObject>> requestPermission(String[] permissions) {
        MutableLiveData<Result2<JSONObject>> liveData = new MutableLiveData<>();
        FragmentActivity activity = getActivity();
        boolean granted = activity != null && permissions != null;
        if (granted) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            liveData.setValue(Result2.success(new JSONObject()));
        } else {
            liveData.setValue(new Result2<>(false, null, "permission denied"));
        }
        return liveData;
    }

    /** Ties the observer to the page's lifecycle: the fragment's when there is one, else the activity's. */
    default void addLifecycleObserver(LifecycleObserver observer) {
        Fragment fragment = getFragment();
        if (fragment != null) {
            fragment.getLifecycle().addObserver(observer);
        } else if (getActivity() != null) {
            getActivity().getLifecycle().addObserver(observer);
        }
    }
}
