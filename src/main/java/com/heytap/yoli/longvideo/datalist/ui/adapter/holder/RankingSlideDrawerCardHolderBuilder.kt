/*
 * Builds the ranking slide-drawer card, which has a title row, a tinted background and a vertical
 * nested list of ranked items. Each holder gets its own nested FilmListAdapter once, when it is
 * created; each bind then swaps in the entity's data. The holder registers itself on the shared
 * lifecycle owner. On destroy it cancels the pending colour extraction and clears the colour
 * cache, and it unregisters when recycled. Exposure time reaches the visible nested item holders
 * through dispatchShowTime, and leaving the window pauses the nested list.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.FeedAdapter
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.common.image.ImageManager
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListRankingSlideDrawerModuleBinding
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.RankingTakeColorUtil
import com.heytap.yoli.longvideo.datalist.utils.RecyclerViewUtils
import adapteritem.InflatedView
import adapteritem.WindowAttachListener
import io.reactivex.disposables.Disposable

class RankingSlideDrawerCardHolderBuilder :
    FeedAdapter<UnifiedRinkingSlideDrawerEntity, RankingSlideDrawerCardHolderBuilder.ViewHolder>() {

    /**
     * Gives the nested list a vertical, non-reversed linear layout and a fresh FilmListAdapter.
     * This must happen before any bind, because updateInnerList and pauseRankList do nothing while
     * the nested adapter is null.
     */
    private fun setupRankList(holder: ViewHolder) {
        holder.filmBinding.listRank.layoutManager = RecyclerViewLayoutManagers.orientedLinearFactory(
            LinearLayoutManager.VERTICAL,
            false
        ).create(holder.filmBinding.listRank)
        val adapter = FilmListAdapter(itemContext.clone())
        holder.filmBinding.listRank.adapter = adapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Runs once per created holder, not per bind, so rebinding reuses the same nested adapter
        // and only replaces its data.
        setupRankList(holder)
        return holder
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            FilmHomeListRankingSlideDrawerModuleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemViewHolderClass() = ViewHolder::class.java

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = getInfo(position)
        // Positions where getInfo returns null are left unbound, so the view keeps whatever it
        // last showed.
        entity?.let                       { holder.bindEntity(it) }
    }

    /**
     * Unregisters the lifecycle observer, cancels the colour load, clears the background image and
     * empties the colour cache.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    /**
     * Observes the lifecycle for onDestroy cleanup and listens for window attach and detach to
     * pause the nested list.
     */
    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedRinkingSlideDrawerEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, adapter), DefaultLifecycleObserver,
        WindowAttachListener {
        override val binding = getBinding<FilmHomeListRankingSlideDrawerModuleBinding>()
        /**
         * Created once in init and pointed at the new entity on every bind with a title link, so
         * binding allocates no listener.
         */
        private var titleClickListener: TitleClickListener? = null
        /**
         * Set only on a colour-cache miss, and disposed on rebind, recycle and lifecycle destroy.
         */
        private var imageLoadDisposable: Disposable? = null
        /**
         * Stays null until the first bind, and dispatchShowTime uses it as its guard.
         */
        private var currentEntity: UnifiedRinkingSlideDrawerEntity? = null
        private var designTheme: DesignThemeRes? = null

        init {
            // Also re-added in every bindEntity, because onViewRecycled removes it and a recycled
            // holder must observe again once rebound.
            itemContext.lifecycleOwner.lifecycle.addObserver(this)
            initTitleClickListener()
        }

        /**
         * 更新子item的showtime
         */
        private fun updateChildShowTime(time: Long) {
            val adapter = binding.listRank.adapter
            if (adapter == null) {
                return
            }
            // Walks every adapter index, but only indices with a visible child report. For
            // example, 10 items with 4 on screen give 4 reports. Each child holder is cast to
            // RankingSlideDrawerCardItemHolderBuilder.ViewHolder, so the nested list must hold
            // only that holder type.
            for (index in 0 until adapter.itemCount) {
                val view = RecyclerViewUtils.getVisibleChildAt(binding.listRank, index)
                if (view != null) {
                    (binding.listRank.getChildViewHolder(view) as RankingSlideDrawerCardItemHolderBuilder.ViewHolder).reportExposure(
                        time
                    )
                }
            }
        }

        private fun disposeImageLoad() {
            // A null or already-disposed handle is left untouched.
            if (imageLoadDisposable?.isDisposed == false) {
                imageLoadDisposable?.dispose()
                imageLoadDisposable = null
            }
        }

        private fun updateRankGradient() {
            // The night-mode check runs on every bind, so a theme change shows up at the next
            // bind.
            if (isNightMode()) {
                binding.ivRankGradient.setImageResource(R.drawable.shape_long_video_ranking_slide_drawer_background_gradient_nightmode)
            } else {
                binding.ivRankGradient.setImageResource(R.drawable.shape_long_video_ranking_slide_drawer_background_gradient)
            }
        }

        private fun loadBackgroundColor(imgUrl: String) {
            val cachedColor = RankingTakeColorUtil.getCachedColor(imgUrl)
            // On a cache hit, the colour is applied at once with the dark-mode alpha adjustment
            // and no load starts.
            if (cachedColor != null) {
                val isNightMode = isNightMode()
                binding.ivRankBg.setImageDrawable(
                    ColorDrawable(
                        RankingTakeColorUtil.applyDarkModeAlpha(
                            cachedColor,
                            isNightMode
                        )
                    )
                )
            } else {
                // On a cache miss, the tinting of ivRankBg is handed to takeUrlColorTint with
                // R.color.color_green as its colour argument. Its Disposable is kept so rebind,
                // recycle or destroy can cancel it.
                imageLoadDisposable = RankingTakeColorUtil.takeUrlColorTint(
                    imgUrl,
                    binding.ivRankBg,
                    ResourceUtils.getColor(R.color.color_green),
                    isNightMode()
                )
            }
        }

        /**
         * 暂停榜单播放
         */
        private fun pauseRankList() {
            (binding.listRank.adapter as FilmListAdapter?)?.onPause(itemContext.lifecycleOwner)
        }

        private fun updateTitleLayout(entity: UnifiedRinkingSlideDrawerEntity) {
            val titleDeepLink = entity.titleDeepLink
            // TextUtils.isEmpty treats null and an empty string alike. Visibility is written only
            // when it changes.
            val hasTitleLink = !TextUtils.isEmpty(titleDeepLink)
            if (hasTitleLink) {
                if (binding.titleLayout.visibility != View.VISIBLE) {
                    binding.titleLayout.visibility = View.VISIBLE
                }
            } else {
                if (binding.titleLayout.visibility != View.GONE) {
                    binding.titleLayout.visibility = View.GONE
                }
            }
            // Without a link the listener is cleared, so the hidden row keeps no click target from
            // an earlier entity.
            if (hasTitleLink) {
                binding.tvTitleMore.text = ResourceUtils.getString4(R.string.str_ranking_slide_drawer_more)
                titleClickListener?.setEntity(entity)
                binding.titleLayout.setOnClickListener(titleClickListener)
            } else {
                binding.titleLayout.setOnClickListener(null)
            }
        }

        private fun updateInnerList(entity: UnifiedRinkingSlideDrawerEntity) {
            // Data is replaced only for a non-empty innerList. With an empty list, the nested
            // adapter keeps the previous entity's items.
            if (!ListUtils.isEmpty(entity.innerList)
                && binding.listRank.adapter != null
            ) {
                val adapter = binding.listRank.adapter as FilmListAdapter
                entity.innerList?.let { adapter.setDataList(it) }
                // Resets the scroll so a rebound holder does not keep the last entity's scroll
                // offset.
                binding.listRank.scrollToPosition(0)
            }
        }

        /**
         * Disposes first, so a pending load for the previous entity is cancelled before a new one
         * may start. The background colour comes from the first inner item's imgUrl. If the list
         * is empty or the URL is null, no load starts and ivRankBg keeps its current drawable.
         */
        fun bindEntity(entity: UnifiedRinkingSlideDrawerEntity) {
            itemContext.lifecycleOwner.lifecycle.addObserver(this)
            disposeImageLoad()
            designTheme = entity.designThemeRes
            currentEntity = entity
            binding.tvTitle.text = entity.getTitle()
            if (!ListUtils.isEmpty(entity.innerList)) {
                val firstEntity = entity.innerList?.get(0)
                val img = firstEntity?.content?.imgUrl
                if (img != null) {
                    loadBackgroundColor(img)
                }
            }
            updateInnerList(entity)
            updateTitleLayout(entity)
            updateRankGradient()
        }

        /**
         * 把曝光时长分发给榜单子项
         */
        fun dispatchShowTime(time: Long) {
            // Forwards nothing until an entity has been bound.
            currentEntity?.run {
                updateChildShowTime(time)
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            disposeImageLoad()
            // RankingTakeColorUtil is called statically, so clearing the cache from one holder
            // also empties it for every other card.
            RankingTakeColorUtil.clearCache()
        }

        fun onViewRecycled() {
            itemContext.lifecycleOwner.lifecycle.removeObserver(this)
            disposeImageLoad()
            ImageManager.clearView(binding.ivRankBg)
            RankingTakeColorUtil.clearCache()
        }

        private fun initTitleClickListener() {
            titleClickListener = TitleClickListener()
        }

        private fun isNightMode(): Boolean {
            // Masks uiMode with UI_MODE_NIGHT_MASK and reads the context's configuration at call
            // time.
            return itemContext.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }

        /**
         * An inner class so onClick can reach itemContext. The entity is mutable so the same
         * instance can serve every bind.
         */
        inner class TitleClickListener(
            private var entity: UnifiedRinkingSlideDrawerEntity? = null
        ) : View.OnClickListener {
            fun setEntity(entity: UnifiedRinkingSlideDrawerEntity?) {
                this.entity = entity
            }

            override fun onClick(v: View) {
                // A click before any entity is set does nothing.
                entity?.run {
                    ContentClickUtils.handleClick(
                        itemContext.context,
                        content,
                        content?.reportContext?.sourcePageInfoEntity,
                        false
                    )
                }
            }
        }

        /**
         * Exposes the binding to the outer builder's setupRankList.
         */
        val filmBinding: FilmHomeListRankingSlideDrawerModuleBinding
            get() = binding

        override fun onAttachedToWindow() {
            super<WindowAttachListener>.onAttachedToWindow()
        }

        /**
         * Pauses the nested list through its adapter whenever the card leaves the window, without
         * calling the interface default.
         */
        override fun onDetachedFromWindow() {
            pauseRankList()
        }
    }
}
