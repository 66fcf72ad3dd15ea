/*
 * Holds two Int card type constants: 0 for content and 1 for default.
 */
package com.heytap.yoli.utils

object SelectedFimCardType {
    const val TYPE_CONTENT: Int = 0
    const val TYPE_DEFAULT: Int = 1
}
