package appconfig

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.yoli.spwaitkiller.ExceptionHandler
import com.heytap.yoli.spwaitkiller.SpWaitKillerControl

/**
 * The app's settings for the SharedPreferences wait killer: it logs its work in debug builds, and
 * a hook that fails is logged (the app then waits for its writes as usual).
 */
object AppConfigManager : ExceptionHandler {

    init {
        SpWaitKillerControl.setEnabled(BuildFlags.isDebug)
    }

    override fun onError(e: Throwable) {
        YoliLog.error(SpWaitKillerControl.tag, "hook failed", e)
    }
}
