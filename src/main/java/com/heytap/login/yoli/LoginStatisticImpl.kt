/*
 * Process-wide singleton, created lazily under a lock, that forwards login statistics to the
 * static reporter. Every call does nothing while reporter is null.
 */
package com.heytap.login.yoli

class LoginStatisticImpl private constructor(){
    companion object {
        fun getInstance(): LoginStatisticImpl {
            return instanceLazy.value
        }

        private val instanceLazy: Lazy<LoginStatisticImpl> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginStatisticImpl()
        }

        /**
         * Shared by all callers and exposed as a static field to Java. It must be assigned before
         * reports are forwarded.
         */
        @JvmStatic
        var reporter: LoginStatisticReporter? = null
    }
    fun reportEvent(){
        reporter?.onEvent()
    }
    fun reportStatus(status:Int){
        reporter?.onStatus(status)
    }
    fun reportLoginType(loginType:String){
        reporter?.onLoginType(loginType)
    }
}
