/*
 * Binds detail-feed content entities to their view holders, and skips any holder whose
 * itemViewType differs from the entity's viewType. Each holder keeps a picture-in-picture callback
 * registered from bind until recycle. The nested holder stores the bound entity, exposes it as
 * itemInfo, reports exposure start and end on window attach and detach, and requests a relayout on
 * PiP changes. onActivityResult lets a returning screen push an updated entity into the holder at
 * the auto-play controller's last focus position. updateVideoInfo must run before onBindView or
 * any attach callback, because itemInfo throws until an entity is set.
 */
package com.heytap.yoli.plugin.detailfeed.common.adapteritem

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import app.common3.BuildFlags
import com.heytap.video.unified.biz.utils.getCategoryName
import app.log4.YoliLog
import app.pip2.PipModeListener
import app.service.ServiceRouter
import com.heytap.mid_kit.common.bean.AutoPlaySetting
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
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.autoPlayController
import com.heytap.yoli.plugin.detailfeed.feed.viewmodel.DetailFeedViewModel
import adapteritem.InflatedView
import adapteritem.WindowAttachListener
import pip.isCurrentActivityInPipMode

abstract class AbsDetailFeedItem<T : DrareVanContentEntity, H : AbsDetailFeedItem.AbsDetailFeedViewHolder<T>> :
    AbsPlayableItem<T, H>() {

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Only request code 1000 is handled; any other code yields false at once.
        if (requestCode != 1000) {
            return false
        }
        // With RESULT_OK and non-null data the method returns true even when nothing is replaced,
        // for example when the flag is absent or the view types differ. Only a missing holder at
        // the focus position turns this into false.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.getBooleanExtra("coverVideoInfoWhenBack", false) && data.hasExtra("video_info")) {
                val videoEntity = data.getSerializableExtra("video_info") as DrareVanContentEntity

                // The target is whichever holder sits at the auto-play controller's last focus
                // position, not one matched by entity.
                val viewHolderPosition = itemContext.autoPlayController.lastFocusPosition
                val viewHolder = adapter.findViewHolderByPosition(viewHolderPosition) as AbsDetailFeedViewHolder<DrareVanContentEntity>?
                viewHolder ?: return false

                // Uses the same type guard as onBindViewHolder. For example, a returned entity of
                // type 3 and a focused holder of type 5 leave the holder untouched. Only the
                // stored entity changes here; onBindView is not rerun.
                if ((videoEntity.viewType == viewHolder.itemViewType)) {
                    viewHolder.updateVideoInfo(videoEntity)
                }
            }
            return true
        }
        return false
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        super.onBindViewHolder(holder, position)
        // A null entity ends the bind right after super, so the holder keeps its previous entity.
        val contentEntity = getInfo(position) ?: return
        //如果不是对应的itemViewType，则return 出去，不做事情
        if (contentEntity.viewType != holder.itemViewType) {
            if (BuildFlags.isDebug) {
                YoliLog.debug("AbsPlayableItem", "Entity.viewType=${contentEntity.viewType}, holder.itemViewType=${holder.itemViewType}")
            }
            return
        }
        // Info is set before onBindView so itemInfo inside it returns this entity rather than
        // throwing on null.
        holder.updateVideoInfo(contentEntity)
        holder.onBindView(contentEntity, position)
        // Paired with the unregister in onViewRecycled, so PiP changes reach a holder only while
        // it is bound. The early return above skips registration.
        holder.registerPipModeChangedListener()
    }

    override fun onViewRecycled(holder: H) {
        super.onViewRecycled(holder)
        // The PiP callback is removed before the holder's own recycle work runs.
        holder.unregisterPipModeChangedListener()
        holder.onViewRecycled()
    }

    abstract class AbsDetailFeedViewHolder<T : DrareVanContentEntity>(root: InflatedView, adapter: AbsMultiItemTypeAdapter<T, out AbsDetailFeedViewHolder<T>>) :
        AbsMultiItemTypeAdapter.ViewHolder(root, adapter), PipModeListener, ContentItemView<T>, DefaultLifecycleObserver, WindowAttachListener {
        companion object {
            const val TAG = "AbsDetailFeedViewHolder"
        }

        /**
         * Null until the first updateVideoInfo call; itemInfo uses !!, so any earlier read throws
         * NullPointerException.
         */
        private var _videoInfo: T? = null
        /**
         * Looked up once at construction; it is null if the layout has no item_panel.
         */
        override val itemPanel: View? = itemView.findViewById(R.id.item_panel)

        /**
         * Resolved lazily from the shared view-model store owner. Channel fromId and comeFromType
         * are read from it at each exposure report.
         */
        val detailFeedViewModel by lazy { HeytapViewModelProviders.of(itemContext.viewModelStoreOwner).get(DetailFeedViewModel::class.java) }
        /**
         * Resolved on first use. If it is null, registering and unregistering the PiP callback do
         * nothing.
         */
        val pipHelper: IPipHelper? by lazy {
            ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(itemContext.activity)
        }

        override val itemInfo: T
            get() = _videoInfo!!

        override val lifecycleObserver: DefaultLifecycleObserver?
            get() = this
        // 卡片曝光开始上报
        private fun reportExposeStart(entity: DrareVanContentEntity, position: Int) {
            // comeFromType falls back to COME_FROM_TYPE_LIST when the view model has none, and
            // fromId is null when there is no channel.
            VideoLogShowHelper.getInstance().itemShow(
                VideoShowParameter.Builder()
                    .info(entity)
                    .fromId(detailFeedViewModel.channel?.fromId)
                    .comeFromType(detailFeedViewModel.comeFromType ?: ComeFromType.COME_FROM_TYPE_LIST)
                    .category(entity.getCategoryName())
                    .fromInfo(entity)
                    .build()
            )
        }
        /**
         * Ends the exposure opened in onAttachedToWindow for the same itemInfo.
         */
        override fun onDetachedFromWindow() {
            VideoLogShowHelper.getInstance().itemShowEnd(itemInfo)
        }
        override fun onAttachedToWindow() {
            // Passes the position as known at attach time, which may be RecyclerView.NO_POSITION.
            reportExposeStart(itemInfo,absoluteAdapterPosition)
        }

        fun isViewHolderCenter(): Boolean {
            // 没有回收的情况下，item在正中间
            val viewHolderPosition = absoluteAdapterPosition
            // For example, with focus at 4, a holder at 4 returns true. A holder with NO_POSITION
            // (-1) returns false even when lastFocusPosition is also -1.
            return viewHolderPosition != RecyclerView.NO_POSITION
                && viewHolderPosition == itemContext.autoPlayController.lastFocusPosition
        }

        // 是否自动播放下一集
        val canAutoPlayNext: Boolean
            get() = AutoPlaySetting.getInstance().canPlay("type")

        override fun onPipModeChanged(inPipMode: Boolean) {
            invalidPipModeView(inPipMode)
        }

        /**
         * Subclasses may override this to change layout for PiP; the default only requests a
         * relayout of the root view.
         */
        open fun invalidPipModeView(inPipMode: Boolean) {
            root.getView().requestLayout()
        }


        /**
         * Queried from the activity on every read, not cached.
         */
        val isInPipMode: Boolean
            get() = itemContext.activity.isCurrentActivityInPipMode()

        /**
         * Called from onBindViewHolder before binding, and from onActivityResult to swap in a
         * returned entity.
         */
        internal fun updateVideoInfo(videoInfo: T) {
            _videoInfo = videoInfo
        }

        abstract override fun onBindView(videoInfo: T, position: Int)

        internal fun registerPipModeChangedListener() {
            pipHelper?.addPipCallback(this)
        }

        internal fun unregisterPipModeChangedListener() {
            pipHelper?.removePipCallback(this)
        }
    }
}
