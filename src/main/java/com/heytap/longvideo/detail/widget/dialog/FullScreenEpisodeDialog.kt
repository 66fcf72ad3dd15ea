/*
 * Presents a full-screen episode picker dialog anchored to the top-right, with a height that can
 * be passed at construction. onCreateView inflates the binding. onViewCreated then resolves
 * episodeBean from the view model, binds the episode tabs and sets the positive-button text. It
 * then assigns the lateinit views before initView and initListener use them. When an episode has
 * several series, a row replaces the tab layout and opens a PopupWindow list. A pick there updates
 * selectedSeries, the row title and the matching tab. Call setViewModel before the view is
 * created, since onViewCreated reads it.
 */
package com.heytap.longvideo.detail.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.getDp
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmFullEpisodeDialogBinding
import com.heytap.longvideo.detail.offline.widget.dialog.DownloadDialogUtil
import com.heytap.longvideo.detail.ui.adapter.Dismissible
import com.heytap.longvideo.detail.utils.EpisodeTabBinder
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.widget.dialog.adapter.FilmSeriesDialogAdapter
import com.heytap.longvideo.detail.widget.dialog.decoration.DividerItemDecoration
import com.heytap.longvideo.framework.utils.DimenUtils
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.view.BaseDialogFragment
import com.heytap.yoli.longvideo.datalist.beans.PositiveBean

import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog

/**
 * 选集弹窗
 */
class FullScreenEpisodeDialog : BaseDialogFragment, Dismissible {

    /**
     * JvmOverloads also gives Java callers a no-argument constructor. That constructor uses
     * MATCH_PARENT as the height, which onStart applies to the window.
     */
    @JvmOverloads
    constructor(dialogHeight: Int = WindowManager.LayoutParams.MATCH_PARENT) : super() {
        this.dialogHeight = dialogHeight
    }

    private lateinit var binding: FilmFullEpisodeDialogBinding
    private lateinit var llSeriesContainer: LinearLayout
    private lateinit var ivSeriesIcon: ImageView
    private lateinit var tvSelectSeries: TextView
    private lateinit var divider: View

    private var viewModel: FilmDetailViewModel? = null
    private var episodeBean: EpisodeBean? = null
    private var selectedSeries: EpisodeBean.SeriesList? = null

    companion object {
        const val TAG = "FullScreenEpisodeDialog"
        const val TAG_CHOOSE_EPISODE_DIALOG = "tag_choose_episode_dialog"
    }

    fun getViewModel(): FilmDetailViewModel? = viewModel

    fun setViewModel(filmDetailViewModel: FilmDetailViewModel?) {
        viewModel = filmDetailViewModel
    }

    fun getEpisodeBean(): EpisodeBean? = episodeBean

    fun setEpisodeBean(episodeBean: EpisodeBean?) {
        this.episodeBean = episodeBean
    }

    /**
     * Returns early when episodeBean is null. Otherwise the movie-series text is chosen only when
     * moreSeries is 1 and the metadata is a movie. This overrides the text set in onViewCreated.
     */
    private fun updatePositiveButtonText() {
        val positiveBean = episodeBean ?: return
        val isMultipleSeries = positiveBean.moreSeries == 1
        val isMovie = positiveBean.metadata.isMovie()
        val tips = if (isMultipleSeries && isMovie) {
            R.string.video_positive_series_movie
        } else {
            R.string.video_positive_default
        }
        binding.videoPositive.setText(tips)
    }

    private var seriesPopup: PopupWindow? = null
    private lateinit var seriesRecyclerView: RecyclerView
    /**
     * Threshold in dp that updateRootPadding compares against the screen height.
     */
    private val maxScreenHeightDp = 500

    /**
     * Pixel sizes used to compute the popup height and width; getDp runs once when the field is
     * initialised.
     */
    private val marginSmall = getDp(12)
    private val marginLarge = getDp(20)
    private val itemHeight = getDp(48)
    private val popupWidth = getDp(156)


