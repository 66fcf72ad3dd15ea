package com.heytap.webview.extension.jsapi;

import androidx.fragment.app.FragmentActivity;

/**
 * The web fragment as the JS API side sees it: the activity it is attached to, or null once
 * detached.
 */
public interface IJsApiFragmentInterface {
    FragmentActivity getActivity();
}
