package com.heytap.common.iinterface

/**
 * The app the network center runs in, as its requests and reports name it.
 */
interface IApkInfo {

    fun packageName(): String

    /** The version name; empty when it cannot be read. */
    fun appVersion(): String

    /** The version code; 0 when it cannot be read. */
    fun appVersionCode(): Long
}
