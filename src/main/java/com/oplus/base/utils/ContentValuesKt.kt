/*
 * ContentValues getters that fall back to a default when the key is absent.
 */
package com.oplus.base.utils

import android.content.ContentValues

@JvmOverloads
fun ContentValues.getLong(key: String, defaultValue: Long = 0L): Long =
    if (containsKey(key)) getAsLong(key) ?: defaultValue else defaultValue

/**
 * Unlike getLong, a present key holding null returns null, not defaultValue.
 */
@JvmOverloads
fun ContentValues.getString(key: String, defaultValue: String? = null): String? =
    if (containsKey(key)) getAsString(key) else defaultValue
