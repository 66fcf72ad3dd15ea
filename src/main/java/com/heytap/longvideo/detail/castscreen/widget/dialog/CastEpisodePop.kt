/*
 * Shows a cast-screen episode picker as a panel inside a parent bottom-sheet dialog. create packs
 * the height, title, EpisodeBean and selected index into the fragment arguments. initView reads
 * them back, inflates the layout into contentView and narrows the series list to the current sid
 * before handing the bean to EpisodeTabBinder. Tapping the toolbar close button, missing bean data
 * or rotating to landscape all close the parent sheet. The nested factory builds this panel
 * whenever a FragmentManager asks for CastEpisodeFragment.
 */
package com.heytap.longvideo.detail.castscreen.widget.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.heytap.longvideo.detail.castscreen.viewmodel.FilmCastViewModel
import com.heytap.longvideo.detail.databinding.FilmCoreEpisodeDialogBinding
import com.heytap.longvideo.detail.ui.adapter.Dismissible
import com.heytap.longvideo.detail.ui.fragment.CastEpisodeFragment
import com.heytap.longvideo.detail.utils.EpisodeTabBinder
import com.heytap.longvideo.detail.utils.getCastViewModel
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.view.panel.CustomPanelFragment

class CastEpisodePop : CustomPanelFragment(),
    Dismissible {
    /**
     * Set directly on the instance rather than stored in the arguments Bundle, so a fragment the
     * system re-creates from its arguments has null here.
     */
    private var sourcePageInfoEntity: SourcePageInfoEntity? = null

    /**
     * Filled by getCastViewModel during initView and null before that.
     */
    var viewModel: FilmCastViewModel? = null

    companion object {
        const val PARAM_HEIGHT = "param_height"
        const val PARAM_TITLE = "param_title"
        const val PARAM_DATA = "param_data"
        const val PARAM_SELECT_ITEM = "param_select_item"
        /**
         * The arguments are read back in initView. PARAM_SELECT_ITEM is read with a default of -1
         * and PARAM_HEIGHT with a default of 0 when absent.
         */
        fun create(
            height: Int,
            episodeBean: EpisodeBean,
            selectItem: Int,
            sourcePageInfoEntity: SourcePageInfoEntity?
        ): CastEpisodePop {
            val sourceFragment = CastEpisodePop()
            sourceFragment.sourcePageInfoEntity = sourcePageInfoEntity
            val args = Bundle()
            args.putInt(PARAM_HEIGHT, height)
            args.putString(PARAM_TITLE, episodeBean.title)
            args.putParcelable(PARAM_DATA, episodeBean)
            args.putInt(PARAM_SELECT_ITEM, selectItem)

            sourceFragment.arguments = args
            return sourceFragment
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        val inflater = LayoutInflater.from(context)
        val binding = FilmCoreEpisodeDialogBinding.inflate(inflater,
            contentView as ViewGroup, true)
        dragView.visibility = View.GONE
        // Closes the parent only when it is a COUIBottomSheetDialogFragment. With any other parent
        // the click does nothing.
        binding.dialogToolbar.setToolbarCloseListener {
            if (parentFragment is COUIBottomSheetDialogFragment) {
                (parentFragment as COUIBottomSheetDialogFragment).dismiss()
            }
        }
        viewModel = getCastViewModel(this)
        arguments?.let {
            val height = it.getInt(PARAM_HEIGHT)
            binding.dialogToolbar.setToolbarTitle(it.getString(PARAM_TITLE) ?: "")
            setPanelHeight(binding.root, height)
            binding.root.requestLayout()
            // Bundle.get is untyped. The is-check below both smart-casts the value and sends
            // absent or foreign data to dismiss.
            val data = it.get(PARAM_DATA)
            if (data is EpisodeBean) {
                //过滤不属于当前剧集sid的 剧集列表
                data.seriesDetail?.let { seriesDetail ->
                    seriesDetail.seriesList?.let { seriesList ->
                        for (series in seriesList) {
                            // Keeps only the first series whose first album sid equals
                            // metadata.sid and writes it back as a one-element list. For example,
                            // [A(sid 5), B(sid 7)] with sid 7 becomes [B]. With no match, the list
                            // stays as it was.
                            if (series.albums != null && series.albums.isNotEmpty())
                                if (series.albums[0].sid ==
                                    data.metadata.sid
                                ) {
                                    val result = ArrayList<EpisodeBean.SeriesList>()
                                    result.add(series)
                                    seriesDetail.seriesList = result
                                    break
                                }
                        }
                    }
                }
                EpisodeTabBinder.bindEpisodePageData(binding.tab,
                    this,
                    data,
                    it.getInt(PARAM_SELECT_ITEM, -1),
                    styleType = 1,
                    isTabTextBold = true, isIntervalShow = false,
                    themeRes = null)
            } else {
                dismiss()
            }
        }
    }

    /**
     * Acts only when the parent is a BottomSheetDialogFragment and is a no-op otherwise.
     * dismissAllowingStateLoss lets it run after state has been saved, for example while handling
     * a configuration change.
     */
    override fun dismiss() {
        if (parentFragment is BottomSheetDialogFragment) {
            (parentFragment as BottomSheetDialogFragment).dismissAllowingStateLoss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only landscape closes the panel. A change back to portrait leaves it open.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismiss()
        }
    }

    /**
     * Captures the bean and height once. Every panel it creates opens with selection index 0.
     */
    class CastEpisodeFragmentFactory(
        private val episodeBean: EpisodeBean,
        private val height: Int,
    ) : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            val cls: Class<out Fragment> = loadFragmentClass(classLoader, className)
            // A request for CastEpisodeFragment is answered with a CastEpisodePop carrying a copy
            // of the bean's report source page info. Every other class name falls through to the
            // default reflective creation.
            return if (cls == CastEpisodeFragment::class.java) {
                create(height, episodeBean, 0,
                    FilmChannelReportContext.copySourcePageInfo(episodeBean.reportContent))
            } else {
                super.instantiate(classLoader, className)
            }
        }
    }
}
