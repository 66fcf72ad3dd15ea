/*
 * Wraps an existing Instrumentation and intercepts execStartActivity before forwarding it to the
 * wrapped instance by reflection. Each launch is logged, and when configured, also traced with its
 * call stack and binder class names. Launches are reported for certain URI schemes or packages and
 * handed to the picture-in-picture service. The other overrides only delegate to the wrapped
 * instance, which is the sole state the proxy holds.
 */
package com.heytap.yoli.pip.hook

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.PersistableBundle
import android.util.Log
import androidx.annotation.Keep
import java.lang.reflect.InvocationTargetException
import app.log4.YoliLog
import app.pip.BinderInspector
import app.service.ServiceRouter
import com.heytap.config.business.PubConfigManager
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.stat.PlayEventStat
import com.heytap.yoli.component.stat.StatisticsInstantPlatform

@Keep
class InstrumentationProxy(private val mInstrumentation: Instrumentation) : Instrumentation() {
    companion object {
        const val TAG = "InstrumentationProxy"
    }

    /**
     * True when the data URI's scheme is in a fixed list or the target component's package is in
     * another; a null URI, scheme or package counts as no match.
     */
    private fun shouldReportStatisics(data: Uri?, pkg: String?): Boolean {
        return (data?.scheme?.let {
            it == "hap" || it == "imgotvpush" || it == "imgotv" || it == "hntvmobile" || it == "imgtvts" || it == "imgomobile"
                    || it == "lbscomhunantvimgoactivity" || it == "com.rallerel.imgo.activity.mlpay"
        } ?: false) || (pkg?.let { it == "com.nearme.instant.platform" || it == "com.rallerel.imgo.activity" } ?: false)
    }

    override fun execStartActivity(
        who: Context,
        contextThread: IBinder?,
        token: IBinder?,
        target: Activity?,
        intent: Intent,
        requestCode: Int,
        options: Bundle?
    ): ActivityResult? {
        val data = intent.data
        // Falls back to the text null, so logs and reports always receive a string.
        val url = data?.toString() ?: "null"
        val targetPkg = intent.component?.packageName
        YoliLog.info(
            TAG, "Hook execStartActivity:" +
                    "--who:$who" + ", target:" + target + ", intent:" + intent +
                    ", uri:" + url + ", requestCode:" + requestCode +
                    ", options:" + options + ", targetPkg= " + targetPkg
        )
        // The stack trace and its report happen only when this config flag is on; the
        // instant-platform report below runs regardless.
        if (PubConfigManager.isCollectStartActivityStackEnabled) {
            // A new Throwable captures the call stack at the moment of this launch request.
            val stack = Log.getStackTraceString(Throwable())
            val binderInspector = BinderInspector
            val ambClassName = binderInspector.describeBinderClasses()
            val amClassName = binderInspector.getActivityManagerClassName()
            val info = "who:$who ambClassName:$ambClassName amClassName:$amClassName original instrumentation class is ${this.mInstrumentation::class.java.name} stack = $stack"
            YoliLog.info(
                TAG,
                "Hook execStartActivity, $info"
            )
            if (shouldReportStatisics(data, targetPkg)) {
                YoliLog.info(
                    TAG,
                    "Ready to reportStartActivityStackInfo"
                )
                PlayEventStat().reportTrackStartActivity(url, info)
            }
        }

        if (StatisticsInstantPlatform.shouldReport(data, targetPkg)) {
            YoliLog.info(
                TAG,
                "Ready to reportInstantPlatformJump"
            )
            StatisticsInstantPlatform().reportInstantPlatformJump(url)
        }

        // The PiP service sees each intent passing through this override before the launch itself
        // is forwarded.
        val service = ServiceRouter.getService(IPipManagerService::class.java)
        (service as IPipManagerService).handlePipIntent(who, intent)
        var result: ActivityResult? = null
        try {
            // 通过反射调用原 Instrumentation 的 execStartActivity
            val method = Instrumentation::class.java
                .getDeclaredMethod(
                    "execStartActivity",
                    Context::class.java,
                    IBinder::class.java,
                    IBinder::class.java,
                    Activity::class.java,
                    Intent::class.java,
                    Int::class.java,
                    Bundle::class.java
                )
            // invoke dispatches virtually, so the wrapped instance's own override of
            // execStartActivity runs rather than the base one.
            result = method.invoke(
                mInstrumentation,
                who,
                contextThread,
                token,
                target,
                intent,
                requestCode,
                options
            ) as ActivityResult?
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so the caller sees the exception the wrapped
            // Instrumentation actually threw.
            throw e.targetException ?: e
        } catch (e: Exception) {
            // A reflection failure is only logged; the launch is not forwarded and null is returned
            // to the caller.
            YoliLog.info(
                TAG,
                "execStartActivity Exception " + e.localizedMessage
            )
        }
        return result
    }

    /**
     * Activity creation, start and instantiation are left entirely to the wrapped instance.
     */
    override fun callActivityOnCreate(activity: Activity?, icicle: Bundle?, persistentState: PersistableBundle?) {
        mInstrumentation.callActivityOnCreate(activity, icicle, persistentState)
    }

    override fun callActivityOnCreate(activity: Activity?, icicle: Bundle?) {
        mInstrumentation.callActivityOnCreate(activity, icicle)
    }

    override fun callActivityOnStart(activity: Activity?) {
        mInstrumentation.callActivityOnStart(activity)
    }

    override fun newActivity(cl: ClassLoader, className: String, intent: Intent?): Activity {
        return mInstrumentation.newActivity(cl, className, intent)
    }
}
