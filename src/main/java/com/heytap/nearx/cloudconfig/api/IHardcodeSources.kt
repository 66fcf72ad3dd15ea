package com.heytap.nearx.cloudconfig.api

/** A config package built into the app (asset or resource), read before any network update. */
interface IHardcodeSources {

    fun sourceBytes(): ByteArray
}
