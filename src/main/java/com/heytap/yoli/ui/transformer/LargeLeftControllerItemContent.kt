/*
 * Fills the left half of a selected-film card in two stages: updateLeftContent writes the card
 * fields at once and asks a private view model for the film's detail, and the observer registered
 * in init later stores that detail, sets the brief text and configures the play button. The play
 * click works from the stored detail and the detail click from the stored card plus the holder
 * given through setContentCardHolder. Clicks therefore do nothing until the matching data or
 * holder has been supplied. Foldable-open and tablet-landscape screens get their own margins,
 * widths and drawables.
 */
package com.heytap.yoli.ui.transformer

import android.graphics.drawable.Drawable
import android.view.View
import com.garberex.appcompat.textview.COUITextView
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.setMarginLeft
import com.heytap.common.utils.setWidth
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.data.entity.SelectedFilmCardEntity
import com.heytap.yoli.data.entity.SelectedFilmDetailEntity
import com.heytap.yoli.ui.holder.SelectedFilmContentCardHolder
import com.heytap.yoli.ui.widget.SelectedFilmTimeButton
import com.heytap.yoli.utils.SelectedFilmHelper
import com.heytap.yoli.utils.SelectedFilmReportManager
import com.heytap.yoli.viewmodel.SelectedFilmDetailViewModel
import app.log4.YoliLog
import app.selectedfilm.util.isAvailable
import app.selectedfilm.util.isPublishing
import ui.image.ImageLoader2
import kotlin.LazyThreadSafetyMode

/**
 * 左侧内容控制器，负责填充电影信息、标签、按钮与跳转行为
 */
class LargeLeftControllerItemContent(mViewLargeLeftItem1: View) : ControllerItem(mViewLargeLeftItem1) {

    companion object {
        private const val TAG = "LargeLeftControllerItem"
    }

    private var cardEntity: SelectedFilmCardEntity? = null
    private var detailEntity: SelectedFilmDetailEntity? = null
    private var contentCardHolder: SelectedFilmContentCardHolder? = null
    private val rootView: View = mViewLargeLeftItem1
    /**
     * Each dimension is read from resources on first use only; NONE mode adds no locking, so these
     * are meant to be touched from one thread.
     */
    private val marginStartFoldOpen: Int by lazy(LazyThreadSafetyMode.NONE) {
        rootView.resources.getDimensionPixelSize(R.dimen.selected_film_detail_btn_width_fold_open_margin_start)
    }
    private val buttonWidthFoldOpen: Int by lazy(LazyThreadSafetyMode.NONE) {
        rootView.resources.getDimensionPixelSize(R.dimen.selected_film_detail_btn_width_fold_open)
    }
    private val buttonWidthPadLand: Int by lazy(LazyThreadSafetyMode.NONE) {
        rootView.resources.getDimensionPixelSize(R.dimen.selected_film_detail_btn_width_pad_land)
    }
    private val marginStartPadLand: Int by lazy(LazyThreadSafetyMode.NONE) {
        rootView.resources.getDimensionPixelSize(R.dimen.selected_film_detail_btn_width_pad_land_margin_start)
    }
    /**
     * Created directly rather than through a provider; its data LiveData is observed in init and
     * refreshed by requestSelectedFilmDetail in updateLeftContent.
     */
    private val viewModel: SelectedFilmDetailViewModel? =
        SelectedFilmDetailViewModel()

    private val issueText: COUITextView? = rootView.findViewById(R.id.tv_selected_film_issue)
    private val recommendText: COUITextView? = rootView.findViewById(R.id.tv_long_recommendation)
    private val titleText: COUITextView? = rootView.findViewById(R.id.tv_selected_film_title)
    private val markCodeView: DrawableView? = rootView.findViewById(R.id.iv_selected_film_mark_code)
    private val tagsText: COUITextView? = rootView.findViewById(R.id.tv_selected_film_tags)
    private val briefText: COUITextView? = rootView.findViewById(R.id.tv_selected_film_brief)
    private val playButton: SelectedFilmTimeButton? =
        rootView.findViewById(R.id.bt_selected_film_play)
    private val detailButtonView: View? =
        rootView.findViewById(R.id.selected_film_large_btn_detail)
    private val backgroundView: View? = rootView.findViewById(R.id.content_background)

    init {
        // Listeners are set once; the handlers read cardEntity and detailEntity at click time, so
        // they always act on the most recently stored values.
        playButton?.setOnClickListener {
            YoliLog.debug(TAG, "mViewLargeLeftBtnPlay click. mCardEntity:$cardEntity")
            clickPlay()
        }
        detailButtonView?.setOnClickListener {
            YoliLog.debug(TAG, "mViewLargeLeftBtnDetail click. mCardEntityDetail:$detailEntity")
            clickDetail()
        }
        // observeForever has no lifecycle owner, so this observer keeps receiving values for as
        // long as it stays registered; emitted values that are not SelectedFilmDetailEntity are
        // ignored.
        viewModel?.data?.observeForever(
            FunctionObserver({ it1 ->
                if(it1 !is SelectedFilmDetailEntity) return@FunctionObserver
                this@LargeLeftControllerItemContent.detailEntity = it1
                this.briefText?.text = it1.brief
                // Both drawables stay null on screens that are neither fold-open nor
                // tablet-landscape, and showPlayButton then receives nulls.
                var fgDrawable: Drawable? = null
                var bgDrawable: Drawable? = null
                // Fold-open is tested first, so a device that counts as both foldable-open and
                // tablet-landscape gets the fold-open drawables.
                if (com.heytap.yoli.component.utils.isFoldDevice() && !com.heytap.yoli.component.utils.isFolded(
                        this@LargeLeftControllerItemContent.rootView.context
                    )
                ) {
                    fgDrawable = ResourceUtils.getDrawableById(R.drawable.selected_film_play_foreground_fold_open)
                    bgDrawable = ResourceUtils.getDrawableById(R.drawable.selected_film_detail_background_fold_open)
                } else if (com.heytap.yoli.component.utils.isTabletDevice() && ScreenUtils3.isLandscape()) {
                    fgDrawable = ResourceUtils.getDrawableById(R.drawable.selected_film_play_foreground_pad_land)
                    bgDrawable = ResourceUtils.getDrawableById(R.drawable.selected_film_detail_background_pad_land)
                }

                playButton?.showPlayButton(it1, fgDrawable, bgDrawable)
            })
        )
    }

