/*
 * Animates the operator icons in the fragment's search bar when a page is shown, and reports their
 * exposure. updateOperator first animates the search background width and then rebuilds the head
 * and end operator rows, each with a width animation plus a fade of the children being added or
 * removed. Widths are sums of per-item dimension sizes, so the helper keeps the last applied head
 * and end lists to know the width it animates from. currentPageEntity and fragmentResumeChange
 * limit exposure reports and the film panel call to a page change or the first update after
 * markFragmentResumed.
 */
package com.heytap.longvideo.home.ui

import android.animation.ValueAnimator
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.core.view.children
import com.heytap.longvideo.framework.utils.ExtendAnimationKt
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity.PageEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity.PageEntity.PageOperatorInfo
import com.heytap.yoli.commoninterface.selected.film.provide.ISelectedFilmService
import com.heytap.yoli.component.stat.StatisticsContent
import com.heytap.yoli.component.stat.setPageInfo
import com.heytap.yoli.component.utils.ResourceUtils
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import kotlin.math.abs

/**
 * Holds per-fragment animation state, so one instance should serve one FilmMainFragment and its
 * binding.
 */
class OperatorAnimHelper(val fragment: FilmMainFragment) {

    companion object {
        private const val TAG = "OperatorAnimHelper"
    }

    /**
     * Width of one ordinary operator item; filterOperatorWidth is used for items of type "110" or
     * when a whole list is measured as filters.
     */
    private val plainOperatorWidth: Int
    private val filterOperatorWidth: Int

    /**
     * Each animator is cancelled before it is replaced, so a quick second update starts from
     * wherever the first one stopped rather than running two animations on the same view.
     */
    private var searchWidthAnimator: ValueAnimator? = null
    private var endOperatorAnimator: ValueAnimator? = null
    private var headOperatorAnimator: ValueAnimator? = null

    /**
     * Lists applied by the last update; their summed widths are the starting point of the next
     * animation.
     */
    private val endOperatorInfos = mutableListOf<PageOperatorInfo>()
    private val headOperatorInfos = mutableListOf<PageOperatorInfo>()
    /**
     * Page seen by the last completed updateOperator; exposure code compares its pageId with the
     * incoming page to tell a page change from a repeat.
     */
    private var currentPageEntity: PageEntity? = null
    /**
     * Set by markFragmentResumed and cleared at the end of updateOperator, so reports repeat once
     * after a resume even on the same page.
     */
    private var fragmentResumeChange = false

    init {
        // operator item widths, taken from dimension resources
        plainOperatorWidth = ResourceUtils.getDimensionSize(2131167089)
        filterOperatorWidth = ResourceUtils.getDimensionSize(2131167088)
    }

    /**
     * Adds one width per item: with isFilter every item counts as a filter item, otherwise only
     * type "110" does. For types "110" and "120" the result is filterOperatorWidth +
     * plainOperatorWidth; an empty list gives 0.
     */
    private fun calcOperatorInfosWidth(
        list: List<PageOperatorInfo>,
        isFilter: Boolean = false
    ): Int {
        return list.sumOf { info ->
            if (isFilter || "110" == info.type) {
                filterOperatorWidth
            } else {
                plainOperatorWidth
            }
        }
    }

    /**
     * Returns a width in pixels, not a list: the summed width of the page's end operators.
     */
    private fun curEndOperatorInfoList(pageEntity: PageEntity): Int {
        val list = getPageOperatorInfoList(pageEntity)
        return if (list.size > 0) calcOperatorInfosWidth(list) else 0
    }

    private fun curHeadOperatorInfoList(pageEntity: PageEntity): Int {
        val list = getCurPageHeadOperatorInfoList(pageEntity)
        return if (list.size > 0) calcOperatorInfosWidth(list) else 0
    }

    /**
     * Width of the end row as last applied, used as the source width of the next animation.
     */
    private fun lastEndOperatorWidth(): Int {
        return if (endOperatorInfos.size > 0) calcOperatorInfosWidth(endOperatorInfos) else 0
    }

    private fun lastHeadOperatorWidth(): Int {
        return if (headOperatorInfos.size > 0) calcOperatorInfosWidth(headOperatorInfos) else 0
    }

