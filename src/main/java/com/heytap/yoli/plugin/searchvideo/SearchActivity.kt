/*
 * Hosts the video search screen: a search box on top and a fragment container whose home,
 * suggestion and result pages are switched by SearchNavigationManager. Typed text goes through a
 * 250 ms debounced stream into SearchSuggestionViewModel, and its replies move the manager to the
 * suggestion page or close suggestions. A search button, the IME search key, a deep link or a
 * caller of searchWord runs a search: the word is stored as history, SearchViewModel starts the
 * query and the manager shows results. Dark words, the hint phrases shown in the empty box, rotate
 * through a position saved in preferences between visits. Many actions also send click and
 * exposure statistics.
 */
package com.heytap.yoli.plugin.searchvideo

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Pair
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.responsiveui.config.UIConfig.WindowType
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getDp
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.business.SearchEngineConfigManager
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.mid_kit.common.base.RotatableActivity
import com.heytap.mid_kit.common.bean.TabInfoResult
import com.heytap.mid_kit.common.network.viewmodel.ChannelViewModel
import com.heytap.mid_kit.common.video_log.SearchRealTimeDataHelper
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.search.viewmodel.bean.DarkwordEntranceInfo
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord
import com.heytap.yoli.component.exposure.RecyclerExposureHelper
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.InputMethodUtils
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.component.utils.generateNewRequestId
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.plugin.searchvideo.bean.SuggestionResultEntity
import com.heytap.yoli.plugin.searchvideo.bean.UserSetSearchWord
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoActivitySearchBinding
import com.heytap.yoli.plugin.searchvideo.fragment.SearchHomeFragment
import com.heytap.yoli.plugin.searchvideo.fragment.SearchNavigationManager
import com.heytap.yoli.plugin.searchvideo.fragment.SearchNavigationManager.StateChangeListener
import com.heytap.yoli.plugin.searchvideo.fragment.SearchNavigationManager.UIState
import com.heytap.yoli.plugin.searchvideo.utils.SearchStatUtils
import com.heytap.yoli.plugin.searchvideo.utils.getWordFrom
import com.heytap.yoli.plugin.searchvideo.viewmodle.SearchSuggestionViewModel
import com.heytap.yoli.plugin.searchvideo.viewmodle.SearchViewModel
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.navigation.H5Navigator
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.statreport.FilmEventReportUtil
import textevents.TextChangeEvents
import feeds.stat.FeedsStatisticsHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 搜索页面
 */
@Route(path = "/YoliSearch/search")
class SearchActivity : RotatableActivity(), TextView.OnEditorActionListener {
    /**
     * TAG tags this class's log lines; GET_SUGGESTION_LIMIT_TIME is how many milliseconds the
     * input must stay unchanged before a suggestion request is made.
     */
    companion object {
        const val TAG = "SearchActivity"
        private const val GET_SUGGESTION_LIMIT_TIME = 250L

        /**
         * Opens this screen through ARouter with the extras that initData reads back, then reports
         * the entry with a SourcePageInfo built from the caller's from value.
         */
        fun jumpToSearchActivity(
            activity: Activity,
            galbeLix: ArrayList<String>?,
            mTransparent: String,
            info: DarkwordEntranceInfo?,
            from: String,
            fromId: String,
            clickType: String = "search_click_type_box",
            searchFromContent: Boolean? = null,
            statPageMap: Map<String, String>?,
            ignoreSplash: Boolean = false,
        ) {
            // The empty_dark_word_key flag is derived from the same list passed as dark_word_key,
            // so the two extras always agree.
            val postcard = ARouter.getInstance().build("/YoliSearch/search")
                .withStringArrayList("dark_word_key", galbeLix)
                .withString("dark_transparent_key", mTransparent)
                .withBoolean("empty_dark_word_key", ListUtils.isEmpty(galbeLix))
                .withString("from_key", from)
                .withString("from_id", fromId)
                .withString("search_click_type", clickType)
                .withBoolean("ignore_splash", ignoreSplash)

            // The extra is left out when the argument is null, so initData then falls back to its
            // default of true.
            if (searchFromContent != null) {
                postcard.withBoolean("search_from_content", searchFromContent)
            }

            if (info != null) {
                postcard.withSerializable("dark_word_entrance_key", info)
            }

            // Navigation is started before the statistics call, so the report does not delay
            // opening the screen.
            JumpHelper.navigate(postcard, activity)
            val sourcePageInfo = SourcePageInfo(from, -1, "4004", -1, 0)
            SearchStatUtils.go2SearchAct(activity, from, sourcePageInfo, statPageMap)
        }
    }

