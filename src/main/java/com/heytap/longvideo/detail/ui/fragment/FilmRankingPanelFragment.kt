/*
 * Shows the ranking screen inside a detail-page bottom sheet by hosting a ranking fragment class
 * supplied by ISearchService. create stores a link value and the pop height. onCreateView runs
 * initView, which sets a fixed header title, passes the link value to the ranking fragment and
 * adds it through the parent's child fragment manager. onViewCreated then resizes the root to the
 * pop height.
 */
package com.heytap.longvideo.detail.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailTagContentFragmentBinding
import com.heytap.longvideo.detail.ui.adapter.Dismissible
import com.heytap.longvideo.detail.widget.dialog.DetailPopManager
import com.heytap.longvideo.framework.app.FilmFragment
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService
import com.heytap.yoli.component.utils.ResourceUtils
import app.service.ServiceRouter

class FilmRankingPanelFragment : FilmFragment(), Dismissible {
    companion object {
        const val TAG = "FilmRankingPanelFragment"
        const val IS_SHOW_IN_PANEL = "is_show_in_panel"
        /**
         * The key is private here, so only create writes it.
         */
        private const val POP_HEIGHT = "pop_height"

        fun create(linkValue: String, popHeight: Int): FilmRankingPanelFragment {
            val fragment = FilmRankingPanelFragment()
            val args = Bundle().apply {
                putString("linkValue", linkValue)
                putInt(POP_HEIGHT, popHeight)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built on first use in initView from the fragment's context. The inflater and container
     * handed to onCreateView are ignored.
     */
    private val binding: FilmDetailTagContentFragmentBinding by lazy {
        FilmDetailTagContentFragmentBinding.inflate(LayoutInflater.from(context))
    }

    private fun initView() {
        binding.panelHead.setToolbarTitle(R.string.film_search_rank)
        binding.panelHead.setToolbarCloseListener { dismiss() }
        // Resolving the class through the search service keeps this module from referencing the
        // ranking screen directly.
        val fragment = FragmentFactory().instantiate(requireContext().classLoader,
                ServiceRouter.getService(ISearchService::class.java).getFilmRankingMainFragmentCls().name)

        // Only the link value and the in-panel flag are forwarded; a missing link value is sent as
        // an empty string.
        val bundle = Bundle().apply {
            putString("linkValue", arguments?.getString("linkValue") ?: "")
            putBoolean(IS_SHOW_IN_PANEL, true)
        }
        fragment.arguments = bundle

        // This needs a parent fragment and throws without one. commit schedules the add into this
        // view's container.
        val transaction = requireParentFragment().childFragmentManager.beginTransaction()
        binding.panelContentContainer.removeAllViews()
        transaction.add(binding.panelContentContainer.id, fragment)
        transaction.commit()
        // Uses the same event name as the category panel, told apart only by the title string.
        DetailPopManager.reportEvent("filter_panel", ResourceUtils.getString4(R.string.film_search_rank))
    }

    override fun dismiss() {
        // Only a BottomSheetDialogFragment parent is closed; otherwise the close button has no
        // effect.
        if (parentFragment is BottomSheetDialogFragment) {
            (parentFragment as BottomSheetDialogFragment).dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        exitTrack()
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key gives 0, not -1, so the -1 skip applies only to null arguments or an
        // explicit -1.
        val height = arguments?.getInt(POP_HEIGHT) ?: -1
        if (height != -1) {
            binding.root.layoutParams.also {
                it.height = height
                binding.root.layoutParams = it
            }
        }
    }
}
