/*
 * Episode list holder base with helpers for text colour, mark badge, cache icon, margins and row
 * width, plus layout hooks that subclasses may override. The init block installs the tap listener.
 * It drops taps while pending and looks up the item at the binding position. It refuses offline
 * taps unless the episode is cached and lets VideoCastUtils intercept the tap. Otherwise it sets
 * cast service state, stops the current playback and calls playEpisode, which by default calls
 * onItemClick. Each subclass overrides whichever of those two hooks it needs.
 */
package com.heytap.yoli.longvideo.datalist.base.adapter.positive

import adapter.AdapterCallbacks
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import longvideo.util.VideoCastUtils
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.clickWithTrigger
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.longvideo.datalist.base.adapter.abs.AbsFilmListAdapter
import ui.image.ImageLoader2
import kotlin.math.floor
import app.log4.YoliLog
import app.service.ServiceRouter

abstract class BasePositiveViewHolder(itemView: View,mAdapter: BasePositiveListAdapter<EpisodeBean.EpisodesBean>) :
        AbsFilmListAdapter.AbsFilmViewHolder(itemView, mAdapter),AdapterCallbacks<EpisodeBean.EpisodesBean>{
    /**
     * Kept with its BasePositiveListAdapter type so the tap listener can reach getCurrentEpisode
     * and items typed as EpisodesBean.
     */
    private val adapter2 = mAdapter
    private val tag = "BasePositiveViewHolder"
    /**
     * Both dimensions are read once per holder and truncated to whole pixels by toInt.
     */
    private val dimenSmall = ResourceUtils.getDimensionFloat(2131167978).toInt()
    private val dimenLarge = ResourceUtils.getDimensionFloat(2131167938).toInt()

    /**
     * Changed only through setPending; while it is true the tap listener ignores every tap.
     */
    private var pending = false

    fun getDimenLarge() = dimenLarge
    fun getDimenSmall() = dimenSmall

    @ColorRes
    open fun getDefaultTextColorRes(): Int {
        return 2131102700
    }

    @ColorRes
    open fun getTextColorRes(isChecked: Boolean,designThemeRes: DesignThemeRes?): Int {
        // Without a theme, the checked state has its own colour and the unchecked state uses
        // getDefaultTextColorRes. With a theme, both states use fixed colours, so overriding
        // getDefaultTextColorRes does not change themed items.
        return if (designThemeRes == null) {
            if (isChecked) 2131101732 else getDefaultTextColorRes()
        } else {
            if (isChecked) 2131102712 else 2131102701
        }
    }

    open fun setTextColorByState(data: EpisodeBean.EpisodesBean?, textView: TextView?, isChecked: Boolean) {
        // Null data does nothing at all; a null textView still logs but sets no colour.
        if (data != null) {
            YoliLog.debug(
                    tag,
                    "setDataColor itemViewType:" + itemViewType + " isChecked:" + isChecked + " designThemeRes:" + data.designThemeRes
            )
            val colorRes = getTextColorRes(isChecked, data.designThemeRes)
            // getColor with a null theme resolves the colour from resources alone.
            textView?.setTextColor(textView.resources.getColor(colorRes,null))
        }
    }

    open fun setMarkCode(model: EpisodeBean.EpisodesBean, episodeBg: DrawableView?) {
        // isEmpty is true for null or empty, and then the badge view is hidden instead of loaded.
        if (!TextUtils.isEmpty(model.markCodeUrl)) {
            episodeBg?.visibility = View.VISIBLE
            ImageLoader2.loadImageNoStatic(episodeBg, model.markCodeUrl)

        } else {
            episodeBg?.visibility = View.GONE
        }
    }

    fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        val params: ViewGroup.MarginLayoutParams? =
                itemView.layoutParams as RecyclerView.LayoutParams?
        params?.setMargins(left, top, right, bottom)
    }

    // Returns the minimum width when the space left in the row after the operate view still fits another item, else itemWidth.
    fun calculateItemWidth(
            totalWidth: Int,
            itemWidth: Int,
            operateWidth: Int,
            operatePosition: Int
    ): Int {
        val countFloat = totalWidth.toFloat() / itemWidth
        // For totalWidth 1000 and itemWidth 300, the quotient 3.33 floors to a count of 3, leaving
        // remainWidth 1000 - 900 = 100.
        val count = floor(countFloat.toDouble()).toFloat().toInt()
        var remainWidth = totalWidth - count * itemWidth
        // Count is 0 when itemWidth exceeds totalWidth, and the modulo then uses 1, so temp is 0.
        // With count 3 and operatePosition 4, temp becomes 2 - 1 = 1 and
        // remainWidth 1000 - 300 = 700.
        var temp = (operatePosition + 1) % count.coerceAtLeast(1)
        // When the operate view is last in its row (temp 0), remainWidth keeps the row's leftover.
        // Otherwise it becomes totalWidth minus the items before the operate view in its row;
        // operatePosition 3 with count 3 gives 0 items and the full width.
        if (temp != 0) {
            temp -= 1
            remainWidth = totalWidth - temp * itemWidth
        }

        YoliLog.debug(
                tag,
                "totalWidth->" + totalWidth + " ,itemWidth->" + itemWidth + " ,operateWidth->" + operateWidth + " ,remainWidth->" + remainWidth + " ,count->" + count + " ,operatePosition->" + operatePosition
        )
        // With remainWidth 700, operateWidth 200, a minimum of 100 and itemWidth 300, the check
        // 500 >= 400 passes and 100 is returned. With this class's minimum of 0, the second test
        // reduces to remaining width >= itemWidth.
        if ((remainWidth - operateWidth) >= getMinWidth() && (remainWidth - operateWidth) >= getMinWidth() + itemWidth) {
            return getMinWidth()
        }
        return itemWidth
    }

    // Holders that handle the click as an item click (the number and thumbnail holders) override
    // onItemClick; the others override playEpisode.
    open fun playEpisode(episode: EpisodeBean.EpisodesBean) = onItemClick(episode)

    /**
     * Empty by default, so a holder that overrides neither this nor playEpisode only stops the
     * current playback when tapped.
     */
    open fun onItemClick(entity: EpisodeBean.EpisodesBean) {}

    open fun setCacheIcon(entity: EpisodeBean.EpisodesBean, cacheIcon: ImageView?,resourceId: Int) {
        // The drawable is resolved with the application context; uncached episodes get their image
        // cleared.
        cacheIcon?.setImageDrawable(if (entity.isCached) ContextCompat.getDrawable(AppContextHolder.getInstance().getContext(), resourceId) else null)
    }

    /**
     * Layout hook defaults: selection, dragging and load more are off, and a minimum width of 0
     * feeds calculateItemWidth.
     */
    open fun isSelectable(): Boolean {
        return false
    }

    open fun getMinWidth(): Int {
        return 0
    }

    open fun isDraggable(): Boolean {
        return false
    }

    open fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * NO_POSITION (-1) means this holder has no operate slot.
     */
    open fun getOperatePosition(): Int {
        return RecyclerView.NO_POSITION
    }

    fun isPending(): Boolean {
        return pending
    }

    fun setPending(pending: Boolean) {
        this.pending = pending
    }

    init {
        itemView.clickWithTrigger {
            if (isPending()){
                return@clickWithTrigger
            }
            // The position is read at tap time, and only a non-null item goes on to the checks
            // below.
            val item = adapter2.getItem(bindingAdapterPosition)

            if (item!=null){
                // Offline taps go through only for cached episodes; all others get a toast and
                // stop.
                if (!NetworkUtils.isNetworkAvailable() && !item.isCached) {
                    ToastUtils.showToastRes(2131886640)
                    return@clickWithTrigger
                }
                // Any featureType other than 1 counts as clippable and passes the link value to
                // the cast check; type 1 passes eid instead. A vip type of 1 is sent as a flag.
                val isCanClip = item.featureType!=1
                val source = adapter2.getCurrentEpisode()?.metadata?.source

                // A true result means the cast helper has taken the tap, so cast state and
                // playback are left untouched.
                if (VideoCastUtils.interceptClickEventForCast(source, isCanClip,
                                        item.getVipType()==1,if (isCanClip)item.getLinkValue() else item.eid,item.sid)
                ) return@clickWithTrigger

                val castService:ICastService = ServiceRouter.getService(ICastService::class.java)
                // One-touch casting is turned off for every tap that reaches this point. The start
                // reason depends on whether a cast connection is in progress, and == true treats a
                // null isConnecting as not connecting.
                castService.enableOneTouch(false, "epi item click")
                if (castService.isConnecting==true){
                    castService.setStartCastReason("Detail.SwitchEpisode")
                }else{
                    castService.setStartCastReason("noCast")
                }
                // The current playback is stopped before the new episode starts.
                PlayControlPanel.getInstance().stop()
                playEpisode(item)
            }
        }
    }
}
