package com.oplus.nearx.cloudconfig.impl

import cloudconfig.support.CacheProvider
import com.oplus.nearx.cloudconfig.bean.QueryParams
import java.io.File

/** A file config (type 2): its stored version's file. */
class EntityListSource(override val configId: String) : CacheProvider<File> {

    @Volatile
    private var file: File? = null

    @Volatile
    private var version = -1

    override fun onConfigChanged(configId: String, version: Int, configPath: String) {
        if (configId != this.configId || version < this.version) return
        File(configPath).takeIf { it.exists() }?.let {
            file = it
            this.version = version
        }
    }

    override fun hasInit(): Boolean = version >= 0

    override fun query(queryParams: QueryParams): List<File> = listOfNotNull(file)
}
