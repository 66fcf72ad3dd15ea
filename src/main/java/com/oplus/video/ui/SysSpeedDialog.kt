/*
 * Shows a transparent, non-focusable dialog with a vertical list of playback speeds and reports
 * the tapped speed to a caller-supplied listener. The caller must set the speeds, the current
 * speed and the listeners before the view is created, because initView copies them into a new
 * adapter only once. A responsive config's column count decides where the panel sits and how tall
 * the rows are. Its observer re-lays the panel and rebinds every row when the count changes.
 * Dismissal removes the observer, drops the config and then forwards to the dismiss listener.
 */
package com.oplus.video.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.common.utils.updateMargin
import com.heytap.unified.comment.base.common.utils.DimenUtils
import com.oplus.sysvideoplayer.R
import com.oplus.sysvideoplayer.databinding.SysSpeedAdapterItemBinding
import com.oplus.sysvideoplayer.databinding.SysSpeedDialogBinding

class SysSpeedDialog : DialogFragment() {

    companion object {
        /**
         * Row text is looked up here by exact float key, so a speed that is not one of these seven
         * keys gets no label.
         */
        private val speedLabels: Map<Float, String> = mapOf(
            0.5f to "0.5 x",
            0.75f to "0.75 x",
            1.0f to "1.0 x",
            1.25f to "1.25 x",
            1.5f to "1.5 x",
            2.0f to "2.0 x",
            3.0f to "3.0 x"
        )

        /**
         * Lists 1.0 first, then the other values in ascending order.
         */
        private val speedOptions = listOf(
            1.0f,
            0.5f,
            0.75f,
            1.25f,
            1.5f,
            2.0f,
            3.0f
        )

        fun getSpeedLabels(): Map<Float, String> {
            return speedLabels
        }

        fun getSpeedOptions(): List<Float> {
            return speedOptions
        }
    }

    private var binding: SysSpeedDialogBinding? = null
    private var dismissListener: DismissListener? = null
    private var speeds: List<Float>? = null
    private var itemClickListener: SysSpeedDialogAdapter.SpeedSelectedListener? = null
    /**
     * 0.0 matches no label key, so no row is highlighted unless setCurrentSpeed is called before
     * the view is created.
     */
    private var currentSpeed: Float = 0.0f
    private var uiConfig: ResponsiveUIConfig? = null
    /**
     * Starts null, so the first emitted count always counts as a change and triggers one full
     * rebind.
     */
    private var columnCount: Int? = null

    private fun observeUiColumns() {
        // Creating the config only once keeps a single observer registered. onDismiss clears it,
        // so the next showing registers a fresh one.
        if (uiConfig == null) {
            uiConfig = ResponsiveUIConfig.newInstance(context).apply {
                // Observed with the fragment as lifecycle owner, so updates stop once the fragment
                // is destroyed.
                uiColumnsCount?.observe(this@SysSpeedDialog, Observer { columns ->
                    updateLayoutForColumns(columns)
                    if (columnCount != columns) {
                        columnCount = columns
                        // Rebinding runs applyItemHeight again, switching every row between 52 dp
                        // and 42 dp.
                        binding?.calneTroSpeedRv?.adapter?.notifyDataSetChanged()
                    }
                })
            }
        }
    }

    // Four columns: full-width panel at the bottom; otherwise a narrow panel centered at the end.
    private fun updateLayoutForColumns(columns: Int) {
        binding?.sysSpeedLayout?.layoutParams?.let {
            if (it is RelativeLayout.LayoutParams && context != null) {
                if (columns == 4) {
                    it.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    it.bottomMargin = DimenUtils.dp2px(context, 48.0f)
                    it.marginStart = DimenUtils.dp2px(context, 16.0f)
                    it.marginEnd = DimenUtils.dp2px(context, 16.0f)
                    it.removeRule(RelativeLayout.ALIGN_PARENT_END)
                    it.removeRule(RelativeLayout.CENTER_VERTICAL)
                    it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    binding?.splitLine?.updateMargin(top = DimenUtils.dp2px(context, 24.0f))
                    binding?.root?.setBackgroundResource(R.drawable.sys_video_speed_background_bottom)
                } else {
                    it.width = DimenUtils.dp2px(context, 132.0f)
                    it.bottomMargin = 0
                    it.marginStart = 0
                    it.marginEnd = DimenUtils.dp2px(context, 20.0f)
                    it.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    it.addRule(RelativeLayout.ALIGN_PARENT_END)
                    it.addRule(RelativeLayout.CENTER_VERTICAL)
                    binding?.splitLine?.updateMargin(top = DimenUtils.dp2px(context, 19.0f))
                    binding?.root?.setBackgroundResource(R.drawable.sys_video_speed_background)
                }
                // Assigning the params back makes the view apply the changed rules and margins.
                binding?.sysSpeedLayout?.layoutParams = it
            }
        }
    }

