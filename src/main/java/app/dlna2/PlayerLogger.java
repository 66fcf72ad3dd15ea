package app.dlna2;

import com.sh.playersdk.play.ThirdLogger;

import app.log2.LogHelper;

/**
 * The sohu player SDK's third-party logger: the SDK's log lines go to the player core's log under
 * the SDK's own tag, at the same level.
 */
public class PlayerLogger implements ThirdLogger {
    private static final String MODULE = "SohuPlayerSdk";
    private static final PlayerLogger INSTANCE = new PlayerLogger();

    public static PlayerLogger getInstance() {
        return INSTANCE;
    }

    private PlayerLogger() {
    }

    @Override
    public void i(String tag, String msg) {
        LogHelper.info(MODULE, tag, "%s", msg);
    }

    @Override
    public void w(String tag, String msg) {
        LogHelper.warn(MODULE, tag, "%s", msg);
    }

    @Override
    public void d(String tag, String msg) {
        LogHelper.debug(MODULE, tag, "%s", msg);
    }

    @Override
    public void e(String tag, String msg) {
        LogHelper.error(MODULE, tag, "%s", msg);
    }

    @Override
    public void v(String tag, String msg) {
        LogHelper.verbose(MODULE, tag, "%s", msg);
    }
}
