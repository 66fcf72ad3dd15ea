/*
 * Shows the detail page for a tag card. getCommonIntentParams pulls the card code, title, sort
 * type and card type from the intent. onCreate inflates the layout, sets the toolbar title and
 * hosts a SearchTagCardDetailFragment built from those values. A fresh start creates and commits
 * the fragment immediately. A restore looks up the existing one by its "SearchTagCardFilmFragment"
 * tag.
 */
package com.heytap.yoli.plugin.searchvideo

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.framework.app.FilmActivity
import com.heytap.longvideo.framework.utils.ActivityTrackHelper
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.plugin.searchvideo.constant.SearchTagCardConstants
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchResultTagcardActivityBinding
import com.heytap.yoli.plugin.searchvideo.fragment.SearchTagCardDetailFragment
import app.log4.YoliLog

@Route(path = "/YoliSearch/search/longTagDetail")
class SearchTagCardDetailActivity : FilmActivity() {

    companion object {
        const val TAG = "SearchTagCardDetailActivity"
    }

    @Autowired
    lateinit var code: String

    /**
     * Nullable because the restore path uses a safe cast, which leaves this null if no fragment
     * with the tag exists.
     */
    private var fragment: SearchTagCardDetailFragment? = null
    /**
     * Assigned in initView, so it must not be read before onCreate has called initView.
     */
    private lateinit var binding: YoliSearchResultTagcardActivityBinding

    lateinit var sortType: String
    lateinit var cardType: String
    lateinit var deepLink: String

    override fun getPageId() = "result_details"

    private fun getCommonTitle() {
        code = intent.getStringExtra(SearchTagCardConstants.CARD_CODE) ?: ""
        title = intent.getStringExtra(SearchTagCardConstants.TITLE) ?: ""
        // Defaults to "0" when no sort type is supplied, while the other missing extras default to
        // empty strings.
        sortType = intent.getStringExtra(SearchTagCardConstants.SORT_TYPE) ?: "0"
        cardType = intent.getStringExtra(SearchTagCardConstants.CARD_TYPE) ?: ""
        YoliLog.i(TAG, "init with: code=$code, title=$title")
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        if (null == savedInstanceState) {
            // The transaction's run block returns the fragment built by apply, which is stored in
            // fragment.
            fragment = supportFragmentManager.beginTransaction().run {
                // title is not declared in this class, so it is converted with toString() before
                // being handed to the fragment.
                SearchTagCardDetailFragment.newInstance(code, sortType, title.toString(), cardType).apply {
                    replace(R.id.common_detail_content_layout, this, "SearchTagCardFilmFragment")
                    // commitNow runs the transaction synchronously, so the fragment is attached by
                    // the time this call returns.
                    commitNowAllowingStateLoss()
                }
            }
        } else {
            fragment = supportFragmentManager.findFragmentByTag("SearchTagCardFilmFragment") as? SearchTagCardDetailFragment
        }
    }

    private fun initView(savedInstanceState: Bundle?) {
        binding = YoliSearchResultTagcardActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setupToolbarTitleLegacy(this, binding.frameLayoutContainer, title)
        // Called after the toolbar title is set, so the visibility change comes after the title
        // setup.
        StatusBarUtils.setContentViewVisibility(this, View.GONE)
        ActivityTrackHelper.attach(this)
        // Runs after setContentView, so the common_detail_content_layout container already exists
        // when the fragment is placed.
        initFragment(savedInstanceState)
    }

    override fun getCommonIntentParams() {
        super.getCommonIntentParams()
        getCommonTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initView runs after super.onCreate, because it needs code, title, sortType and cardType
        // to be assigned first.
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
    }

    override fun trackPageID() = "result_details"
}
