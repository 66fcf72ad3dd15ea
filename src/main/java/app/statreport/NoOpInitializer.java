/*
 * Implements the app lifecycle hooks with empty bodies, so app creation and start trigger no work
 * here.
 */
package app.statreport;

import android.content.Context;

import app.hooks.LifecycleHooks;

public class NoOpInitializer implements LifecycleHooks {
    @Override
    public void onAppCreate(final Context context) {
    }

    @Override
    public void onAppStart(final Context context) {
    }
}
