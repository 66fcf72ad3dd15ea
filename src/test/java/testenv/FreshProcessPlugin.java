package testenv;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import com.heytap.login.LoginManager;
import com.heytap.login.UserInfo;
import com.platform.usercenter.account.ams.AcAccountManager;

/**
 * Each test runs with a new Application, as a new process would have; the app binds its
 * application once per process (AppContextHolder), so the binding of an earlier test is dropped
 * before each test and the test's own application is bound. Each test also runs on a new device:
 * nobody is signed in on its account app (the account stand-in, which keeps its sign-in for the
 * JVM), and the login manager, which the app sets up once per process, holds no user in memory
 * (its store, MMKV, starts empty for each test).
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
        ReflectionHelpers.setStaticField(AcAccountManager.class, "account", null);
        ReflectionHelpers.setField(LoginManager.Companion.getInstance(), "userInfo", new UserInfo());
    }
}
