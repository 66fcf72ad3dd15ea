/*
 * Shows each seat entry from a fixed list as an icon, a title and a paid badge, and keeps track of
 * one selected index. A tap goes through bindClickListener, which drops repeated taps and then
 * calls selectPosition. selectPosition records the old and new index, asks RecyclerView to rebind
 * both rows, and reports the choice to the listener. On each rebind, onBindViewHolder reads
 * selectedPosition to choose the title color. It uses the entry's skin colors when the entry has a
 * skin and fixed resource colors when it does not. The selection lives only in this adapter and
 * starts as null, so no row is highlighted until selectPosition runs.
 */
package com.heytap.yoli.livedetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.LiveDetailMachinePositionItemBinding
import com.heytap.longvideo.framework.utils.ViewUtils
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SkinDetailBean
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.livedetail.bean.LiveDetailBean
import com.heytap.yoli.livedetail.util.LiveDetailUtil
import com.heytap.yoli.livedetail.util.setColorFiveText
import com.heytap.yoli.livedetail.util.setColorOneText

class MachinePositionAdapter(
        private val machines: List<LiveDetailBean.SeatTypeBean>,
        private val listener: OnPositionSelectedListener?,
        lifecycleOwner: LifecycleOwner,
) : AbsExposedAdapter<LiveDetailBean.SeatTypeBean, MachinePositionAdapter.MachinePositionHolder>(lifecycleOwner) {

    interface OnPositionSelectedListener {
        fun onPositionSelected(position: Int, isSelect: Boolean)
    }

    /**
     * Index of the highlighted row; while it is null, every title takes the unselected color.
     */
    private var selectedPosition: Int? = null
    /**
     * The row that was highlighted before the latest selectPosition call, kept so that row can be
     * rebound back to its unselected color.
     */
    private var previousPosition: Int? = null

    override fun getItemCount(): Int {
        return machines.size
    }

    /**
     * Returns null instead of indexing when ListUtils.isValidIndex rejects the position.
     */
    override fun getItem(position: Int): LiveDetailBean.SeatTypeBean? {
        if (!ListUtils.isValidIndex(machines, position)) {
            return null
        }
        return machines[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MachinePositionHolder {
        val binding = LiveDetailMachinePositionItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return MachinePositionHolder(binding)
    }


    override fun onBindViewHolder(holder: MachinePositionHolder, position: Int) {
        holder.binding?.ivMechinePosition?.setImageUrl(machines[position].horizontalIcon)
        holder.binding?.tvMechinePosition?.text = machines[position].title

        holder.binding?.tvVip?.apply {
            // Both branches set visibility because holders are recycled, and a badge left visible
            // from an earlier paid row would otherwise remain.
            if (LiveDetailUtil.isSeatPaid(machines[position])) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        //  单独设置选中和非选中的文字颜色
        holder.binding?.apply {
            tvMechinePosition?.let {
                // This first pass gives the selected row the fixed selected color. Other rows get
                // the skin's color-one text, or the secondary white when there is no skin. Every
                // branch sets a color, so a recycled holder never keeps another row's color.
                if (selectedPosition != null && selectedPosition == position) {
                    it.setTextColor(ContextCompat.getColor(it.context,
                            R.color.live_detail_machine_selected_bg))
                } else {
                    machines[position].skinDetail?.setColorOneText(it)
                            ?: it.setTextColor(
                                    ContextCompat.getColor(
                                            it.context, R.color.details_text_white_secondary
                                    )
                            )
                }
            }
        }
        // When a skin is present, this second pass overwrites the color from the first pass. The
        // selected row gets color five and the others get color one. For example, with
        // selectedPosition = 2, a skinned row 2 ends with setColorFiveText.
        machines[position].skinDetail?.let { skinDetail ->
            holder.binding?.run {
                tvMechinePosition?.let {
                    selectedPosition.run {
                        // `this?.equals(position) == true` evaluates to false when
                        // selectedPosition is null, so no row counts as selected.
                        updateSkinTextColor(skinDetail, this?.equals(position) == true, it)
                    }
                }
            }
        } ?: kotlin.run {
            fun bindTextColor() {
                holder.binding?.run {
                    tvMechinePosition?.let {
                        selectedPosition.run {
                            updateTextColor(this?.equals(position) == true, it)
                        }
                    }
                }
            }
        }
        ViewUtils.disableScale(holder.binding?.clMechinePosition)
        // The listener is bound again on each bind so that the captured position matches the row
        // this holder is showing now.
        bindClickListener(holder, position)
    }

    /**
     * Uses the selected color resource when isSelect is true and the secondary white otherwise,
     * resolved through the view's own context.
     */
    private fun updateTextColor(isSelect: Boolean, tvMechinePosition: TextView) {
        val colorResId =
                if (isSelect) R.color.live_detail_machine_selected_bg else R.color.details_text_white_secondary
        tvMechinePosition.let {
            it.setTextColor(ContextCompat.getColor(it.context, colorResId))
        }
    }

    /**
     * Skin counterpart of updateTextColor: it applies color five for the selected row and color
     * one for the others.
     */
    private fun updateSkinTextColor(skinDetail: SkinDetailBean, isSelect: Boolean, tvMechinePosition: TextView) {
        if (isSelect) {
            skinDetail.setColorFiveText(tvMechinePosition)
        } else {
            skinDetail.setColorOneText(tvMechinePosition)
        }
    }

    /**
     * The old index is saved before it is overwritten so that both rows get rebound. Tapping the
     * same row twice notifies that one row twice, and it stays selected. isSelect goes only to the
     * listener and does not change the highlight.
     */
    fun selectPosition(position: Int, isSelect: Boolean) {
        previousPosition = selectedPosition
        selectedPosition = position

        // 通知前一个位置取消选中
        previousPosition?.let { notifyItemChanged(it) }

        // 通知当前位置选中
        selectedPosition?.let { notifyItemChanged(it) }

        listener?.onPositionSelected(position, isSelect)

    }

    private fun bindClickListener(holder: MachinePositionHolder, position: Int) {
        holder.binding?.clMechinePosition?.setOnClickListener {
            // 500ms 内的重复点击不处理
            if (ScreenUtils3.isWithinThrottle(500)) {
                return@setOnClickListener
            }
            // Taps always report false as isSelect.
            selectPosition(position, false)
        }
    }

    /**
     * The View-only constructor leaves binding null, which is why onBindViewHolder uses ?.
     * throughout. This adapter always builds holders with the binding constructor.
     */
    class MachinePositionHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)

        var binding: LiveDetailMachinePositionItemBinding? = null

        constructor(binding: LiveDetailMachinePositionItemBinding) : this(binding.root) {
            this.binding = binding
        }
    }
}
