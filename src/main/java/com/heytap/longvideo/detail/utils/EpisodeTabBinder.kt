/*
 * Fills a tab-plus-viewpager binding with one episode page per group in a PositiveBean and styles
 * it by episode style. bindEpisodePageData converts the EpisodeBean and asks buildEpisodeTabs for
 * (title, fragment class name, argument map) triples. It then picks the starting tab and hands
 * everything to tabViewpager.setData. The tab listener copies the selected group's period into
 * tvMessage, and later steps set margins, colors, background and tab visibility from the computed
 * style type. getFragmentClassName picks the cast or the regular episode fragment based on the
 * host fragment.
 */
package com.heytap.longvideo.detail.utils

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.getDp
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.castscreen.widget.dialog.CastEpisodePop
import com.heytap.longvideo.detail.ui.fragment.CastEpisodeFragment
import com.heytap.longvideo.detail.ui.fragment.EpisodeFragment
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.convertToViewDesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.databinding.StTabLinkViewpagerBinding
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.extendskt.toggleVisibility
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.longvideo.datalist.beans.PositiveBean

object EpisodeTabBinder {

fun bindEpisodePageData(
    tabBinding: StTabLinkViewpagerBinding,
    fragment: Fragment,
    episodeBean: EpisodeBean?,
    currentProgramId: Int,
    @LayoutRes tabLayoutRes: Int = R.layout.special_column_list_tab_text_item,
    @ColorRes newTextColor: Int = R.color.color_main_new_color,
    styleType: Int = 1,
    isTabTextBold: Boolean = false,
    isIntervalShow: Boolean = false,
    themeRes: DesignThemeRes?
) {
    val mTabList = mutableListOf<Triple<String, String, Map<String, Any?>>>()
    // Nothing is bound if conversion fails, the bean is null or no tabs result.
    val positiveBean = PositiveBean.convertToPositiveBean(episodeBean, themeRes, isTabTextBold, isIntervalShow) ?: return
    val tabList = buildEpisodeTabs(fragment, episodeBean, styleType, positiveBean) ?: return
    if (tabList.isEmpty()) {
        return
    }
    mTabList.addAll(tabList)

    if (episodeBean == null) {
        return
    }
    val sid = episodeBean.metadata?.sid
    val type = PositiveBean.getEpisodeStyle(positiveBean.episodeStyle, styleType)
    val index = PositionUtil.getSeriesIndexBySid(sid, episodeBean)
    // An explicit currentProgramId wins. Otherwise the index found for the sid is used, falling
    // back to 0. For example, currentProgramId -1 with sid index -1 gives 0, while
    // currentProgramId 3 gives 3 whatever the sid.
    val finalIndex = when {
        currentProgramId != -1 -> currentProgramId
        index == -1 -> 0
        else -> index
    }
    tabBinding.run {
        tabLayout.setTabMinDivider(getDp(6))
        tabViewpager.setFragment(fragment)
        tabViewpager.setNoShowTabWhenLessthenOne(true)
        tabViewpager.setData(
            mTabList,
            tabLayoutRes,
            R.id.title_tv,
            finalIndex,
            themeRes.convertToViewDesignThemeRes(1),
            object : COUITabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: COUITab) {
                    // Tab positions match positiveBean.episodes because buildEpisodeTabs creates
                    // one triple per group in that same order.
                    tvMessage.text = positiveBean.episodes[tab.position].period
                    tvMessage.toggleVisibility(tvMessage.text.hasText())
                }

                override fun onTabUnselected(tab: COUITab) {}
                override fun onTabReselected(tab: COUITab) {}
            }
        )

        // 调整分集的高度
        val par = viewpager.layoutParams as LinearLayout.LayoutParams
        // -1 is the MATCH_PARENT value; the cast requires the viewpager to sit in a LinearLayout.
        par.height = -1

        tvMessage.run {
            // This default message color can be replaced further down when a theme is present with
            // styleType 1.
            setTextColor(resources.getColor(newTextColor, null))
        }

