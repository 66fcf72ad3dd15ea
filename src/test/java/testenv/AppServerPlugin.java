package testenv;

import java.io.File;
import java.util.Map;

import android.net.Network;
import android.net.NetworkCapabilities;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import appserver.AppServer;
import com.heytap.yoli.start.ShadowMMKV;

/**
 * The device's settings that point the app at the stand-in for its servers (appserver.AppServer),
 * set before each test's Application starts, as a device would hold them: the app's own switch
 * for its http addresses (envconfig/https_config), the JVM's proxy at the stand-in and a network
 * that reaches the internet. The stand-in answers from the folder that -Dstart.data names (the
 * start command gives the sample data); with none it holds no data and answers 404. A test may
 * serve its own data.
 */
public class AppServerPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        AppServer.start(new File(System.getProperty("start.data", "target/no-data")));
        ShadowMMKV.preset("envconfig", "https_config", true);
        // the device's active network (Robolectric's mobile network, id 0) reaches the internet, as a
        // connected device reports it; Robolectric keeps network capabilities in a static map
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Map<Network, NetworkCapabilities> byNetwork =
                ReflectionHelpers.getStaticField(ShadowConnectivityManager.class, "networkCapabilitiesMap");
        byNetwork.put(ShadowNetwork.newInstance(0), capabilities);
    }
}