    private fun getPageOperatorInfoList(pageEntity: PageEntity): List<PageOperatorInfo> {
        return pageEntity.pageOperatorInfoList
    }

    /**
     * Reuses the existing end-row children by position, creates or hides the rest, then animates
     * the container width from the old total to the new one. Views that appear or disappear are
     * gathered in alphaViewList so they fade while the width changes.
     */
    private fun preparedEndOperatorsAndAnimations(pageEntity: PageEntity) {
        endOperatorAnimator?.cancel()
        val alphaViewList = mutableListOf<View>()
        val pageOperatorInfoList = getPageOperatorInfoList(pageEntity)
        val oldSize = endOperatorInfos.size
        val binding = fragment.binding

        val targetWidth = curEndOperatorInfoList(pageEntity)
        val sourceWidth = lastEndOperatorWidth()

        // Nothing to do when the page has no end operators and the width would not move, for
        // example when both the old and new lists are empty.
        if (sourceWidth == targetWidth && pageOperatorInfoList.isEmpty()) {
            return
        }

        // the extra pass at index == size hides the surplus old views
        for (index in 0..pageOperatorInfoList.size) {
            if (pageOperatorInfoList.isEmpty()) {
                break
            }

            // On the extra pass, surplus old children are hidden from the end backwards. With 3
            // old items and 1 new one, children 2 and 1 become GONE and are queued to fade out.
            if (index == pageOperatorInfoList.size && oldSize >= index) {
                for (i in oldSize - 1 downTo index) {
                    val child = binding.searchLayout.llOperatorContainer.getChildAt(i) ?: break
                    child.visibility = View.GONE
                    alphaViewList.add(child)
                }
                break
            }

            if (index == pageOperatorInfoList.size) {
                break
            }

            val pageOperatorInfo = pageOperatorInfoList[index]
            // Positions past the current children get a new view, hidden at first and queued so it
            // fades in.
            if (index >= binding.searchLayout.llOperatorContainer.childCount) {
                val createOperatorView = fragment.createOperatorView(pageEntity, pageOperatorInfo, index)
                createOperatorView.visibility = View.GONE
                binding.searchLayout.llOperatorContainer.addView(createOperatorView)
                alphaViewList.add(createOperatorView)
            } else {
                val child = binding.searchLayout.llOperatorContainer.getChildAt(index)
                // A child whose tag equals the new type is rebound in place; otherwise it is
                // replaced. A type "110" item clears the whole row first, and minOf keeps the
                // insert index valid after that clear.
                if (child.tag == pageOperatorInfo.type) {
                    fragment.bindOperatorView(child, pageEntity, pageOperatorInfo, index)
                } else {
                    if ("110" == pageOperatorInfo.type) {
                        binding.searchLayout.llOperatorContainer.removeAllViews()
                    } else {
                        binding.searchLayout.llOperatorContainer.removeViewAt(index)
                    }
                    binding.searchLayout.llOperatorContainer.addView(
                        fragment.createOperatorView(pageEntity, pageOperatorInfo, index),
                        minOf(index, binding.searchLayout.llOperatorContainer.childCount)
                    )
                }

                // A history item (type "120") with tips asks the view model for the history guide;
                // the guide is shown only once the width animation completes.
                if (!TextUtils.isEmpty(pageOperatorInfo.tips)
                    && "120" == pageOperatorInfo.type
                ) {
                    fragment.viewModel.setNeedHistoryGuide(true)
                    fragment.viewModel.setHistoryGuideOperatorInfo(pageOperatorInfo)
                    YoliLog.d(
                        "pageOperateInfo",
                        "updateOperator: NeedHistoryGuide tips=%s , verticalIcon=%s",
                        pageOperatorInfo.tips,
                        pageOperatorInfo.verticalIcon
                    )
                }
            }
        }

        // An empty new list fades out every old child; the loop above stopped at its first pass.
        if (pageOperatorInfoList.isEmpty()) {
            for (i in 0 until oldSize) {
                val child = binding.searchLayout.llOperatorContainer.getChildAt(i)
                alphaViewList.add(child)
            }
        }

        // Stored before the animation so the next update measures from this list even if the
        // animation is cancelled.
        endOperatorInfos.clear()
        endOperatorInfos.addAll(pageOperatorInfoList)

        val showHistoryOperatorGuideAction: (Boolean) -> Unit = { isShow ->
            if (isShow) {
                fragment.showHistoryOperatorGuide(true)
            }
        }

        // extend is true when the row shrinks: views fade to GONE at once and are removed at the
        // end. When it grows, the fade-in is delayed by animatorTime minus the fade duration so
        // both end together.
        val extend = sourceWidth > targetWidth
        endOperatorAnimator = with(ExtendAnimationKt) { binding.searchLayout.llOperatorContainer.startExtendAnimator(
            targetWidth,
            abs((targetWidth - sourceWidth).toDouble()).toInt(),
            !extend,
            { animatorTime ->
                alphaViewList.startFadeAnimator(if (extend) View.GONE else View.VISIBLE)
                    ?.apply {
                        startDelay = if (extend) 0L else animatorTime - duration
                        start()
                    }
            },
            { completed ->
                if (extend) {
                    for (view in alphaViewList) {
                        binding.searchLayout.llOperatorContainer.removeView(view)
                    }
                }
                showHistoryOperatorGuideAction(completed)

                // If a completed animation leaves a child count that differs from the list, the
                // row is rebuilt from scratch; if the counts match, every child is made visible.
                if (binding.searchLayout.llOperatorContainer.childCount != pageOperatorInfoList.size && completed) {
                    binding.searchLayout.llOperatorContainer.removeAllViews()
                    for (index in pageOperatorInfoList.indices) {
                        val createOperatorView =
                            fragment.createOperatorView(pageEntity, pageOperatorInfoList[index], index)
                        binding.searchLayout.llOperatorContainer.addView(createOperatorView, index)
                    }
                } else if (binding.searchLayout.llOperatorContainer.childCount == pageOperatorInfoList.size) {
                    for (i in 0 until binding.searchLayout.llOperatorContainer.childCount) {
                        binding.searchLayout.llOperatorContainer.getChildAt(i).visibility = View.VISIBLE
                    }
                }
            },
            483L
        ) }
        endOperatorAnimator?.start()
    }

