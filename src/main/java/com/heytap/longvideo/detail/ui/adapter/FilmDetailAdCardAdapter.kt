/*
 * Feeds a list of image ads into a RecyclerView on the film detail page. It uses a single-card
 * layout when exactly one ad is held and a slide-card layout otherwise. setData replaces the
 * shared items list, and getItemCount, getItemViewType and onBindViewHolder all read that list, so
 * the layout choice is recomputed whenever the list changes. Binding passes each ad and the shared
 * statInfo to LongVideoAdsUtils, with a listener that pauses tasks, updates the float view or
 * handles feedback. For slide cards, feedback opens a no-interest dialog whose delete callback
 * removes the ad at the same position from both items and adCardSlideView.
 */
package com.heytap.longvideo.detail.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.delete.DeleteCallback
import com.garberex.appcompat.cardview.COUICardView
import com.heytap.common.ad.api.IYoliPrivaRiaAdViewListener
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import com.heytap.common.ad.widget.YoliSlideCardAdView
import com.heytap.common.ad.widget.YoliPrivaRiaImageAdView
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.ui.operation.view.AdCardSlideView
import com.heytap.longvideo.detail.ui.operation.view.OperationListener
import com.heytap.longvideo.interests.PrivaRiaHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.videoshare.NoInterestDialogHelper
import longvideo.util.LongVideoAdsUtils

/**
 * statInfo is shared by every bound ad. slideCardAdView is passed only to the slide-card binding;
 * single cards pass null in that slot.
 */
