/*
 * Builds the AppContext2 that supplies region, brand, environment and device details, either from
 * a JSON config string or from defaults. create parses the string into ContextConfig; when that
 * yields a config, a ConfigContext serves each value straight from it, and otherwise createDefault
 * is used. DefaultContext reads region, model and OS version from BuildUtils and brand, package
 * region and env from ConfigStore on every access. toJson goes the other way, copying a context's
 * values into a ContextConfig and serializing it.
 */
package com.oplus.base.global

import android.app.Application
import com.oplus.base.utils.fromJson2
import com.oplus.base.utils.toJson2
import com.oplus.dcc.internal.common.utils.BuildUtils

object ContextFactory {

    private class ConfigContext(
        override val application: Application,
        private val config: ContextConfig
    ) : AppContext2 {
        override val region: String?
            get() = config.region
        override val pkgRegion: String?
            get() = config.pkgRegion
        override val env: Int
            get() = config.env
        override val brand: String?
            get() = config.brand
        override val extras: Map<String, String>?
            get() = config.extras
        override val model: String?
            get() = config.model
        override val osVersion: String?
            get() = config.osVersion
    }

    private class DefaultContext(override val application: Application) : AppContext2 {
        override val region: String?
            get() = BuildUtils.getRegion()
        override val pkgRegion: String?
            get() = ConfigStore.pkgRegion
        /**
         * The debug flag maps to ENV_DEBUG, otherwise ENV_RELEASE; since it is read on each
         * access, a later ConfigStore.setConfig changes the result.
         */
        override val env: Int
            get() = if (ConfigStore.isDebug()) EnvType.ENV_DEBUG else EnvType.ENV_RELEASE
        override val brand: String?
            get() = ConfigStore.brand
        override val extras: Map<String, String>?
            get() = null
        override val model: String?
            get() = BuildUtils.getModel()
        override val osVersion: String?
            get() = BuildUtils.getOSVersion()
    }

    fun create(application: Application, configStr: String?): AppContext2 {
        val config = configStr.fromJson2(ContextConfig::class.java)
        return config?.let { wrap(ConfigContext(application, it)) }
            ?: createDefault(application)
    }

    fun toJson(context: AppContext2): String = ContextConfig(
        region = context.region,
        env = context.env,
        model = context.model,
        osVersion = context.osVersion,
        pkgRegion = context.pkgRegion,
        extras = context.extras
    ).toJson2() ?: ""

    fun createDefault(application: Application): AppContext2 = wrap(DefaultContext(application))

    private fun wrap(src: AppContext2): AppContext2 = src
}
