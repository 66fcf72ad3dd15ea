/*
 * Shows a full-screen dialog for reporting a film. It takes its window height and title from its
 * arguments, loads report reasons through the view model and shows them in a two-column grid. It
 * then passes the chosen reason, plus any typed text, to a ReportCallback. Adapter events go
 * through adapterListener and turn submitEnabled on or off; the submit click handler checks that
 * flag before it checks the network and calls the callback. A network listener is registered in
 * onViewCreated and unregistered in onDismiss, and dismissing the dialog puts immersive fullscreen
 * flags back on the host activity's window.
 */
package com.heytap.longvideo.detail.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getDp
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmFullReportDialogBinding
import com.heytap.longvideo.detail.viewmodel.FilmReportViewModel
import com.heytap.longvideo.detail.viewmodel.bean.FilmReportUiBean
import com.heytap.longvideo.detail.widget.dialog.adapter.FilmReportDialogAdapter
import com.heytap.longvideo.detail.widget.dialog.decoration.VerticalSpaceItemDecoration
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.yoli.component.utils.InputMethodUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.BaseDialogFragment
import app.log4.YoliLog
import app.common3.BuildFlags

/**
 * <p>剧集投诉弹窗.</p>
 *
 */
class FullScreenReportDialog : BaseDialogFragment(), NetworkObserver.INetworkObserver {