    private fun initView() {
        observeUiColumns()
        // Applies a layout at once, before the observer delivers a value. Without a known count,
        // the four-column layout is used.
        updateLayoutForColumns(uiConfig?.uiColumnsCount?.value ?: 4)
        // Any tap on the root that a row does not consume closes the dialog.
        binding?.root?.setOnClickListener { view: View? -> this.dismissOnClick(view) }
        // The adapter receives the speeds, selection and listener only here. Setter calls made
        // later do not reach it.
        binding?.calneTroSpeedRv?.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recyclerView.adapter = SysSpeedDialogAdapter(uiConfig).apply {
                setSelectedSpeed(currentSpeed)
                setOnItemClickListener(itemClickListener)
                setData(speeds)
            }
        }
    }

    // Stores the speeds in reverse order of the given array.
    fun setSpeeds(speeds: FloatArray?) {
        // For example, [0.5, 1.0, 2.0] is stored as [2.0, 1.0, 0.5]. A null or empty array stores
        // an empty list, which setData then ignores.
        this.speeds = mutableListOf<Float>().apply {
            if (speeds != null && speeds.isNotEmpty()) {
                for (index in speeds.size - 1 downTo 0) {
                    add(speeds[index])
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        uiConfig?.flush(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.TransparentDialog).apply {
            // A not-focusable window takes no key focus and is also not touch-modal, so touches
            // outside its bounds go to the windows behind it.
            window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // A dim amount of 0 combined with FLAG_DIM_BEHIND leaves the content behind undimmed.
            window?.setDimAmount(0f)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be inflated before initView, because initView reaches every view through binding.
        binding = SysSpeedDialogBinding.inflate(inflater, container, false)
        initView()
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Removing the observer and clearing the config lets observeUiColumns build a new one if
        // the fragment is shown again.
        uiConfig?.uiColumnsCount?.removeObservers(this)
        uiConfig = null
        super.onDismiss(dialog)
        // Called after super, so the fragment has finished its own dismissal handling before the
        // caller is told.
        dismissListener?.onDismiss(dialog)
    }

    private fun dismissOnClick(view: View?) {
        dismiss()
    }

    fun setCurrentSpeed(currentSpeed: Float) {
        this.currentSpeed = currentSpeed
    }

    fun setOnDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    fun setOnItemClickListener(listener: SysSpeedDialogAdapter.SpeedSelectedListener) {
        this.itemClickListener = listener
    }

    fun interface DismissListener {
        fun onDismiss(dialogInterface: DialogInterface?)
    }

    /**
     * Renders one row per speed and highlights the row whose speed equals selectedSpeed. It
     * remembers that row's holder so a tap can recolor the old and new rows without a full rebind.
     */
    class SysSpeedDialogAdapter(private val uiConfig: ResponsiveUIConfig?) :
        RecyclerView.Adapter<SysSpeedDialogAdapter.ItemHolder>() {
        private var selectedSpeed = 0f
        private var clickListener: SpeedSelectedListener? = null
        /**
         * Holder of the currently highlighted row, set either while binding or on a click.
         */
        private var selectedHolder: ItemHolder? = null
        private val speeds: MutableList<Float> = ArrayList()

        private fun applyItemHeight(itemView: View) {
            // A null config, or any count other than four, gives 42 dp.
            itemView.getLayoutParams().height = if (uiConfig?.uiColumnsCount?.value == 4) {
                DimenUtils.dp2px(itemView.context, 52.0f)
            } else {
                DimenUtils.dp2px(itemView.context, 42.0f)
            }
            itemView.setLayoutParams(itemView.getLayoutParams())
        }

        /**
         * Recolors only the previous row and the tapped row, then passes the new speed to the
         * listener. The dialog itself stays open.
         */
        private fun onItemClicked(speed: Float, holder: ItemHolder, itemView: View) {
            selectedSpeed = speed
            selectedHolder?.binding?.sysSpeedTv?.setTextColor(
                selectedHolder?.binding?.sysSpeedTv?.resources?.getColor(
                    com.support.appcompat.R.color.coui_color_description_on_dark,
                    null
                ) ?: 0
            )
            holder.binding.sysSpeedTv.setTextColor(
                holder.binding.sysSpeedTv.resources.getColor(
                    com.support.appcompat.R.color.coui_color_primary_start,
                    null
                )
            )
            selectedHolder = holder
            clickListener?.onSpeedSelected(selectedSpeed)
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            applyItemHeight(holder.itemView)
            val speed = speeds[position]
            // Uses exact float comparison, so setSelectedSpeed(1.25f) highlights the row bound to
            // 1.25f.
            if (speed == selectedSpeed) {
                selectedHolder = holder
                holder.binding.sysSpeedTv.setTextColor(
                    holder.binding.sysSpeedTv.resources.getColor(
                        com.support.appcompat.R.color.coui_color_primary_start,
                        null
                    )
                )
            } else {
                holder.binding.sysSpeedTv.setTextColor(
                    holder.binding.sysSpeedTv.resources.getColor(
                        com.support.appcompat.R.color.coui_color_description_on_dark,
                        null
                    )
                )
            }
            holder.binding.sysSpeedTv.text = SysSpeedDialog.getSpeedLabels()[speed]
            // The click lambda captures this row's speed and holder at bind time.
            holder.itemView.setOnClickListener { view: View -> onItemClicked(speed, holder, view) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder(
                SysSpeedAdapterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        fun setData(speeds: List<Float>?) {
            // Null or empty input leaves the current rows as they are.
            if (!speeds.isNullOrEmpty()) {
                val oldCount = this.speeds.size
                this.speeds.clear()
                // Removal is announced before insertion so the counts the RecyclerView sees stay
                // consistent; for example, 7 removed and then 3 inserted.
                notifyItemRangeRemoved(0, oldCount)
                this.speeds.addAll(speeds)
                notifyItemRangeInserted(0, this.speeds.size)
            }
        }

        override fun getItemCount(): Int {
            return speeds.size
        }

        fun setSelectedSpeed(speed: Float) {
            // Takes effect on the next bind and does not repaint rows already on screen.
            this.selectedSpeed = speed
        }

        fun setOnItemClickListener(listener: SpeedSelectedListener?) {
            this.clickListener = listener
        }

        fun interface SpeedSelectedListener {
            fun onSpeedSelected(speed: Float)
        }

        class ItemHolder(itemBinding: SysSpeedAdapterItemBinding) :
            RecyclerView.ViewHolder(itemBinding.getRoot()) {
            val binding: SysSpeedAdapterItemBinding

            init {
                this.binding = itemBinding
            }
        }
    }
}
