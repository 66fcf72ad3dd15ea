package cloudconfig.support

import android.content.Context
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.bean.QueryParams
import com.oplus.nearx.cloudconfig.impl.EntityDBProvider
import com.oplus.nearx.cloudconfig.impl.EntityListSource
import com.oplus.nearx.cloudconfig.impl.QueryableProvider

/** One config's content as the controller's services query it; told when a version is in place. */
interface CacheProvider<T> {
    val configId: String
    fun onConfigChanged(configId: String, version: Int, configPath: String)
    fun hasInit(): Boolean
    fun query(queryParams: QueryParams): List<T>

    interface Factory<T> {
        fun create(context: Context, configTrace: ConfigTrace): CacheProvider<T>
    }

    companion object {
        private val DEFAULT: Factory<Any> = object : Factory<Any> {
            @Suppress("UNCHECKED_CAST")
            override fun create(context: Context, configTrace: ConfigTrace): CacheProvider<Any> = when (configTrace.configType) {
                2 -> EntityListSource(configTrace.configId)
                3 -> QueryableProvider(configTrace.configId)
                else -> EntityDBProvider(configTrace.configId)
            } as CacheProvider<Any>
        }

        /** Rows (type 1) as entities, a file (type 2) or a plugin folder (type 3). */
        @JvmStatic
        fun defaultFactory(): Factory<*> = DEFAULT
    }
}
