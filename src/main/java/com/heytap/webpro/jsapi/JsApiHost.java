package com.heytap.webpro.jsapi;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** The web page host (fragment and its activity) that a bridge call is made from. */
public interface JsApiHost extends e_2 {
    FragmentActivity getActivity();

    Fragment getFragment();
}
