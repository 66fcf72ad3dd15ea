package com.heytap.nearx.cloudconfig.api

import android.content.Context
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.impl.EntityDBProvider
import com.heytap.nearx.cloudconfig.impl.EntityFileProvider
import com.heytap.nearx.cloudconfig.impl.EntityPluginFileProvider

/** Holds the local data of one config and tells its watchers when a new version is in place. */
interface EntityProvider<T> {

    val configId: String

    /** A new version of the config was stored at [configPath]. */
    fun onConfigChanged(configId: String, version: Int, configPath: String)

    fun hasInit(): Boolean

    /** The entries of the config, those matching every key of [queryMap] when it is not empty. */
    fun queryEntities(queryMap: Map<String, String>): List<T>

    fun addChangeListener(listener: () -> Unit)

    fun removeChangeListener(listener: () -> Unit)

    interface Factory<T> {
        fun newEntityProvider(context: Context, configTrace: ConfigTrace): EntityProvider<T>
    }

    companion object {
        /** Picks the provider by config type: 2 file, 3 plugin file, anything else rows. */
        @JvmField
        val DEFALUT: Factory<Any> = object : Factory<Any> {
            @Suppress("UNCHECKED_CAST")
            override fun newEntityProvider(context: Context, configTrace: ConfigTrace): EntityProvider<Any> =
                when (configTrace.configType) {
                    2 -> EntityFileProvider(configTrace.configId)
                    3 -> EntityPluginFileProvider(context, configTrace.configId)
                    else -> EntityDBProvider(configTrace.configId)
                } as EntityProvider<Any>
        }
    }
}
