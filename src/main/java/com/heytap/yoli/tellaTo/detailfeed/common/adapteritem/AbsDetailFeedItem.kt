/*
 * Base adapter item and view holder for the detail feed. On bind, the item checks that the
 * entity's view type matches the holder's. Only then does it store the entity as the holder's
 * current info, call the subclass's onBindView and register the holder for picture-in-picture
 * callbacks; recycling unregisters it. The holder keeps the bound entity in a private field that
 * itemInfo reads, so nothing may read itemInfo before setCurrentInfo has run. Window attach and
 * detach report exposure start and end for that entity. onActivityResult can replace the focused
 * holder's entity with one returned from another screen.
 */
package com.heytap.yoli.tellaTo.detailfeed.common.adapteritem

import com.heytap.yoli.tellaTo.R
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import app.common3.BuildFlags
import intercept.getLastFocusPosition
import app.feed.entity.categoryName
import app.log4.YoliLog
import app.pip2.PipModeListener
import app.service.ServiceRouter
import adapteritem.InflatedView
import adapteritem.WindowAttachListener
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter
import com.heytap.player.playerview.ContentItemView
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.pip.IPipHelper
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.datalist.videolist.item.AbsPlayableItem
import com.heytap.yoli.tellaTo.detailfeed.feed.viewmodel.TellaToDetailFeedViewModel
import com.heytap.yoli.tellaTo.utils.NetworkUtils2
import pip.isCurrentActivityInPipMode

abstract class AbsDetailFeedItem<T : DrareVanContentEntity, H : AbsDetailFeedItem.AbsDetailFeedViewHolder<T>> :
    AbsPlayableItem<T, H>() {

    override fun onBindViewHolder(holder: H, position: Int) {
        super.onBindViewHolder(holder, position)
        // A null entity skips binding entirely, and the holder keeps whatever info it had before.
        val info = getInfo(position) ?: return
        // On a mismatch, neither the info nor the PIP listener is set, so a holder never bound
        // this way still has null info.
        if (info.viewType != holder.itemViewType) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    "AbsPlayableItem",
                    "Entity.viewType=${info.viewType}, holder.itemViewType=${holder.itemViewType}"
                )
            }
            return
        }
        // The info is stored before onBindView so the subclass can read itemInfo during binding.
        holder.setCurrentInfo(info)
        holder.onBindView(info, position)
        // Each bind adds the callback and each recycle removes it, keeping registration paired
        // with the bound state.
        holder.addPipListener()
    }

    override fun onViewRecycled(holder: H) {
        super.onViewRecycled(holder)
        // The PIP callback is removed before the subclass's own recycle hook runs.
        holder.removePipListener()
        holder.onViewRecycled()
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        // Only request code 1000 with RESULT_OK and a non-null intent is handled; any other result
        // returns false so other handlers can take it.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK
            && intent != null
        ) {
            // Without the flag or the video_info extra, nothing is replaced, yet the result still
            // counts as handled and returns true.
            if (intent.getBooleanExtra("coverVideoInfoWhenBack", false) &&
                intent.hasExtra("video_info")
            ) {
                val entity = intent.getSerializableExtra("video_info") as T
                // If the last focused position has no live holder, for example because it was
                // scrolled off, the method returns false.
                val position = getLastFocusPosition(itemContext)
                val holder =
                    adapter.findViewHolderByPosition(position) as AbsDetailFeedViewHolder<T>?
                        ?: return false
                // Only the stored entity changes here; the views are not rebound, and a mismatched
                // view type leaves the holder untouched.
                if (entity.viewType == holder.itemViewType) {
                    holder.setCurrentInfo(entity)
                }
            }
            return true
        }
        return false
    }

    abstract class AbsDetailFeedViewHolder<T : DrareVanContentEntity> :
        AbsMultiItemTypeAdapter.ViewHolder, PipModeListener,
        ContentItemView<T>,
        DefaultLifecycleObserver, WindowAttachListener {
        companion object {
            const val TAG = "AbsDetailFeedViewHolder"
        }

        /**
         * Stays null until the first setCurrentInfo call.
         */
        private var currentInfo: T? = null

        /**
         * Looked up once at construction; it is null when the layout has no item_panel view.
         */
        private val itemPanelView: View? = itemView.findViewById<View>(R.id.item_panel)

        /**
         * Throws NullPointerException if read before setCurrentInfo has been called.
         */
        override val itemInfo: T
            get() = currentInfo!!

        override val lifecycleObserver: DefaultLifecycleObserver?
            get() = this

        /**
         * Resolved on first use from the item context's ViewModelStoreOwner.
         */
        val detailFeedViewModel by lazy {
            HeytapViewModelProviders.of(itemContext.viewModelStoreOwner)
                .get(TellaToDetailFeedViewModel::class.java)
        }

        constructor(
            root: InflatedView,
            adapter: AbsMultiItemTypeAdapter<T, out AbsDetailFeedViewHolder<T>>
        ) : super(root, adapter)

        override val itemPanel: View?
            get() = itemPanelView

        /**
         * Resolved on first access; when it is null, adding and removing PIP callbacks do nothing.
         */
        val pipHelper: IPipHelper? by lazy {
            ServiceRouter.getService(IPipManagerService::class.java)
                .getPipHelper(itemContext.activity)
        }

        // 是否允许自动播放下一集
        val canAutoPlayNext: Boolean
            get() = NetworkUtils2.isAutoPlayNextEnabled()

        fun addPipListener() {
            pipHelper?.addPipCallback(this)
        }

        fun removePipListener() {
            pipHelper?.removePipCallback(this)
        }

        fun setCurrentInfo(videoInfo: T) {
            this.currentInfo = videoInfo
        }


        override fun onPipModeChanged(inPipMode: Boolean) {
            invalidPipModeView(inPipMode)
        }

        /**
         * By default this only requests a relayout of the root view; subclasses can override it to
         * change views for PIP.
         */
        open fun invalidPipModeView(inPipMode: Boolean) {
            root.getView().requestLayout()
        }

        fun isInPipMode(): Boolean {
            return isCurrentActivityInPipMode(itemContext.context)
        }

        /**
         * absoluteAdapterPosition is -1 when the holder has no adapter position, for example after
         * removal. Example: a holder at position 3 with last focus 3 returns true; with last focus
         * 4 it returns false.
         */
        fun isViewHolderCenter(): Boolean {
            val position = absoluteAdapterPosition
            return if (position == -1) {
                false
            } else position == getLastFocusPosition(
                itemContext
            )
        }

        /**
         * Reads itemInfo, so the holder must be bound before it attaches to the window.
         */
        override fun onAttachedToWindow() {
            reportExposeStart(
                itemInfo, getAbsoluteAdapterPosition()
            )
        }

        override fun onDetachedFromWindow() {
            VideoLogShowHelper.getInstance().itemShowEnd(itemInfo)
        }

        /**
         * fromId is null when the view model has no channel, and comeFromType falls back to
         * COME_FROM_TYPE_LIST when unset.
         */
        private fun reportExposeStart(videoInfo: DrareVanContentEntity, position: Int) {
            VideoLogShowHelper.getInstance().itemShow(
                VideoShowParameter.Builder()
                    .info(videoInfo)
                    .fromId(detailFeedViewModel.channel?.fromId)
                    .comeFromType(
                        detailFeedViewModel.comeFromType ?: ComeFromType.COME_FROM_TYPE_LIST
                    )
                    .category(videoInfo.categoryName)
                    .fromInfo(videoInfo)
                    .build()
            )
        }

        abstract override fun onBindView(videoInfo: T, position: Int)
    }
}
