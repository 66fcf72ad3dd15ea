/*
 * Database lifecycle hook whose app-create and app-start callbacks both do nothing.
 */
package dbservice;

import android.content.Context;

import app.hooks.LifecycleHooks;

public class DatabaseLifecycle implements LifecycleHooks {
    @Override
    public void onAppCreate(Context context) {
    }

    @Override
    public void onAppStart(Context context) {

    }
}
