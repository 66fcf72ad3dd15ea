/*
 * Hosts a web page for the award task center and other award pages in a web-detail activity, and
 * adjusts its title bar, icons and colours to the page's mode. Callers start it through launch(),
 * and onCreate reads the intent flags. initWebView then attaches an AwardsJsInterface and the
 * AwardsViewModel, but only when initJsInterface is set, so both may stay null and every use of
 * them is null-guarded. The share button opens a three-item popup whose choices open the rule
 * page, the credit detail or the prize record, and each choice reports a stat event. onResume and
 * onPause tell the page its visibility, and onResume also derives taskCenterId from the URL for
 * the stat calls.
 */
package com.heytap.longvideo.award

import com.heytap.yoli.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.garberex.appcompat.poplist.COUIPopupListWindow
import com.garberex.appcompat.poplist.PopupListItem
import com.heytap.common.utils.NetworkObserver
import com.heytap.mid_kit.common.player.playreport.H5CommonStat
import com.heytap.mid_kit.common.sp.AwardLocalStore
import com.heytap.mid_kit.common.stat_impl.AwardsStatUtils
import com.heytap.mid_kit.common.taskcenter.awards.AwardsJsInterface
import com.heytap.mid_kit.common.taskcenter.awards.AwardsViewModel
import com.heytap.mid_kit.common.uccredit.UCCreditAgentWrapper
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.DurationRecord2
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.h5.HtmlDetailActivityN

import app.log4.YoliLog

import h5helper.H5UrlHelper

import app.task2.PrizeRecordUrlHolder

import app.AppContextHolder

@Route(path = "/awards/task_center")
class AwardHtmlActivity : HtmlDetailActivityN() {
    companion object {
        private const val LOG_TAG = "AwardHtmlActivity"
        private const val TASK_CENTER_KEY = "video_task_center"
        private const val HTML_SUFFIX = ".html"
        private val SCHEME_PREFIX = "app://app.example"

        /**
         * Does nothing when activity is null. Otherwise it passes the arguments as intent extras
         * that onCreate and initWebView read back, and always sets support_melvomex to true.
         */
        fun launch(activity: Activity?, url: String?, isTaskCenter: Boolean, initJsInterface: Boolean, source: String?) {
            if (activity == null) return
            val intent = Intent(activity, AwardHtmlActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("support_melvomex", true)
            intent.putExtra("isTaskCenter", isTaskCenter)
            intent.putExtra("initJsInterface", initJsInterface)
            intent.putExtra("source", source)
            activity.startActivity(intent)
        }
    }

    /**
     * Set only in initWebView when initJsInterface is true, and cleared in onDestroy after it is
     * removed from the web view.
     */
    private var jsInterface: AwardsJsInterface? = null
    private var awardLocalStore: AwardLocalStore? = null

    /**
     * 积分弹窗管理
     */
    private lateinit var normalItemList: List<PopupListItem>
    /**
     * Built in onCreate after super.onCreate, so shareClick must not run before onCreate finishes.
     */
    private lateinit var normalPopupWindow: COUIPopupListWindow

    /**
     * Stays null unless initJsInterface is true, so the isFloatEntry checks below treat null as a
     * case of its own.
     */
    private var viewModel: AwardsViewModel? = null

    /**
     * 是否是任务中心
     */
    private var isTaskCenter = false

    private var initJsInterface = false

    /**
     * 统计数据
     */
    private var taskCenterId: String? = null
    private var awardUrl: String? = null
    private var awardSource: String? = null


    /**
     * For the task center, a floatEntry of exactly false gives true. A null or true value falls
     * back to "not night mode", so in day mode it is true and in night mode false. Pages that are
     * not the task center never fade.
     */
    override fun supportScrollTitleFade(): Boolean {
        if (isTaskCenter) {
            val floatEntry = viewModel?.isFloatEntry()
            return if (null != floatEntry && !floatEntry) {
                true
            } else {
                !COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())
            }
        }
        return false
    }

    override fun isCustomShareVisible(): Boolean {
        return isTaskCenter && !hideRightIcon
    }

    override fun shareClick(v: View) {
        // Each share click shows the popup and at once reports the stat for both the detail and
        // record items, before the user picks anything.
        normalPopupWindow.show(v)
        reportShareStats()
    }

    /**
     * The order of these items must match the position cases in initPopupWindow: 0 is rules, 1 is
     * credit detail, 2 is prize record.
     */
    private fun initPopupItems() {
        val items = ArrayList<PopupListItem>()
        with(resources) {
            items.add(PopupListItem(getString(R.string.award_prize_rule), true))
            items.add(PopupListItem(getString(R.string.award_coin_detail), true))
            items.add(PopupListItem(getString(R.string.award_prize_title), true))
        }
        normalItemList = items
    }

