/*
 * Shows the detail page for a long-video recommendation card. getCommonIntentParams copies code,
 * page index, title and a serialized preloaded list out of the intent. onCreate then sets up the
 * toolbar with that title and hosts a SearchDetailCommonFragment that receives all of these
 * values. On a fresh start the fragment is created and added. After recreation the existing
 * fragment is looked up by its tag instead, so no second copy is stacked in the container.
 */
package com.heytap.yoli.plugin.searchvideo

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.framework.app.FilmActivity
import com.heytap.longvideo.framework.utils.ActivityTrackHelper
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoActivitySearchCardCommonDetailBinding
import com.heytap.yoli.plugin.searchvideo.fragment.SearchDetailCommonFragment
import java.io.Serializable

@Route(path = "/YoliSearch/search/longRecommendDetail")
class SearchLongRecommendDetailActivity : FilmActivity() {

    /**
     * Lazy, so the layout is inflated on first access in onCreate, when layoutInflater can be
     * used.
     */
    private val binding: YoliSearchvideoActivitySearchCardCommonDetailBinding by lazy {
        YoliSearchvideoActivitySearchCardCommonDetailBinding.inflate(layoutInflater)
    }
    private lateinit var fragment: SearchDetailCommonFragment
    /**
     * Passed to the fragment unchanged; it is null when the intent has no
     * "recommend_horizontal_list" extra.
     */
    private var preDataList: Serializable? = null

    @Autowired
    lateinit var code: String

    @Autowired(required = false)
    lateinit var title: String


    private var pageIndex = 1

    companion object {
        const val TAG = "LongRecommendDetailActivity"
    }

    override fun getPageId() = "result_details"

    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        // initView and initFragment both read the lateinit title and code, which throw if they
        // were not assigned before this point.
        initFragment(savedInstanceState)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction().apply {
                // The last argument is 2 here, while the series card activity passes 1 in the same
                // position.
                fragment = SearchDetailCommonFragment.newInstance(
                    preDataList,
                    code,
                    title,
                    pageIndex,
                    2
                )
                replace(R.id.common_detail_content_layout, fragment, "SearchCommonDetailFragment")
                commitAllowingStateLoss()
            }
        } else {
            // This tag must match the one given to replace, and the non-null cast throws if no
            // fragment with that tag was restored.
            fragment = supportFragmentManager.findFragmentByTag("SearchCommonDetailFragment") as SearchDetailCommonFragment
        }
    }

    private fun initView() {
        StatusBarUtils.setupToolbarTitleLegacy(this, binding.frameLayoutContainer, title)
        ActivityTrackHelper.attach(this)
    }

    override fun getCommonIntentParams() {
        super.getCommonIntentParams()
        preDataList = intent.getSerializableExtra("recommend_horizontal_list")
        code = intent.getStringExtra("code") ?: ""
        // "3" gives 3 and a missing extra gives 1, but text that is not a number makes toInt throw
        // NumberFormatException.
        pageIndex = intent.getStringExtra("pageIndex")?.toInt() ?: 1
        // A missing title falls back to the recommend card string resource, so the toolbar is
        // never left without text.
        title = intent.getStringExtra("title") ?: getString(R.string.yoli_searchvideo_recommend_card_title)
    }

    override fun trackPageID() = "result_details"
}
