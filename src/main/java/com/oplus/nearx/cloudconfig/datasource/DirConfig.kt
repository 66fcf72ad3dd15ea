package com.oplus.nearx.cloudconfig.datasource

import android.content.Context
import android.content.SharedPreferences
import cloudconfig.support.FilePathProvider
import com.oplus.common.Logger
import com.oplus.nearx.cloudconfig.Env
import java.io.File

/**
 * Where one oplus cloud config product keeps its configs: a folder for the config files and a
 * preferences file with the product version and, per config, its type, version and file. Versions
 * stored under other match conditions are dropped (the server matched them for another state).
 */
class DirConfig(
    context: Context,
    private val env: Env,
    val productId: String,
    configRootDir: String,
    private val conditions: String,
    private val logger: Logger,
    val networkChangeUpdateSwitch: Boolean
) : FilePathProvider {

    val rootDir: File = (if (configRootDir.isNotBlank()) File(configRootDir)
    else File(context.filesDir, "oplus_cloudconfig")).let { File(it, "${productId}_${env.name}") }

    private val prefs: SharedPreferences =
        context.getSharedPreferences("OplusCloudConfig_${productId}_${env.name}", Context.MODE_PRIVATE)

    init {
        if (prefs.getString(KEY_CONDITIONS, null) != conditions) {
            logger.debug(TAG, "match conditions changed, local versions of $productId dropped")
            prefs.edit().clear().putString(KEY_CONDITIONS, conditions).apply()
        }
    }

    fun productVersion(): Int = prefs.getInt(KEY_PRODUCT_VERSION, 0)

    fun setProductVersion(version: Int) {
        prefs.edit().putInt(KEY_PRODUCT_VERSION, version).apply()
    }

    /** The local version of [configCode], -1 when there is none. */
    fun configVersion(configCode: String): Int = prefs.getInt("$configCode.version", -1)

    fun configType(configCode: String): Int = prefs.getInt("$configCode.type", 0)

    fun configPath(configCode: String): String = prefs.getString("$configCode.path", "") ?: ""

    fun configCodes(): List<String> =
        prefs.all.keys.filter { it.endsWith(".version") }.map { it.removeSuffix(".version") }

    /** The path a config version of a type is kept at: configId-version, a folder for plugins (type 3). */
    override fun filePath2(configId: String, version: Int, type: Int): String {
        if (!rootDir.exists()) rootDir.mkdirs()
        val file = File(rootDir, "$configId-$version")
        if (type == 3 && !file.exists()) file.mkdirs()
        return file.absolutePath
    }

    /** Records a stored version, and deletes the file of the version it replaces. */
    fun saveConfig(configCode: String, configType: Int, version: Int, path: String) {
        val old = configPath(configCode)
        prefs.edit()
            .putInt("$configCode.version", version)
            .putInt("$configCode.type", configType)
            .putString("$configCode.path", path)
            .apply()
        if (old.isNotEmpty() && old != path) File(old).deleteRecursively()
    }

    companion object {
        private const val TAG = "DirConfig"
        private const val KEY_CONDITIONS = "match_conditions"
        private const val KEY_PRODUCT_VERSION = "product_version"
    }
}
