package com.oplus.nearx.cloudconfig.impl

import cloudconfig.support.CacheProvider
import com.oplus.nearx.cloudconfig.bean.QueryParams
import java.io.File

/** A plugin file config (type 3): the folder its stored version is unpacked in. */
class QueryableProvider(override val configId: String) : CacheProvider<File> {

    @Volatile
    private var dir: File? = null

    @Volatile
    private var version = -1

    override fun onConfigChanged(configId: String, version: Int, configPath: String) {
        if (configId != this.configId || version < this.version) return
        File(configPath).takeIf { it.exists() }?.let {
            dir = it
            this.version = version
        }
    }

    override fun hasInit(): Boolean = version >= 0

    override fun query(queryParams: QueryParams): List<File> = listOfNotNull(dir)
}
