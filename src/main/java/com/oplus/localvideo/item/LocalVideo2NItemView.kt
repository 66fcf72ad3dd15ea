/*
 * Renders one local-video row: cover, name, duration, added date, size, source app name, an
 * optional expiry line and a selection checkbox. The holder binds from the first bean of the
 * item's video list and styles the container by view type. It shares selection state through the
 * bean's `isCheck` and `isShowCheck` flags, reporting each change with `sendSelectedVideoEvent`. A
 * tap toggles the check while checks are shown and otherwise goes to the item listener; a long
 * press toggles the check or enters selection. On recycle, the holder is reset through
 * `onBindDefault`.
 */
package com.oplus.localvideo.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garberex.appcompat.checkbox.COUICheckBox
import com.heytap.common.image.ImageManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.utils.FileSizeUtils
import com.oplus.localvideo.R
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysViewHolder
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.utils.ViewRippleHelper
import adapteritem.InflatedView
import media.LocalVideoProvider
import media.transform.ClampDownsampleStrategy
import media.transform.CustomBitmapTransform
import java.util.Date

open class LocalVideo2NItemView :
    SimpleCalneTroListAdapter.AbsSysItemView<LocalVideo2NItemView.LocalVideo2NViewHolder>() {

    /**
     * After the base recycle step, `onBindDefault` runs, which for this holder also passes the
     * cover view to `ImageManager.clearView`.
     */
    override fun onViewRecycled(holder: AbsSysViewHolder) {
        super.onViewRecycled(holder)
        holder.onBindDefault()
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            LayoutInflater.from(parent.context).inflate(
                R.layout.local_video_list_normal_item,
                parent,
                false
            )
        )
    }

    override fun getItemViewHolderClass(): Class<out LocalVideo2NViewHolder> =
        LocalVideo2NViewHolder::class.java

    class LocalVideo2NViewHolder(
        inflatedView: InflatedView,
        adapter: AbsMultiItemTypeAdapter<SysAdapterItemInfo, out AbsSysViewHolder>
    ) : AbsSysViewHolder(inflatedView, adapter) {

        /**
         * Nullable because the lookup result is not asserted, and every later use of `coverView`
         * goes through a safe call.
         */
        private val coverView: DrawableView? =
            itemView.findViewById<DrawableView>(R.id.cover_view)
        private val nameView: TextView = itemView.findViewById(R.id.video_name_tv)
        private val durationView: TextView = itemView.findViewById(R.id.video_duration_tv)
        private val dateView: TextView = itemView.findViewById(R.id.video_date_tv)
        private val sizeView: TextView = itemView.findViewById(R.id.video_size_tv)
        private val appNameView: TextView = itemView.findViewById(R.id.video_app_name_tv)
        private val checkBox: COUICheckBox = itemView.findViewById(R.id.check_box)
        private val actionLayout: LinearLayout = itemView.findViewById(R.id.action_view)
        private val containerLayout: ConstraintLayout = itemView.findViewById(R.id.container_layout)
        private val expiresView: TextView = itemView.findViewById(R.id.video_expires_tv)
        /**
         * Hides the checkbox and shows the action area again. It is posted, not run directly, and
         * each bind removes any pending copy before deciding visibility.
         */
        private val hideCheckRunnable = Runnable {
            checkBox.visibility = View.GONE
            actionLayout.visibility = View.VISIBLE
        }

        init {
            // Downsampling and the bitmap transform are set once per holder, before any bind sets
            // a URL.
            coverView?.setDownsampleStrategyAndTransformation(ClampDownsampleStrategy(),CustomBitmapTransform())
        }

        private fun updateExpiresText(
            info: SysAdapterItemInfo,
            sysAdapter: SimpleCalneTroListAdapter
        ) {
            // Only view type 2 is touched here. In select mode it shows the expiry line; outside
            // it the line is hidden, and other types leave `expiresView` as it was.
            if (info.viewType == 2) {
                if (sysAdapter.selectMode) {
                    // `onBindView` returns before calling this when the list is null or empty, so
                    // index 0 exists. For example, 3 days until expiry gives `auto_delete_in_days`
                    // filled with "3".
                    info.localVideoInfoBeans?.get(0)?.let { bean ->
                        val expireText = LocalVideoProvider.getDaysUntilExpiry(bean.getDateExpires())
                            .toString()
                        expiresView.text = itemContext.context.resources.getString(
                            R.string.auto_delete_in_days, expireText
                        )
                    }
                    expiresView.visibility = View.VISIBLE
                } else {
                    expiresView.visibility = View.GONE
                }
            }
        }

        private fun updateContainerForType(viewType: Int) {
            val viewRippleHelper = ViewRippleHelper()
            // Types 2 and 7 get a scale effect with `false`, type 3 a press ripple with 0, and any
            // other type gets neither.
            when (viewType) {
                2,
                7 -> {
                    viewRippleHelper.applyScaleEffect(containerLayout, false)
                }

                3 -> {
                    viewRippleHelper.applyPressRipple(containerLayout, 0)
                }
            }
        }

        override fun onBindDefault() {
            super.onBindDefault()
            ImageManager.clearView(coverView)
        }

        override fun onBindView(
            sysAdapter: SimpleCalneTroListAdapter,
            sysAdapterItemInfo: SysAdapterItemInfo,
            position: Int,
            payloads: List<Any>?
        ) {
            val localVideoInfoBeans = sysAdapterItemInfo.localVideoInfoBeans
            // A null or empty list ends the bind before any view is changed, so the row keeps its
            // previous contents.
            if (localVideoInfoBeans.isNullOrEmpty()) return

            updateContainerForType(sysAdapterItemInfo.viewType)

            updateExpiresText(sysAdapterItemInfo, sysAdapter)
            // Only the first bean is shown, even if the list holds more.
            val bean = localVideoInfoBeans[0]

            checkBox.setChecked(bean.isCheck)

            // This cancels a hide posted by an earlier bind of this holder. Without it, that
            // pending post could hide the checkbox after this bind made it visible.
            checkBox.removeCallbacks(hideCheckRunnable)
            if (bean.isShowCheck) {
                checkBox.visibility = View.VISIBLE
                // For type 2, the action area goes INVISIBLE rather than GONE, so it keeps its
                // space and the layout does not shift.
                if (sysAdapterItemInfo.viewType == 2) {
                    actionLayout.visibility = View.INVISIBLE
                }
            } else {
                // Hiding is posted so it runs after the current layout pass; a later bind cancels
                // this pending post.
                checkBox.post(hideCheckRunnable)
            }

            coverView?.setImageUrl(bean.getUri())
            val timeStr = bean.timeFormat(bean.duration)
            // `Date(long)` reads `dateAdded` as epoch milliseconds, and the adapter's shared
            // `dateFormat` turns it into text.
            val dateStr = sysAdapter.dateFormat.format(Date(bean.dateAdded))
            val sizeStr = FileSizeUtils.formatFileSize(bean.size)
            appNameView.text = bean.attributeAppName
            dateView.text = dateStr
            durationView.text = timeStr
            sizeView.text = sizeStr
            nameView.text = bean.displayName

            // The bean is toggled first and the checkbox mirrors it, so bean and view agree before
            // the adapter is told the selection changed.
            checkBox.setOnClickListener {
                bean.isCheck = !bean.isCheck
                checkBox.isChecked = bean.isCheck
                sysAdapter.sendSelectedVideoEvent()
            }
            // While checks are shown, a tap acts like a checkbox toggle. Otherwise it reports
            // `onItemClick` with the position captured at this bind.
            containerLayout.setOnClickListener { v ->
                if (bean.isShowCheck) {
                    bean.isCheck = !bean.isCheck
                    checkBox.isChecked = bean.isCheck
                    sysAdapter.sendSelectedVideoEvent()
                } else {
                    sysAdapter.itemListener?.onItemClick(v, position)
                }
            }
            // Returning true consumes the long press, so no click follows. Entering selection sets
            // `isShowCheck` on this bean only, and the listener and selection event let the
            // adapter react for other rows.
            containerLayout.setOnLongClickListener { v ->
                // 检查是否已在多选模式
                if (bean.isShowCheck && checkBox.getVisibility() == View.VISIBLE) {
                    // 在多选模式下
                    bean.isCheck = !bean.isCheck
                    checkBox.setChecked(bean.isCheck)
                } else {
                    // 进入选择模式
                    bean.isCheck = true
                    checkBox.setVisibility(View.VISIBLE)
                    bean.isShowCheck = true
                    checkBox.setChecked(true)

                    if (sysAdapterItemInfo.viewType == 2) {
                        actionLayout.setVisibility(View.INVISIBLE)
                    }
                }

                // 回调监听
                sysAdapter.itemListener?.onItemSelect(v, position, sysAdapterItemInfo)
                sysAdapter.sendSelectedVideoEvent()
                true
            }
        }
    }
}
