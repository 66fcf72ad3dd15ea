/*
 * Shows a reported bullet comment above a two-column grid of report reasons and a submit button,
 * and passes the chosen reason's content to a caller-supplied handler. The inner adapter keeps the
 * single-choice state: it stores the checked position, flips isChecked on the reason objects and
 * calls back into the panel's updateSelection, which records selectedReason and recolors the
 * submit button. On submit, the selected content goes through reportValidator first, and only
 * reaches reportHandler if that check passes. Reasons come from DanMuReportHelper at construction
 * and can be replaced with setReportList.
 */
package com.heytap.yoli.danmu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.px
import com.heytap.common.utils.toast.ToastEx
import com.heytap.yoli.component.view.button.YoliCOButton
import com.heytap.yoli.danmu.bean.DanMuReportReason
import com.heytap.yoli.danmu.utils.DanMuReportHelper

class DanMuReportPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var danMuText: AppCompatTextView? = null
    /**
     * Receives the selected reason's content once validation passes; while it is null, a submit
     * runs the validator and nothing else.
     */
    private var reportHandler: ((String) -> Unit)? = null
    /**
     * The default check ignores the content and blocks submission only while offline, showing a
     * toast; setDanMuReportValidator replaces it entirely, network check included.
     */
    private var reportValidator: (String) -> Boolean = { _ ->
        when {
            !NetworkObserver.NetworkCacheUtils.isNetworkConnected() -> {
                ToastEx.makeText(context, R.string.no_network_toast).show()
                false
            }
            else -> {
                true
            }
        }
    }

    private var reasonList: RecyclerView? = null
    private var submitButton: YoliCOButton? = null

    inner class ReasonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Null until setDataList runs, so the grid shows no items. The checked flag lives on the
         * reason objects themselves, so selecting rows changes the list that was passed in.
         */
        private var reasons: List<DanMuReportReason>? = null
        /**
         * Index of the checked reason, or NO_POSITION when none; it lets the previously checked
         * row be cleared when another is picked.
         */
        private var selectedPosition: Int = RecyclerView.NO_POSITION

        @SuppressLint("NotifyDataSetChanged")
        fun clearCheckedReason() {
            // Stops at the first checked item, so single choice is assumed; selectedPosition and
            // selectedReason are reset as well.
            reasons?.let {
                for ((i, reason) in it.withIndex()) {
                    if (reason.isChecked) {
                        reason.isChecked = false
                        // The flag is cleared first, so updateSelection sets selectedReason to
                        // null and greys the submit button; when no item is checked,
                        // selectedReason is left as it was.
                        updateSelection(reason)
                        notifyItemChanged(i)
                        break
                    }
                }
            }
            selectedPosition = RecyclerView.NO_POSITION
        }

        // Single choice: checking an item unchecks the previously selected one
        fun setReasonChecked(position: Int, isChecked: Boolean) {
            if (isChecked) {
                // Example: with item 0 checked, tapping item 3 clears reason 0 and rebinds row 0
                // so its radio shows unchecked, then records 3. Row 3 is not notified because its
                // holder already toggled its radio.
                if (selectedPosition >= 0) {
                    reasons?.get(selectedPosition)?.isChecked = false
                    notifyItemChanged(selectedPosition)
                }
                selectedPosition = position
            } else {
                // Reached when the checked row is tapped again, so the grid can end up with
                // nothing selected.
                selectedPosition = RecyclerView.NO_POSITION
            }

            reasons?.get(position)?.apply {
                // Only a real change calls updateSelection, so applying the same state again
                // leaves selectedReason and the button color alone.
                if (this.isChecked != isChecked) {
                    this.isChecked = isChecked
                    updateSelection(this)
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setDataList(list: List<DanMuReportReason>) {
            reasons = list
            // Gives -1, the value of NO_POSITION, when no incoming reason is checked; a
            // pre-checked reason is cleared normally on the next tap elsewhere.
            selectedPosition = list.indexOfFirst { it.isChecked }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return reasons?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val reason = reasons?.get(position)
            if (reason != null && holder is ReasonViewHolder) {
                holder.bindReason(reason)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.dan_mu_report_reason_item, parent, false)
            return ReasonViewHolder(view)
        }

        inner class ReasonViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView), View.OnClickListener {

            private var radioButton: RadioButton? = null
            private var labelView: AppCompatTextView? = null
            init {
                itemView.setOnClickListener(this)
                itemView.findViewById<RadioButton>(R.id.radio_button).apply {
                    // Turns off the radio's own click so every tap reaches the row's listener; a
                    // RadioButton tapped by itself cannot uncheck, whereas onClick toggles both
                    // ways.
                    isClickable = false
                    // Read once when each holder is created, so enableCustomButtonStyle only
                    // affects rows inflated after it is called.
                    if (customButtonStyle) {
                        setButtonDrawable(R.drawable.dan_mu_report_reason_radio_button)
                    }
                    radioButton = this
                }
                labelView = itemView.findViewById(R.id.reason_text)
            }

            fun bindReason(reason: DanMuReportReason) {
                radioButton?.apply {
                    isChecked = reason.isChecked
                }
                labelView?.text = reason.content
            }

            override fun onClick(v: View) {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                radioButton?.apply {
                    // The new state is read from the radio button after toggling;
                    // taps while the position is NO_POSITION during a layout change are ignored.
                    isChecked = !isChecked
                    setReasonChecked(position, isChecked)
                }
            }
        }
    }

    /**
     * These initializers must stay above the init block: Kotlin runs initializers and init blocks
     * in declaration order, so placed below init they would reset reasonAdapter to null after
     * initView set it.
     */
    private var reasonAdapter: ReasonAdapter? = null
    private var customButtonStyle: Boolean = false
    private var selectedReason: DanMuReportReason? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.dan_mu_report_panel_layout, this, true)
        initView()
    }

    private fun submitReport() {
        // With nothing selected, the content falls back to an empty string, which still goes
        // through the validator and, if accepted, to the handler.
        val content = selectedReason?.content ?: ""
        if (reportValidator(content)) {
            reportHandler?.invoke(content)
        }
    }

    private fun updateSelection(reason: DanMuReportReason) {
        // Passing any unchecked reason clears the selection, whichever reason it is.
        selectedReason = if (reason.isChecked) reason else null
        // Only the drawable color reflects the selection; the button's click listener stays active
        // either way.
        submitButton?.apply {
            setDrawableColor(resources.getColor(
                if (selectedReason == null || selectedReason?.isChecked == false) R.color.yoli_color_light_button_text_disable
                else R.color.yoli_color_light_button_text_enable
            ))
        }
    }

    private fun initView() {
        danMuText = findViewById(R.id.danmu_text)

        submitButton = findViewById<YoliCOButton>(R.id.danmu_report_submit_button).apply {
            setOnClickListener(this@DanMuReportPanelView)
        }

        // If the layout has no such list, reasonAdapter stays null and setReportList and
        // clearSelection do nothing.
        reasonList = findViewById<RecyclerView?>(R.id.danmu_report_list)?.apply {
            layoutManager = GridLayoutManager(context, 2)
            reasonAdapter = ReasonAdapter()
            adapter = reasonAdapter
            addItemDecoration(SpacingItemDecoration(2, 12f.px))
            // With no animator, notifyItemChanged rebinds rows in place without the default change
            // animation.
            itemAnimator = null
        }
        // Null entries from the helper are dropped before display.
        reasonAdapter?.setDataList(DanMuReportHelper.getReportReasons().filterNotNull())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.danmu_report_submit_button -> {
                submitReport()
            }
            else -> {}
        }
    }

    fun enableCustomButtonStyle() {
        customButtonStyle = true
    }

    fun clearSelection() {
        reasonAdapter?.clearCheckedReason()
    }

    fun setDanMu(danMu: String) {
        danMuText?.text = danMu
    }

    fun setDanMuReportHandler(handler: ((String) -> Unit)?) {
        reportHandler = handler
    }

    fun setDanMuReportValidator(validator: (String) -> Boolean) {
        reportValidator = validator
    }

    /**
     * Replaces the shown reasons; the checked position is taken from the new items.
     */
    fun setReportList(list: List<DanMuReportReason>) {
        reasonAdapter?.setDataList(list)
    }

    // Splits the spacing between the two columns of the grid
    class SpacingItemDecoration(
        val spanCount: Int,
        val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // Assumes each item fills one span. With spanCount 2 and a spacing of 12, the item at
            // position 4 (first column) gets right 6 and the item at position 5 gets left 6,
            // making a 12 gap between columns and none at the outer edges; no vertical offset is
            // set.
            if (layoutParams.viewLayoutPosition % spanCount == 0) {
                outRect.left = 0
                outRect.right = spacing / 2
            } else {
                outRect.left = spacing / 2
                outRect.right = 0
            }
        }
    }
}
