package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.impl.FileServiceImpl

/** What the app calls on a cloud-config controller. */
interface ICloudConfigCtrl {

    fun <T> create(service: Class<T>): T

    fun checkUpdate(): Boolean

    fun conditions(): Map<String, String>

    fun configCodeVersion(configCode: String): Pair<String, Int>

    fun productVersion(): Pair<String, Int>

    fun notifyProductUpdated(version: Int)

    fun notifyConditionDimenChanged(dimen: Int)

    fun fileService(): FileServiceImpl

    fun destroy()
}