    /**
     * Acts as a toggle: a second tap while the popup shows only dismisses it. Each opening builds
     * a fresh adapter and PopupWindow.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun toggleSeriesPopup() {
        if (seriesPopup?.isShowing == true) {
            seriesPopup?.dismiss()
            return
        }

        // 初始化数据
        val view = LayoutInflater.from(context).inflate(R.layout.layout_episode_spinner_dropdown, null)
        val adapter = FilmSeriesDialogAdapter().apply {
            setData(episodeBean?.getSeriesDetail()?.seriesList)
            setCurrentSeries(selectedSeries)
            setOnItemClickListener(seriesClickListener)
        }

        // Stored in a lateinit field, reassigned on every opening.
        seriesRecyclerView = view.findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(context))
        }

        // 计算弹窗高度
        val locationOnScreen = IntArray(2)
        tvSelectSeries.getLocationOnScreen(locationOnScreen)
        val tvSeriesBottomY = locationOnScreen[1] + tvSelectSeries.height
        // Space left between the selector row's bottom and the screen bottom, minus both margins.
        val availableHeight = ScreenUtils3.getDeviceScreenHeight() - tvSeriesBottomY - marginSmall - marginLarge
        val itemsTotalHeight = itemHeight * (episodeBean?.getSeriesDetail()?.seriesList?.size ?: 0)
        // Example with getDp(12)=36, getDp(20)=60, getDp(48)=144: a row bottom at 340 on a 2400
        // screen leaves 1964. Five series need 720, so the popup is 720 tall. An empty or null
        // list gives height 0.
        val maxHeight = minOf(availableHeight, itemsTotalHeight)
        if (BuildFlags.debugEnabled) {
            YoliLog.debug(TAG, "locationOnScreen[1] = ${locationOnScreen[1]},  tvSeriesBottomY = $tvSeriesBottomY, screen = ${ScreenUtils3.getDeviceScreenHeight()}, maxHeight = $availableHeight, itemsTotalHeight = $itemsTotalHeight")
        }
        // 宽度156dp，高度取可用高度与列表总高度中的较小值
        seriesPopup = PopupWindow(view, popupWidth, maxHeight).apply {
            // Gives the popup content the full-screen UI flags from ScreenUtils3.
            contentView.systemUiVisibility = ScreenUtils3.getFullScreenUiFlags()
            // Being focusable and outside-touchable lets a tap outside close the popup. The
            // dismiss listener then turns the arrow back.
            isFocusable = true
            isOutsideTouchable = true
            setOnDismissListener { hideSeriesIcon() }
        }

        // 位置：向右偏移0dp，向下偏移12dp
        seriesPopup?.showAsDropDown(
            llSeriesContainer,
            0,  // 向右移动0dp
            DimenUtils.dip2px(AppContextHolder.getInstance().getAppContext(), 12.0f),  // 向下移动12dp
            Gravity.END
        )
        // Rotates the arrow to its open state; hideSeriesIcon reverses it on dismissal.
        DownloadDialogUtil.animateArrowRotation(ivSeriesIcon, true)
    }


    /**
     * Nullable and cleared in onDismiss. The field is read when each adapter is built, so a popup
     * built later receives null.
     */
    private var seriesClickListener: FilmSeriesDialogAdapter.SeriesClickListener? =
        object : FilmSeriesDialogAdapter.SeriesClickListener {
            override fun onSeriesClick(adapter: FilmSeriesDialogAdapter, pos: Int) {
                // 更新选中状态
                selectedSeries = episodeBean?.getSeriesDetail()?.seriesList?.get(pos)

                // Dismissing also fires the popup's dismiss listener, which resets the arrow as
                // the next lines do.
                seriesPopup?.dismiss()
                tvSelectSeries.text = episodeBean?.getSeriesDetail()?.seriesList?.get(pos)?.seriesTitle
                DownloadDialogUtil.animateArrowRotation(binding.ivSeriesIcon, false)
                adapter.notifyDataSetChanged()


                // 同步TabLayout滚动
                val tabAtPosition = binding.tab.tabLayout.getTabAt(pos)
                // Tabs beyond the tab count give null and are skipped.
                tabAtPosition?.let {
                    binding.tab.tabLayout.selectTab(tabAtPosition)
                }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops the anonymous listener, which refers back to this dialog.
        seriesClickListener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.UIWidgetPopupDialog)
        val window = dialog.window
        // FLAG_NOT_FOCUSABLE keeps this window from taking input focus.
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.setCancelable(true)
        return dialog
    }