    /**
     * Scoped to this fragment, so the loaded reasons last only as long as the dialog.
     */
    private val viewModel by viewModels<FilmReportViewModel>()
    private var binding: FilmFullReportDialogBinding? = null
    private var adapter: FilmReportDialogAdapter? = null
    /**
     * Checked by the submit click handler. disableSubmit sets it false in onViewCreated, and only
     * adapterListener sets it true again.
     */
    private var submitEnabled = false
    private var callback: ReportCallback? = null
    /**
     * Filled from arguments in onCreateView and written into the heading by initView.
     */
    private var title = ""
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancelable, so the back key dismisses the dialog and onDismiss runs.
        return Dialog(requireActivity(), R.style.detailDialogTheme).apply {
            setCancelable(true)
        }
    }

    override fun onResume() {
        super.onResume()
        callback?.onResumed()
    }

    override fun onPause() {
        super.onPause()
        if (BuildFlags.IS_DEBUG) {
            YoliLog.d(LOG_TAG, "onBackground")
        }
        // Hides the keyboard if an input field was used, so it is not left open while the dialog
        // is in the background.
        adapter?.lastEditText?.let { hideKeyboard(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (BuildFlags.IS_DEBUG) {
            YoliLog.d(LOG_TAG, "onDismiss")
        }

        // The callback is notified first. Then the disconnect listener registered in onViewCreated
        // is removed, so it cannot fire after dismissal.
        callback?.onDismissed()
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        // Sets the host activity back to hidden status and navigation bars with sticky immersive
        // mode once the dialog is gone.
        activity?.window?.let { window ->
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here, once the dialog and its window exist, rather than when the
        // view is created.
        setupFullScreenWindow()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Falls back to -1 only when there are no arguments. -1 equals MATCH_PARENT, so the window
        // then fills the screen height; newInstance(600, t) gives a 600 px tall window.
        dialogHeight = arguments?.getInt(DIALOG_HEIGHT_KEY) ?: -1
        title = arguments?.getString(TITLE_KEY) ?: ""
        binding = FilmFullReportDialogBinding.inflate(LayoutInflater.from(context))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any touch on this area closes the dialog.
        setCanceledOnTouchOutside(binding?.flTouchDismissContent)
        initView()
        viewModel.loadReasons()
        val liveData = viewModel.reasonsLiveData
        // An empty or null list shows an error toast and dismisses the dialog. The code then still
        // shows the content area, filled with an empty list.
        liveData.observe(this) { data ->
            if (data.isNullOrEmpty()) {
                ToastUtils.show(ResourceUtils.getString(R.string.get_reasons_error))
                dismissAllowingStateLoss()
                YoliLog.e(LOG_TAG, "reasonsLiveData :list size is 0")
            }
            binding?.reportStatusView?.loadSuccess()
            binding?.reportContentRoot?.visibility = View.VISIBLE
            adapter?.setItems(data.orEmpty().toMutableList())
        }
        // Submit starts greyed out until a reason is picked.
        disableSubmit()
        binding?.reportSubmit?.setOnClickListener {
            // When disabled, the toast depends on whether the input row is showing: if it is, text
            // is missing; if not, no reason has been chosen.
            if (!submitEnabled) {
                if (adapter?.hasInputItem() == true) {
                    ToastUtils.show(context?.getString(R.string.tips_report_no_input))
                } else {
                    ToastUtils.show(context?.getString(R.string.tips_report_no_select))
                }
            } else {
                // When offline, the failure toast is shown and the submit does not go ahead.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show(context?.getString(R.string.report_failed))
                    return@setOnClickListener
                }

                val selectedBean = adapter?.getSelectedBean()
                if (null != selectedBean) {
                    // Only the reason with id "8" sends its typed text; every other reason sends
                    // an empty string.
                    val inputText = if (selectedBean.id == "8") {
                        adapter?.inputText
                    } else {
                        ""
                    }

                    callback?.onSubmit(selectedBean.id, selectedBean.reason, inputText)
                    // The dialog closes right after the callback, and the success toast follows
                    // whatever onSubmit does.
                    dismiss()
                } else {
                    ToastUtils.show(context?.getString(R.string.tips_report_no_select))
                    return@setOnClickListener
                }
                ToastUtils.show(context?.getString(R.string.report_success))
            }

        }

        // Paired with the unregister call in onDismiss.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    private fun hideKeyboard(editText: EditText) {
        InputMethodUtils.toggleSoftInput(activity, editText, false)
    }

    private fun showKeyboard(editText: EditText) {
        InputMethodUtils.toggleSoftInput(activity, editText, true)
    }

    /**
     * Full width, dialogHeight tall and pinned to the top-end corner. The attributes are assigned
     * back to the window so the edits take effect.
     */
    private fun setupFullScreenWindow() {
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = dialogHeight
        dialog?.window?.attributes?.gravity = Gravity.TOP or Gravity.END

        dialog?.window?.apply {
            dialog?.window?.attributes = attributes
            // FLAG_FULLSCREEN hides the status bar, and the immersive flag keeps the navigation
            // bar hidden.
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }
    }

    /**
     * Returns true for every touch event, so the first touch, even ACTION_DOWN, dismisses the
     * dialog.
     */
    private fun onTouchDismiss(v: View, event: MotionEvent): Boolean {
        dismiss()
        return true
    }

    private fun setCanceledOnTouchOutside(canceledView: View?) {
        canceledView?.setOnTouchListener { v, event ->
            onTouchDismiss(v, event)
        }
    }

    private fun disableSubmit() {
        submitEnabled = false
        binding?.reportSubmit?.setTextColor(ResourceUtils.getColor(R.color.report_submit_disiable))
    }

    private fun enableSubmit() {
        submitEnabled = true
        binding?.reportSubmit?.setTextColor(ResourceUtils.getColor(R.color.report_submit_enable))
    }

    private fun initView() {
        binding?.reportTitle?.text = ResourceUtils.getFormattedString(R.string.film_report_title, title)
        binding?.reportStatusView?.loadingMsg()
        binding?.reportStatusView?.setLoadingText(R.string.videolink_loading)
        binding?.reportContentRoot?.visibility = View.GONE

        val layoutManager = GridLayoutManager(context, 2)
        binding?.reportRecyclerview?.layoutManager = layoutManager

        binding?.let { adapter = FilmReportDialogAdapter(adapterListener, it.reportRecyclerview) }
        // View types 0 and 2 span both columns, and all other types take one. Reasons therefore
        // sit two per row, while type 2 (the input row added in onReasonSelected) gets a full row.
        layoutManager.spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val i = adapter?.getItemViewType(position)
                return if (i == 0 || i == 2) {
                    2
                } else {
                    1
                }
            }
        })
        binding?.reportRecyclerview?.adapter = adapter

        // Adds 12 dp of vertical spacing between rows.
        binding?.reportRecyclerview?.addItemDecoration(
            VerticalSpaceItemDecoration(getDp(12))
        )

    }

    private val adapterListener = object : FilmReportDialogAdapter.ReportAdapterListener {

        // Called by the adapter. Whether true or false arrives is up to the adapter.
        override fun onSubmitEnabled(toEnable: Boolean) {
            if (toEnable) {
               enableSubmit()
            } else {
                disableSubmit()
            }
        }

        override fun onReasonSelected(position: Int, reasons: MutableList<FilmReportUiBean>?) {
           // A repeat tap within 500 ms is ignored, so fast taps cannot add the input row twice.
           if (ClickThrottle.isRepeatWithin(500)) return
            // id 为 "8" 的原因需要输入内容，提交按钮先置灰，待输入内容后置亮
            if (reasons?.get(position)?.id != "8") {
                enableSubmit()
            } else {
                disableSubmit()
            }
            // -1 when nothing was selected yet. Both the new row and the old row are refreshed, so
            // only one appears selected.
            val originalSelected = adapter?.selectedPosition ?: -1

            adapter?.selectedPosition = position
            adapter?.notifyItemChanged(position)
            adapter?.notifyItemChanged(originalSelected)
            // Picking reason "8" appends one itemType 2 entry to the end of the reasons list, but
            // only if no input row exists yet.
            if (reasons?.get(position)?.id == "8") {
                if (adapter?.hasInputItem() == false) {
                    reasons.add(
                        FilmReportUiBean(
                            itemType = 2,
                        )
                    )
                    adapter?.notifyItemInserted(reasons.lastIndex)
                }
            } else {
                // Picking any other reason calls removeLastItem once for each itemType 2 entry in
                // the list.
                reasons?.forEachIndexed { index, filmReportUiBean ->
                    if (filmReportUiBean.itemType == 2) {
                        adapter?.removeLastItem()
                    }
                }
            }
            if (reasons?.get(position)?.id == "8") {
                // Posting waits until the inserted row is laid out, then scrolls toward the end so
                // the input field comes into view.
                binding?.reportRecyclerview?.let { recyclerView ->
                    recyclerView.post {
                        if ((reasons?.size ?: -1) > -1) {
                            recyclerView.smoothScrollToPosition(reasons?.size ?: -1)
                        }
                    }
                }
            }

        }

        // Focusing the field hides the keyboard, and a text change shows it.
        override fun onEditTextFocused(editText: EditText) {
            hideKeyboard(editText)
        }

        override fun onEditTextChanged(editText: EditText) {
            showKeyboard(editText)
        }
    }

    /**
     * Set this before showing the dialog; while callback is null, the resume, submit and dismiss
     * notifications are skipped.
     */
    fun setCallback(callBack: ReportCallback) {
        this.callback = callBack
    }

    override fun onNetworkChanged(
        netConnected: Boolean,
        fromType: Int,
        toType: Int,
        restored: Boolean
    ) {
        // Losing the connection closes the dialog.
        if (!netConnected) {
            dismiss()
        }
    }

    interface ReportCallback {
        /**
         * id and reasonTxt come from the selected bean. inputText is empty unless id is "8", and
         * is null if the adapter is missing.
         */
        fun onSubmit(id: String, reasonTxt: String, inputText: String?)
        fun onDismissed()
        fun onResumed()
    }

    private val networkListener = object : NetworkUtils.NetworkStateListener {
        override fun onDisconnected() {
            // dismissAllowingStateLoss lets this run even after the fragment's state has been
            // saved.
            this@FullScreenReportDialog.dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "tag_full_screen_report_dialog"
        private const val LOG_TAG = "FullScreenReportDialog"
        private const val DIALOG_HEIGHT_KEY = "report_dialog_height"
        private const val TITLE_KEY = "title"

        /**
         * Stores the height and title in arguments, which onCreateView reads back.
         */
        fun newInstance(dialogHeight: Int, title: String): FullScreenReportDialog = FullScreenReportDialog().apply {
            arguments = Bundle().apply {
                putInt(DIALOG_HEIGHT_KEY, dialogHeight)
                putString(TITLE_KEY, title)
            }
        }
    }
}
