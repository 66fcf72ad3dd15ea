package com.heytap.common.json.config

import com.google.gson.GsonBuilder

/**
 * 以Gson库作为底层实现时,序列化的配置信息
 *
 * Serialization configuration information when using the Gson library as the underlying implementation.
 *
 * @property builder GsonBuilder
 */
data class GsonSerializeConfig(
    val builder:GsonBuilder
):SerializeConfig
