/*
 * Binds a "chasing" module in the long-video feed: a title row with an optional operation button
 * and an updated-series label, above a horizontal episode list driven by FilmChasingInnerAdapter.
 * The outer adapter inflates the module binding, and onBindViewHolder hands each entity to
 * ViewHolder.bindEntity. That method restyles the title row, builds the inner list once per holder
 * and feeds it at most nine items. Title taps, the inner adapter's more callback and the list's
 * pull trigger all end in onTitleClick, which reports the click, requires login, then follows the
 * operation deep link. Inner-item exposures are reported through the adapter's exposure callbacks,
 * and the list is paused when the holder detaches or its fragment is hidden.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.feed.FeedAdapter
import app.soltarix.DraneMexJumper
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import app.statreport.FilmEventReportUtil
import adapteritem.InflatedView
import adapteritem.WindowAttachListener
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.getDp
import com.heytap.video.unified.biz.entity.UnifiedChasingEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.DarkModeUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListChasingModuleBinding
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeTagBinding
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmChasingInnerAdapter
import com.heytap.yoli.longvideo.datalist.ui.recyclerview.WrapLinearLayoutManager
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.RecyclerViewUtils
import com.heytap.yoli.longvideo.datalist.utils.ViewMeasureUtils
import com.heytap.yoli.longvideo.datalist.widget.SupportMoreNearRecyclerView
import longvideo.deeplink.DeeplinkParams
import kotlin.math.floor

/**
 * Keeps no state of its own: inflation, binding and recycling are each passed straight to the
 * binding class or to ViewHolder.
 */
class ChasingHolderBuilder : FeedAdapter<UnifiedChasingEntity, ChasingHolderBuilder.ViewHolder>() {

