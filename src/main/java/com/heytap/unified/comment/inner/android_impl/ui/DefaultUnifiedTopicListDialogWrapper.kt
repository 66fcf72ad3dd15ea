/*
 * Shows a bottom-anchored dialog with a title bar and four state panels (topic list, loading, no
 * network, no content) stacked in one frame, where updateState keeps at most one visible. init
 * must run first: it builds the dialog, inflates each panel from the overridable layout ids,
 * attaches the adapter from createAdapter, and only then wires the show, dismiss and item-click
 * handlers. User actions go out through the listener from setTopicListListener. Showing, clicking
 * an item and dismissing each post a tracking event on EventBus under privateBusKey, and a
 * duration recorder runs from show to dismiss to report the stay time.
 */
package com.heytap.unified.comment.inner.android_impl.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garberex.appcompat.progressbar.COUILoadingView
import com.heytap.unified.comment.base.common.State
import com.heytap.unified.comment.base.common.TopicBean
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.ui.IUnifiedTopicListDialogWrapper
import com.heytap.unified.comment.base.common.ui.IUnifiedTopicListListener
import com.heytap.unified.comment.base.common.utils.DimenUtils
import com.heytap.unified.comment.base.common.utils.runMainThread

import app.event.track.ListTopicClickEvent
import app.event.track.TopicListExposeStats
import app.event.track.TopicStayDurationStats

import app.event4.EventBus
import app.event4.EventData

/**
 * Subclasses can change the layouts through the layout-id properties and the adapter through
 * createAdapter; all of these are read inside init, so changing them afterwards has no effect on
 * an existing dialog.
 */
internal open class DefaultUnifiedTopicListDialogWrapper : IUnifiedTopicListDialogWrapper {

    open val titleBarLayoutId: Int
        get() = R.layout.unified_comment_topic_title_bar

    open val contentLayoutId: Int
        get() = R.layout.unified_comment_topic_content_recycler

    open val loadingLayoutId: Int
        get() = R.layout.unified_comment_topic_loading_content

    open val noNetworkLayoutId: Int
        get() = R.layout.unified_comment_topic_no_network_content

    open val noContentLayoutId: Int
        get() = R.layout.unified_comment_topic_no_content

    /**
     * Called once, from setupRecyclerView during init; the instance it returns becomes adapter and
     * receives the data, the dark-mode flag and the item-click callback.
     */
    open fun createAdapter(): DefaultUnifiedTopicListAdapter {
        return DefaultUnifiedTopicListAdapter()
    }

    /**
     * Set by init and read only while the dialog is being built; the public methods never touch
     * it.
     */
    private lateinit var context: Context

    /**
     * Every event is posted with the key held at the moment it fires, so initPrivateBusKey should
     * run before the dialog is shown.
     */
    private var privateBusKey: String = ""
    /**
     * Stays null until setTopicListListener is called; each callback goes through a safe call, so
     * without a listener the callback is silently skipped.
     */
    private var topicListListener: IUnifiedTopicListListener? = null

    /**
     * These views stay null until init has run, which makes the public methods no-ops before that
     * point.
     */
    var dialog: Dialog? = null
    var titleBar: View? = null
    var container: FrameLayout? = null
    var contentView: View? = null
    var loadingView: View? = null
    var noNetworkView: View? = null
    var noContentView: View? = null
    var adapter: DefaultUnifiedTopicListAdapter? = null

    private var headerIcon: ImageView? = null
    private var closeButton: ImageView? = null
    private var titleText: TextView? = null

    private var noNetworkIcon: View? = null
    private var noNetworkText: TextView? = null
    private var settingsButton: TextView? = null

    private var noContentIcon: View? = null
    private var noContentText: TextView? = null

    private var loadingIndicator: COUILoadingView? = null
    private var loadingText: TextView? = null

    // Dialog height in dp
    private val dialogHeight = 522f

    /**
     * Started by onFocus(true) when the dialog shows and stopped by onFocus(false) on dismiss;
     * duration is read only after it has been stopped.
     */
    private val durationRecord = UnifiedImplementsFactory.createDurationRecord()

    /**
     * createDialog must come first, because bindListeners attaches to the dialog and the adapter,
     * which are still null before it; with the order reversed, every safe call would quietly
     * attach nothing.
     */
    override fun init(context: Context) {
        this.context = context
        createDialog()
        bindListeners()
    }

