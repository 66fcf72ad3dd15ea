/*
 * Compares the calling thread's Looper with the main Looper and two executors' background Loopers,
 * to tell whether code runs on a permitted thread.
 */
package app.login.util

import android.os.Looper
import com.heytap.login.executor.LoginAppExecutors
import com.heytap.struct.webservice.executor.AppExecutors

object ThreadChecker {

    fun isAllowedThread(): Boolean {
        return Looper.myLooper() == AppExecutors.backgroundThreadLooper() ||
                Looper.myLooper() == Looper.getMainLooper() ||
                Looper.myLooper() == LoginAppExecutors.backgroundThreadLooper()
    }

    fun isMainThread() : Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

}