    private fun reportShareStats() {
        val ruleMap = hashMapOf(
            "event" to "20666607",
            "taskTitle" to "undefined",
            "buttonCoyp" to "查看明细",
            "buttonUrl" to "undefined",
            "contentList" to ""
        )
        jsInterface?.reportStat(ruleMap)
        val recordMap = hashMapOf(
            "event" to "20666607",
            "taskTitle" to "undefined",
            "buttonCoyp" to "领取记录",
            "buttonUrl" to PrizeRecordUrlHolder.prizeRecordUrl,
            "contentList" to ""
        )
        jsInterface?.reportStat(recordMap)
    }

    private fun initPopupWindow() {
        normalPopupWindow = COUIPopupListWindow(this).apply {
            setItemList(normalItemList)
            setDismissTouchOutside(true)
            // Runs the action for the tapped position, then dismisses the popup if it is still
            // showing. A position outside 0..2 only dismisses it.
            setOnItemClickListener { _, _, position, _ ->
                when (position) {
                    0 -> {
                        openRulePage()
                    }
                    1 -> {
                        showCreditDetail()
                    }
                    2 -> {
                        openPrizeRecord()
                    }
                }
                if (normalPopupWindow.isShowing) {
                    normalPopupWindow.dismiss()
                }
            }
        }
    }

    /**
     * 查看明细
     */
    private fun showCreditDetail() {
        // Opens the detail through the login JS interface from the base class, while the stat goes
        // through this activity's jsInterface. Either call is skipped when its object is null.
        getLoginJsInterface()?.openCreditDetail()
        //统计
        val recordMap = hashMapOf(
            "event" to "20666606",
            "taskTitle" to "undefined",
            "buttonCoyp" to "查看明细",
            "buttonUrl" to "undefined"
        )
        jsInterface?.reportStat(recordMap)
    }

    private fun openPrizeRecord() {
        jsInterface?.openNewPage(PrizeRecordUrlHolder.prizeRecordUrl)
        YoliLog.info(LOG_TAG, "AwardConstants.prizeRecord " + PrizeRecordUrlHolder.prizeRecordUrl)
        //统计
        val recordMap = hashMapOf(
            "event" to "20666606",
            "taskTitle" to "undefined",
            "buttonCoyp" to "领取记录",
            "buttonUrl" to PrizeRecordUrlHolder.prizeRecordUrl
        )
        jsInterface?.reportStat(recordMap)
    }

    private fun openRulePage() {
        // awardLocalStore is assigned only in initWebView for the task center, so this returns
        // early on other pages.
        if (awardLocalStore == null) return
        val actConfig = awardLocalStore?.readConfig()
        val taskCenterConfig = actConfig?.taskCenterConfig
        val ruleUrl = taskCenterConfig?.ruleUrl ?: ""
        if (TextUtils.isEmpty(ruleUrl)) {
            YoliLog.debug(LOG_TAG, "shareClick, url is empty")
        } else {
            // URLs that start with the app scheme prefix go to the in-app jump router. Any other
            // URL opens a new AwardHtmlActivity with no task-center flags and no JS interface.
            if (ruleUrl.startsWith(SCHEME_PREFIX)) {
                JumpHelper.openUrl(ruleUrl, this)
            } else {
                launch(this, ruleUrl, false, false, null)
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun initWebView() {
        super.initWebView()
        if (isCustomShareVisible()) {
            toolbar.setShareVisible(true)
        }

        // An explicit "source" extra wins, even when it is null. The inherited source is used only
        // when the extra is missing.
        awardSource = if (intent.hasExtra("source")) intent.getStringExtra("source") else source
        if (initJsInterface) {
            viewModel = HeytapViewModelProviders.of(this).get(AwardsViewModel::class.java)
            // The non-null assertions throw if jsApiProxy is null, and the viewModel was created
            // on the line above. The same object is added to the web view and to jsApiProxy, so
            // the page can reach it both ways.
            val interfaceRef = AwardsJsInterface(jsApiProxy!!, viewModel!!, awardSource)
            YoliLog.info(LOG_TAG, "initWebView,modelRef:%s", viewModel.toString())
            binding.webDetail.addJavascriptInterface(interfaceRef, interfaceRef.getJsName())
            // The ID set here may still be null. onResume sets it again once it is parsed from the
            // URL.
            interfaceRef.setTaskCenterID(taskCenterId)
            //使用到新的jsapi
            jsApiProxy?.addApi(interfaceRef)?.startProxy(true)
            jsInterface = interfaceRef
        }
        toolbar.setTitleVisible(true)
        if (isTaskCenter) {
            awardLocalStore = AwardLocalStore.getInstance()
            // A null viewModel, meaning no JS interface, counts as a float entry here (true).
            ImmersiveUtils.setViewDarkMode(
                window.decorView,
                viewModel?.isFloatEntry() ?: true
            )
            val colorId = if (COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())) {
                R.color.uc_credit_main_titlebar_bg_dark
            } else {
                R.color.uc_credit_main_titlebar_bg
            }
            toolbar.setTitleTextColor(getThemeColor(colorId))
            if (ComponentUtils.isForceDarkSupported() && isTaskCenter) {
                viewModel?.let { toolbar.setButtonForceDarkAllowed(it.isFloatEntry()) }
            }
        } else {
            val colorId = if (COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())) R.color.uc_credit_main_titlebar_bg_dark else R.color.uc_credit_main_titlebar_bg
            toolbar.setTitleTextColor(getThemeColor(colorId))
        }
        // The web view background uses the opposite colour pairing from the title text above: the
        // normal colour in night mode and the dark colour in day mode.
        val colorId = if (COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())) R.color.uc_credit_main_titlebar_bg else R.color.uc_credit_main_titlebar_bg_dark
        binding.webDetail.setBackgroundColor(getThemeColor(colorId))
    }

