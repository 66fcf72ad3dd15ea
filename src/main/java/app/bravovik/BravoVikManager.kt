/*
 * Records stat events reported through ModelStat into a bounded in-memory queue and shows a
 * draggable start/stop overlay on resumed activities when a SharedPreferences flag is on. install
 * must run first: it registers the lifecycle callbacks that add the overlay and sets this object
 * as the ModelStat callback. isEnabled reports the recording flag back to ModelStat, and starting
 * a recording clears earlier records. The view button opens BravoVikActivity only when recording
 * has stopped, and that activity is excluded from getting the overlay itself.
 */
package app.bravovik

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.common.utils.toast.ToastEx
import com.heytap.yoli.R
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.developer.stat.StatVisualDragContainer
import com.heytap.yoli.developer.stat.BravoVikActivity
import com.heytap.yoli.developer.stat.BravoVikData
import java.util.LinkedList

/**
 * [des]:埋点工具类
 **/
@SuppressLint("StaticFieldLeak")
object BravoVikManager : View.OnClickListener,ModelStat.ModelStatCallback {

    private const val TAG = "BravoVikManager"

    /**
     * Toggle caption while not recording; a tap on it starts recording.
     */
    private const val START_LABEL = "开始"

    private const val STOP_LABEL = "停止"

    /**
     * Changed only by toggleRecording, and returned by isEnabled.
     */
    private var recording = false

    /**
     * Cached result of the enable_stat_visualize preference, read at most once.
     */
    private var enabled = false

    private var enabledChecked = false

    /**
     * onReport drops the oldest record once this many are held, so the queue never grows past
     * 1024.
     */
    private var maxSize = 1024

    /**
     * Matched by simple class name, so any activity with one of these simple names is skipped,
     * whatever its package.
     */
    private val excludedActivities = mutableListOf(
        "BravoVikActivity"
    )

    /**
     * Oldest record at the head, so poll removes it first.
     */
    private val dataList = LinkedList<BravoVikData>()

    fun install(application: Application) {
        application.registerActivityLifecycleCallbacks(StatActivityCallbacks())
        ModelStat.setCallback(this)
    }

    class StatActivityCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        /**
         * The excluded check runs before the preference read, so BravoVikActivity never triggers
         * that read.
         */
        override fun onActivityResumed(activity: Activity) {

            if (isExcludedActivity(activity)) {
                return
            }

            if (!isBravoVikEnabled()) {
                return
            }

            showOverlay(activity)
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (isExcludedActivity(activity)) {
                return
            }
        }
    }

    private fun isExcludedActivity(activity: Activity): Boolean {
        val name = activity.javaClass.simpleName
        return excludedActivities.contains(name)
    }

    /**
     * A first resume adds the overlay to the decor view. Later resumes find it by id and only
     * refresh the caption, since recording may have changed in another activity.
     */
    private fun showOverlay(activity: Activity) {
        val rootView = activity.window.decorView as ViewGroup
        val existing = rootView.findViewById<View>(R.id.stat_visualize_container_id)
        if (existing == null) {
            val view = createOverlayView(activity)
            view.setId(R.id.stat_visualize_container_id)
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            rootView.addView(view, lp)
        } else {
            val toggle = existing.findViewById<TextView>(R.id.stat_visualize_toggle)
            toggle?.text = if (recording) STOP_LABEL else START_LABEL
        }
    }

    /**
     * Inflated with a null parent, so the layout root's own params are dropped and MATCH_PARENT is
     * set by showOverlay. The root must be a StatVisualDragContainer, or the cast throws.
     */
    @SuppressLint("SetTextI18n")
    private fun createOverlayView(context: Context): View {
        val inflateView =
            LayoutInflater.from(context).inflate(R.layout.stat_visualize_layout, null)

        val dragContainer = inflateView as StatVisualDragContainer

        val panel = inflateView.findViewById<LinearLayout>(R.id.stat_visualize_panel_id)
        val toggle = inflateView.findViewById<TextView>(R.id.stat_visualize_toggle)
        val view = inflateView.findViewById<TextView>(R.id.stat_visualize_view)

        panel.setOnLongClickListener { v ->
            onPanelLongClick(dragContainer, v)
        }

        toggle.setOnClickListener(this)
        toggle.text = if (recording) STOP_LABEL else START_LABEL
        toggle.setOnLongClickListener { v ->
            onToggleLongClick(dragContainer, v)
        }

        view.setOnClickListener(this)
        view.setOnLongClickListener { v -> onCloseLongClick(dragContainer, v) }

        return inflateView
    }

    /**
     * The panel, toggle and view long-press handlers all give haptic feedback and call
     * setIntercept(true) on the container. Each returns false, so the long press is reported as
     * not consumed.
     */
    private fun onPanelLongClick(
        dragContainer: StatVisualDragContainer,
        v: View
    ): Boolean {
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        dragContainer.setIntercept(true)
        return false
    }

    private fun onToggleLongClick(
        dragContainer: StatVisualDragContainer,
        v: View
    ): Boolean {
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        dragContainer.setIntercept(true)
        return false
    }

    private fun onCloseLongClick(
        dragContainer: StatVisualDragContainer,
        v: View
    ): Boolean {
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        dragContainer.setIntercept(true)
        return false
    }

    private fun isBravoVikEnabled(): Boolean {
        // If SpManager is not yet initialized, this returns false without caching, and the
        // preference is read on a later resume. Once read, even a false result is cached until the
        // process ends.
        if (!enabledChecked && !enabled && SpManager.isInitialized()) {
            enabled = SpManager.getBoolean(
                "envconfig",
                "enable_stat_visualize", false
            )
            enabledChecked = true
        }
        return enabled
    }

    /**
     * Starting clears old records so a run holds only its own events. Stopping keeps them so the
     * view button can show them.
     */
    private fun toggleRecording(toggle: TextView?) {
        if (recording) {
            recording = false
            toggle?.text = START_LABEL
        } else {
            recording = true
            toggle?.text = STOP_LABEL
            clearData()
        }
    }

    /**
     * 添加数据到队列
     */
    override fun onReport(
        timestampMillis: Long,
        groupKey: String?,
        eventKey: String?,
        params: MutableMap<String, String>?
    ) {
        // Example: with 1024 records held, poll drops the oldest and add brings the size back to
        // 1024.
        if (dataList.size >= maxSize) {
            dataList.poll()
        }
        dataList.add(BravoVikData(timestampMillis, groupKey, eventKey, params))
    }

    /**
     * ModelStat sees this flag, which follows the toggle and not the preference.
     */
    override fun isEnabled(): Boolean {
        return recording
    }

    override fun isPublicParamsEnabled(): Boolean {
        return true
    }

    /**
     * Registered only on the toggle and view TextViews, so the id picks the action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.stat_visualize_toggle -> {
                toggleRecording(v as TextView)
            }

            R.id.stat_visualize_view -> {
                val context = v.context
                if (recording) {
                    ToastEx.makeText(context, "先停止记录埋点数据").show()
                } else {
                    // The overlay was inflated with its activity, so v.context is normally that
                    // activity.
                    if (context is Activity) {
                        context.startActivity(Intent(context, BravoVikActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * 清理数据
     */
    fun clearData() {
        // Also called each time recording starts.
        dataList.clear()
    }

    /**
     * Returns the same LinkedList that onReport appends to, not a copy, so changes through it
     * affect the stored records.
     */
    fun getDataList(): LinkedList<BravoVikData> {
        return dataList
    }

    fun getMaxSize(): Int {
        return maxSize
    }
}
