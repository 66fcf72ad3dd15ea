package com.heytap.nearx.cloudconfig.impl

import android.content.Context
import com.heytap.nearx.cloudconfig.api.EntityProvider
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A plugin config (type 3): its stored file is copied into the app's private plugin folder, which
 * is what the entries point at.
 */
class EntityPluginFileProvider(private val context: Context, override val configId: String) : EntityProvider<File> {

    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    @Volatile
    var pluginFile: File? = null
        private set

    @Volatile
    private var version = -1

    override fun onConfigChanged(configId: String, version: Int, configPath: String) {
        if (configId != this.configId || version < this.version) return
        val source = File(configPath)
        if (!source.exists()) return
        val dir = context.getDir("cloud_plugins", Context.MODE_PRIVATE)
        val target = File(dir, "$configId-$version")
        if (!target.exists()) source.copyTo(target, overwrite = true)
        pluginFile?.takeIf { it != target }?.delete()
        pluginFile = target
        this.version = version
        listeners.forEach { it() }
    }

    override fun hasInit(): Boolean = pluginFile != null

    override fun queryEntities(queryMap: Map<String, String>): List<File> = listOfNotNull(pluginFile)

    override fun addChangeListener(listener: () -> Unit) {
        listeners.addIfAbsent(listener)
    }

    override fun removeChangeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }
}
