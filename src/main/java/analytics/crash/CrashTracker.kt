/*
 * Wires crash reporting into the tracking library: register() hands a CrashRecorder to
 * YvaCrashManager, gives the default TrackApi instance a DefaultCrashFilter only when it has none,
 * and puts a PackageCrashFilter on an ExceptionCollector. CrashRecorder turns each CrashEntity
 * into a JSON payload and sends it as a preset crash event.
 */
package analytics.crash

import app.visualization.ScreenProperties
import com.oplus.nearx.track.CrashFilter
import com.oplus.nearx.track.ExceptionCollector
import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.YvaCrashManager
import com.oplus.nearx.track.internal.common.content.TrackGlobalConfig
import com.oplus.nearx.track.internal.utils.TrackLogger
import com.oplus.nearx.track.internal.utils.TrackParseUtil
import com.oplus.nearx.track.internal.utils.PhoneMsgUtil
import org.json.JSONObject
import app.crashstore.CrashEntity

object CrashTracker {

    fun register() {
        YvaCrashManager.register(CrashRecorder())
        // When getDefaultInstance() returns null the block is skipped, and a filter that is
        // already set is kept.
        TrackApi.getDefaultInstance()?.run {
            if (this.getCrashFilter() == null) setCrashFilter(DefaultCrashFilter())
        }
        ExceptionCollector.create(TrackGlobalConfig.getContext(), 30388)
            .setFilter(PackageCrashFilter())
    }

    class PackageCrashFilter : CrashFilter {
        override fun getModuleVersion(): String = "3.4.24.1"
        override fun filter(
            t: Thread,
            e: Throwable
        ): Boolean {
            // Returns true only when the stack trace text mentions the com.oplus.nearx.track
            // package.
            return TrackLogger.getStackTraceString(e).contains("com.oplus.nearx.track")
        }

        override fun getKvProperties(): ScreenProperties? = null
    }

    class DefaultCrashFilter : CrashFilter {
        override fun getModuleVersion(): String = PhoneMsgUtil.getVersionCode().toString()
        override fun filter(
            t: Thread?,
            e: Throwable?
        ): Boolean = true
        override fun getKvProperties(): ScreenProperties? = null
    }

    class CrashRecorder : YvaCrashManager() {
        override fun handleCrash(
            crashEntity: CrashEntity
        ): Boolean {
            // The event goes through the TrackApi of the crashing entity's moduleId, not the
            // default instance.
            val trackApi = TrackApi.getInstance(crashEntity.moduleId)
            val jsonObject = JSONObject()
            TrackParseUtil.putCrashInfo(crashEntity, jsonObject)
            trackApi.trackEvent("\$preset_event", "\$app_crash", jsonObject)
            TrackLogger.getLogger().debug(
                "TrackCrash",
                "recordException----->${crashEntity.exception}"
            )
            return true
        }

    }
}