    /**
     * Same flow for the head row, which holds at most one item, so only the empty-to-filled and
     * filled-to-empty transitions change views. When the width is unchanged, the exposure and
     * dialog listener still run if the entrance is shown.
     */
    private fun preparedHeadOperatorsAndAnimations(pageEntity: PageEntity) {
        headOperatorAnimator?.cancel()
        val alphaViewList = mutableListOf<View>()
        val newList = getCurPageHeadOperatorInfoList(pageEntity)
        val oldSize = headOperatorInfos.size
        val binding = fragment.binding

        val targetWidth = curHeadOperatorInfoList(pageEntity)
        val sourceWidth = lastHeadOperatorWidth()

        if (sourceWidth == targetWidth) {
            if (isSfEntranceShown(pageEntity)) {
                onFilmEntranceExpose(pageEntity)
                addHeadLayoutListener(pageEntity)
            }
            return
        }

        // Going from items to none queues the old head views to fade out; going from none to items
        // rebuilds the row with hidden views that fade in.
        if (newList.isEmpty() && oldSize > 0) {
            for (i in 0 until oldSize) {
                val view = binding.searchLayout.llOperatorContainerHead.getChildAt(i)
                alphaViewList.add(view)
            }
        } else if (newList.isNotEmpty() && oldSize == 0) {
            binding.searchLayout.llOperatorContainerHead.removeAllViews()
            newList.forEachIndexed { index, pageOperatorInfo ->
                val createOperatorView = fragment.createOperatorView(pageEntity, pageOperatorInfo, index)
                binding.searchLayout.llOperatorContainerHead.addView(createOperatorView)
                createOperatorView.visibility = View.GONE
                alphaViewList.add(createOperatorView)
                // A type "121" entrance reports its exposure as soon as it is added, if it is
                // already attached.
                if ("121" == pageOperatorInfo.type && isSfEntranceShown(pageEntity)) {
                    onFilmEntranceExpose(pageEntity)
                }
            }
        }

        headOperatorInfos.clear()
        headOperatorInfos.addAll(newList)
        fragment.binding.searchLayout.llOperatorContainerHead.tag = "llOperatorContainerHead"

        val extend = sourceWidth > targetWidth
        headOperatorAnimator = with(ExtendAnimationKt) { binding.searchLayout.llOperatorContainerHead.startExtendAnimator(
            targetWidth,
            abs((targetWidth - sourceWidth).toDouble()).toInt(),
            !extend,
            { animatorTime ->
                alphaViewList.startFadeAnimator(if (extend) View.GONE else View.VISIBLE)
                    ?.apply {
                        startDelay = if (extend) 0L else animatorTime - duration
                        start()
                    }
            },
            { _ ->
                if (extend) {
                    for (view in alphaViewList) {
                        binding.searchLayout.llOperatorContainerHead.removeView(view)
                    }
                }
                addHeadLayoutListener(pageEntity)
            },
            483L
        ) }
        headOperatorAnimator?.start()
    }

