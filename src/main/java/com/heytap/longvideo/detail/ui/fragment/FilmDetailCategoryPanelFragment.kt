/*
 * Shows a category filter panel inside a detail-page bottom sheet by hosting a filter fragment
 * class supplied by ISearchService. create packs the headline, category, content type, pop height
 * and single-line flag into arguments. onCreateView runs initView, which titles the header,
 * forwards the values to a new filter fragment and adds it to the panel container. The add goes
 * through the parent fragment's child manager, so a parent is required. onViewCreated then applies
 * the pop height to the root.
 */
package com.heytap.longvideo.detail.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.heytap.longvideo.detail.databinding.FilmDetailTagContentFragmentBinding
import com.heytap.longvideo.detail.ui.adapter.Dismissible
import com.heytap.longvideo.detail.widget.dialog.DetailPopManager
import com.heytap.longvideo.framework.app.FilmFragment
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService
import app.service.ServiceRouter

/**
 * 长视频详情页内分类panel
 *
 */
class FilmDetailCategoryPanelFragment : FilmFragment(), Dismissible {

    companion object {
        const val TAG = "FilmDetailCategoryPanelFragment"
        private const val TAG_CARD_HEADLINE = "tag_card_headline"
        private const val CATEGORY_TYPE = "category_type"
        const val IS_SINGLE_LINE_CATEGORY = "is_single_line_category"
        const val IS_SHOW_IN_PANEL = "is_show_in_panel"
        const val POP_HEIGHT = "pop_height"

        fun create(
            contentType: String,
            categoryType: String,
            headLine: String,
            popHeight: Int,
            isSingleLineCategory: Boolean
        ): FilmDetailCategoryPanelFragment {
            // The content type is stored under a literal key, which initView reads back with the
            // same literal.
            val fragment = FilmDetailCategoryPanelFragment()
            val args = Bundle()
            args.putString(TAG_CARD_HEADLINE, headLine)
            args.putString(CATEGORY_TYPE, categoryType)
            args.putInt(POP_HEIGHT, popHeight)
            args.putString("contentType", contentType)
            args.putBoolean(IS_SINGLE_LINE_CATEGORY, isSingleLineCategory)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflated without a parent on first access, which is in initView. The inflater and container
     * handed to onCreateView are not used.
     */
    private val binding: FilmDetailTagContentFragmentBinding by lazy {
        FilmDetailTagContentFragmentBinding.inflate(LayoutInflater.from(context))
    }

    private fun initView() {
        val filmTagDetailTitle = arguments?.getString(TAG_CARD_HEADLINE) ?: ""
        binding.panelHead.setToolbarTitle(filmTagDetailTitle)
        // Closing only works when the parent is a BottomSheetDialogFragment; see dismiss.
        binding.panelHead.setToolbarCloseListener { dismiss() }
        // The class comes from the search service at run time, so this panel compiles without a
        // direct dependency on the filter screen.
        val fragment = FragmentFactory().instantiate(requireContext().classLoader,
                ServiceRouter.getService(ISearchService::class.java).getFilmFilterFragmentCls().name)

        // The category type becomes the child's "tag". The single-line flag is copied only when
        // arguments exist, so without arguments the child gets no such key. IS_SHOW_IN_PANEL is
        // always true here.
        val bundle = Bundle().apply {
            putString("tag", arguments?.getString(CATEGORY_TYPE) ?: "")
            arguments?.let { putBoolean(IS_SINGLE_LINE_CATEGORY, it.getBoolean(IS_SINGLE_LINE_CATEGORY)) }
            putString("channelParam", "search")
            putString("contentType", arguments?.getString("contentType") ?: "")
            putBoolean(IS_SHOW_IN_PANEL, true)
        }
        fragment.arguments = bundle
        // requireParentFragment throws if this fragment has no parent. The child is added through
        // the parent's manager into a container owned by this view, and commit only schedules the
        // add.
        val transaction = requireParentFragment().childFragmentManager.beginTransaction()
        // Clears the container so views left from an earlier initView do not stay under the new
        // child.
        binding.panelContentContainer.removeAllViews()
        transaction.add(binding.panelContentContainer.id, fragment)
        transaction.commit()
        DetailPopManager.reportEvent("filter_panel", filmTagDetailTitle)
    }

    override fun dismiss() {
        // With any other parent, or none, dismiss does nothing.
        if (parentFragment is BottomSheetDialogFragment) {
            (parentFragment as BottomSheetDialogFragment).dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // exitTrack runs before the view is built.
        exitTrack()
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so -1 arises only when arguments are null or
        // -1 was passed. For example, popHeight 1200 sets the root height to 1200 px.
        val height = arguments?.getInt(POP_HEIGHT) ?: -1
        if (height != -1) {
            binding.root.layoutParams.also {
                it.height = height
                binding.root.layoutParams = it
            }
        }
    }
}