    /**
     * innerAdapter and boundEntity persist across binds of the same holder. innerAdapter is null
     * before the first full bind and after recycling, and the item decoration reads it to choose
     * spacing.
     */
    class ViewHolder(
        root: InflatedView,
        parentAdapter: AbsMultiItemTypeAdapter<UnifiedChasingEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, parentAdapter), WindowAttachListener {
        /**
         * The cast throws ClassCastException if the base holder's binding is any other layout.
         */
        var chasingBinding = binding as FilmHomeListChasingModuleBinding
        private var innerAdapter: FilmChasingInnerAdapter? = null
        private var designThemeRes: DesignThemeRes? = null
        private var boundEntity: UnifiedChasingEntity? = null
        /**
         * Spacing example: the first child gets the cl_dp_2 dimension on the left and nothing on
         * the right. A last child of view type 2 gets nothing on a SMALL window and itemSpace on
         * both sides otherwise. Every other child gets itemSpace on the left only.
         */
        private val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Before setupEpisodeList has built an adapter, no offsets are written and the
                // rect keeps the values it arrived with.
                val adapter = innerAdapter ?: return
                val itemSpace = 8.getDp()
                val itemSpaceLeft = ResourceUtils.getDimension(R.dimen.cl_dp_2).toInt()
                val screenType = ResponsiveUIConfig.newInstance(view.context).screenType
                val position = parent.getChildAdapterPosition(view)
                when {
                    position == 0 -> {
                        outRect.left = itemSpaceLeft
                        outRect.right = 0
                    }

                    // With 5 items, position 4 lands here. If it is not type 2, it is spaced like
                    // a middle item.
                    position == adapter.itemCount - 1 -> {
                        val viewType = innerAdapter?.getItemViewType(position)
                        if (2 == viewType) {
                            if (UIConfig.WindowType.SMALL == screenType) {
                                outRect.left = 0
                                outRect.right = 0
                            } else {
                                outRect.left = itemSpace
                                outRect.right = itemSpace
                            }
                        } else {
                            outRect.left = itemSpace
                            outRect.right = 0
                        }
                    }

                    else -> {
                        outRect.left = itemSpace
                        outRect.right = 0
                    }
                }
            }
        }

        /**
         * Margins and the theme resource are refreshed on every bind. Everything else runs only on
         * a full bind, so a bind that carries payloads changes nothing more.
         */
        @SuppressLint("ResourceType")
        fun bindEntity(entity: UnifiedChasingEntity, position: Int, payloads: List<Any>) {
            adjustTitleMargins(entity, position)
            designThemeRes = entity.designThemeRes
            if (payloads.isEmpty()) {
                chasingBinding.titleLayout.tvTitle.text = entity.title
                chasingBinding.titleLayout.titleButton.text = entity.operationPositionName
                // The right button falls back to the look_more string when the operation name is
                // null or empty.
                if (TextUtils.isEmpty(entity.operationPositionName)) {
                    chasingBinding.titleLayout.rightButton.text =
                        AppContextHolder.getInstance().getContext().getString(R.string.look_more)
                } else {
                    chasingBinding.titleLayout.rightButton.text = entity.operationPositionName
                }

                // Only the value 1 shows the operation position, and it passes its type on. Any
                // other value hides those views with INVISIBLE, so they still take up space.
                if (entity.isShowOperationPosition == 1) {
                    TitleHolderBuilder.updateViewVisibility(
                        chasingBinding.titleLayout,
                        entity.operationPositionType
                    )
                } else {
                    TitleHolderBuilder.updateViewVisibility(chasingBinding.titleLayout, View.INVISIBLE)
                }

                val immerseColorEntity = entity.immerseColorEntity
                // Without immerse colors, immerse mode is switched off for this context.
                if (immerseColorEntity == null) {
                    DarkModeUtils.updateImmerseMode(chasingBinding.root.context, false, false)
                } else {
                    DarkModeUtils.updateImmerseMode(
                        chasingBinding.root.context,
                        immerseColorEntity.isListImmerseView,
                        immerseColorEntity.listIconColor
                    )
                }

                val drawableArrowRight = ContextCompat.getDrawable(
                    chasingBinding.root.context,
                    R.drawable.icon_drawable_arrow_right
                )
                drawableArrowRight?.let {
                    chasingBinding.titleLayout.rightIcon.setImageDrawable(it)
                }

                // Force dark is allowed only when the list is not immersive, so immersive colors
                // are not recolored by system dark mode. Devices that lack support skip this step.
                immerseColorEntity?.let {
                    if (ComponentUtils.supportsForceDark()) {
                        chasingBinding.titleLayout.tvTitle.isForceDarkAllowed =
                            !it.isListImmerseView
                        chasingBinding.titleLayout.rightButton.isForceDarkAllowed =
                            !it.isListImmerseView
                        chasingBinding.titleLayout.rightIcon.isForceDarkAllowed =
                            !it.isListImmerseView
                        chasingBinding.titleLayout.titleSeries.isForceDarkAllowed =
                            !it.isListImmerseView
                    }
                }

                // Theme colors are applied after the defaults above. color1 goes to the title;
                // color2 goes to the series text, the button and the arrow, whose tint lands on
                // the drawable already set on rightIcon.
                designThemeRes?.let { res ->
                    chasingBinding.titleLayout.tvTitle.setTextColor(res.color1)
                    chasingBinding.titleLayout.titleSeries.setTextColor(res.color2)
                    chasingBinding.titleLayout.rightButton.setTextColor(res.color2)
                    drawableArrowRight?.setColorFilter(res.color2, PorterDuff.Mode.SRC_IN)
                }

                // setupEpisodeList must come first. updateEpisodeData and setMaxVisibleCount read
                // the list's adapter, and on the first bind that adapter only exists after setup.
                setupEpisodeList(entity)
                updateTitleBackground(entity)
                updateSeriesVisibility(entity)
                updateEpisodeData(entity)


                val itemWidth = 131.getDp()
                val itemMargin = 16.getDp()
                // 按照item宽度计算一整周的item个数
                val screenWidth = ScreenUtils3.getAppScreenWidth(itemContext.activity)
                // Example: with a screen width of 1080, a margin of 48 and an item width of 393,
                // (1080 - 48) / 393 = 2.63, which floors to 2.
                val maxItemCount = floor((screenWidth - itemMargin).toDouble() / itemWidth).toInt()
                (chasingBinding.listEpisode.adapter as? FilmChasingInnerAdapter)?.setMaxVisibleCount(maxItemCount)
                // Each full bind replaces both listeners, so they hold this bind's entity and
                // position.
                chasingBinding.titleLayout.titleRightContainer.setOnClickListener { onTitleClick(entity, position) }
                chasingBinding.titleLayout.llSeriesClickArea.setOnClickListener { onTitleClick(entity, position) }

            }
        }

        private fun updateEpisodeData(entity: UnifiedChasingEntity) {
            // take returns fewer items when innerList is shorter, and an empty list when it is
            // empty.
            val maxVisibleCount = 9
            (chasingBinding.listEpisode.adapter as? FilmChasingInnerAdapter)?.setData(
                entity.innerList.take(maxVisibleCount)
            )
        }

        private fun updateTitleBackground(entity: UnifiedChasingEntity) {
            // The button-style background is used only when immerse colors exist and
            // isListImmerseView is true. A null entity or a false flag uses the plain background.
            if (entity.immerseColorEntity != null && entity.immerseColorEntity?.isListImmerseView == true) {
                chasingBinding.titleLayout.titleRightContainer.setBackgroundResource(R.drawable.icon_home_flow_bg_button)
            } else {
                chasingBinding.titleLayout.titleRightContainer.setBackgroundResource(R.drawable.icon_home_flow_bg)
            }
        }

        private fun updateSeriesVisibility(entity: UnifiedChasingEntity) {
            // Items whose content is null are dropped by the filter. The label shows the title of
            // the first item with isUpdate == 1.
            val filteredList = entity.innerList.filter { it.content?.isUpdate == 1 }
            if (filteredList.isEmpty()) {
                // INVISIBLE keeps the area's layout space. The title max width is not recalculated
                // on this path.
                chasingBinding.titleLayout.llSeriesClickArea.visibility = View.INVISIBLE
                return
            }
            chasingBinding.titleLayout.llSeriesClickArea.visibility = View.VISIBLE
            val seriesEntity = filteredList.first()
            chasingBinding.titleLayout.titleSeries.text = seriesEntity.content?.title
            updateTitleMaxWidth()
        }

        override fun shouldApplyMargins(): Boolean = true

        /**
         * Uses the interface's default implementation rather than the base holder's.
         */
        override fun onAttachedToWindow() = super<WindowAttachListener>.onAttachedToWindow()

        /**
         * Detaching pauses the inner adapter; attaching does not resume it here.
         */
        override fun onDetachedFromWindow() = pauseEpisodeList()

        override fun onFragmentHiddenChanged(hidden: Boolean) {
            if (hidden) pauseEpisodeList()
        }

        /**
         * Applies the root layout params first, then sets the title margins to the negated
         * negative margins. Example: if negativeMarginStart is 24, marginStart becomes -24, and
         * marginEnd also subtracts another 4.getDp(). The cast requires the title layout's parent
         * to be a LinearLayout.
         */
        fun adjustTitleMargins(entity: UnifiedChasingEntity, position: Int) {
            applyLayoutParams(chasingBinding.root)
            val layoutParams = chasingBinding.titleLayout.titleLayout
                .layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = -negativeMarginStart
            layoutParams.marginEnd = -negativeMarginEnd - 4.getDp()
        }

        /**
         * Inflates a detached tag view only to measure it; index 0 of the result is taken as its
         * width. The post defers the calculation until llSeriesClickArea has been laid out and has
         * a real width.
         */
        private fun updateTitleMaxWidth() {
            val tempView = FilmHomeTagBinding.inflate(
                LayoutInflater.from(chasingBinding.root.context)
            ).root
            val contentWidth = ViewMeasureUtils.measureViewSize(tempView)[0]
            chasingBinding.titleLayout.llSeriesClickArea.post {
                applyTitleMaxWidth(contentWidth)
            }
        }

        /**
         * Example: a parent width of 600 and a tag width of 120 give 600 - 120 - 48 = 432 when
         * 16.getDp() is 48. The result is not clamped.
         */
        private fun applyTitleMaxWidth(contentWidth: Int) {
            val parentWidth = chasingBinding.titleLayout.llSeriesClickArea.width
            val maxAllowedWidth = parentWidth - contentWidth - 16.getDp()
            chasingBinding.titleLayout.titleSeries.maxWidth = maxAllowedWidth
        }

        /**
         * Order matters: the scroll is stopped and the click is reported even for a user without a
         * valid session. That user gets the login prompt and no navigation.
         */
        private fun onTitleClick(entity: UnifiedChasingEntity, position: Int) {
            cancelRecyclerScroll(chasingBinding.listEpisode)
            reportClick(entity, position)
            if (!ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid) {
                ServiceRouter.getService(IUniformLoginService::class.java).isLoginRequired(
                    ServiceRouter.getService(IAppService::class.java).getFragmentActivity()
                )
                return
            }

            // With no operation deep link, the click is reported but nothing opens.
            if (!entity.operationPositionDpLink.isNullOrEmpty()) {
                val reportContext = FilmChannelReportContext.copy(entity.reportContext)
                val context = chasingBinding.root.context
                jumpToOperationLink(context, entity, reportContext)
            }
        }

        fun onViewRecycled() {
            // Only the field is cleared; listEpisode keeps its old adapter until the next full
            // bind sets a new one.
            innerAdapter = null
        }

        private fun pauseEpisodeList() {
            // Returns when the list has no adapter. Otherwise the adapter is paused with the
            // holder's lifecycle owner.
            if (chasingBinding.listEpisode.adapter == null) return
            val adapter = chasingBinding.listEpisode.adapter as FilmChasingInnerAdapter?
            adapter?.onPause(itemContext.lifecycleOwner)
        }

        private fun setupEpisodeList(entity: UnifiedChasingEntity) {
            // The inner adapter, layout manager, pull listener and item decoration are built only
            // once per holder. Later binds reuse them, so the adapter keeps the entity it was
            // built with, while its click callbacks use the entity from the latest full bind.
            // onViewRecycled clears innerAdapter so the next bind builds a fresh one.
            boundEntity = entity
            if (innerAdapter != null) return
            innerAdapter = FilmChasingInnerAdapter(
                itemContext.clone(),
                entity,
                object : FilmChasingInnerAdapter.ItemEventListener {
                    override fun onMoreClick(position: Int) {
                        onTitleClick(boundEntity ?: entity, position)
                    }
                }
            ).also { adapter ->
                chasingBinding.listEpisode.run {
                    layoutManager = WrapLinearLayoutManager(chasingBinding.root.context, RecyclerView.HORIZONTAL, false)
                    this.adapter = adapter
                    setOnPullListener(object : SupportMoreNearRecyclerView.OnPullListener {
                        override fun onTriggered(position: Int) {
                            onTitleClick(boundEntity ?: entity, position)
                        }
                    })
                }

                RecyclerViewUtils.replaceItemDecoration(chasingBinding.listEpisode, itemDecoration)
                configureExposure(adapter)
            }
        }

        /**
         * An item counts as exposed at 0.01f visibility once 1000 has elapsed. The filter accepts
         * every item, so all exposures reach reportExposure, which drops chasing ads itself.
         */
        private fun configureExposure(adapter: FilmChasingInnerAdapter) {
            adapter.setDefaultOutPercent(0.01f)
                .setDefaultExposureTime(1000)
                .setExposureFunc(object : AbsExposedAdapter.ExposureListener<UnifiedChasingEntity> {
                    override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<UnifiedChasingEntity>>) {
                        items.forEach {
                            reportExposure(it.item, it.startTimeMillis)
                        }
                    }
                }, object : AbsExposedAdapter.ExposureFilter<UnifiedChasingEntity> {
                    override fun predicate(item: AbsExposedAdapter.ExposureItem<UnifiedChasingEntity>): Boolean {
                        return true
                    }
                })
        }

        private fun cancelRecyclerScroll(view: RecyclerView) {
            // An idle list needs nothing. Otherwise a synthetic ACTION_CANCEL ends the current
            // drag or fling before the click navigates away.
            if (view.scrollState == RecyclerView.SCROLL_STATE_IDLE) return
            view.dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
            )
        }

        private fun jumpToOperationLink(
            context: Context?,
            entity: UnifiedChasingEntity,
            reportContext: FilmChannelReportContext
        ) {
            // Nothing happens on a double click or an empty link. The quick-app path uses the
            // passed context, non-null asserted. Every other link uses the application context and
            // deep-link params built from the content's report map and the source page info.
            val dplink = entity.operationPositionDpLink
            // 1003: the link opens a quick app
            val isDraneMex = if (1003 == entity.operationPositionLinkType) 1 else 0
            if (!ContentClickUtils.isDoubleClick() && !dplink.isNullOrEmpty()) {
                if (isDraneMex == 1) {
                    DraneMexJumper.jump(
                        context!!, dplink, reportContext.sourcePageInfoEntity
                    )
                } else {
                    val reportMap = ContentClickUtils.buildReportMap(entity.content)
                    val sourcePageInfoEntity = reportContext.sourcePageInfoEntity
                    JumpHelper.jump(
                        dplink,
                        AppContextHolder.getInstance().getContext(),
                        DeeplinkParams.buildDeeplink(reportMap, sourcePageInfoEntity)
                    )
                }
            }
        }

        private fun reportClick(entity: UnifiedChasingEntity, position: Int) {
            // The shared report map is extended with click fields. optionName falls back to an
            // empty string, and spageID to "-1" when no parent page id is tracked.
            val reportMap = createReportMap(entity)
            reportMap["position"] = position.toString()
            reportMap["optionName"] = entity.title ?: ""
            reportMap["positionType"] = "icon_more"
            reportMap["category"] = "button_option"
            reportMap["buttonText"] = ResourceUtils.getString(R.string.look_more)
            reportMap["spageID"] = StatisticsPageTracker.getParentPageId() ?: "-1"
            FilmEventReportUtil.reportNonContentClickWithState(
                AppContextHolder.getInstance().getContext(),
                entity.reportContext.sourcePageInfoEntity,
                reportMap,
                true
            )
        }

        private fun createReportMap(entity: UnifiedChasingEntity): HashMap<String, String?> {
            // buttonName is always the look_more string. DPlink is added only when titleDeepLink
            // is non-null.
            val reportMap = UnifiedCommonHelper.buildReportParams(entity)
            reportMap["buttonName"] = ResourceUtils.getString(R.string.look_more)
            entity.titleDeepLink?.let { reportMap["DPlink"] = it }
            return reportMap
        }

        private fun reportExposure(entity: UnifiedChasingEntity, startTimeMillis: Long) {
            // Chasing ads are never reported. Items with null content are still reported, but
            // without the custom fields.
            val content = entity.content
            if (content != null && content.isChasingAd()) return
            val reportContext = entity.reportContext
            // A fresh SourcePageInfoEntity takes only the page id from the report context, then
            // gets the module fields, with the position converted to a string.
            val sourcePageInfo = SourcePageInfoEntity(reportContext.sourcePageInfoEntity.pageId)
                .apply {
                    this.moduleTitle = reportContext.moduleTitle
                    this.moduleType = reportContext.moduleType
                    this.moduleID = reportContext.moduleId
                    this.modulePos = reportContext.modulePosition.toString()
                }

            val reportMap = UnifiedCommonHelper.buildReportParams(entity)
            // moduleOpen is always "0" for these exposures.
            reportMap["moduleOpen"] = "0"
            val customMap = LinkedHashMap<String, String>()
            entity.content?.let {
                customMap["listVideoType"] = it.chaseSourceType.toString()
                customMap["isUpdate"] = it.isUpdate.toString()
            }
            FilmEventReportUtil.reportContentExposureWithTime(
                AppContextHolder.getInstance().getContext(),
                startTimeMillis,
                sourcePageInfo,
                reportMap,
                customMap
            )
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the view itself.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            FilmHomeListChasingModuleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemViewHolderClass() = ViewHolder::class.java

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // When getInfo returns null, bindEntity is skipped and the holder keeps whatever it showed
        // before.
        getInfo(position)?.let { holder.bindEntity(it, position, payloads) }
    }

    /**
     * Clears the holder's adapter reference so the next full bind builds a new inner adapter.
     */
    override fun onViewRecycled(holder: ViewHolder) = holder.onViewRecycled()
}