    /**
     * Runs only on a page change or after a resume. It asks the selected-film service to show its
     * panel with the application context, then reports the head exposure, which is skipped if the
     * entrance is not shown.
     */
    private fun onFilmEntranceExpose(pageEntity: PageEntity) {
        if (currentPageEntity?.pageId != pageEntity.pageId || fragmentResumeChange) {
            YoliLog.i(
                TAG,
                "onFilmEntranceExpose old:${currentPageEntity?.pageId} new:${pageEntity.pageId} isFragmentResumeChange:$fragmentResumeChange"
            )
            val context = fragment.context
            if (context != null) {
                ServiceRouter.getService(ISelectedFilmService::class.java)
                    .showFilmPanel(context.applicationContext)
            }
            reportHeadOperatorExposure(pageEntity)
        }
    }

    /**
     * Animates the search background width by the change in total operator width. It must run
     * before the prepare methods because it reads the stored head and end lists, which they
     * overwrite.
     */
    private fun startSearchWidthAnimator(pageEntity: PageEntity) {
        searchWidthAnimator?.cancel()

        val curSearchWidth = lastEndOperatorWidth() + lastHeadOperatorWidth()
        val targetSearchWidth = curHeadOperatorInfoList(pageEntity) + curEndOperatorInfoList(pageEntity)
        val defaultWidth = fragment.binding.searchLayout.searchLayoutContainer.width - curSearchWidth

        // The animated value climbs to 100 and is used as a percentage of the width change.
        searchWidthAnimator = ValueAnimator.ofInt(100).apply {
            duration = 483L
            interpolator = PathInterpolator(0.30f, 0f, 0.10f, 1f)
            addUpdateListener {
                // With container 1000, current operators 100 and target 160, defaultWidth is 900.
                // At 50% extendWidth is -30, giving 870, and at 100% it gives 840, which is 1000 -
                // 160. When the target is smaller, the sign flips and the background grows.
                val extendWidth = -abs(targetSearchWidth - curSearchWidth) * (animatedValue as Int) / 100
                val searchWidth =
                    if (targetSearchWidth > curSearchWidth) defaultWidth + extendWidth else defaultWidth - extendWidth
                val longSearchBgView = fragment.binding.searchLayout.longSearchBgView
                val layoutParams = longSearchBgView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = searchWidth
                longSearchBgView.layoutParams = layoutParams
            }
        }
        searchWidthAnimator?.start()
    }

    /**
     * Reports an operator exposure only when the page differs from the last updateOperator or
     * after a resume, so the same page does not report twice.
     */
    fun onOperatorExposure(
        pageEntity: PageEntity,
        pageOperatorInfo: PageOperatorInfo,
        position: Int
    ) {
        if (BuildFlags.DEBUG) {
            YoliLog.d(
                TAG,
                "onOperatorExposure  old:${currentPageEntity?.pageId}  new:${pageEntity.pageId}  isFragmentResumeChange:$fragmentResumeChange type:${pageOperatorInfo.type}"
            )
        }
        if (currentPageEntity?.pageId != pageEntity.pageId || fragmentResumeChange) {
            reportOperatorExposure(pageEntity, pageOperatorInfo, position)
        }
    }

    private fun reportOperatorExposure(
        pageEntity: PageEntity,
        pageOperatorInfo: PageOperatorInfo,
        position: Int
    ) {
        // Returns without reporting if the fragment has no statistics content.
        val statisticsContent = fragment.statisticsContent ?: return
        val builder = createOperatorStatistics(statisticsContent, pageEntity, pageOperatorInfo, position)
        builder.report()
    }