    override fun getView(): View? {
        return rootView
    }

    /**
     * 跳转到详情
     */
    private fun clickDetail() {
        // Clicks arriving too soon after the previous one are dropped silently.
        if (ClickThrottle.isClickTooFast()) {
            return
        }
        YoliLog.debug(TAG, "clickDetail. mCardEntity$cardEntity")
        // Nothing happens until updateLeftContent has stored a card and setContentCardHolder has
        // supplied a non-null holder.
        cardEntity?.let { contentCardHolder?.openDetail(it) }

    }

    /**
     * 点击播放
     */
    private fun clickPlay() {
        if (ClickThrottle.isClickTooFast()) {
            return
        }
        YoliLog.debug(TAG, "clickPlay. mCardEntityDetail$detailEntity")
        // Uses the detail delivered by the observer, not cardEntity; before the first detail
        // arrives the click only logs.
        val mCardEntity = detailEntity

        mCardEntity?.let {
            // The click report is sent whenever a detail exists, even when the availability, link
            // or source checks below stop the jump.
            val report = SelectedFilmReportManager.createSelectedFilmDetailContentReport(
                it,
                "trackPageID()",
                "trackPageValue()",
            )
            report.reportClick(true)
        }
        // The jump needs all of: available detail, non-null and non-empty deepLink, and non-null
        // source. An empty link is logged before returning; a null link or null source returns
        // without a log.
        if (mCardEntity?.isAvailable() == true) {
            val linkValue = mCardEntity.deepLink
            if (linkValue != null) {
                val isPublishing = mCardEntity.isPublishing()
                val playSource = mCardEntity.source
                if (playSource != null) {
                    if (linkValue.isEmpty()) {
                        YoliLog.info(TAG, "operationJump linkValue is null")
                        return
                    }
                    val commonDeeplink = CommonDeeplink.Builder()
                    // The publishing state is forwarded as playLimitFree, and the source as
                    // playSource, for the target page to read.
                    commonDeeplink.setParams(
                        hashMapOf(
                            Pair("playSelectedFilm", true),
                            Pair("openFrom", "cinema_list"),
                            Pair("playLimitFree", isPublishing),
                            Pair("playSource", playSource)
                        )
                    )
                    JumpHelper.jump(linkValue, rootView.context, commonDeeplink)
                }
            }

        }
    }

    /**
     * 更新左侧内容
     */
    fun updateLeftContent(mEntity: SelectedFilmCardEntity) {
        YoliLog.debug(TAG, "updateLeftContent. mEntity:$mEntity")
        cardEntity = mEntity
        // Issue number formatting is delegated to the helper, which also receives the context.
        issueText?.text = SelectedFilmHelper.formatAheadZeroWithIssue(mEntity.issue, rootView.context)
        recommendText?.let {
            // Visibility is written only when it differs from the current value.
            if (SelectedFilmHelper.isShowRecommendInWeek(mEntity.status)) {
                if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
            } else {
                if (it.visibility != View.GONE) it.visibility = View.GONE
            }
        }
        titleText?.text = mEntity.title

        tagsText?.let { it.text = SelectedFilmHelper.getTags(mEntity) }
        ImageLoader2.loadImageWithStaticUrl(markCodeView, mEntity.markCodeUrl, null)

        // The reply arrives asynchronously through the observer in init; until then detailEntity,
        // the brief text and the play button still reflect the previously loaded detail, if any.
        viewModel?.requestSelectedFilmDetail(mEntity.issue, mEntity.sid)
        val isFoldOpen = com.heytap.yoli.component.utils.isFoldDevice() && !com.heytap.yoli.component.utils.isFolded(
                this@LargeLeftControllerItemContent.rootView.context
            )
        val isPadLand = (com.heytap.yoli.component.utils.isTabletDevice() && ScreenUtils3.isLandscape())
        // Neither branch runs on other layouts, so margins, widths and background keep whatever
        // the layout file or an earlier call set.
        if(isFoldOpen) {
                issueText?.setMarginLeft(marginStartFoldOpen)
                briefText?.setMarginLeft(marginStartFoldOpen)

                playButton?.setWidth(buttonWidthFoldOpen)
                detailButtonView?.setWidth(buttonWidthFoldOpen)
                backgroundView?.setBackgroundResource(R.drawable.selected_film_detail_background_fold_open)
        } else if (isPadLand) {
                issueText?.setMarginLeft(marginStartPadLand)
                briefText?.setMarginLeft(marginStartPadLand)

                playButton?.setWidth(buttonWidthPadLand)
                detailButtonView?.setWidth(buttonWidthPadLand)
                backgroundView?.setBackgroundResource(R.drawable.selected_film_detail_background_pad_land)

        }

    }

    /**
     * 设置内容卡片
     */
    fun setContentCardHolder(holder: SelectedFilmContentCardHolder?) {
        // Read only by clickDetail; passing null turns the detail button into a no-op.
        this.contentCardHolder = holder
    }

}