class FilmDetailAdCardAdapter(
    val activity: FragmentActivity,
    val statInfo: YoliAdStatInfo,
    private var slideCardAdView: YoliSlideCardAdView?,
    val adCardSlideView: AdCardSlideView,
    val feedbackListener: OperationListener?,
    lifecycleOwner: LifecycleOwner
) : AbsExposedAdapter<YoliImageAdInfo, RecyclerView.ViewHolder>(lifecycleOwner){
    /**
     * Backing list whose indices must stay aligned with adCardSlideView, since a delete removes
     * the same index from both.
     */
    private val items = mutableListOf<YoliImageAdInfo>()
    /**
     * At most one no-interest dialog is tracked. A new feedback click dismisses any dialog still
     * showing, and the dismiss listener clears this reference.
     */
    private var dialog:AlertDialog? = null

    companion object {
        private const val VIEW_TYPE_SINGLE = 1 // 单个广告
        private const val VIEW_TYPE_MULTI = 2 // 多个广告
    }

    /**
     * viewType comes from getItemViewType, so any value other than VIEW_TYPE_SINGLE, such as 2,
     * gets the slide layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_SINGLE) {
            PrivaRiaViewHolder(inflater.inflate(R.layout.item_ad_single_card, parent, false))
        } else {
            SlideCardViewHolder(inflater.inflate(R.layout.item_ad_slide_card, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adInfo = items[position]
        // Marks exposure on the shared statInfo on every bind, including rebinds after scrolling
        // or a data refresh.
        statInfo.markAdExposed(true)
        if (holder is PrivaRiaViewHolder) {
            LongVideoAdsUtils.bindAdViewWithListener(
                holder.adContainer,
                null,
                YoliPrivaRiaImageAdView::class.java,
                301,
                null,
                adInfo,
                statInfo,
                object : IYoliPrivaRiaAdViewListener {

                    override fun onOpenAdApp(privaRiaAdInfo: YoliPrivaRiaImageAdInfo) {
                        PrivaRiaHelper.pauseTaskByAd(privaRiaAdInfo)
                    }

                    override fun onPopupTaskPanel(privaRiaAdInfo: YoliPrivaRiaImageAdInfo) {
                        // Only an activity-backed context can be handed to updateFloatView; for
                        // any other context the popup request is dropped.
                        if (holder.adContainer.context is FragmentActivity) {
                            PrivaRiaHelper.updateFloatView(
                                holder.adContainer.context as FragmentActivity, privaRiaAdInfo
                            )
                        }
                    }

                    // Single cards forward feedback to the external listener; when that listener
                    // is null the click does nothing.
                    override fun onFeedbackClick(adView: View) {
                        feedbackListener?.onFeedbackClick(adInfo, statInfo)
                    }
                })
        } else if (holder is SlideCardViewHolder) {
            LongVideoAdsUtils.bindAdViewWithListener(
                holder.adContainer,
                slideCardAdView,
                YoliSlideCardAdView::class.java,
                10,
                null,
                adInfo,
                statInfo,
                object : IYoliPrivaRiaAdViewListener {

                    override fun onOpenAdApp(privaRiaAdInfo: YoliPrivaRiaImageAdInfo) {
                        PrivaRiaHelper.pauseTaskByAd(privaRiaAdInfo)
                    }

                    override fun onPopupTaskPanel(privaRiaAdInfo: YoliPrivaRiaImageAdInfo) {
                        if (holder.adContainer.context is FragmentActivity) {
                            PrivaRiaHelper.updateFloatView(
                                holder.adContainer.context as FragmentActivity,
                                privaRiaAdInfo
                            )
                        }
                    }

                    // Slide cards handle feedback here with their own dialog instead of going
                    // through feedbackListener.
                    override fun onFeedbackClick(adView: View) {
                        if (dialog?.isShowing == true) {
                            dialog?.dismiss()
                        }
                        dialog = NoInterestDialogHelper.showNoInterestDialog(
                            activity, null, null, null, isHideNavigationBar = false, adLocation = statInfo.adLocation, adInfo = adInfo,
                            adStatInfo = statInfo, listener = object : DeleteCallback {
                                @SuppressLint("NotifyDataSetChanged")
                                override fun onDelete(deleteInfo: DeleteInfo) {
                                    // The position is read when the delete fires, not captured at
                                    // bind time, so it reflects earlier removals. For example,
                                    // with three ads and the middle one deleted, index 1 is
                                    // removed from items and adCardSlideView, leaving two.
                                    val position = (holder as SlideCardViewHolder).absoluteAdapterPosition
                                    items.removeAt(position)
                                    adCardSlideView.removeAd(position)
                                    notifyItemRemoved(position)
                                    // 只剩一个广告时切换为单个广告的布局
                                    if (items.size == 1) {
                                        // A full refresh is needed because the view type depends
                                        // on the list size. Going from two ads to one turns the
                                        // remaining item from multi to single, and
                                        // notifyItemRemoved alone would not rebind it.
                                        notifyDataSetChanged()
                                    }
                                }
                            }
                        )

                        // Fires on any dismissal, whether by delete, cancel or dismissDialog, so a
                        // later click never tries to dismiss a stale dialog.
                        dialog?.setOnDismissListener {
                            dialog = null
                        }
                    }
                })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: MutableList<out YoliImageAdInfo>?) {
        // A null list leaves the current ads untouched, while an empty list clears them.
        list ?: return
        items.clear()
        items.addAll(list)
        // Every item's view type can change with the new size, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    /**
     * Lets the host close an open no-interest dialog; this does nothing when none is open.
     */
    fun dismissDialog(){
        dialog?.dismiss()
    }
    /**
     * Both holders expose the same ad_container card. onBindViewHolder uses the holder class to
     * choose which ad view class is bound into it.
     */
    inner class SlideCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adContainer: COUICardView = itemView.findViewById(R.id.ad_container)
    }

    inner class PrivaRiaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adContainer: COUICardView = itemView.findViewById(R.id.ad_container)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every position gets the same type: single when exactly one ad is held, multi otherwise. For
     * an empty list the method returns multi, but no position is ever bound.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size == 1) VIEW_TYPE_SINGLE else VIEW_TYPE_MULTI
    }

    /**
     * Reads the same items list, so it shares its bounds; an out-of-range position throws.
     */
    override fun getItem(position: Int): YoliImageAdInfo {
        return items[position]
    }
}