    /**
     * The view models and the binding are created lazily on first access, and binding must exist
     * before setContentView in onCreate.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    val suggestionViewModel: SearchSuggestionViewModel by lazy {
        ViewModelProvider(this).get(SearchSuggestionViewModel::class.java)
    }

    val binding: YoliSearchvideoActivitySearchBinding by lazy {
        YoliSearchvideoActivitySearchBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Left and right padding in pixels for the top bar, set by the window type handlers and
     * applied in onWindowTypeChange.
     */
    private var arrowStart = 0

    private var arrowEnd = 0

    /**
     * Holds the text-change subscription so that onDestroy can dispose it.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    private var darkWordTransparent: String? = null

    /**
     * The dark word list, from the intent or from the channel tab data; galbeLixPos is the index
     * of the word shown as the hint.
     */
    private var galbeLix: ArrayList<String>? = null

    private var galbeLixPos = 0

    /**
     * Read once from the intent and empty when the extra is missing; a value of longVideo selects
     * the long-video rotation position and can turn off dark word reloading.
     */
    val from: String by lazy {
        intent.getStringExtra("from_key") ?: ""
    }

    private val fromId: String by lazy {
        intent.getStringExtra("from_id") ?: ""
    }

    private var searchClickType: String? = null

    //是否包含scheme
    private var jumpWithScheme = false
    /**
     * The query passed by a deep link, read only when jumpWithScheme is true.
     */
    private var dpSearchWord: String? = null

    /**
     * Per-word history exposure records; searchWord removes a word from all three collections when
     * it is searched again.
     */
    private val exposureHistoryList = mutableListOf<RankWord>()
    private val exposedHistorySet = HashSet<String>()
    private val historySet = HashSet<String>()
    /**
     * True when the last searchWord call jumped to an h5 or deeplink target instead of showing
     * results.
     */
    private var fromLandingPage = false

    //曝光Helper
    private var listExposure: RecyclerExposureHelper? = null

    private var currentSearchKeyword: String? = null

    /**
     * Makes sure the keyboard is opened only on the first window focus.
     */
    private var isFirstIn = true

    val uiStateManager: SearchNavigationManager by lazy {
        SearchNavigationManager(this)
    }

