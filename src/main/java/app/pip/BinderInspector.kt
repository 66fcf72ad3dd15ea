/*
 * Reads hidden Android framework state through reflection and reports the runtime class names of
 * activity-manager objects as diagnostic strings. Both methods do work only on API level 29 (Q)
 * and up and return an empty string below it. Both catch every Throwable, log a warning under the
 * tag "InstrumentationProxy", and return a fixed failure string, so callers receive a string
 * instead of an exception.
 */
package app.pip

import android.annotation.SuppressLint
import android.os.Build
import app.log4.YoliLog

object BinderInspector {

    /**
     * Describes the classes of the "activity" and "activity_task" binders cached in ServiceManager.
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun describeBinderClasses(): String {
        // Catching Throwable covers missing classes or fields and access errors, so reflection
        // failures end in the catch branch.
        return try {
            var classInfo = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Each name stays the literal text "null" when the cache lacks that key, so the
                // output keeps both labels.
                var activityManagerBinderObjClassName = "null"
                var activityTaskManagerBinderObjClassName = "null"
                val serviceManagerClass = Class.forName("android.os.ServiceManager")
                val sCacheField = serviceManagerClass.getDeclaredField("sCache")
                sCacheField.isAccessible = true
                // sCache is static, so get(null) reads it without an instance.
                val sCacheObj = sCacheField.get(null)
                // If sCache is null or not a Map, classInfo stays empty and an empty string is
                // returned.
                if (sCacheObj is Map<*, *>) {
                    val binderActivityObj = sCacheObj["activity"]
                    if (binderActivityObj != null) {
                        activityManagerBinderObjClassName = binderActivityObj.javaClass.name
                    }
                    val binderActivityTaskManagerObj = sCacheObj["activity_task"]
                    if (binderActivityTaskManagerObj != null) {
                        activityTaskManagerBinderObjClassName = binderActivityTaskManagerObj.javaClass.name
                    }
                    // Example: with only "activity" cached as class X, this yields
                    // "activityManagerBinderObjClassName:X_activityTaskManagerBinderObjClassName:null".
                    classInfo = "activityManagerBinderObjClassName:" +
                        activityManagerBinderObjClassName + "_" +
                        "activityTaskManagerBinderObjClassName:" + activityTaskManagerBinderObjClassName
                }
            }
            classInfo
        } catch (e: Throwable) {
            YoliLog.warn("InstrumentationProxy", "getActivityManagerBinderObjClassName instance fail, msg = ${e.message}")
            "getActivityManagerBinderObjClassName fail"
        }
    }

    /**
     * Reads the static IActivityTaskManagerSingleton field of ActivityTaskManager, then the
     * mInstance field of that Singleton, and returns the runtime class name of the value stored
     * there.
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getActivityManagerClassName(): String {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val activityTaskManagerClass = Class.forName("android.app.ActivityTaskManager")
                val iActivityTaskManagerSingletonField = activityTaskManagerClass.getDeclaredField("IActivityTaskManagerSingleton")
                iActivityTaskManagerSingletonField.isAccessible = true
                val iActivityTaskManagerSingletonObj = iActivityTaskManagerSingletonField.get(null)

                // getDeclaredField does not see inherited fields, so mInstance is looked up on
                // android.util.Singleton itself rather than on the field value's own class.
                val iActivityTaskClass = Class.forName("android.util.Singleton")
                val mInstanceField = iActivityTaskClass.getDeclaredField("mInstance")
                mInstanceField.isAccessible = true
                val mInstanceObj = mInstanceField.get(iActivityTaskManagerSingletonObj)
                // When mInstance holds null, a fixed message is returned instead of a class name.
                mInstanceObj?.javaClass?.name ?: "activityManagerObjClassName is null"
            } else {
                ""
            }
        } catch (e: Throwable) {
            YoliLog.warn("InstrumentationProxy", "getActivityManagerClassName fail, msg = ${e.message}")
            "getActivityManagerClassName fail"
        }
    }
}