    private fun createDialog() {
        dialog = Dialog(context, R.style.IosDialog)
        // The view is inflated with no parent, so the root's layout params are ignored; the window
        // size is set explicitly below instead.
        val view = LayoutInflater.from(context).inflate(R.layout.unified_comment_topic_dialog_root, null as ViewGroup?, false)
        dialog?.setContentView(view)
        // Full width, and a fixed height taken from dialogHeight whatever the content size.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtils.dp2px(context, dialogHeight)
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setWindowAnimations(R.style.IosDialogWithAnimation)
        dialog?.let { d ->
            val inflater = d.layoutInflater
            // The root layout must be a ViewGroup, or this cast throws.
            bindViews(inflater, view as ViewGroup)
        }
        // Runs after bindViews because it looks up the RecyclerView inside contentView.
        setupRecyclerView()
    }

    private fun bindViews(inflater: LayoutInflater, container: ViewGroup) {
        // Each view is inflated without being attached and added by hand to its frame below; the
        // root layout must contain title_container and container.
        titleBar = inflater.inflate(titleBarLayoutId, container, false)
        contentView = inflater.inflate(contentLayoutId, container, false)
        loadingView = inflater.inflate(loadingLayoutId, container, false)
        noNetworkView = inflater.inflate(noNetworkLayoutId, container, false)
        noContentView = inflater.inflate(noContentLayoutId, container, false)

        container.findViewById<FrameLayout>(R.id.title_container).addView(titleBar)

        // All state views share one frame; updateState toggles which one is visible
        val containerView = container.findViewById<FrameLayout>(R.id.container)
        this.container = containerView
        // Children are added in this order, so if several are visible at once, noContentView draws
        // on top.
        containerView?.let {
            it.addView(contentView)
            it.addView(loadingView)
            it.addView(noNetworkView)
            it.addView(noContentView)
        }

        settingsButton = noNetworkView?.findViewById<TextView>(R.id.btn_settings)
        settingsButton?.setOnClickListener { onSettingClick(it) }

        headerIcon = titleBar?.findViewById<ImageView>(R.id.header_icon)
        closeButton = titleBar?.findViewById<ImageView>(R.id.dialog_close_btn)
        closeButton?.setOnClickListener { onCloseClick(it) }
        titleText = titleBar?.findViewById<TextView>(R.id.title)

        noNetworkIcon = noNetworkView?.findViewById<View>(R.id.no_network_logo)
        noNetworkText = noNetworkView?.findViewById<TextView>(R.id.no_network_title)

        noContentIcon = noContentView?.findViewById<View>(R.id.no_content_logo)
        noContentText = noContentView?.findViewById<TextView>(R.id.no_content_title)

        loadingIndicator = loadingView?.findViewById<COUILoadingView>(R.id.loading_view)
        loadingText = loadingView?.findViewById<TextView>(R.id.loading_text)
    }

    private fun setupRecyclerView() {
        // If the content layout has no recycler_view, the adapter is still created and fed data,
        // but nothing is displayed.
        val recyclerView = contentView?.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = createAdapter()
        recyclerView?.adapter = adapter
    }

    private fun onSettingClick(view: View) {
        topicListListener?.onSettingBtnClickListener()
    }

    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    private fun bindListeners() {
        dialog?.setOnShowListener { di -> onDialogShow(di) }
        dialog?.setOnDismissListener { di -> onDialogDismiss(di) }
        // The listener hears about the click before the dialog is dismissed, and the click event
        // is posted after dismiss() is called.
        adapter?.setOnItemClickListener { topicBean ->
            topicListListener?.onItemClickListener(topicBean)
            dismiss()

            // Report the clicked topic
            EventBus.postKeyed(privateBusKey, ListTopicClickEvent::class.java, EventData.obtain().apply {
                ListTopicClickEvent.ListTopicClickProvider.apply {
                    // A null topicId is reported as an empty string.
                    put(TOPIC_ID, topicBean.topicId ?: "")
                }
            })
        }
    }

    private fun onDialogShow(di: DialogInterface) {
        // The exposure event carries no payload, only the type and the key.
        EventBus.postKeyed(privateBusKey, TopicListExposeStats::class.java, EventData.obtain())
        durationRecord.onFocus(true)
    }

