package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.api.EntityProvider
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** A config that is one file (type 2): the stored file of its newest version. */
class EntityFileProvider(override val configId: String) : EntityProvider<File> {

    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    @Volatile
    var file: File? = null
        private set

    @Volatile
    private var version = -1

    override fun onConfigChanged(configId: String, version: Int, configPath: String) {
        if (configId != this.configId || version < this.version) return
        val f = File(configPath)
        if (!f.exists()) return
        file = f
        this.version = version
        listeners.forEach { it() }
    }

    override fun hasInit(): Boolean = file != null

    override fun queryEntities(queryMap: Map<String, String>): List<File> = listOfNotNull(file)

    override fun addChangeListener(listener: () -> Unit) {
        listeners.addIfAbsent(listener)
    }

    override fun removeChangeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }
}
