/*
 * Replaces the Instrumentation held by the current ActivityThread with an InstrumentationProxy
 * that receives the original, using reflection on hidden framework members.
 */
package app.pip

import android.annotation.SuppressLint
import android.app.Instrumentation
import com.heytap.yoli.pip.hook.InstrumentationProxy

object InstrumentationHook {
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun install() {
        val activityThreadClass = Class.forName("android.app.ActivityThread")
        val currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread")
        currentActivityThreadMethod.isAccessible = true
        // currentActivityThread is static, so the receiver passed to invoke is ignored.
        val currentActivityThread = currentActivityThreadMethod.invoke(activityThreadClass)

        val mInstrumentationField = activityThreadClass.getDeclaredField("mInstrumentation")
        mInstrumentationField.isAccessible = true
        // The cast throws if the field does not hold an Instrumentation.
        val origin = mInstrumentationField.get(currentActivityThread) as Instrumentation
        mInstrumentationField.set(currentActivityThread, InstrumentationProxy(origin))
    }
}