    private fun onDialogDismiss(di: DialogInterface) {
        // The listener is notified before timing stops and the duration is posted.
        topicListListener?.onDismiss()

        // Stop timing and report how long the list was shown
        durationRecord.onFocus(false)
        EventBus.postKeyed(privateBusKey, TopicStayDurationStats::class.java, EventData.obtain().apply {
            TopicStayDurationStats.TopicStayDurationEvent.apply {
                put(DUR, durationRecord.duration)
            }
        })
    }

    override fun setData(data: List<TopicBean>) {
        // Before init the adapter is null and the data is dropped.
        adapter?.setData(data)
    }

    override fun setTopicListListener(listener: IUnifiedTopicListListener) {
        topicListListener = listener
    }

    override fun initPrivateBusKey(privateBusKey: String) {
        this.privateBusKey = privateBusKey
    }

    /**
     * Recolors the cached views and is not reapplied automatically, so it must be called again
     * after init if it ran before. Colors are ARGB hex strings, where the first byte is the alpha:
     * #D8FFFFFF is white at alpha 0xD8 (216 of 255).
     */
    override fun onThemeModeSwitch(isDark: Boolean) {
        if (isDark) {
            headerIcon?.setImageResource(R.drawable.unified_comment_title_icon_dark)
            closeButton?.setImageResource(R.drawable.unified_comment_dialog_close_button_dark)
            titleText?.setTextColor(Color.parseColor("#D8FFFFFF"))
            titleBar?.setBackgroundResource(R.drawable.unified_comment_color_title_bar_dark)
            container?.setBackgroundColor(Color.parseColor("#333333"))
            contentView?.setBackgroundColor(Color.parseColor("#333333"))
            loadingView?.setBackgroundColor(Color.parseColor("#333333"))
            loadingText?.setTextColor(Color.parseColor("#4CFFFFFF"))
            noNetworkView?.setBackgroundColor(Color.parseColor("#333333"))
            noNetworkIcon?.setBackgroundResource(R.drawable.unified_comment_no_network_dark)
            noNetworkText?.setTextColor(Color.parseColor("#8CFFFFFF"))
            noContentView?.setBackgroundColor(Color.parseColor("#333333"))
            noContentIcon?.setBackgroundResource(R.drawable.unified_comment_emptylist_dark)
            noContentText?.setTextColor(Color.parseColor("#8CFFFFFF"))
        } else {
            headerIcon?.setImageResource(R.drawable.unified_comment_title_icon_light)
            closeButton?.setImageResource(R.drawable.unified_comment_dialog_close_button_light)
            titleText?.setTextColor(Color.parseColor("#D8000000"))
            titleBar?.setBackgroundResource(R.drawable.unified_comment_color_title_bar_light)
            container?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            contentView?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            loadingView?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            loadingText?.setTextColor(Color.parseColor("#4C000000"))
            noNetworkView?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            noNetworkIcon?.setBackgroundResource(R.drawable.unified_comment_no_network_light)
            noNetworkText?.setTextColor(Color.parseColor("#4C000000"))
            noContentView?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            noContentIcon?.setBackgroundResource(R.drawable.unified_comment_emptylist_light)
            noContentText?.setTextColor(Color.parseColor("#4C000000"))
        }
        // The adapter recolors its own rows.
        adapter?.setDarkMode(isDark)
    }

    override fun isShowing(): Boolean {
        // Returns false before init, because the dialog is still null.
        return dialog?.isShowing ?: false
    }

    override fun showDialog() {
        dialog?.show()
    }

    override fun dismiss() {
        dialog?.dismiss()
    }

    override fun updateState(state: State) {
        // Switching to the main thread lets callers report a state from any thread. Exactly one
        // panel becomes visible for the four listed states, and any other state hides all four.
        runMainThread {
            contentView?.visibility = if (state == State.SUCCESS) { View.VISIBLE } else { View.GONE }
            loadingView?.visibility = if (state == State.LOADING) { View.VISIBLE } else { View.GONE }
            noNetworkView?.visibility = if (state == State.NO_NETWORK) { View.VISIBLE } else { View.GONE }
            noContentView?.visibility = if (state == State.NO_CONTENT) { View.VISIBLE } else { View.GONE }
        }
    }

}
