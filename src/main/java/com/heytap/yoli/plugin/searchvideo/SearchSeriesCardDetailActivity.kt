/*
 * Shows the detail page for a long-video series card. getCommonIntentParams reads code and page
 * index from the intent, then delegates to getCommonTitle for the title and the serialized
 * preloaded data. onCreate uses the title for the toolbar and passes every value into a
 * SearchDetailCommonFragment. The fragment is added only when there is no saved state; on
 * recreation it is fetched by tag.
 */
package com.heytap.yoli.plugin.searchvideo

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.framework.app.FilmActivity
import com.heytap.longvideo.framework.utils.ActivityTrackHelper
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.plugin.searchvideo.constant.SearchSeriesConstants
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoActivitySearchCardCommonDetailBinding
import com.heytap.yoli.plugin.searchvideo.fragment.SearchDetailCommonFragment
import java.io.Serializable

@Route(path = "/YoliSearch/search/longSeriesDetail")
class SearchSeriesCardDetailActivity : FilmActivity() {

    /**
     * Lazy, so inflation is deferred until setContentView in onCreate first touches it.
     */
    private val binding: YoliSearchvideoActivitySearchCardCommonDetailBinding by lazy {
        YoliSearchvideoActivitySearchCardCommonDetailBinding.inflate(layoutInflater)
    }

    private lateinit var fragment: SearchDetailCommonFragment

    @Autowired
    lateinit var code: String

    @Autowired(required = false)
    lateinit var title: String

    private var pageIndex = 1
    /**
     * Null unless the intent carries "recommend_horizontal_list"; it is forwarded to the fragment
     * as is.
     */
    private var preData: Serializable? = null

    companion object {
        const val TAG = "SearchSeriesCardDetailActivity"
    }

    override fun getPageId() = "result_details"

    private fun getCommonTitle() {
        // A missing title extra falls back to the series card string resource rather than an empty
        // string.
        title = intent.getStringExtra(SearchSeriesConstants.TITLE) ?: getString(R.string.yoli_searchvideo_series_card_title)
        preData = intent.getSerializableExtra("recommend_horizontal_list")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        // Must run after title and code are assigned, since both are lateinit and throw on an
        // unassigned read.
        initFragment(savedInstanceState)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction().apply {
                // Its final argument is 1, unlike the 2 used by the recommend detail activity.
                fragment = SearchDetailCommonFragment.newInstance(
                    preData,
                    code,
                    title,
                    pageIndex,
                    1
                )
                replace(R.id.common_detail_content_layout, fragment, "SearchCommonDetailFragment")
                // commitAllowingStateLoss does not throw if state was already saved, and the
                // transaction runs asynchronously.
                commitAllowingStateLoss()
            }
        } else {
            // The tag has to equal the one used in replace; the plain as-cast throws when the
            // lookup returns null.
            fragment = supportFragmentManager.findFragmentByTag("SearchCommonDetailFragment") as SearchDetailCommonFragment
        }
    }

    private fun initView() {
        StatusBarUtils.setupToolbarTitleLegacy(this, binding.frameLayoutContainer, title)
        ActivityTrackHelper.attach(this)
    }

    override fun getCommonIntentParams() {
        super.getCommonIntentParams()
        code = intent.getStringExtra("code") ?: ""
        // "2" yields 2 and an absent extra yields 1; a non-numeric string throws
        // NumberFormatException from toInt.
        pageIndex = intent.getStringExtra("pageIndex")?.toInt() ?: 1
        getCommonTitle()
    }

    override fun trackPageID() = "result_details"
}
