/*
 * Shows cast devices in a RecyclerView and lets the user pick one device at a time. setData
 * replaces the list and clears the selection. A click in onClick records the chosen device, tells
 * the registered listener and rebinds every row, so bind greys out and disables the other rows.
 * bind also gives connected and connecting rows a status line and a taller height through
 * applyItemPadding. It shows a tag on the row whose key matches the stored recently used device.
 */
package com.oplus.video.cast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.media.R
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.getPx
import com.oplus.video.utils.PreferenceStore

class DeviceListAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this list, but getData returns the same instance, so a caller's edits reach
     * the rows only after a notify.
     */
    private val devices: MutableList<CastDeviceHolder> = ArrayList()
    /**
     * Null means nothing is picked yet. While it is set, only this device stays enabled and no row
     * starts a new pick.
     */
    private var selectedDevice: CastDeviceHolder? = null
    private var onItemClickListener: OnItemClickListener? = null

    companion object {
        /**
         * These values are whole row heights in dp, despite being applied through
         * applyItemPadding. Only itemPaddingDp is a padding.
         */
        private const val itemHeightDp = 52.0f
        private const val selectedItemHeightDp = 64.0f
        private const val itemPaddingDp = 8.0f
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.hey_cast_device_item, parent, false)
        return DeviceViewHolder(view)
    }

    fun setData(list: ArrayList<CastDeviceHolder>) {
        selectedDevice = null
        devices.clear()
        devices.addAll(list)
        // A full refresh is needed because clearing the selection changes the enabled and
        // clickable state of every row.
        notifyDataSetChanged()
    }

    fun getData(): MutableList<CastDeviceHolder> {
        return devices
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    fun getItem(position: Int): CastDeviceHolder {
        return devices[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deviceViewHolder = holder as DeviceViewHolder
        deviceViewHolder.bind(getItem(position), position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var titleView: TextView? = null
        var statusView: TextView? = null
        var iconView: ImageView? = null
        fun bind(
            device: CastDeviceHolder,
            position: Int
        ) {
            titleView = itemView.findViewById(R.id.title)
            statusView = itemView.findViewById(R.id.status)
            iconView = itemView.findViewById(R.id.icon)
            titleView?.text = device.device.deviceName
            // Before any pick, every row is enabled and clickable. After a pick, only the selected
            // row stays enabled and no row is clickable.
            val enable: Boolean = selectedDevice == null || device == selectedDevice
            val selectState: Boolean = selectedDevice == null
            titleView?.isEnabled = enable
            iconView?.isEnabled = enable
            itemView.isClickable = selectState
            // The connected state wins over the selection: the row is never clickable and gets the
            // connected text, the selected icon and the tall height.
            if (device.isConnected) {
                itemView.isClickable = false
                statusView?.visibility = View.VISIBLE
                statusView?.setText(R.string.hey_cast_connected)
                iconView?.setImageResource(R.drawable.ic_cast_device_icon_selected)
                applyItemPadding(itemView, position, true)
            } else if (device == selectedDevice) {
                statusView?.setText(R.string.hey_cast_connecting)
                statusView?.visibility = View.VISIBLE
                applyItemPadding(itemView, position, true)
                iconView?.setImageResource(R.drawable.ic_cast_device_icon_default)
                itemView.setOnClickListener(this)
            } else {
                statusView?.visibility = View.GONE
                applyItemPadding(itemView, position, false)
                iconView?.setImageResource(R.drawable.ic_cast_device_icon_default)
                itemView.setOnClickListener(this)
            }
            //最近使用过的设备添加默认投屏标识添加默认Tag
            val tag: View = itemView.findViewById(R.id.tag_recently_used_device)
            // The tag is shown only when the stored preference string equals this device's key.
            // Every other row hides it, so recycled views do not keep a stale tag.
            if (PreferenceStore.getString("pref_recently_used_cast_device") == device.key) {
                tag.visibility = View.VISIBLE
            } else {
                tag.visibility = View.GONE
            }
        }

        /**
         * 填充Item距离
         * @param view Item View
         * @param position 当前位置
         * @param isSelectState Item是否高亮显示（上下间距）
         */
        fun applyItemPadding(view: View, position: Int, isSelectState: Boolean) {

            val params: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
            // Example: a first row that is not selected gets 52 + 8 = 60 dp. A selected middle row
            // gets 64 dp.
            var paddingDp: Float = if (isSelectState) selectedItemHeightDp else itemHeightDp

            //第一条顶部内边距为8
            when (position) {
                0 -> {
                    view.setPadding(
                        view.paddingLeft,
                        itemPaddingDp.getPx(),
                        view.paddingRight,
                        view.paddingBottom
                    )
                    // Adds the top padding just set (8 dp) to the height in dp.
                    paddingDp += itemPaddingDp
                }
                itemCount - 1 -> {
                    //最后一条底部内边距为8
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        itemPaddingDp.getPx()
                    )
                    paddingDp += itemPaddingDp
                }
                else -> {
                    // Middle rows reset both top and bottom padding to zero, so a recycled view
                    // that was first or last loses its 8 dp.
                    view.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
                }
            }
            //整体Item高度
            params.height = paddingDp.getPx()
            view.layoutParams = params
        }

        override fun onClick(v: View?) {
            // Only the first click counts until setData clears the selection.
            if (selectedDevice != null) return
            // The row is updated at once for feedback, before the full rebind below repeats this
            // through bind.
            itemView.isClickable = false
            titleView?.isEnabled = true
            iconView?.isEnabled = true
            statusView?.visibility = View.VISIBLE
            statusView?.setText(R.string.hey_cast_connecting)
            // The listener runs before selectedDevice is set, and it receives the adapter position
            // of the clicked row.
            onItemClickListener?.onItemClick(adapterPosition)
            selectedDevice = getItem(adapterPosition)
            // Rebinding all rows lets bind disable every row other than the selected one.
            notifyDataSetChanged()
        }

    }
}
