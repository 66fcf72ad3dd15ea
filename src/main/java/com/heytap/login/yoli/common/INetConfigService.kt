/*
 * Declares a routed provider service that reports whether network configuration is enabled and the
 * set of configuration keys it covers.
 */
package com.heytap.login.yoli.common

import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service
import java.util.HashSet

/**
 * 网络层相关配置。
 */
@Service(path = "/config/net_config_service")
interface INetConfigService : IProvider {
    fun isNetConfigEnabled(): Boolean

    fun getNetConfigKeys(): HashSet<String>
}
