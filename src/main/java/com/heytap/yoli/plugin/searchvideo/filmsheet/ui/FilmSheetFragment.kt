/*
 * Fragment for a film sheet page that shows a collapsing header image, a list of videos, a
 * favorite toggle and load-state screens. onCreate reads the arguments into the view model and
 * registers for network changes. onCreateView builds the header, favorite button, list and
 * observers, and onViewCreated starts the first load. The view model then drives the UI through
 * three channels: list data fills the header and adapter, an integer state switches between the
 * main view and state pages, and a favorite flow restyles the button. The shared scrollFraction,
 * taken from the app bar offset and saved across recreation, sets the header colors, alphas and
 * status bar style.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.garberex.appcompat.snackbar.COUISnackBar
import com.google.android.material.appbar.AppBarLayout
import com.heytap.common.image.utils.BitmapUtilsKt
import com.heytap.common.utils.getDp
import com.heytap.common.utils.updateMargin
import com.heytap.longvideo.framework.app.FilmFragment
import com.heytap.longvideo.framework.utils.CurrentDevice
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.framework.utils.recyclerview.RecycleMemoryManager
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.provide.connector.ILongvideoService
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.GammaColorEvaluator
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ListItemFadeUtil
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.longvideo.datalist.viewmodel.FilmSheetCollectionCache
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmSheetFragmentBinding
import com.heytap.yoli.plugin.searchvideo.filmsheet.adapter.FilmSheetAdapter
import com.heytap.yoli.plugin.searchvideo.filmsheet.adapter.holder.IViewHolderListener
import com.heytap.yoli.plugin.searchvideo.filmsheet.report.FilmSheetExposedManager
import com.heytap.yoli.plugin.searchvideo.filmsheet.report.FilmSheetStatUtils
import com.heytap.yoli.plugin.searchvideo.filmsheet.viewmodel.FilmSheetViewModel
import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean.FilmSheetBean
import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean.FilmSheetListBean
import app.AppContextHolder
import app.log4.YoliLog
import app.series.SeriesCollectReporter
import app.service.ServiceRouter
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import longvideo.deeplink.DeeplinkParams

/**
 * 专辑列表
 *
 */