        // Types 2 and 5 get 8dp message margins and the standard tab text colors; type 2
        // additionally hides the tab strip at the end.
        if (type == 2 || type == 5) {
            tvMessage.run {
                val layoutParams = layoutParams as LinearLayout.LayoutParams
                layoutParams.leftMargin = getDp(8)
                layoutParams.rightMargin = getDp(8)
            }
            tabLayout.setTabMinMargin(getDp(8))
            tabLayout.apply {
                setTabTextColors(
                    ResourceUtils.getColor(R.color.coui_tab_text_unselect),
                    ResourceUtils.getColor(R.color.coui_tab_text_select)
                )
            }
        } else if (type == 1 || type == 4) {
            tvMessage.toggleVisibility(tvMessage.text.hasText())
            // For types 1 and 4, padding arrives through LiveDataBus and is observed with the
            // fragment as lifecycle owner. Each posted value sets the message's side padding and
            // sets the tab minimum margin to that value minus getDp(3).
            LiveDataBus.get().with("event_pop_number_padding", Int::class.javaPrimitiveType)
                .observe(fragment, {
                    tabLayout.setTabMinMargin(it - getDp(3))
                    tvMessage.setPadding(it, tvMessage.paddingTop, it, tvMessage.paddingBottom)
                    tvMessage.toggleVisibility(tvMessage.text.hasText())
                })
            // The background here depends on the caller's styleType, not on the derived type.
            if (styleType == 1) {
                tabViewpager.setBackgroundColor(ResourceUtils.getColor(R.color.color_portrait_episode_bg))
            } else {
                tabViewpager.setBackgroundColor(ResourceUtils.getColor(R.color.color_episode_bg))
            }
        }

        // This block runs after the style-specific colors, so with a theme and styleType 1 it
        // overrides both the message color and the background.
        if (themeRes != null && 1 == styleType) {
            tvMessage.run {
                setTextColor(
                    resources.getColor(
                        R.color.portrait_video_detail_movie_tv_text_color,
                        null
                    )
                )
            }
            tabViewpager.setBackgroundColor(themeRes.backgroundColor)
        }

        if (type == 2) {
            tabLayout.visibility = View.GONE
        }
    }
}

fun buildEpisodeTabs(
    fragment: Fragment,
    episodeBean: EpisodeBean?,
    styleType: Int = 1,
    positiveBean: PositiveBean
): MutableList<Triple<String, String, Map<String, Any>>>? {
    // A null return tells the caller there is nothing to bind.
    if (episodeBean == null) return null
    val type = PositiveBean.getEpisodeStyle(positiveBean.episodeStyle, styleType)
    val mFragments = mutableListOf<Triple<String, String, Map<String, Any>>>()
    positiveBean.episodes.forEach {
        // The "episodeBean" and "type" keys are always set; "data", "ProgramInfo" and "sid" are
        // added only when the group has them.
        val bundle: MutableMap<String, Any> = HashMap()
        it.episodes?.apply {
            bundle["data"] = this
        }
        bundle["episodeBean"] = episodeBean
        bundle["type"] = type
        it.period?.apply {
            bundle["ProgramInfo"] = this
        }
        episodeBean.reportContent?.let { reportContent: FilmChannelReportContext ->
            val moduleOpen = when (styleType) {
                1 -> {
                    "1"
                }
                2,
                3 -> {
                    "2"
                }
                else -> {
                    "0"
                }
            }
            reportContent.moduleOpen = moduleOpen
            bundle["sourcePageInfo"] = FilmChannelReportContext.copySourcePageInfo(reportContent)
        }
        it.sid?.apply {
            bundle["sid"] = this
        }
        mFragments.add(
            Triple(
                it.title,
                getFragmentClassName(fragment),
                bundle as Map<String, Any>
            )
        )
    }
    return mFragments
}

private fun getFragmentClassName(fragment: Fragment): String {
    // A CastEpisodePop host gets CastEpisodeFragment pages; every other host gets EpisodeFragment
    // pages.
    return when (fragment) {
        is CastEpisodePop -> CastEpisodeFragment::class.java.name
        else -> EpisodeFragment::class.java.name
    }
}
}