    /**
     * Reports the head entrance only while a "121" view is attached.
     */
    private fun reportHeadOperatorExposure(pageEntity: PageEntity) {
        if (!isSfEntranceShown(pageEntity)) {
            return
        }
        val statisticsContent = fragment.statisticsContent ?: return
        val builder = fragment.addSearchPortalParams(statisticsContent)
        builder.report()
    }

    /**
     * Order matters. The search width is measured from the stored lists before the head and end
     * updates replace them.
     */
    fun updateOperator(pageEntity: PageEntity) {
        startSearchWidthAnimator(pageEntity)
        preparedHeadOperatorsAndAnimations(pageEntity)
        preparedEndOperatorsAndAnimations(pageEntity)

        // These are updated last, so exposure checks made during this update still compare against
        // the previous page.
        currentPageEntity = pageEntity
        fragmentResumeChange = false
    }

    /**
     * Builds the head list on each call. It holds a single type "121" item only when homePage is
     * 1, the film service reports its panel showing, and the device runs Android 10 (API 29) or
     * later; otherwise it is empty.
     */
    fun getCurPageHeadOperatorInfoList(pageEntity: PageEntity): List<PageOperatorInfo> {
        val arrayList = mutableListOf<PageOperatorInfo>()
        val isHomePage = 1 == pageEntity.homePage
        val isFilmPanelShowing = ServiceRouter.getService(ISelectedFilmService::class.java)
            .isFilmPanelShowing()
        val isSdkVersionValid = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        YoliLog.d(
            TAG,
            "getCurPageHeadOperatorInfoList.isHomePage:$isHomePage isCanShowSfEntrance:$isFilmPanelShowing canShowByVersion:$isSdkVersionValid"
        )
        if (isHomePage && isFilmPanelShowing && isSdkVersionValid) {
            arrayList.add(PageOperatorInfo("121", "", "", 2131233471, 2131233467, -1, "", ""))
        }
        return arrayList
    }

    /**
     * True when the page is null or a home page and the head row has a child tagged "121" that is
     * attached to a window.
     */
    fun isSfEntranceShown(pageEntity: PageEntity?): Boolean {
        if ((pageEntity == null || 1 == pageEntity.homePage) &&
            fragment.binding.searchLayout.llOperatorContainerHead.children.any {
                "121" == it.tag && it.isAttachedToWindow
            }
        ) {
            return true
        }
        return false
    }

    /**
     * A one-shot listener: on the head row's next layout it removes itself and shows the
     * common-level dialog for that page. Each call registers its own listener.
     */
    private fun addHeadLayoutListener(pageEntity: PageEntity) {
        fragment.binding.searchLayout.llOperatorContainerHead.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                fragment.showCommonLevelDialog(pageEntity)
            }
        })
    }

    /**
     * With a null page the content is returned unchanged. Otherwise the operator type is mapped to
     * a position label, and a missing pageId or strategyId is sent as "-1".
     */
    fun createOperatorStatistics(
        statisticsContent: StatisticsContent,
        pageEntity: PageEntity?,
        pageOperatorInfo: PageOperatorInfo,
        position: Int
    ): StatisticsContent {
        if (pageEntity == null) {
            return statisticsContent
        }
        val statMap = HashMap<String, String>()
        statMap["positionType"] = when (pageOperatorInfo.type) {
            "109" -> "filter_entrance"
            "110" -> "filter_entrance_withwords"
            "120" -> "history_icon"
            else -> "button_option"
        }
        statMap["position"] = position.toString()
        statMap["deepUrl"] = pageOperatorInfo.dpLink
        statMap["sid"] = pageOperatorInfo.iconId.toString()
        statMap["moduleType"] = "search_portal"
        return statisticsContent.setPageInfo(
            if (TextUtils.isEmpty(pageEntity.pageId)) "-1" else pageEntity.pageId,
            null,
            null,
            if (!TextUtils.isEmpty(pageEntity.strategyId)) pageEntity.strategyId else "-1"
        ).putParams(statMap) as StatisticsContent
    }

    /**
     * The next exposure check reports even on the same page, until updateOperator clears the flag.
     */
    fun markFragmentResumed() {
        fragmentResumeChange = true
    }

}
