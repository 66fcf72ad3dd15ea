/*
 * Gives the player SDK the application context from AppContextHolder, an empty native-library path
 * and no third-party logger.
 */
package film.download2

import android.content.Context
import app.AppContextHolder
import com.sh.playersdk.IPluginContext
import com.sh.playersdk.play.ThirdLogger

class FilmPluginContext : IPluginContext {

    override fun getAppContext(): Context {
        return AppContextHolder.getInstance().appContext
    }

    override fun getSoLibPath(): String = ""

    override fun getThirdLogger(): ThirdLogger? = null
}
