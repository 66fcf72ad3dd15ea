package com.platform.usercenter.support.base;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Base of the observers that follow a page's lifecycle (toolbar, skeleton screens); every callback
 * does nothing unless a subclass overrides it.
 */
public class BaseObserver implements DefaultLifecycleObserver {

    public BaseObserver() {
    }
}
