package testenv;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import app.AppContextHolder;

/**
 * Each test runs with a new Application, as a new process would have; the app binds its
 * application once per process (AppContextHolder), so the binding of an earlier test is dropped
 * before each test and the test's own application is bound.
 */
public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field bound = AppContextHolder.class.getDeclaredField("application");
            bound.setAccessible(true);
            bound.set(AppContextHolder.get(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
