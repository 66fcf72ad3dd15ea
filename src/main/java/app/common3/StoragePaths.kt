package app.common3

import android.content.Context
import app.AppContextHolder
import java.io.File

/**
 * Where the app keeps its own files on the device: the app's video directory (the app's external
 * files directory, or its internal files directory when there is no external storage), the xlog
 * directory under it, crash traces and the cache directory that "clear cache" empties.
 */
object StoragePaths {

    private const val XLOG_DIR = "xlog"
    private const val CRASH_DIR = "crash"
    private const val CACHE_DIR = "cache"

    private fun context(): Context? = AppContextHolder.getInstance().getContext()

    @JvmStatic
    fun getYoliVideoDir(): String {
        val context = context() ?: return ""
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        return dir.absolutePath
    }

    @JvmStatic
    val yoliVideoDirPath: String
        get() = getYoliVideoDir()

    @JvmStatic
    val xlogDirPath: String
        get() = getYoliVideoDir() + File.separator + XLOG_DIR

    /** The file a crash that happened at time (a formatted date) is written to; its folder is made. */
    @JvmStatic
    fun getCrashTraceFile(time: String): File {
        val dir = File(getYoliVideoDir(), CRASH_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val name = "crash_" + time.replace(Regex("[^0-9A-Za-z_-]"), "_") + ".trace"
        return File(dir, name)
    }

    /** The app's own cache folder (made when missing), emptied by "clear cache". */
    @JvmStatic
    fun getCacheMarkerFile(): File {
        val dir = File(getYoliVideoDir(), CACHE_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
