package com.heytap.config.serverconfig.proto

/** The name the parser implementations use for [SettingConfigParser]. */
typealias SettingParser = SettingConfigParser