    // region 响应式布局

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FilmFullEpisodeDialogBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    fun updateRootPadding() {
        if (isSpecialShapedDevice()) {
            val config = ResponsiveUIConfig.newInstance(context)
            val uiConfig = config.uiConfig.value
            // A missing UI config reads as height 0, so the smaller padding is used.
            val height = uiConfig?.screenSize?.heightDp ?: 0
            // Only special-shaped devices get padding. Below 500dp it is 28dp top and 24dp bottom;
            // otherwise 40dp on both.
            if (height < maxScreenHeightDp) {
                binding.llRoot.setPadding(0, getDp(28), 0, getDp(24))
            } else {
                binding.llRoot.setPadding(0, getDp(40), 0, getDp(40))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT  // 宽度为全屏
        // dialogHeight comes from the constructor; the width always fills the screen.
        params?.height = dialogHeight

        if (params != null) {
            // The window is pinned to the top-right corner, so a shorter dialogHeight leaves space
            // below.
            params.gravity = Gravity.TOP or Gravity.RIGHT
            dialog?.window?.attributes = params

        }
        // 布局延伸至系统栏区域
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Runs on every start, so padding follows the current screen configuration.
        updateRootPadding()
    }

    // endregion 响应式布局

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touches on flTouchDismissContent close the whole dialog.
        setCanceledOnTouchOutside(binding.flTouchDismissContent)

        // For online positive data, the series holding the selected vid is looked up in the
        // episode list. episodeBean is replaced only when both pair parts exist. Otherwise the
        // live episode data is taken, even if null.
        if (viewModel?.positiveData != null && viewModel?.isOnlinePositiveData == true) {
            val selectEpisodeItemBean = viewModel?.positiveData?.first
            val episodeList = viewModel?.positiveData?.second
            if (selectEpisodeItemBean != null && episodeList != null) {
                episodeBean = PositionUtil.findSeriesByVid(selectEpisodeItemBean.selectItem.vid, episodeList)
            }
        } else {
            episodeBean = viewModel?.episodeBeanData?.value
        }
        val isDetailPage = viewModel?.isMovieDetailPage ?: false
        // Binds the tabs before initView, which may hide the tab layout when the series row is
        // shown.
        EpisodeTabBinder.bindEpisodePageData(binding.tab, this, episodeBean, -1, R.layout.film_episode_all_tab, R.color.vip_bg_color, 2, true, isDetailPage, viewModel?.designThemeData?.value)
        if (episodeBean?.episodes != null) {
            // When episodeBean is non-null, initView's updatePositiveButtonText replaces this
            // text.
            binding.videoPositive.setText(R.string.detail_positive_more_series)
        } else {
            binding.videoPositive.setText(R.string.detail_positive_more_episode)
        }
        // These lateinit views must be set before initView and initListener, which read them.
        llSeriesContainer = binding.llSeriesContainer
        ivSeriesIcon = binding.ivSeriesIcon
        tvSelectSeries = binding.tvSelectSeries
        divider = binding.line
        initView()
        initListener()

    }

    private fun initListener() {
        // 为整个容器添加点击事件
        llSeriesContainer.clickWithTrigger {
            toggleSeriesPopup()
        }
    }

    // 触摸即消失
    private fun setCanceledOnTouchOutside(view: View) {
        // Any touch event, including the first down, dismisses and is consumed.
        view.setOnTouchListener { _, _ ->
            dismiss()
            true
        }
    }

    private fun hideSeriesIcon() {
        DownloadDialogUtil.animateArrowRotation(binding.ivSeriesIcon, false)
    }

    private fun initView() {
        updatePositiveButtonText()
        val isMultipleSeries = episodeBean?.let {
            it.moreSeries == PositiveBean.isTrueParam
        } ?: false

        val isMultipleEpisode = episodeBean?.let {
            it.moreEpisode == PositiveBean.isTrueParam
        } ?: false
        val isMultipleDubbers = episodeBean?.let {
            it.moreLanguage == PositiveBean.isTrueParam
        } ?: false
        // Example: moreSeries true with moreEpisode and moreLanguage false counts as a single
        // series, so the row is hidden.
        val isSingleSeries = isMultipleSeries && !isMultipleEpisode && !isMultipleDubbers
        val seriesCount = episodeBean?.getSeriesDetail()?.seriesList?.size ?: 0

        // The row is also hidden with no series detail, no episodes or at most one series. The
        // early return leaves the tab layout visible.
        if (episodeBean?.getSeriesDetail() == null
            || episodeBean?.getEpisodes() == null
            || seriesCount <= 1 || isSingleSeries
        ) {
            llSeriesContainer.visibility = View.GONE
            return
        }

        episodeBean?.let { episode->
            if (episode.getSeriesDetail() == null || episode.getSeriesDetail().seriesList.isNullOrEmpty()) {
                return
            }
            // 选集信息展示
            llSeriesContainer.visibility = View.VISIBLE
            // The series row takes the place of the tab layout.
            binding.tab.tabLayout.visibility = View.GONE

            context?.let {
                tvSelectSeries.setTextColor(ContextCompat.getColor(it, R.color.episode_series_icon_color_24))
            }

            // 根据播放剧集的sid，获取对应的series信息
            val sid = viewModel?.positiveData?.first?.selectItem?.sid
            YoliLog.debug(TAG, "sid = $sid")
            // A -1 index leaves selectedSeries null and the row title unchanged. The popup then
            // marks no current series.
            val seriesIndex = PositionUtil.instance.getSeriesIndexBySid(sid, episode)
            if (seriesIndex != -1) {
                val series = episode.getSeriesDetail().seriesList[seriesIndex]
                selectedSeries = series
                tvSelectSeries.text = selectedSeries?.seriesTitle

            }
        }
    }
}
