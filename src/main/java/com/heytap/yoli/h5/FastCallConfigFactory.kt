/*
 * Returns a new FastCallConfig built with its default constructor each time it is invoked.
 */
package com.heytap.yoli.h5

import com.heytap.yoli.component.utils.FastCallConfig

/**
 * 创建默认的 FastCallConfig
 */
internal object FastCallConfigFactory : () -> FastCallConfig {
    override fun invoke(): FastCallConfig {
        return FastCallConfig()
    }
}
