package testenv;

import java.io.File;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import appserver.AppServer;
import com.heytap.yoli.start.ShadowMMKV;

/**
 * The device's settings that point the app at the stand-in for its servers (appserver.AppServer),
 * set before each test's Application starts, as a device would hold them: the app's own switch
 * for its http addresses (envconfig/https_config) and the JVM's proxy at the stand-in. The
 * stand-in answers from the folder that -Dstart.data names (the start command gives the sample
 * data); with none it holds no data and answers 404. A test may serve its own data.
 */
public class AppServerPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        AppServer.start(new File(System.getProperty("start.data", "target/no-data")));
        ShadowMMKV.preset("envconfig", "https_config", true);
    }
}
