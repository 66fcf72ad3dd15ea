/*
 * Shows the search suggestion dropdown. It builds a list adapter, observes the activity's
 * suggestion data, and fills the list only when a result's keyword still matches the current word.
 * Clicking an item reports a statistics event and then starts a search with the clicked word.
 * Adapter data is cleared on destroy and each time the fragment resumes, so old suggestions are
 * not left showing.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.yoli.plugin.searchvideo.adapter.SearchSuggestCallBack
import com.heytap.yoli.plugin.searchvideo.adapter.SuggestAdapter
import com.heytap.yoli.plugin.searchvideo.bean.SuggestionResultEntity
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFragmentSearchSugBinding
import com.heytap.yoli.plugin.searchvideo.utils.SearchStatUtils

/**
 * 视频搜索建议下拉
 */
class SearchSugFragment : SearchBaseFragment() {
    /**
     * Inflated once, on first access, from the fragment's context, so it should only be read after
     * the fragment has a context.
     */
    val binding: YoliSearchvideoFragmentSearchSugBinding by lazy { YoliSearchvideoFragmentSearchSugBinding.inflate(LayoutInflater.from(context)) }
    private var suggestAdapter: SuggestAdapter? = null
    private val itemClickCallback: SearchSuggestCallBack = object : SearchSuggestCallBack {
        override fun onSuggestItemClick(suggestWord: String, position: Int) {
            // The statistics event is skipped when there is no list or the list lacks a search id
            // or keyword. The search below still runs in either case.
            suggestAdapter?.suggestList?.let {
                SearchStatUtils.sugClick(
                    it.searchId ?: return@let,
                    it.keyword ?: return@let,
                    searchActivity.getSuggestWhichOn(),
                    position,
                    suggestWord,
                    activityViewModel.sourcePageInfo
                )
            }
            searchActivity.searchWord(suggestWord, null, "guessingWords")
        }
    }

    override fun trackPageID() = "5002"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initWindowTypeObserver(binding.root)
        initData()
        initView()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        suggestAdapter?.clearAllData()
    }

    override fun onFragmentPause(pause: Boolean) {
        super.onFragmentPause(pause)
        if (pause) {
            return
        }
        // Reached only when the fragment resumes (pause is false). Pausing keeps the current
        // suggestions.
        suggestAdapter?.clearAllData()
    }

    private fun initData() {
    }

    private fun initView() {
        suggestAdapter = SuggestAdapter(itemClickCallback)
        binding.rvSearchSuggest.adapter = suggestAdapter
        binding.rvSearchSuggest.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // 搜索建议数据源
        val suggestionResultEntity = searchActivity.suggestionViewModel.suggestionResultEntity
        // Only the second value of each emitted pair is used, and a null second value is ignored.
        suggestionResultEntity.observe(viewLifecycleOwner) {
            it.second?.let { data ->
                onSuggestionReceived(data)
            }
        }
    }

    /**
     * 搜索建议词条数据回填
     */
    private fun onSuggestionReceived(it: SuggestionResultEntity) {
        // Drops results for a word other than the current one. For example, a late reply for "ca"
        // arriving after "cat" was typed is not shown.
        if (!TextUtils.equals(it.keyword, searchActivity.suggestionViewModel.currentWord)) {
            return
        }
        suggestAdapter?.suggestList = it
        SearchStatUtils.sugShow(it.searchId, it.keyword, searchActivity.getSuggestWhichOn(), it)
    }
}
