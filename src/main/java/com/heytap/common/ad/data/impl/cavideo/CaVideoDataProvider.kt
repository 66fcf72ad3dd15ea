package com.heytap.common.ad.data.impl.cavideo

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import com.heytap.common.ad.api.YoliAdConfigInter
import com.heytap.common.ad.bean.YoliUnifiedAdInfo
import com.heytap.common.ad.data.IYoliAdDataProvider
import com.heytap.common.ad.utils.WaitCaErrorStatTask
import com.heytap.struct.webservice.executor.AppExecutors
import com.ixtavio.feed.api.FeedAdManager
import com.ixtavio.feed.api.params.InitConfigs
import com.ixtavio.feed.api.params.StatReporter
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared log tag for this package.
 */
const val TAG = "YoliCaDataProvider"

/**
 * Sets up the card-ad (CA) SDK once, on a worker thread, with the app's providers (stat reporter,
 * toast, images, night and minor mode, downloads); lets callers wait for that set-up; hands the
 * SDK's stat reports to the listener registered for each ad; pauses and resumes the SDK with the
 * app. The ads themselves come from the SDK's FeedAdNative (see CaAdNativeRepo), not from [loadAd].
 */
object CaVideoDataProvider : IYoliAdDataProvider, AppStateListener {

    /** [blockWaitCaSdkInitIfNeeded]: the SDK is ready. */
    const val WAIT_RESULT_OK = 0

    /** [blockWaitCaSdkInitIfNeeded]: nobody has started the SDK set-up yet. */
    const val WAIT_RESULT_NOT_STARTED = 1

    /** [blockWaitCaSdkInitIfNeeded]: the set-up did not finish within the time allowed. */
    const val WAIT_RESULT_TIMEOUT = 2

    /** [blockWaitCaSdkInitIfNeeded]: the waiting thread was interrupted. */
    const val WAIT_RESULT_INTERRUPTED = 3

    private val initStarted = AtomicBoolean(false)
    private val initDone = CountDownLatch(1)

    @Volatile
    private var initFinished = false

    @Volatile
    private var appContext: Context? = null

    private val toastProvider: YoliToastProvider by lazy { YoliToastProviderFactory() }

    /**
     * Stat listeners by [createListenerKey]; [CaStatReporter] hands each report to the ones whose
     * key matches the report's ad uid.
     */
    val listeners: MutableMap<String, StatReporter> = ConcurrentHashMap()

    /**
     * Tasks waiting for the SDK set-up; run once, and then cleared, by runTasksAfterCaInitDone.
     */
    val tasksRunAfterCaInitDone: MutableList<Runnable> = CopyOnWriteArrayList()

    /**
     * One key per ad uid and listener, so two views showing the same ad each get the reports.
     */
    fun createListenerKey(adUid: String, statReporter: StatReporter): String {
        return adUid + "_" + System.identityHashCode(statReporter)
    }

    fun registerStatListener(adUid: String, statReporter: StatReporter) {
        listeners[createListenerKey(adUid, statReporter)] = statReporter
    }

    fun unRegisterStatListener(adUid: String, statReporter: StatReporter) {
        listeners.remove(createListenerKey(adUid, statReporter))
    }

    /**
     * The SDK's toasts sit above the main tab bar: the bar's height in px.
     */
    fun setMainTabHeight(height: Int) {
        toastProvider.mainTabHeight = height
    }

    /**
     * Runs [task] once the SDK is set up: at once when it already is, else after the set-up.
     */
    fun addTaskWhichRunAfterCaInitDone(task: Runnable) {
        synchronized(this) {
            if (!initFinished) {
                tasksRunAfterCaInitDone.add(task)
                return
            }
        }
        if (task is WaitCaErrorStatTask) {
            task.initDoneTime = SystemClock.elapsedRealtime()
        }
        task.run()
    }

    /**
     * Blocks the calling thread up to [waitTimeout] ms until the SDK is set up. Returns
     * [WAIT_RESULT_OK] when it is, otherwise the reason it is not (one of the WAIT_RESULT_ codes).
     */
    fun blockWaitCaSdkInitIfNeeded(waitTimeout: Long, callFrom: String): Int {
        if (initFinished) {
            return WAIT_RESULT_OK
        }
        if (!initStarted.get()) {
            YoliLog.warn(TAG, "blockWaitCaSdkInitIfNeeded: init not started, callFrom=$callFrom")
            return WAIT_RESULT_NOT_STARTED
        }
        return try {
            if (initDone.await(waitTimeout, TimeUnit.MILLISECONDS)) WAIT_RESULT_OK else WAIT_RESULT_TIMEOUT
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            WAIT_RESULT_INTERRUPTED
        }
    }

    override fun initProvider(context: Context, yoliAdConfig: YoliAdConfigInter) {
        if (!initStarted.compareAndSet(false, true)) {
            return
        }
        val context = context.applicationContext ?: context
        appContext = context
        AppExecutors.runOnWorkThread {
            val start = SystemClock.elapsedRealtime()
            var succeeded = false
            try {
                val initConfigs = InitConfigs.Builder()
                    .setStatReporter(CaStatReporter())
                    .setToastProvider(toastProvider)
                    .setImageLoader(YoliImageLoaderFactory())
                    .setAppNightMode(CaNightModeProvider(context))
                    .setMinorModeProvider(CaMinorModeProvider(yoliAdConfig))
                    .setAppOuidStatusProvider(CaAppOuidStatusProvider(yoliAdConfig))
                    .setDownloadListener(CaDownloadListener())
                    .setDownloadMobileConfirmListener(YoliMobileConfirmListener())
                    .setPlayMobileConfirmListener(YoliMobileConfirmListener())
                    .setWebInteractionListener(
                        YoliWebInteractionListener(SDK_HANDLES_IT, SDK_HANDLES_IT)
                    )
                    .build()
                FeedAdManager.getInstance(context).init(initConfigs)
                succeeded = true
            } catch (e: Throwable) {
                YoliLog.error(TAG, "init ca sdk failed: ${e.message}")
                initStarted.set(false)
            } finally {
                val doneTime = SystemClock.elapsedRealtime()
                YoliLog.info(TAG, "init ca sdk cost ${doneTime - start} ms")
                if (succeeded) {
                    synchronized(this) {
                        initFinished = true
                    }
                    initDone.countDown()
                    runTasksAfterCaInitDone(doneTime)
                }
            }
        }
    }

    override fun isInitNowOrFinished(): Boolean = initStarted.get()

    /**
     * No position is served through loadAd: the SDK's ads are requested with its FeedAdNative.
     */
    override fun isSupportAd(abCode: Int, posCode: String): Boolean = false

    override fun loadAd(
        abCode: Int,
        posCode: String,
        requestData: Map<String, String>
    ): Observable<List<YoliUnifiedAdInfo>> = Observable.empty()

    override fun onAppForeground(activity: Activity, isTopActivity: Boolean) {
        val context = appContext ?: return
        if (initFinished) {
            FeedAdManager.getInstance(context).resume()
        }
    }

    override fun onAppBackground(activity: Activity) {
        val context = appContext ?: return
        if (initFinished) {
            FeedAdManager.getInstance(context).pause()
        }
    }

    /** WebInteractionListener's answer that leaves deep links and shares to the SDK. */
    private const val SDK_HANDLES_IT = 3
}
