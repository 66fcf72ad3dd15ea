/*
 * Shows an episode list as a panel inside a parent bottom sheet. createInstance packs the panel
 * height, title, media detail and selected item into the arguments. initView reads them back,
 * applies the detail view model's theme colors and hands the episode data to EpisodeTabBinder.
 * Closing always goes through the parent fragment, never this fragment itself: dismiss targets a
 * BottomSheetDialogFragment parent and the toolbar close button targets a
 * COUIBottomSheetDialogFragment parent. Rotating to landscape, or arguments without an
 * EpisodeBean, also close the sheet.
 */
package com.heytap.longvideo.detail.widget.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmCoreEpisodeDialogBinding
import com.heytap.longvideo.detail.ui.adapter.Dismissible
import com.heytap.longvideo.detail.utils.EpisodeTabBinder
import com.heytap.longvideo.detail.utils.getDetailViewModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.video.unified.biz.entity.UnifiedTrailerEntity
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.view.panel.CustomPanelFragment

class EpisodeNewPop : CustomPanelFragment(), Dismissible {
    /**
     * Assigned in initView from getDetailViewModel, so it is null until initView has run.
     */
    var viewModel: FilmDetailViewModel? = null

    var sourcePageInfoEntity: SourcePageInfoEntity? = null

    override fun dismiss() {
        // Closes the hosting sheet rather than this fragment, and does nothing when the parent is
        // not a BottomSheetDialogFragment; allowing state loss means it does not throw when called
        // after the host has saved its state.
        val parentFragment = parentFragment
        if (parentFragment is BottomSheetDialogFragment) {
            parentFragment.dismissAllowingStateLoss()
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Inflated with attachToParent true into the panel's contentView, so the binding root is
        // already part of the panel hierarchy.
        val binding =
            FilmCoreEpisodeDialogBinding.inflate(LayoutInflater.from(context), contentView as ViewGroup, true)
        // Hides the panel's drag handle, leaving the toolbar close button as the visible way to
        // close.
        dragView.visibility = View.GONE
        binding.dialogToolbar.setToolbarCloseListener(View.OnClickListener {
            val parentFragment = parentFragment
            // Checks a different parent type than dismiss(); with any other parent the button does
            // nothing.
            if (parentFragment is COUIBottomSheetDialogFragment) {
                parentFragment.dismiss()
            }
        })
        viewModel = getDetailViewModel(this)
        // The theme is applied only if the LiveData already holds a value, since nothing observes
        // it, so later theme changes do not reach this panel.
        viewModel?.getDesignThemeData()?.value?.let {
            binding.dialogToolbar.setToolbarBackgroundColor(it.backgroundColor)
            binding.dialogToolbar.setCloseBtnColor(it.color5)
            binding.dialogToolbar.setTitleTextColorRes(R.color.app_theme_text_color_primary)
            updatePanelContentLayoutBackgroundColor(it.backgroundColor)
        }

        arguments?.let {
            // getInt gives 0 when the key is missing.
            val height = it.getInt(PARAM_HEIGHT)
            // getString with a default also returns "" when the stored title is null, which
            // happens when createInstance gets a null mediaDetail.
            binding.dialogToolbar.setToolbarTitle(it.getString(PARAM_TITLE, ""))
            setPanelHeight(binding.root, height)
            binding.root.requestLayout()
            // A null mediaDetail, stored by createInstance as a null parcelable, fails this type
            // check and leads to the dismiss branch.
            if (it.get(PARAM_DATA) is EpisodeBean) {
                val isMovieDetailPage = viewModel?.isMovieDetailPage() == true
                EpisodeTabBinder.bindEpisodePageData(
                    tabBinding = binding.tab,
                    fragment = this,
                    episodeBean = it.get(PARAM_DATA) as EpisodeBean,
                    currentProgramId = it.getInt(PARAM_SELECT_ITEM, -1),
                    styleType = 1,
                    isIntervalShow = isMovieDetailPage,
                    themeRes = viewModel?.getDesignThemeData()?.value
                )
            } else {
                //参数异常，关闭页面
                dismiss()
            }
        }
    }

    /**
     * Only landscape closes the sheet; other configuration changes keep it open.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 全屏，也销毁
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismiss()
        }
    }

    companion object {
        const val PARAM_HEIGHT = "param_height"
        const val PARAM_TITLE = "param_title"
        const val PARAM_DATA = "param_data"
        const val PARAM_SELECT_ITEM = "param_select_item"

        /**
         * selectItem is stored under PARAM_SELECT_ITEM and later read back as currentProgramId;
         * sourcePageInfoEntity is set as a field, not put in the arguments.
         */
        fun createInstance(
            panelHeight: Int,
            filmPageItemEntity: UnifiedTrailerEntity,
            selectItem: Int,
            sourcePageInfoEntity: SourcePageInfoEntity?,
        ): EpisodeNewPop {
            val episodeListFragment = EpisodeNewPop()
            episodeListFragment.sourcePageInfoEntity = sourcePageInfoEntity
            val args = Bundle()
            args.putInt(PARAM_HEIGHT, panelHeight)
            args.putString(PARAM_TITLE, filmPageItemEntity.mediaDetail?.title)
            args.putParcelable(PARAM_DATA, filmPageItemEntity.mediaDetail)
            args.putInt(PARAM_SELECT_ITEM, selectItem)
            episodeListFragment.arguments = args
            return episodeListFragment
        }
    }
}
