/*
 * Inflates and binds a feed item that shows a title bar over a tab strip linked to a pager, with
 * one SlideTabFragment page per slide rank bean. onBindViewHolder fetches the entity for the
 * position and passes it to ViewHolder.bind. bind rebuilds the tab data unless the same entity and
 * tab are already shown with loaded content. Selecting a tab writes its index back onto the entity
 * and into the holder, which is what lets a later bind skip work. Clicking the title stores the
 * entity in a shared SlideTabViewModel and forwards it to the hosting fragment when that fragment
 * implements UnifiedRankingSlideDrawerListener.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.AppContextHolder
import app.feed.FeedAdapter
import app.log4.YoliLog
import app.statreport.FilmEventReportUtil
import adapteritem.InflatedView
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.getDp
import com.heytap.common.utils.updateMargin
import com.heytap.longvideo.framework.utils.DimenUtils
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.convertToViewDesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.SlideRankEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.view.TabLinkViewPager
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemSwipeMultipleTabsBinding
import com.heytap.yoli.longvideo.datalist.ui.fragment.SlideTabFragment
import com.heytap.yoli.longvideo.datalist.viewmodel.SlideTabViewModel
import longvideo.holder.UnifiedRankingSlideDrawerListener
import theme.ThemeDrawableUtils

class SlideMultipleTabsHolderBuilder :
    FeedAdapter<UnifiedRinkingSlideDrawerEntity, SlideMultipleTabsHolderBuilder.ViewHolder>() {

    companion object {
        const val TAG = "SlideMultipleTabsHolderBuilder"
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        // Inflated with attachToRoot false, so the parent only supplies layout params and does not
        // receive the view here.
        val binding: FilmHomeListItemSwipeMultipleTabsBinding =
            FilmHomeListItemSwipeMultipleTabsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        YoliLog.debug(
            TAG,
            " onCreateViewHolder ${hashCode()}"
        )

        return InflatedView(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // A null entry returns before bind, so the holder keeps whatever it showed before.
        holder.bind(getInfo(position) ?: return)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedRinkingSlideDrawerEntity, ViewHolder>,
    ) : AbsHomeStaggeredViewHolder(root, adapter) {
        override fun shouldApplyMargins(): Boolean = true

        private val viewBinding: FilmHomeListItemSwipeMultipleTabsBinding
            get() = binding as FilmHomeListItemSwipeMultipleTabsBinding
        var designThemeRes: DesignThemeRes? = null
        var currentEntity: UnifiedRinkingSlideDrawerEntity? = null
        var tabList: List<UnifiedRinkingSlideDrawerEntity>? = null
        /**
         * Starts at -1, and currentEntity starts null, so the first bind of a holder never takes
         * the skip branch.
         */
        var selectedTabPosition = -1

        /**
         * Resolved on first use from itemContext.viewModelStoreOwner, so holders with the same
         * owner get the same SlideTabViewModel instance.
         */
        val slideTabViewModel: SlideTabViewModel by lazy {
            ViewModelProvider(itemContext.viewModelStoreOwner).get(SlideTabViewModel::class.java)
        }

        fun onEntityClick(entity: UnifiedRinkingSlideDrawerEntity) {
            if (itemContext.activity is FragmentActivity) {
                // Runs only when the item's activity is a FragmentActivity. Inside apply,
                // selectedTabPosition refers to the entity's property, so the entity carries the
                // tab layout's current index into the view model.
                slideTabViewModel.slideDrawerEntity = entity.apply {
                    selectedTabPosition = viewBinding.tab.tabLayout.selectedTabPosition
                }
            }

            // Any other fragment type gets no callback.
            when (val uiConfigProxy = itemContext.fragment) {
                is UnifiedRankingSlideDrawerListener -> uiConfigProxy.onDrawerClosed(entity)
                else -> {}
            }
        }

        fun bind(entity: UnifiedRinkingSlideDrawerEntity) {
            designThemeRes = entity.designThemeRes
            // Skips rebinding only when the same entity, the same selected tab, and a non-empty
            // inner list for that tab are all present. The index is the holder's stored position,
            // so an entity whose innerList is shorter than it is rebound.
            if (currentEntity == entity && selectedTabPosition == entity.selectedTabPosition && (entity.innerList?.getOrNull(
                    selectedTabPosition
                )?.innerList?.isNotEmpty() ?: false)
            ) {
                // Same entity and tab already shown with loaded content: nothing to rebind.
            } else {
                this.currentEntity = entity
                // A separate list kept for onTabSelected, which looks up the tab's data by index
                // in it for reporting.
                this.tabList = entity.innerList?.toMutableList()
                // Each Triple is (tab title, page fragment class name, page arguments), built in
                // slideRankBeans order. Tab i's page comes from slideRankBeans[i], while reporting
                // reads tabList[i].
                val bean: MutableList<Triple<String, String, Map<String, Any?>>> = mutableListOf()
                val slideRankData: List<SlideRankEntity> = entity.slideRankBeans
                for (slideRankBean in slideRankData) {
                    bean.add(
                        Triple(
                            slideRankBean.title,
                            SlideTabFragment::class.java.name,
                            mapOf(
                                "linkValue" to slideRankBean.linkValue,
                                "linkType" to slideRankBean.linkType.toString(),
                                "moduleCode" to (entity.pageElementEntity.code ?: ""),
                            )
                        )
                    )
                }

                // Negative side margins of 16dp pull the item out past the list's horizontal
                // padding, and 16dp is added below it.
                viewBinding.root.updateMargin(
                    (-16).getDp(),
                    0,
                    (-16).getDp(),
                    16.getDp()
                )

                viewBinding.titleContainer.clickWithTrigger {
                    onEntityClick(entity)
                }

                val parames = viewBinding.tab.tabLayout.layoutParams as LinearLayout.LayoutParams

                // This sets the click handler on the same view again through clickWithTrigger, so
                // the listener that stays is debounced.
                viewBinding.titleContainer.clickWithTrigger {
                    onEntityClick(entity)
                }

                viewBinding.tvTitle.text = entity.title
                viewBinding.tab.tabLayout.setTabMinDivider(
                    DimenUtils.dp2px(
                        AppContextHolder.getInstance().getAppContext(),
                        8.0f
                    )
                )
                viewBinding.tab.tabLayout.setTabMinMargin(16.getDp())
                // Stored before setData and selectTab. When those fire onTabSelected for this same
                // index, the listener returns early and sends no click report.
                selectedTabPosition = entity.selectedTabPosition
                YoliLog.debug(
                    TAG,
                    " onBindViewHolder  tabPosition $selectedTabPosition"
                )
                // Cleared before setData, which receives tabSelectedListener again as its last
                // argument.
                viewBinding.tab.tabViewpager.mTabSelectedListener = null
                viewBinding.tab.tabViewpager.setData(
                    bean,
                    R.layout.view_slide_tab_view,
                    R.id.slideTextView,
                    selectedTabPosition,
                    designThemeRes.convertToViewDesignThemeRes(),
                    tabSelectedListener
                )
                // Decides whether new tab data counts as the same as the current data. Only the
                // first tab's linkValue is compared.
                viewBinding.tab.tabViewpager.setCheckSameListener(SameLinkValueChecker())
                viewBinding.tab.tabLayout.apply {
                    // The this@ViewHolder qualifier is needed because inside apply, an unqualified
                    // selectedTabPosition would mean the tab layout's own property.
                    selectTab(getTabAt(this@ViewHolder.selectedTabPosition))
                }

                // With no theme, none of these colors are set, so the views keep the colors they
                // already had.
                designThemeRes?.let {
                    viewBinding.titleContainer.setBackgroundColor(Color.TRANSPARENT)
                    viewBinding.tvTitle.setTextColor(it.color1)
                    viewBinding.more.setTextColor(it.color2)
                    ThemeDrawableUtils.setCompoundEndDrawableTint(
                        viewBinding.more,
                        R.drawable.base_ic_arrow_right_arrows_16_0,
                        it.color2
                    )
                }
            }
        }

        /**
         * Runs in a fixed order. Null checks come first. The tab index is then written to the
         * entity even when it equals the current one. Only a real change updates the holder and
         * may send a report. Example: the holder is on 0 and the user taps tab 2. The entity and
         * holder become 2, and tabList[2] is reported if the view model is not loaded. A later
         * bind with the same entity then skips if innerList[2] has a non-empty inner list.
         */
        val tabSelectedListener: COUITabLayout.OnTabSelectedListener =
            object : COUITabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: COUITab?) {
                    if (tab == null) {
                        return
                    }
                    if (currentEntity == null) {
                        return
                    }
                    // Recorded before the same-tab check so the entity always matches what the tab
                    // layout shows.
                    currentEntity?.selectedTabPosition = tab.position
                    if (tab.position == selectedTabPosition) {
                        return
                    }
                    selectedTabPosition = tab.position
                    // Reports are sent only while slideTabViewModel.loaded is false.
                    if (!slideTabViewModel.loaded) {
                        tabList?.get(tab.position)?.let {
                            reportTabClick(it)
                        }
                    }
                }

                override fun onTabUnselected(tab: COUITab?) {

                }

                override fun onTabReselected(tab: COUITab?) {
                }

            }

        class SameLinkValueChecker : TabLinkViewPager.SameDataChecker {
            override fun isSameData(
                list1: List<Triple<String, String, Map<String, Any?>>>?,
                list2: List<Triple<String, String, Map<String, Any?>>>?
            ): Boolean {
                // Reads linkValue from the first tab's argument map. A missing key, a non-String
                // value or an empty list gives null.
                val value1 = list1?.firstOrNull()?.third?.get("linkValue") as? String
                val value2 = list2?.firstOrNull()?.third?.get("linkValue") as? String
                // When either value is null the lists are treated as different. Two first tabs
                // that both have linkValue "a" count as the same.
                if (value1 == null || value2 == null) {
                    return false
                }
                return value1 == value2
            }
        }

        fun reportTabClick(tabData: UnifiedRinkingSlideDrawerEntity) {
            val sourcePageInfo: SourcePageInfoEntity =
                FilmChannelReportContext.copySourcePageInfo(tabData.reportContext)
            val map: MutableMap<String, String?> = UnifiedCommonHelper.buildReportParams(tabData)

            // Three keys are set after the helper builds the map, so they override any values it
            // put there. A null title is sent as an empty string.
            map["optionName"] = tabData.title ?: ""
            map["moduleOpen"] = "0"
            map["positionType"] = "tag_list"

            FilmEventReportUtil.reportNonContentClick(
                null,
                sourcePageInfo,
                map,
                false
            )
        }
    }
}