    override fun onShareAvailable() {
        if (isTaskCenter) {
            AwardsStatUtils.fire(this, SourcePageInfo("6001", -1, "-1", -1, -1), "20180134")
        }
    }

    private fun getThemeColor(colorId: Int): Int {
        return ContextCompat.getColor(this, colorId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        jsInterface?.dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        YoliLog.info(LOG_TAG, "onCreate")
        UCCreditAgentWrapper.initIfNeed(this)
        // A scheme jump forces task-center mode and the JS interface on, and writes them back into
        // the intent so the reads below see them.
        if (intent.getBooleanExtra("jump_with_scheme", false)) {
            intent.putExtra("support_melvomex", true)
            intent.putExtra("isTaskCenter", true)
            intent.putExtra("initJsInterface", true)
        }

        // These flags are read before super.onCreate, so any override the base onCreate reaches
        // already sees the right mode.
        isTaskCenter = intent.getBooleanExtra("isTaskCenter", false)
        initJsInterface = intent.getBooleanExtra("initJsInterface", false)
        hideRightIcon = intent.getBooleanExtra("hideRightIcon", false)
        super.onCreate(savedInstanceState)

        installToast?.notShowFinish()
        val url = if (intent.hasExtra("url")) intent.getStringExtra("url") else this.url
        initUrl(url)
        initPopupItems()
        initPopupWindow()

        // viewModel is null unless the base onCreate already ran initWebView with initJsInterface
        // set, so restoring state may be skipped.
        viewModel?.initParamByBundle(savedInstanceState)

        // Uses the URL after normalization in initUrl, not the raw extra.
        setPageParams(pageValue = awardUrl)
    }

    private fun initUrl(inputUrl: String?) {
        awardUrl = H5UrlHelper.normalizeUrl(inputUrl)
    }

    override fun supportTitleBarAnimation(): Boolean {
        if (isTaskCenter) {
            val floatEntry = viewModel?.isFloatEntry()
            // In task-center mode a floatEntry of exactly false turns off the title-bar animation.
            // In every other case the base class decides.
            if (null != floatEntry && !floatEntry) {
                return false
            }
        }
        return super.supportTitleBarAnimation()
    }

    override fun onDestroy() {
        YoliLog.info(LOG_TAG, "onDestroy")
        // Releases the interface and removes it from the web view by the same JS name it was added
        // under, before the base class tears down.
        jsInterface?.let {
            it.onDestroy()
            binding.webDetail.removeJavascriptInterface(it.getJsName())
            jsInterface = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        YoliLog.info(LOG_TAG, "onPause")
        if (isTaskCenter) {
            try {
                // Calls the page's onVisibleShow(false). An exception is logged and does not stop
                // the pause.
                binding.webDetail.loadUrl("javascript:onVisibleShow(false)")
            } catch (e: Exception) {
                YoliLog.error(LOG_TAG, "onPause,loadUrl fail,e:%s", e.toString())
            }
        }
    }

    private var hideRightIcon = false

    override fun onResume() {
        super.onResume()
        YoliLog.info(LOG_TAG, "onResume")
        if (isTaskCenter) {
            try {
                binding.webDetail.loadUrl("javascript:onVisibleShow(true)")
            } catch (e: Exception) {
                YoliLog.error(LOG_TAG, "onResume,loadUrl fail,e:%s", e.toString())
            }

            // Example: for ".../video_task_center/abc123.html?x=1", indexEnd points at ".html" and
            // the last "/" before it gives indexStart, so taskCenterId becomes "abc123". Without
            // ".html" the ID is left as it was. Without a slash, lastIndexOf returns -1 and the
            // substring starts at 0.
            if (awardUrl!!.contains(TASK_CENTER_KEY)) {
                val indexEnd = awardUrl!!.indexOf(HTML_SUFFIX)
                val indexStart = awardUrl!!.lastIndexOf("/", indexEnd)
                if (indexEnd >= 0) {
                    taskCenterId = awardUrl!!.substring(indexStart + 1, indexEnd)
                }
            }
            jsInterface?.setTaskCenterID(taskCenterId)
            H5CommonStat.contentPageEnter(awardUrl, taskCenterId, awardSource, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onTitleBarScroll(tabType: String, progress: Float) {
        if (isTaskCenter) {
            // Only tab type "2" recolours the title. Example: in day mode a progress of 0.3 gives
            // the primary colour, a hidden top line and dark-mode status content. A progress of
            // 0.5 gives the secondary colour and a visible line. In night mode the colour stays
            // primary.
            if (tabType == "2") {
                val textColor = if (COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())) {
                    HtmlDetailActivityN.getPrimaryIconColor()
                } else {
                    if (progress <= 0.4f) {
                        HtmlDetailActivityN.getPrimaryIconColor()
                    } else {
                        HtmlDetailActivityN.getSecondaryIconColor()
                    }
                }
                binding.topLine.visibility = if (progress <= 0.4f) View.INVISIBLE else View.VISIBLE
                toolbar.setTitleTextColor(textColor)
                toolbar.setTitleTextAlpha(1f)
                if (!COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())) {
                    ImmersiveUtils.setViewDarkMode(
                        window.decorView,
                        progress <= 0.4f
                    )
                }
            }
            // The icons switch only when the JS interface exists. They are dark in night mode or
            // while progress is at most 0.4, and light otherwise.
            jsInterface?.let {
                if (COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext()) || progress <= 0.4f) {
                    toolbar.setDarkIcons()
                } else {
                    toolbar.setLightIcons()
                }
            }
        }
    }

    override fun getImmersiveIconRes(immersiveType: String): Int {
        // Offline takes the default icon first. Next, the task center with a floatEntry of exactly
        // false uses the dark "more" icon. Otherwise types "1".."8" get the light icon, and any
        // other type returns 0.
        return if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            getDefaultIconRes()
        } else if (isTaskCenter && false == viewModel?.isFloatEntry()) {
            R.drawable.uc_credit_titlebar_more_dark
        } else when (immersiveType) {
            "1", "2", "3", "4", "5", "6", "7", "8" -> R.drawable.uc_credit_titlebar_more_light
            else -> 0
        }
    }

    override fun getScrollIconRes(immersiveType: String, progress: Float, isFavoured: Boolean): Int {
        // Same order of checks as getImmersiveIconRes, but the offline and non-float task-center
        // cases both use getDarkIconRes, which picks its icon by night mode.
        return if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            getDarkIconRes()
        } else if (isTaskCenter && false == viewModel?.isFloatEntry()) {
            getDarkIconRes()
        } else  when (immersiveType) {
            "1", "2", "3", "4", "5", "6", "7", "8" -> R.drawable.uc_credit_titlebar_more
            else -> 0
        }
    }

    override fun getDarkIconRes(): Int =
        if (COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())) {
            R.drawable.uc_credit_titlebar_more_night
        } else R.drawable.uc_credit_titlebar_more

    override fun getTitleBarColor(tabType: String?): Int {
        // Offline and task-center pages use the same night/day colour pair. Only online pages
        // outside the task center defer to the base class.
        return if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            if (COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())) HtmlDetailActivityN.getPrimaryIconColor()
            else HtmlDetailActivityN.getSecondaryIconColor()
        } else if (isTaskCenter) {
            if (COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())) HtmlDetailActivityN.getPrimaryIconColor()
            else HtmlDetailActivityN.getSecondaryIconColor()
        } else {
            super.getTitleBarColor(tabType)
        }
    }

    /**
     * Left empty on purpose, so the base class's duration summary is not run for this page.
     */
    override fun onSummarize(durationRecord2: DurationRecord2, contentEnterTime: Long, contentLeaveTime: Long) {
    }

    fun isTaskCenterPage(): Boolean {
        return isTaskCenter
    }
}
