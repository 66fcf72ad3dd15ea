/*
 * Three device kinds, with DEFAULT at ordinal 0.
 */
package com.heytap.yoli.component.utils

enum class DeviceCharacteristics {
    DEFAULT,
    TABLET,
    FOLD
}