    /**
     * Closes suggestions as soon as the box becomes empty, without waiting for the debounced
     * stream in setTextChangeEvents.
     */
    private val searchInputTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (s.toString().isEmpty()) {
                uiStateManager.closeSuggest()
            }
        }
    }

    /**
     * The composite is created on the first call even when the disposable is null. After onDestroy
     * has disposed it, it is not recreated, and RxJava disposes anything added to a disposed
     * composite right away.
     */
    private fun addDisposable(disposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        if (disposable == null) {
            return
        }
        mCompositeDisposable?.add(disposable)
    }

    /**
     * Maps a window size class to top bar padding: SMALL gives 16 dp and 0 dp, MEDIUM 24 dp on
     * each side, LARGE 40 dp on each side. Other types keep the earlier values.
     */
    private fun changeWindowType(windowType: WindowType) {
        when (windowType) {
            WindowType.SMALL -> {
                arrowStart = 16.getDp()
                arrowEnd = 0.getDp()
            }
            WindowType.MEDIUM -> {
                arrowStart = 24.getDp()
                arrowEnd = 24.getDp()
            }
            WindowType.LARGE -> {
                arrowStart = 40.getDp()
                arrowEnd = 40.getDp()
            }
            else -> {

            }
        }
    }

    /** Empties the search box; the navigation manager calls it when back leaves suggestions or results. */
    fun clearSearchText() {
        binding.searchView.searchEditText.setText("")
    }

    /**
     * Disposes the debounced text subscription so no suggestion requests are made after
     * destruction.
     */
    private fun clearDisposable() {
        mCompositeDisposable?.dispose()
    }

    /**
     * Picks the query word for a button click report from the current page. originFrom is 1 for
     * back and 2 for clear, as passed by the callers. On the home page only a clear click reports
     * the suggestion word; a back click reports an empty string.
     */
    private fun getClickBtnQueryWord(originFrom: Int): String {
        return when (uiStateManager.currentState) {
            SearchNavigationManager.UIState.RESULT -> viewModel.searchWord.value ?: ""
            SearchNavigationManager.UIState.SUGGEST -> suggestionViewModel.currentWord
            SearchNavigationManager.UIState.HOME -> {
                if (originFrom == 2) {
                    suggestionViewModel.currentWord
                } else ""
            }
            else -> ""
        }
    }

    /**
     * Follows the same state rules as getClickBtnQueryWord, but returns the search id of the page
     * in view.
     */
    private fun getClickBtnSearchId(originFrom: Int): String {
        return when (uiStateManager.currentState) {
            SearchNavigationManager.UIState.RESULT -> viewModel.searchId ?: ""
            SearchNavigationManager.UIState.SUGGEST -> suggestionViewModel.searchId
            SearchNavigationManager.UIState.HOME -> {
                if (originFrom == 2) {
                    suggestionViewModel.searchId
                } else ""
            }
            else -> ""
        }
    }

    /**
     * Returns the word to search and whether the user typed it. With text present, it returns the
     * trimmed text and true. With an empty box, it returns the hint and false, unless the hint is
     * the default tip: for example, a hint equal to yoli_search_default_tip yields ("", false), so
     * onClickSearch shows the no-input toast.
     */
    private fun getSearchKeyword(): Pair<String, Boolean> {
        return if (binding.searchView.searchEditText.text.toString().isEmpty()) {
            val hint = binding.searchView.searchEditText.hint ?: ""
            if (hint.toString() == getString(com.heytap.yoli.plugin.searchvideo.R.string.yoli_search_default_tip))
                Pair("", false)
            else Pair(hint.toString(), false)
        } else {
            Pair(binding.searchView.searchEditText.text.toString().trim(), true)
        }
    }

    /**
     * Filters out the text change caused by the code's own setText. setInputTextViewContent stores
     * the word and marks it unprocessed, so the next debounced emission of the same text returns
     * "" instead of a suggestion word. Any other text is trimmed, stored and marked processed.
     */
    private fun getSugWord(text: String): String {

        //过滤重复关键字
        if (!viewModel.lastUserSetSearchWord.isProcessed && TextUtils.equals(
                text,
                viewModel.lastUserSetSearchWord.content
            )
        ) {
            YoliLog.debug(TAG, "getTextContent: ignore search text change")
            return ""
        }
        //更新输入框最后一次文字内容
        val t = text.trim()
        viewModel.lastUserSetSearchWord.isProcessed = true
        viewModel.lastUserSetSearchWord.content = t
        return t
    }

    /**
     * Must run before initView, which reads jumpWithScheme and dpSearchWord to choose between an
     * immediate search and the home page.
     */
    private fun initData(savedInstanceState: Bundle?) {

        // Restores the last programmatic input after recreation; a missing or null entry becomes
        // an empty UserSetSearchWord so later code never sees null.
        if (savedInstanceState != null) {
            viewModel.lastUserSetSearchWord =
                savedInstanceState.getSerializable("LAST_USER_SET_SEARCH_WORD") as UserSetSearchWord?
                    ?: UserSetSearchWord("")
        }
        darkWordTransparent = intent.getStringExtra("dark_transparent_key")
        val searchFromContent = intent.getBooleanExtra("search_from_content", true)
        viewModel.setData(
            from,
            fromId,
            searchFromContent
        )
        galbeLix = intent.getStringArrayListExtra("dark_word_key")
        searchClickType = intent.getStringExtra("search_click_type")
        // Deep link handling needs both the flag and a uri_data extra. When it applies, the click
        // type is set to the button type for statistics.
        jumpWithScheme = intent.getBooleanExtra("jump_with_scheme", false)
                && intent.hasExtra("uri_data")
        if (jumpWithScheme) {
            dpSearchWord = intent.getStringExtra("query")
            searchClickType = "search_click_type_btn"
        }
        YoliLog.debug(
            TAG,
            "received data, from: $from, fromId: $fromId, searchClickType: $searchClickType," +
                    " galbeLix: $galbeLix, enableReloadDarkWord ${enableReloadDarkWord()}"
        )
        // Dark words are loaded from the channel tabs only when none came with the intent and
        // reloading is allowed; the result arrives in onTabReceive.
        if (galbeLix.isNullOrEmpty() && enableReloadDarkWord()) {
            val channelViewModel = HeytapViewModelProviders.of(this)
                .get(ChannelViewModel::class.java)
            channelViewModel.tabTotalInfo.observe(this) {
                onTabReceive(it)
            }
            channelViewModel.loadTab(false, false)
        }
        // Returning to the home page clears the result tab, search id and search type, so later
        // click reports do not carry stale result data.
        uiStateManager.listener = object : StateChangeListener {
            override fun onStateChanged(currentUiState: UIState) {
                if (UIState.HOME == currentUiState) {
                    viewModel.resultTab = ""
                    viewModel.searchId = ""
                    viewModel.searchType = ""
                }
            }
        }
    }

    /**
     * Configures the search bar widget; its click listener and the functional button (run search)
     * are set here, before initData runs.
     */
    private fun initSearchView() {
        binding.searchView.apply {
            setSearchAnimateType(1)
            changeStateWithAnimation(1)
            searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
            setOnClickListener {
                changeStateImmediately(1)
            }
            functionalButton.setOnClickListener { onClickSearch() }
            functionalButton.setMediumTypeface()
        }
    }

    /**
     * The fragment container must be set up with uiStateManager.init before the first switchUI or
     * searchWord call below.
     */
    private fun initView() {
        binding.searchVideoReturnIcon.setOnClickListener { onClickBack() }
        binding.searchView.searchEditText.apply {
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onFocusChange(hasFocus)
            }
            addTextChangedListener(searchInputTextWatcher)
            setOnEditorActionListener(this@SearchActivity)
        }
        setTextChangeEvents()

        uiStateManager.init(R.id.fl_container)

        // A deep link with a non-empty query searches at once and shows results; in all other
        // cases the home page is shown.
        if (jumpWithScheme && !dpSearchWord.isNullOrEmpty()) {
            searchWord(dpSearchWord!!.trim(), null, "originalQuery")
        } else {
            uiStateManager.switchUI(UIState.HOME, null)
        }
    }

    /**
     * Reports the back click, then lets the navigation manager step back a page; the activity
     * finishes only when the manager did not handle it.
     */
    private fun onClickBack() {
        SearchStatUtils.reportBtnClick(
            AppContextHolder.getInstance().appContext,
            getClickBtnSearchId(1),
            viewModel.source,
            getClickBtnQueryWord(1),
            viewModel.searchLocation,
            uiStateManager.currentState,
            viewModel.resultTab,
            "back",
            viewModel.sourcePageInfo
        )
        if (!uiStateManager.onBackPressed(false)) {
            finish()
        }
    }

    /**
     * Runs a search from the button or the IME key. A typed word is searched as originalQuery, a
     * hint word as defaultWords. Only hint searches copy the word into the box and, when online,
     * report a dark word search.
     */
    private fun onClickSearch() {
        val wordPair = getSearchKeyword()
        val keyWord = wordPair.first
        val isInputSearch = wordPair.second
        YoliLog.debug(TAG, "current Word $keyWord size ${keyWord.length}")
        // An empty result, including a box holding only spaces (trimmed to ""), shows a toast that
        // depends on network state and clears the box.
        if (keyWord.isEmpty()) {
            ToastEx.makeText(
                AppContextHolder.getInstance().appContext,
                if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    com.heytap.yoli.plugin.searchvideo.R.string.yoli_search_not_input
                } else {
                    R.string.yoli_feeds_error_no_net
                },
            ).show()
            binding.searchView.searchEditText.setText("")
            return
        }
        if (!isInputSearch) {
            setInputTextViewContent(keyWord)
        }
        SearchStatUtils.reportBtnClick(
            AppContextHolder.getInstance().appContext,
            "", viewModel.source ?: "-1",
            keyWord.trim(), "originalQuery", uiStateManager.currentState,
            viewModel.resultTab, "search",
            viewModel.sourcePageInfo
        )
        searchWord(keyWord.trim(), null, if (isInputSearch) "originalQuery" else "defaultWords")
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected() && !isInputSearch) {
            SearchStatUtils.searchDarkWord(
                this, keyWord,
                darkWordTransparent, viewModel.sourcePageInfo, viewModel.source ?: "-1"
            )
        }

        val extraMap = hashMapOf<String, String>().apply {
            put("sidName", keyWord.trim())
            put("source", viewModel.source ?: "-1")
            put("buttonText", resources.getString(R.string.yoli_searchvideo_search))
            put("category", "search_icon")
            put("positionType", "search_icon")
        }
        // SourcePageInfoEntity holds no page type, style, category or type id: only the page id is kept.
        val sourcePageInfo = SourcePageInfoEntity(viewModel.sourcePageInfo?.pageID ?: "")
        FilmEventReportUtil.reportNonContentClick(
            null,
            sourcePageInfo,
            extraMap,
            true,
        )
    }

    /**
     * Shows the next dark word as the hint, or the default tip when there are none. The position
     * saved by onPause is reduced modulo the list size: with 3 words and a stored 4, index 1 is
     * shown. It runs on every resume and again when tab data arrives.
     */
    private fun onDarkWordReceive() {
        if (galbeLix.isNullOrEmpty()) {
            binding.searchView.searchEditText.hint =
                getString(com.heytap.yoli.plugin.searchvideo.R.string.yoli_search_default_tip)
            return
        }
        galbeLixPos =
            if (from == "longVideo") PrefsHelper.getLongVideoGalbeLixPos() else PrefsHelper.getGalbeLixPos()
        galbeLixPos %= galbeLix?.size ?: 1
        val darkWord = galbeLix?.get(galbeLixPos)
        binding.searchView.searchEditText.hint = darkWord

        SearchStatUtils.darkWorkShow(
            this, "5001", darkWord,
            darkWordTransparent,
            viewModel.sourcePageInfo, viewModel.source, "preSearch"
        )

        FeedsStatisticsHelper.reportAdStat(
            "search_dark_words", "-1", "-1",
            null, "5001", null, null,
            null, null, System.currentTimeMillis(), null
        )
    }

    /**
     * Called when the search box gains or loses focus.
     */
    private fun onFocusChange(hasFocus: Boolean) {
        // 正在结果页, 如果有输入内容, 立即获取sug
        if (hasFocus && uiStateManager.isResultFragment()) {
            val input = binding.searchView.searchEditText.text.toString().trim()
            if (input.isNotEmpty()) {
                suggestionViewModel.load(getSugWord(input), UIState.RESULT)
            }
        }
    }

    /**
     * Drops a reply whose keyword no longer matches the trimmed box text, so a slow reply for
     * older input cannot open suggestions. A null entity is ignored. An empty reply closes
     * suggestions; any other reply shows the suggestion page.
     */
    private fun onSuggestionReceived(
        result: BaseResult<SuggestionResultEntity>,
        inputText: String
    ) {
        val entity = result.second
        if (entity != null) {
            YoliLog.debug(TAG, "keyword: ${entity.keyword} current text : $inputText")
            if (!TextUtils.equals(entity.keyword, inputText)) {
                YoliLog.debug(TAG, "onSuggestionReceived:  inputText Changed ")
                return
            }
            if (entity.isEmpty()) {
                YoliLog.debug(TAG, "onSuggestionReceived: empty")
                uiStateManager.closeSuggest()
            } else {
                uiStateManager.switchUI(UIState.SUGGEST, null)
            }
        }
    }

    /**
     * Replaces the dark word list only when the tab data has long-video dark words, but always
     * refreshes the hint so the default tip appears when none exist.
     */
    private fun onTabReceive(result: TabInfoResult?) {
        if (result == null) {
            return
        }
        val galbeLix = result.longGalbeLixInfo
        if (!galbeLix.isNullOrEmpty()) {
            this.galbeLix = ArrayList()
            for (darkWordInfo in galbeLix) {
                this.galbeLix!!.add(darkWordInfo.word)
            }
        }
        onDarkWordReceive()
    }

    /**
     * Sends the clear click report with originFrom 2, so that on the home page the suggestion word
     * and id are included.
     */
    private fun reportDelEvent() {
        SearchStatUtils.reportBtnClick(
            AppContextHolder.getInstance().appContext,
            getClickBtnSearchId(2),
            viewModel.source, getClickBtnQueryWord(2),
            viewModel.searchLocation,
            uiStateManager.currentState, viewModel.resultTab, "clear",
            viewModel.sourcePageInfo
        )
    }

    /**
     * Fills the box with a programmatic word, moves the cursor to the end and marks the word
     * unprocessed so getSugWord skips the matching text event. Empty text is ignored. Errors from
     * setSelection are caught and ignored.
     */
    private fun setInputTextViewContent(text: String) {
        if (!TextUtils.isEmpty(text)) {
            binding.searchView.searchEditText.setText(text)
            try {
                binding.searchView.searchEditText.setSelection(text.length)
            } catch (e: Exception) {
            }
            viewModel.lastUserSetSearchWord.content = text
            viewModel.lastUserSetSearchWord.isProcessed = false
        }
    }

    /**
     * Starts the debounced input pipeline: a suggestion request is made only after 250 ms without
     * a change, and both subscription and delivery use the main thread. Empty text stops pending
     * suggestion work and goes back to the home page.
     */
    @SuppressLint("AutoDispose")
    private fun setTextChangeEvents() {
        val disposable = TextChangeEvents.textChanges(binding.searchView.searchEditText).debounce(
            GET_SUGGESTION_LIMIT_TIME,
            TimeUnit.MILLISECONDS
        )
            .onTerminateDetach()
            .subscribeOn(Schedulers.from(AppExecutors.mainThread()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .map {
                it.toString()
            }.subscribe { text ->
                suggestionViewModel.currentWord = text
                if (!text.isNullOrEmpty()) {
                    // getSugWord can return "" for a programmatically set word, and that value is
                    // still passed to load.
                    suggestionViewModel.load(getSugWord(text), uiStateManager.getSuggestWhichOn())
                } else {
                    suggestionViewModel.stopGetSuggestion()
                    uiStateManager.switchUI(UIState.HOME, null)
                }
            }
        addDisposable(disposable)

        // Replies are checked against the box text at delivery time, not at request time, which is
        // how onSuggestionReceived detects outdated replies.
        suggestionViewModel.suggestionResultEntity.observe(this) { result ->
            onSuggestionReceived(
                result,
                binding.searchView.searchEditText.text.toString().trim()
            )
        }
    }

    private fun showInput() {
        InputMethodUtils.toggleSoftInput(this, binding.searchView.searchEditText, true)
    }

    /**
     * Hides the keyboard when a touch starts outside the search box. The event is still dispatched
     * normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (!InputMethodUtils.isTouchInsideView(binding.searchView.searchEditText, ev)) {
                hideInput()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun hideInput() {
        InputMethodUtils.toggleSoftInput(this, binding.searchView.searchEditText, false)
    }

    /**
     * System back passes true to the navigation manager, while the on-screen back arrow passes
     * false; the activity default runs only when the manager does not handle it.
     */
    override fun onBackPressed() {
        if (!uiStateManager.onBackPressed(true)) {
            super.onBackPressed()
        }
    }

    /**
     * exitTrack runs before super.onCreate. The content view is set before any view setup, and
     * initData must precede initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersiveUtils.applyImmersiveDefault(this)
        initSearchView()
        setSwipeBackEnable(false)
        initData(savedInstanceState)
        initView()
        initWindowTypeObserver()
    }

    /**
     * Disposes the text stream, then detaches the box listeners and releases the navigation
     * manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearDisposable()
        binding.searchView.apply {
            searchEditText.removeTextChangedListener(searchInputTextWatcher)
            searchEditText.setOnEditorActionListener(null)
            searchEditText.onFocusChangeListener = null
        }
        uiStateManager.release()
    }

    /**
     * Returning false leaves the IME action to default handling after the search has started.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideInput()
            onClickSearch()
        }
        return false
    }

    /**
     * The home fragment gets key events first and consumes them by returning true; other pages and
     * null events fall through to the default.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val container =
            supportFragmentManager.findFragmentById(R.id.fl_container)
        if (container is SearchHomeFragment && event != null) {
            if (container.handleKeyDown(keyCode, event)) {
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Saves the index after the current one, so the next visit shows the next dark word.
     * Long-video and other entries keep separate positions.
     */
    override fun onPause() {
        super.onPause()
        if (!galbeLix.isNullOrEmpty()) {
            if (from == "longVideo") {
                PrefsHelper.setLongVideoGalbeLixPos(galbeLixPos + 1)
            } else {
                PrefsHelper.setGalbeLixPos(galbeLixPos + 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onDarkWordReceive()
    }

    /**
     * Opens the keyboard once, on first focus, unless a deep link carries a query. A deep link
     * with a null query does not open it either, because the null check must pass before isEmpty.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isFirstIn) {
            isFirstIn = false
            if (!jumpWithScheme || (dpSearchWord != null && dpSearchWord!!.isEmpty())) {
                showInput()
            }
        }
    }

    /**
     * Chooses top bar padding from the split ratio. The 4:6 and 5:5 splits use 20 dp and 24 dp. In
     * a 6:4 split a LARGE window also uses 20 dp and 24 dp and any other window 40 dp on each
     * side. An unsplit window follows changeWindowType. The padding is applied in every case.
     */
    override fun onWindowTypeChange(
        isInMultiWindowMode: Boolean,
        windowType: WindowType,
        windowSplitType: WindowSplitType
    ) {
        when (windowSplitType) {
            WindowSplitType.WINDOW_NOT_SPLIT -> changeWindowType(windowType)
            WindowSplitType.WINDOW_SPLIT_46 -> {
                arrowStart = 20.getDp()
                arrowEnd = 24.getDp()
            }
            WindowSplitType.WINDOW_SPLIT_55 -> {
                arrowStart = 20.getDp()
                arrowEnd = 24.getDp()
            }
            WindowSplitType.WINDOW_SPLIT_64 -> {
                if (windowType == WindowType.LARGE) {
                    arrowStart = 20.getDp()
                    arrowEnd = 24.getDp()
                } else {
                    arrowStart = 40.getDp()
                    arrowEnd = 40.getDp()
                }
            }
            else -> {
            }
        }
        binding.llTop.setPadding(arrowStart, 0, arrowEnd, 0)
    }

    /**
     * Runs a search for word. searchType is the location label, such as originalQuery or
     * defaultWords, used for history, statistics and the word-source value.
     */
    fun searchWord(
        word: String,
        rankWord: RankWord?,
        searchType: String
    ) {
        // Without network it shows a toast and returns before anything is stored or shown.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(
                AppContextHolder.getInstance().appContext,
                R.string.yoli_feeds_error_no_net,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        (ServiceRouter.getService(IHomeService::class.java) as IHomeService).run {
            if (!getHomeConfig().isReady()) {
                releaseHome()
            }
        }
        //H5 地址
        if (BuildFlags.isDebug && URLUtil.isNetworkUrl(word)) {
            H5Navigator.openDetail(this, word, null, "search", true, false)
            return
        }

        viewModel.lastUserSetSearchWord.isProcessed = false
        // A missing rank word id becomes emptyID. A missing source is taken from the search engine
        // config and falls back to yoli when that is empty too.
        val id = if (rankWord?.id.isNullOrEmpty()) "emptyID" else rankWord?.id
        val source = if (rankWord?.source.isNullOrEmpty()) {
            val params = mutableMapOf<String?, String?>()
            SearchEngineConfigManager.addSourceToParams(params)
            val configSource = params["source"]
            if (configSource.isNullOrEmpty()) "yoli" else configSource
        } else {
            rankWord?.source
        }
        // 关键字入库
        viewModel.addHisWord(word, id, source, searchType)
        // Drops the searched word from the exposure records; only the first match is removed.
        val it = exposureHistoryList.iterator()
        while (it.hasNext()) {
            val historyWord = it.next()
            if (historyWord.word == word) {
                it.remove()
                exposedHistorySet.remove(word)
                historySet.remove(word)
                break
            }
        }
        currentSearchKeyword = word
        viewModel.searchLocation = searchType
        //重新设置一下输入框内容
        setInputTextViewContent(word)
        val type = rankWord?.jumpType ?: ""
        fromLandingPage = false
        // Rank words of type h5 or deeplink open their target, and no search request or result
        // page follows.
        if (type == "h5" || type == "deeplink") {
            JumpHelper.jump(rankWord!!.jumpValue, this)
            fromLandingPage = true
        }
        if (!fromLandingPage) {
            viewModel.startSearch(
                word, source, rankWord?.rank?.rankType ?: ""
            )
            uiStateManager.switchUI(UIState.RESULT, null)
        }
        // The real-time helper gets the word, its source and a new request id even when a landing
        // page was opened.
        SearchRealTimeDataHelper.searchWord = word
        SearchRealTimeDataHelper.wordFrom = getWordFrom(searchType)
        SearchRealTimeDataHelper.searchId = generateNewRequestId()
        resetExposure()
    }

    /**
     * Reloading is off only when coming from long video through a box click; any other entry may
     * fetch dark words from the channel tabs.
     */
    private fun enableReloadDarkWord(): Boolean {
        return !(from == "longVideo"
                && searchClickType == "search_click_type_box")
    }

    private fun resetExposure() {
        listExposure?.reset()
    }

    /**
     * Delegates to the navigation manager, the same value the debounced stream passes to
     * suggestion loading.
     */
    fun getSuggestWhichOn(): UIState {
        return uiStateManager.getSuggestWhichOn()
    }

    /**
     * 5001 is also the page id sent with the dark word show reports.
     */
    override fun trackPageID(): String {
        return "5001"
    }
}
