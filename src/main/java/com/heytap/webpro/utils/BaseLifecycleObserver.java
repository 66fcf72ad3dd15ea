package com.heytap.webpro.utils;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Base of the web pages' lifecycle observers: every lifecycle callback does nothing unless a
 * subclass overrides it (a JS API executor, for instance, releases its helper in onDestroy).
 */
public abstract class BaseLifecycleObserver implements DefaultLifecycleObserver {
}