class FilmSheetFragment : FilmFragment(), IViewHolderListener,
    NetworkUtils.NetworkStateListener {

    private var _binding: YoliSearchvideoFilmSheetFragmentBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, so every
     * view access must stay inside the view's lifetime.
     */
    private val binding get() = _binding!!
    private var filmSheetAdapter: FilmSheetAdapter? = null
    /**
     * Collapse progress of the app bar, from 0 (expanded) to 1 (fully collapsed); restored in
     * onCreate and read by updateHeaderView and updateStatusBar.
     */
    private var scrollFraction = 0f
    private var snackBar: COUISnackBar? = null
    private val filmSheetViewModel by lazy {
        HeytapViewModelProviders.of(this).get(FilmSheetViewModel::class.java)
    }
    /**
     * Interpolates between the color pairs below using scrollFraction as the fraction.
     */
    private val argbEvaluator: GammaColorEvaluator = GammaColorEvaluator()
    private val normalColor: Int = ResourceUtils.getColor(R.color.transparent)
    private val collapsedColor: Int = ResourceUtils.getColor(R.color.film_sheet_toolbar_collapsed)

    private val blackColor: Int = ResourceUtils.getColor(R.color.film_sheet_back_black)
    private val whiteColor: Int = ResourceUtils.getColor(R.color.film_sheet_back_white)

    private var memoryManager: RecycleMemoryManager? = null

    private var exposedManager: FilmSheetExposedManager? = null

    /**
     * Kept in a field so onDestroyView can remove the same instance it added.
     */
    private var appBarOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    // 收藏夹深链地址
    internal val collectDeepLink = "yoli://yoli.com/mine_tab_yoli/collect"

    /**
     * Shared by the star icon and the text. The guards run in order (throttle, network, login),
     * and any failed guard ends the click before the view model is touched; otherwise the current
     * favorite value is inverted and sent to the view model.
     */
    private val favoriteClickListener: View.OnClickListener = View.OnClickListener {
        if (ClickThrottle.isWithinInterval(500)) {
            return@OnClickListener

        }
        // 没网
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.yoli_toast_no_network_text)
            return@OnClickListener
        }
        // 未登录
        if (!ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid()) {
            // When the session is not valid, the host context is handed to the login service's
            // isLoginRequired and the toggle is skipped.
            ServiceRouter.getService(IUniformLoginService::class.java).isLoginRequired(context as Activity?)
            return@OnClickListener
        }

        lifecycleScope.launch {
            filmSheetViewModel.updateFavoriteStatus(!filmSheetViewModel.favoriteStatus.value)
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    /**
     * 设置收藏图标阴影
     */
    private fun enableFavoriteStarShadow() {
        // The star gets a software layer, so its layer paint, which carries the shadow layer, is
        // used when that layer is drawn.
        binding.favoriteStar.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val p = Paint()
        p.setShadowLayer(4f, 0f, 0f, Color.parseColor("#40000000"))
        binding.favoriteStar.setWillNotDraw(false)
        binding.favoriteStar.setLayerPaint(p)
    }

    /**
     * The init calls need the binding, so inflation comes first; initHeaderView runs before
     * initRecyclerView, so its first updateHeaderView sees no adapter and treats the data as not
     * loaded.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = YoliSearchvideoFilmSheetFragmentBinding.inflate(inflater, container, false)

        initHeaderView()
        initFavoriteView()
        initRecyclerView()
        initObserver()

        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStateView()
        // The state view is set up here instead of in onCreateView because mStateView and the
        // reload hook are used only after the base onViewCreated has run.
        mStateView.setLoadingMaskDrawableId(R.drawable.yoli_searchvideo_film_sheet_loading_mask)
        initData()
        // The floating buoy view is attached to the activity's decor view only when a window
        // exists and the view model asks for it.
        if (activity != null) {
            // 需要时在页面上展示浮标
            if (activity?.window != null && filmSheetViewModel.isNeedShowBuoyBrand()) {
                ServiceRouter.getService(ILongvideoService::class.java).createLongvideoView(
                    requireActivity(),
                    requireActivity().window.decorView as ViewGroup,
                    trackPageID()
                )
            }
        }
    }

    override fun getStateViewContainer(): View = binding.stateRootView

    /**
     * 获取页面共有信息，埋点使用
     */
    internal fun getSourcePageInfoEntity() =
        SourcePageInfoEntity("100021", filmSheetViewModel.sourcePageInfoEntity)

    /**
     * The toolbar is left as it is here; only the main header block and the list are hidden.
     */
    private fun hideMainView() {
        if (binding.mainLayout.visibility != View.GONE) {
            binding.mainLayout.visibility = View.GONE
        }
        if (binding.recyclerView.visibility != View.GONE) {
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * The state is set to 1 before the request so the loading placeholder appears when the list is
     * still empty.
     */
    private fun initData() {
        filmSheetViewModel.loadStateViewModel.setState(1)
        filmSheetViewModel.getFilmSheetListData()
    }

    private fun initFavoriteView() {
        binding.favoriteStar.setOnClickListener(favoriteClickListener)
        enableFavoriteStarShadow()
        binding.favoriteText.setOnClickListener(favoriteClickListener)
        // INVISIBLE rather than GONE keeps the button in layout, so the doOnLayout wait in
        // initFavoriteMargin can finish and then reveal it at its final position.
        binding.favorite.visibility = View.INVISIBLE
        initFavoriteMargin()
    }

    private fun initHeaderView() {
        ImmersiveUtils.applyImmersive(requireActivity(), true)
        binding.titleView.alpha = 0f
        // 工具栏顶部留出状态栏高度
        binding.toolBar.setPadding(0, CurrentDevice.getStatusBarHeight(), 0, 0)
        binding.imgBack.setOnClickListener {
            requireActivity().finish()
        }
        if (binding.mainLayout.visibility != View.GONE) {
            binding.mainLayout.visibility = View.GONE
        }
        // 监听滑动状态
        appBarOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                appBarLayout?.let {
                    if (it.totalScrollRange == 0) {
                        return
                    }
                    val cur = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                    if (scrollFraction == cur) {
                        return
                    }
                    scrollFraction = cur
                    if (scrollFraction > 1f) {
                        scrollFraction = 1f
                    }

                    updateStatusBar()
                    updateHeaderView()
                }
            }
        }
        // Applies the current scrollFraction, which may have been restored in onCreate, before any
        // offset callback arrives.
        updateHeaderView()
        binding.appBarLayout.addOnOffsetChangedListener(appBarOffsetChangedListener)
    }

    private fun initObserver() {
        // Both observers are tied to the view lifecycle, so they stop at onDestroyView and are
        // added again when the view is recreated.
        filmSheetViewModel.filmSheetLiveData.observe(viewLifecycleOwner) {
            updateFilmSheetView(it)
        }

        filmSheetViewModel.loadStateViewModel.state.observe(viewLifecycleOwner) {
            updateViewByState(it)
        }

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and it
        // restarts the collection each time it returns to that state.
        viewLifecycleOwner.lifecycleScope.launch {
            // 收藏按钮状态的flow
            filmSheetViewModel.favoriteStatus.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { isFavorite ->
                updateUIByFavoriteStatus(isFavorite)
            }
        }
    }

    /**
     * Must run before anything reads albumListCode or the source page info; onCreate calls it
     * after setting up the exposure manager.
     */
    private fun initParams() {
        filmSheetViewModel.initParamsFromBundle(arguments)
        initPageStayData(true, getSourcePageInfoEntity())
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager =
            RecyclerViewLayoutManagers.orientedLinearFactory(RecyclerView.VERTICAL, false)
                .create(binding.recyclerView)
        // exposedManager is already created here, because onCreate runs before onCreateView; a
        // null albumListCode is passed as an empty string.
        val adapter = FilmSheetAdapter(this)
        exposedManager?.initExpose(adapter, getSourcePageInfoEntity(),
            filmSheetViewModel.albumListCode?:"")
        filmSheetAdapter = adapter
        binding.recyclerView.adapter = filmSheetAdapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // On each scroll, the fade helper is given the list and the divider line.
                ListItemFadeUtil.applyFadeForRecycler(
                    recyclerView,
                    binding.dividerLine
                )
            }
        })
        // Kept as a field and also added as a scroll listener for the list.
        memoryManager = RecycleMemoryManager(this)
        binding.recyclerView.addOnScrollListener(memoryManager!!)
    }

    /**
     * The click is reported with the list position and album code before the deeplink jump; the
     * same position-tagged entity goes into the jump parameters.
     */
    override fun onFilmSheetItemClick(filmSheetBean: FilmSheetBean, position: Int) {
        val sourcePageInfoEntity = getSourcePageInfoEntity()
        sourcePageInfoEntity.setPosition(position.toString())
        // 专辑列表Code
        val albumListCode = filmSheetViewModel.albumListCode?:""
        FilmSheetStatUtils.reportClick(filmSheetBean, position, albumListCode, sourcePageInfoEntity)

        // 内链
        JumpHelper.jump(filmSheetBean.dpLink, requireContext(),
            DeeplinkParams.buildDeeplink(null, sourcePageInfoEntity))
    }

    override fun onConnected(
        lastNetworkType: NetworkUtils.NetworkType,
        networkType: NetworkUtils.NetworkType
    ) {
        // Reloads only when the adapter exists and is empty; before the view is created itemCount
        // is null, null == 0 is false, and so nothing loads.
        if (filmSheetAdapter?.itemCount == 0) {
            initData()
        }
    }

    override fun onDisconnected() {
    }

    private fun showMainView() {
        if (binding.mainLayout.visibility != View.VISIBLE) {
            binding.mainLayout.visibility = View.VISIBLE
        }
        if (binding.toolBar.visibility != View.VISIBLE) {
            binding.toolBar.visibility = View.VISIBLE
        }
        if (binding.recyclerView.visibility != View.VISIBLE) {
            binding.recyclerView.visibility = View.VISIBLE
        }
        updateHeaderView()
    }

    /**
     * Any earlier snackbar is dismissed and any toast is cancelled first, so only one tip is
     * shown. Adding a favorite shows a snackbar whose action opens the collection deeplink with
     * tab=filmSheet and reports the shown icon; removing one shows a plain text toast.
     */
    internal fun showFavoriteStatusChangeTips(isFavorite: Boolean) {
        snackBar?.dismiss()
        ToastUtils.cancelToast()
        val text: String
        if (isFavorite) {
            snackBar?.dismiss()
            // 3000 and getDp(110) are passed straight to COUISnackBar.make; an activity that is
            // missing gives an empty message.
            snackBar = COUISnackBar.make(binding.filmSheetRootView, activity?.getString(
                R.string.yoli_collected_toast_text) ?: "", 3000, getDp(110)).apply {
                setOnAction(R.string.yoli_collected_toast_click) {
                    JumpHelper.jump(collectDeepLink, activity, CommonDeeplink.Builder().setParams(
                        mutableMapOf<String, String?>("tab" to "filmSheet")))
                    SeriesCollectReporter.reportCollectIconShown(getSourcePageInfoEntity(), collectDeepLink, null)
                }
            }
            snackBar?.show()
        } else {
            text = activity?.getString(R.string.yoli_collect_cancel_toast_text) ?: ""
            ToastUtils.showTextToast(text)
        }
    }

    /**
     * The header image loads in a view-scoped coroutine, so the titles and list are set at once
     * without waiting for image decoding.
     */
    private fun updateFilmSheetView(bean: FilmSheetListBean) {
        viewLifecycleOwner.lifecycleScope.launch {
            // 设置头图
            setupHeadImg(bean)
        }

        // 专辑标题
        binding.titleView.text = bean.albumListTitle
        // The same title goes to the collapsed toolbar title and to the expanded header name.
        binding.tvSheetName.text = bean.albumListTitle

        // 副标题
        binding.tvSheetSubTitle.text = if (bean.albumListSubTitle.hasText()) {
            // Subtitle order: the explicit subtitle, then, if the list is not empty, a formatted
            // total. Example: no subtitle, 12 details and totalItemSize 30 give the string
            // formatted with "30", so the count comes from totalItemSize and not from the list
            // size.
            bean.albumListSubTitle
        } else if (bean.albumDetails.orEmpty().isNotEmpty()) {
            ResourceUtils.getFormattedString(R.string.yoli_film_sheet_tv_total, bean.totalItemSize.toString())
        } else {
            ""
        }

        // 专辑视频列表
        bean.albumDetails?.let {
            // A null detail list leaves the adapter's current data in place.
            filmSheetAdapter?.setData(it)
        }
    }

    /**
     * 状态页点击重新加载
     */
    private fun initStateView() {
        // Reload from an error or empty page runs the same path as the first load.
        setOnReloadListener {
            initData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
        savedInstanceState?.let {
            // Restored before the views are built, so the first updateHeaderView in onCreateView
            // already uses the saved collapse progress.
            scrollFraction = it.getFloat(SCROLL_FRACTION)
        }

        exposedManager = FilmSheetExposedManager()
        // Unregistered in onDestroy, so it stays registered while the view is recreated.
        NetworkUtils.registerNetworkStatusChangedListener(this)
        // 初始化必须参数
        initParams()
    }

    /**
     * 设置滚动当前头图
     */
    private suspend fun setupHeadImg(bean: FilmSheetListBean) {
        // The work runs on the IO dispatcher, and every view change switches to Main. success
        // counts only once a view has been updated, so every path that updates no view (no
        // context, no albumListCode, no usable image URL, a null result or a null bitmap) ends in
        // the default header image.
        withContext(Dispatchers.IO) {
            var success = false
            if (context != null) {
                val fragment = this@FilmSheetFragment
                val albumListCode = filmSheetViewModel.albumListCode
                if (albumListCode != null) {
                    // 没有背景图时，根据视频列表图片生成头图
                    if (bean.backgroundImage.isNullOrEmpty()) {

                        // The cache is keyed by albumListCode; the pair's first drawable goes to
                        // the top image and the second becomes the root background.
                        val cachePair = FilmSheetCollectionCache.getFilmSheetHeadImages(albumListCode)
                        if (cachePair != null) {
                            YoliLog.debug(TAG, "setupHeadImg hit cache")
                            success = true
                            // 命中内存缓存
                            withContext(Dispatchers.Main) {
                                fragment.binding.imgTop.setImageDrawable(cachePair.first)
                                fragment.binding.filmSheetRootView.background = cachePair.second
                            }
                            // Leaves the IO block at once; success is already true, so the default
                            // image below is skipped.
                            return@withContext
                        }

                        // 遍历视频列表，从第一个有图片的视频中获取图片
                        bean.albumDetails?.firstOrNull { it.imageHorizontal.isNullOrEmpty().not() }?.imageHorizontal?.let { url ->
                            val getHeadImgResult = FilmSheetViewModel.getHeadImg(url)
                            if (getHeadImgResult != null) {
                                // 写入缓存
                                FilmSheetCollectionCache.cacheFilmSheetHeadImages(albumListCode, getHeadImgResult)

                                withContext(Dispatchers.Main) {
                                    // 生成图像成功
                                    success = true
                                    fragment.binding.imgTop.setImageDrawable(getHeadImgResult.first)
                                    fragment.binding.filmSheetRootView.background = getHeadImgResult.second
                                }
                            }
                        }
                    } else {
                        // 加载媒体背景图片
                        bean.backgroundImage?.let { bgImg ->
                            val bitmap = BitmapUtilsKt.getBitmap(
                                AppContextHolder.getInstance().appContext, bgImg, 720, 406
                            )
                            bitmap?.let {
                                withContext(Dispatchers.Main) {
                                    success = true
                                    fragment.binding.imgTop.setImageBitmap(it)
                                }
                            }
                        }
                    }
                }
            }

            if (!success) {
                // 没有生成渐变图片，则用默认的渐变进行填充
                withContext(Dispatchers.Main) {
                    // This refers to binding, not fragment.binding; the view-scoped launch is
                    // cancelled before this runs if the view was destroyed while IO work ran.
                    binding.imgTop.setImageResource(R.drawable.yoli_searchvideo_film_sheet_default_head_bg)
                }
            }
        }
    }

    /**
     * On every resume the favorite state is read again from the shared collection cache and pushed
     * to both the view model and the button. A null album code is looked up as an empty string.
     */
    override fun onFragmentResume(hidden: Boolean) {
        super.onFragmentResume(hidden)
        // 从缓存同步收藏状态
        val albumCode = filmSheetViewModel.albumListCode ?: ""
        val isCollected = FilmSheetCollectionCache.isAlbumCollected(albumCode)
        filmSheetViewModel.setFavoriteStatus(isCollected)
        updateUIByFavoriteStatus(isCollected)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under SCROLL_FRACTION and read back in onCreate.
        outState.putFloat(SCROLL_FRACTION, scrollFraction)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener must be removed while the binding still exists; after _binding is set to
        // null, the binding getter would throw.
        binding.appBarLayout.removeOnOffsetChangedListener(appBarOffsetChangedListener)
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    /**
     * 调整收藏按钮位置
     */
    private fun initFavoriteMargin() {
        // Waits until both the back button and the favorite button have been laid out, because
        // their heights and the back button's top are needed. doOnLayout runs at once if a view is
        // already laid out. Example: status bar 80, imgBack.top 10 and heights 48 and 32 give a
        // top margin of 80 + 10 + 8 = 98, which centers the favorite button vertically on the back
        // button.
        viewLifecycleOwner.lifecycleScope.launch {
            // 等待返回按钮和收藏按钮完成布局
            val imgBackLayout = async {
                suspendCancellableCoroutine<Unit> { continuation ->
                    binding.imgBack.doOnLayout { continuation.resume(Unit) }
                }
            }
            val favoriteLayout = async {
                suspendCancellableCoroutine<Unit> { continuation ->
                    binding.favorite.doOnLayout { continuation.resume(Unit) }
                }
            }
            awaitAll(imgBackLayout, favoriteLayout)
            binding.favorite.updateMargin(
                0,
                CurrentDevice.getStatusBarHeight() + binding.imgBack.top + ((binding.imgBack.height - binding.favorite.height)/2),
                0,
                0
            )
            // 调整完成后显示收藏按钮
            binding.favorite.visibility = View.VISIBLE
        }
    }

    /**
     * albumListCode is sent as pageValue, or an empty string when it is null.
     */
    override fun getStatMap(): MutableMap<String, String> {
        // 组织必传参数
        return mutableMapOf("pageValue" to (filmSheetViewModel.albumListCode?:""))
    }

    /**
     * Passes the view lifecycle owner to the adapter's onPause.
     */
    override fun onPause() {
        super.onPause()
        filmSheetAdapter?.onPause(viewLifecycleOwner)
    }

    /**
     * 更新头部视图
     */
    private fun updateHeaderView() {
        // In night mode the back icon is always white and the toolbar color is not changed. In
        // light mode with no list data, the icon stays black.
        if (COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().appContext)) {
            // 暗黑模式
            binding.imgBack.setImageDrawable(tintDrawable(ResourceUtils.getColor(R.color.white)))
        } else {
            if (hasLoadedData()) {
                // With data in light mode, the toolbar goes from normalColor to collapsedColor.
                // Example: at 0.5 the toolbar is halfway, and the icon is black with alpha 0.5.
                val color = argbEvaluator.evaluate(scrollFraction, normalColor, collapsedColor) as Int
                // 浅色模式
                binding.toolBar.setBackgroundColor(color)

                // 滑动比例较小时返回图标颜色渐变
                if (scrollFraction < 0.3f) {
                    // Below 0.02 the icon is plain white. From 0.02 up to 0.3 it is blended from
                    // whiteColor toward blackColor at full alpha, and from 0.3 it is black with
                    // alpha equal to scrollFraction.
                    val backColor = if (scrollFraction < 0.02f) {
                        ResourceUtils.getColor(R.color.white)
                    } else {
                        argbEvaluator.evaluate(scrollFraction, whiteColor, blackColor) as Int
                    }
                    binding.imgBack.setImageDrawable(tintDrawable(backColor))
                    binding.imgBack.alpha = 1f
                } else {
                    // 固定色值
                    binding.imgBack.setImageDrawable(tintDrawable(ResourceUtils.getColor(R.color.black)))
                    binding.imgBack.alpha = scrollFraction
                }
            } else {
                binding.imgBack.setImageDrawable(tintDrawable(ResourceUtils.getColor(R.color.black)))
            }
        }
        // Cross-fades the expanded header against the toolbar title: at 0.25 the header has alpha
        // 0.75 and the title 0.25.
        binding.mainLayout.alpha = (1 - scrollFraction)
        binding.titleView.alpha = scrollFraction
    }

    private fun updateStatusBar() {
        activity?.window?.decorView?.let {
            // Below 0.7 the status bar dark-mode flag is always true; from 0.7 on, it follows the
            // app's dark mode setting.
            if (scrollFraction < 0.7f) {
                ImmersiveUtils.setViewDarkMode(it,true)
            } else {
                ImmersiveUtils.setViewDarkMode(it, AppUtilsVideo.isDarkMode(context))
            }
        }
    }

    /**
     * Maps the load state to views: 0 hides everything, 1 shows the loading placeholder only while
     * the list is empty, 2 shows the main view, 3, 4 and 5 hide it and show the empty,
     * network-error and no-network pages, 10, 11, 12 and 14 change nothing, and any other value
     * hides everything.
     */
    private fun updateViewByState(state: Int) {
        when (state) {
            0 -> {
                hideMainView()
                hideStateView()
            }
            1 -> {
                if (!hasLoadedData()) {
                    showLoadingPlaceHolderView()
                }
            }
            2 -> {
                showMainView()
                hideStateView()
            }
            3 -> {
                hideMainView()
                showEmptyView()
            }
            4 -> {
                hideMainView()
                showNetworkErrorView()
            }
            5 -> {
                hideMainView()
                showNoNetworkView()
            }
            10, 11, 12, 14 -> {
            }
            else -> {
                hideMainView()
                hideStateView()
            }
        }
    }

    /**
     * 更新收藏状态 UI
     */
    internal fun updateUIByFavoriteStatus(isFavorite: Boolean) {
        // The text is always white. Favorited means dimmed text at 0.54 alpha and a hidden star;
        // otherwise the text is at full alpha and the star is shown.
        binding.favoriteText.setTextColor(resources.getColor(R.color.white))
        if (isFavorite) {
            binding.favoriteText.alpha = 0.54f
            binding.favoriteText.setText(R.string.yoli_collected_text)

            binding.favoriteStar.visibility = View.INVISIBLE
        } else {
            binding.favoriteText.alpha = 1f
            binding.favoriteText.setText(R.string.yoli_collect_text)

            binding.favoriteStar.visibility = View.VISIBLE
        }
    }

    /**
     * False until initRecyclerView has created the adapter and while it holds no items.
     */
    private fun hasLoadedData() = (filmSheetAdapter?.itemCount ?: 0) > 0

    private fun tintDrawable(color: Int): Drawable {
        // mutate gives this copy its own state, so the tint does not change other users of the
        // same back icon; a missing drawable throws at the !! below.
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.commoncomponent_title_btn_back_icon)
        val icon = DrawableCompat.wrap(drawable!!).mutate()
        DrawableCompat.setTint(icon, color)

        return icon
    }

    companion object {
        const val TAG = "FilmSheetFragment"
        /**
         * Bundle key for scrollFraction in the saved instance state.
         */
        private const val SCROLL_FRACTION = "scrollFraction"
    }
}
