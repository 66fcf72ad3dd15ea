/*
 * Callback interface for app and activity lifecycle events; every method has an empty default
 * body, so implementers override only the events they need.
 */
package app.hooks;

import android.content.Context;

public interface LifecycleHooks {

    default void onAppCreate(Context context) {}
    default void onAppStart(Context context) {}
    default void onAppResume(Context context) {}
    default void onAppExit() {}
    default void onActivityCreate(Context context) {}
    default void onActivityStart(Context context) {}
    default void onActivityResume(Context context) {}
    default void onActivityPause(Context context) {}
    default void onActivityStop(Context context) {}
}
