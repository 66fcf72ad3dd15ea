package com.heytap.common.json.config

/**
 * 序列化函数[JsonUnified.toJson]的配置信息
 *
 * Configuration information for the serialization function [JsonUnified.toJson].
 *
 */
interface SerializeConfig
