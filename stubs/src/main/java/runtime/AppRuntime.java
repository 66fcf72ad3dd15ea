// Stands in for runtime.AppRuntime, the keep-alive runtime of an outside SDK that no registry
// serves and of which the first commit holds no file. AliveReceiver tells it each keep-alive
// broadcast. No such runtime runs here, so onAliveTriggered() does nothing.
package runtime;

public class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();

    private AppRuntime() {
    }

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public void onAliveTriggered() {
    }
}
