package support

import com.oplus.nearx.cloudconfig.impl.FileServiceImpl

/** The oplus cloud config controller as the app uses it. */
interface CommentLocalStore {
    fun checkUpdate(): Boolean
    fun conditions(): MutableMap<String, String>
    fun <T> create(service: Class<T>): T
    fun debuggable(): Boolean
    fun <T> getComponent(clazz: Class<T>): T?
    fun <T> regComponent(clazz: Class<T>, impl: T)
    fun fileService(): FileServiceImpl
    fun productVersion(): Pair<String, Int>
    fun notifyConditionDimenChanged(dimen: Int)
    fun notifyProductUpdated(version: Int)
    fun destroy()
}
