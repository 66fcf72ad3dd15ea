package testenv;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import com.heytap.login.LoginManager;
import com.heytap.login.UserInfo;
import com.heytap.player.PlayerHolder;
import com.heytap.player.strategynew.controlpanel.ControlPanel2;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.platform.usercenter.account.ams.AcAccountManager;

/**
 * Each test runs with a new Application, as a new process would have; the app binds its
 * application once per process (AppContextHolder), so the binding of an earlier test is dropped
 * before each test and the test's own application is bound. Each test also runs on a new device:
 * nobody is signed in on its account app (the account stand-in, which keeps its sign-in for the
 * JVM), and none is signing in on its sign-in page, and the login manager, which the app sets up once
 * per process, holds no user in memory (its store, MMKV, starts empty for each test); the play panel
 * that the app shares takes the new process's player.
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
        ReflectionHelpers.setStaticField(AcAccountManager.class, "waitingForSignIn", null);
        ReflectionHelpers.setField(LoginManager.Companion.getInstance(), "userInfo", new UserInfo());
        // the shared business play panel takes the process's player on first use: a new process's
        // panel takes that process's player, not the one an earlier test's application made
        Object panel = ReflectionHelpers.getStaticField(PlayControlPanel.Companion.class, "globalBizPlayControlPanel$delegate");
        ReflectionHelpers.setField(panel, "initializer",
                (kotlin.jvm.functions.Function0<ControlPanel2>) () -> new ControlPanel2(PlayerHolder.INSTANCE.getPlayer()));
        ReflectionHelpers.setField(panel, "_value", kotlin.UNINITIALIZED_VALUE.INSTANCE);
        // the films' database (watch history, downloads) is the new device's, under the new application
        ReflectionHelpers.setStaticField(com.heytap.longvideo.database.repository.AppDatabase.class, "instance", null);
    }
}
