/*
 * Implements the app lifecycle hooks with empty bodies, so app create and start do nothing.
 */
package com.heytap.longvideo.activity;

import android.content.Context;

import app.hooks.LifecycleHooks;

public class NoOpContextListener implements LifecycleHooks {

    @Override
    public void onAppCreate(Context context) {
    }

    @Override
    public void onAppStart(Context context) {
    }

}
