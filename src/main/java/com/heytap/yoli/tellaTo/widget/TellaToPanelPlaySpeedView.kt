/*
 * A play-speed control that shows the current speed as an icon and, on tap, opens a popup list of
 * five speeds anchored beside it. Picking a row updates the icon and currentPlaySpeedType,
 * notifies callback, closes the popup and sends a report through the reporter built from
 * itemContext. The popup also closes after five seconds, on touches reaching its root layout, or
 * when the window stops being visible. Each open builds a fresh layout, adapter and PopupWindow,
 * with the focused row taken from currentPlaySpeedType.
 */
package com.heytap.yoli.tellaTo.widget

import com.heytap.yoli.tellaTo.R
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapteritem.ItemContext
import app.playback2.toPlaySpeedType
import com.renvivel.mgutil.DensityUtils
import com.heytap.config.business.TellaToConfigManager
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.commoninterface.ellatia.constants.PlaySpeedType
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.utils.getItemContextPresenter

class TellaToPanelPlaySpeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "DramaPanelPlaySpeedView"

        /**
         * Popup width; also part of the horizontal offset in showPopup.
         */
        private const val PANEL_WIDTH_DP = 152f
        /**
         * Row height used with PANEL_PADDING_DP to estimate popup height: 5 rows * 48 + 3 = 243
         * dp.
         */
        private const val ITEM_HEIGHT_DP = 48f

        private const val PANEL_PADDING_DP = 3f

        /**
         * Auto-dismiss delay: 5 * 1000 = 5000 ms.
         */
        private const val HIDE_DELAY_MS = (5 * 1000).toLong()
    }

    /**
     * fromUser is true for a row tap and false for programmatic calls to selectPlaySpeed.
     */
    interface PlaySpeedCallback {
        fun onPlaySpeedSelected(playSpeedType: PlaySpeedType, fromUser: Boolean)
    }

    /**
     * Selects both the report label and the popup's vertical offset.
     */
    enum class SpeedPanelType {
        OUTSIDE,
        INSIDE
    }

    var itemContext: ItemContext? = null
        set(value) {
            field = value
            // The reporter is built only when itemContext is set, and it reads panelType at that
            // moment, so panelType must be set before itemContext or the report label stays
            // "out_tellaTo".
            reporter = value?.let { TellaToReporter.create(it, moduleType = if (panelType == SpeedPanelType.OUTSIDE) "out_tellaTo" else "inner_tellaTo") }
        }

    var callback: PlaySpeedCallback? = null
    var panelType: SpeedPanelType = SpeedPanelType.OUTSIDE
    var currentDramaInfo: TellaToInfo? = null
    /**
     * Read by showPopup to choose the highlighted row.
     */
    var currentPlaySpeedType: PlaySpeedType = TellaToConfigManager.defaultPlaySpeed.toPlaySpeedType()

    private var reporter: TellaToReporter? = null
    private lateinit var speedIcon: ImageView
    /**
     * List order sets the row order and the concatenated report title; a current speed not in this
     * list leaves the highlight on row 0.
     */
    private val playSpeedList = mutableListOf(
        PlaySpeedType.PLAY_SPEED_ONE,
        PlaySpeedType.PLAY_SPEED_ONE_POINT_TWENTY_FIVE,
        PlaySpeedType.PLAY_SPEED_ONE_POINT_FIVE,
        PlaySpeedType.PLAY_SPEED_TWO,
        PlaySpeedType.PLAY_SPEED_THREE
    )

    private var popupWindow: PopupWindow? = null
    /**
     * Assigned in init before selectPlaySpeed runs; dismissPopup only touches it while a popup is
     * showing.
     */
    private lateinit var hideRunnable: Runnable
    private val defaultPlaySpeedType: PlaySpeedType = TellaToConfigManager.defaultPlaySpeed.toPlaySpeedType()

    init {
        inflate(context, R.layout.short_drama_panel_play_speed_view, this)
        speedIcon = findViewById(R.id.img_speed)
        orientation = VERTICAL
        StViewScaleUtils.attachScaleTouchListener(this, false)

        setOnClickListener {
            showPopup()
            // Two reports per tap: the click itself, then one whose title is every speed's msg
            // joined with no separator.
            reporter?.reportContentClick("play_speed")
            val titleContent = StringBuilder()
            for (item in playSpeedList) {
                titleContent.append(item.msg)
            }
            reporter?.reportCloseDialogWithExtra(
                mutableMapOf(
                    "title" to titleContent.toString(),
                    "defaultPlaySpeed" to defaultPlaySpeedType.speed.toString(),
                    "moduleType" to "play_speed_popup"
                )
            )
        }

        hideRunnable = Runnable {
            dismissPopup()
        }

        // callback is still null here, so this only sets the icon and currentPlaySpeedType;
        // dismissPopup is a no-op because no popup exists yet.
        selectPlaySpeed(defaultPlaySpeedType, false)
    }

    fun hidePopup() {
        dismissPopup()
    }

    /**
     * Order: state and icon first, then the callback, then the popup is closed, so the callback
     * sees the new currentPlaySpeedType.
     */
    fun selectPlaySpeed(playSpeedType: PlaySpeedType, isUserSelect: Boolean) {
        setPlaySpeed(playSpeedType)
        callback?.onPlaySpeedSelected(playSpeedType, isUserSelect)
        dismissPopup()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Closes the popup whenever the window becomes invisible or gone, so it does not stay up
        // without its anchor.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            dismissPopup()
        }
    }

    fun setPlaySpeed(playSpeedType: PlaySpeedType) {
        currentPlaySpeedType = playSpeedType
        // Types outside the five cases fall to the empty else branch and keep this 1x icon.
        var speedIconId = R.drawable.short_drama_speed_one_float_icon
        when (playSpeedType) {
            PlaySpeedType.PLAY_SPEED_ONE -> {
                speedIconId = R.drawable.short_drama_speed_one_float_icon
            }
            PlaySpeedType.PLAY_SPEED_ONE_POINT_TWENTY_FIVE -> {
                speedIconId = R.drawable.short_drama_speed_one_point_twenty_five_float_icon
            }
            PlaySpeedType.PLAY_SPEED_ONE_POINT_FIVE -> {
                speedIconId = R.drawable.short_drama_speed_one_point_five_float_icon
            }
            PlaySpeedType.PLAY_SPEED_TWO -> {
                speedIconId = R.drawable.short_drama_speed_two_float_icon
            }
            PlaySpeedType.PLAY_SPEED_THREE -> {
                speedIconId = R.drawable.short_drama_speed_three_float_icon
            }
            else -> {
            }
        }

        speedIcon.setImageResource(speedIconId)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showPopup() {
        val inflater = LayoutInflater.from(context)
        val speedFloatWindowLayout = inflater.inflate(R.layout.short_drama_play_speed_selector_view, null, false) as FrameLayout
        speedFloatWindowLayout.let {
            val list = it.findViewById<RecyclerView>(R.id.short_drama_play_speed_selector_rv)
            list.layoutManager = LinearLayoutManager(context)
            // Linear scan; if no entry matches, focusIndex stays 0.
            var focusIndex = 0
            for (index in 0 until playSpeedList.size) {
                if (playSpeedList[index] == currentPlaySpeedType) {
                    focusIndex = index
                }
            }
            val adapter = PlaySpeedSelectorAdapter(context, playSpeedList, focusIndex, this)
            list.adapter = adapter
        }

        val mPopupWidth = DensityUtils.dpToPx(context, PANEL_WIDTH_DP)
        popupWindow = PopupWindow(speedFloatWindowLayout, mPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true).also {
            it.isFocusable = true
        }

        popupWindow?.isOutsideTouchable = true

        //view在window上的偏移量
        val viewLoc = IntArray(2).apply {
            getLocationOnScreen(this)
        }

        popupWindow?.let {
            // Centers are offset by half the anchor plus half the popup, then 68 dp more; e.g.
            // anchor 100 px, popup 456 px and 68 dp = 204 px give x = -(556 / 2 + 204) = -482.
            val x = -((this.width + mPopupWidth) / 2 + DensityUtils.dpToPx(context, 68f))
            // showAsDropDown starts below the anchor: OUTSIDE lifts by the anchor height to align
            // the tops, while INSIDE lifts by the estimated 243 dp popup height.
            val y = (if (panelType == SpeedPanelType.OUTSIDE) -height else -DensityUtils.dpToPx(context, playSpeedList.size * ITEM_HEIGHT_DP + PANEL_PADDING_DP))
            PopupWindowCompat.showAsDropDown(it, this, x, y, Gravity.START)
        }

        // Clears any earlier timer so repeated opens restart the full 5000 ms.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, HIDE_DELAY_MS)

        // Returns false so the touch is not consumed after dismissing.
        speedFloatWindowLayout.setOnTouchListener { v, event ->
            dismissPopup()
            false
        }
    }

    private fun dismissPopup() {
        // The isShowing guard makes repeated calls harmless and leaves the timer alone when
        // nothing is shown.
        if (popupWindow?.isShowing == true) {
            handler?.removeCallbacks(hideRunnable)
            popupWindow?.dismiss()
        }
    }

    /**
     * Keeps its own selectedIndex and a back-reference to the panel, which receives the selection
     * and owns the reporter.
     */
    class PlaySpeedSelectorAdapter(val context: Context, val data: List<PlaySpeedType>, private var selectedIndex: Int, private var speedView: TellaToPanelPlaySpeedView) :
        RecyclerView.Adapter<PlaySpeedSelectorViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaySpeedSelectorViewHolder {
            return PlaySpeedSelectorViewHolder(
                LayoutInflater.from(context).inflate(R.layout.short_drama_play_speed_selector_item_view, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: PlaySpeedSelectorViewHolder, position: Int) {
            holder.nameView.text = data[position].msg

            // Row 0 hides its divider so lines only sit between rows.
            if (position == 0) {
                holder.lineView.visibility = View.INVISIBLE
            } else {
                holder.lineView.visibility = View.VISIBLE
            }

            // Only the selected row gets the highlight color and check icon; the else branch
            // resets recycled holders.
            if (selectedIndex == position) {
                holder.nameView.setTextColor(context.getColor(R.color.short_drama_play_speed_item_line))
                holder.selectedIcon.visibility = View.VISIBLE
            } else {
                holder.nameView.setTextColor(context.getColor(R.color.short_drama_play_speed_item_name))
                holder.selectedIcon.visibility = View.GONE
            }

            holder.itemView.setOnClickListener {
                val previousIndex = selectedIndex
                // Both the new and previous rows are rebound; tapping the already-selected row
                // notifies it twice.
                selectedIndex = position
                notifyItemChanged(selectedIndex)
                notifyItemChanged(previousIndex)

                // Posts true to the enabled-flag LiveData through the presenter chain; any null
                // link skips this step.
                speedView.itemContext?.getItemContextPresenter()?.getViewModel()?.getEnabledFlagLiveData()?.postValue(true)
                // Passes true as isUserSelect, which also dismisses the popup before the report
                // below is sent.
                speedView.selectPlaySpeed(data[selectedIndex], true)
                speedView.reporter?.reportModuleClickWithExtra(
                    mutableMapOf(
                        "clickButtonContent" to data[selectedIndex].msg,
                        "defaultPlaySpeed" to speedView.defaultPlaySpeedType.speed.toString(),
                        "moduleType" to "play_speed_popup"
                    )
                )

            }
        }

    }

    /**
     * Caches the row's name text, check icon and divider looked up once per holder.
     */
    class PlaySpeedSelectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById(R.id.tv_name)
        var selectedIcon: ImageView = itemView.findViewById(R.id.img_selected)
        var lineView: ImageView = itemView.findViewById(R.id.img_line)
    }

}
