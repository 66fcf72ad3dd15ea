/*
 * Hosts the history screen: it reads the video type and tab from the intent, puts a
 * HistoryContainerFragment into the frame container, and switches the toolbar menu between browse
 * and edit modes. Control runs both ways: menu taps and back presses are forwarded to the
 * fragment, and the fragment calls back through IHistoryUIControl (setEditUI, setEditAllSelect,
 * setEditHistoryEnabled, setTitle). Menu items are only captured in onPrepareOptionsMenu, so menu
 * updates that run before then are skipped through the safe calls. The catch-film item's
 * visibility depends on edit state, launch source and video type, and its red dot follows
 * ZhuiViewModel.updateInfo.
 */
package com.heytap.yoli.plugin.mine.ui.history

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.checkbox.COUICheckBox
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.mid_kit.common.base.RotatableActivity
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabActivityMimeHistoryBinding
import com.heytap.yoli.plugin.mine.report.reportZhui
import com.heytap.yoli.plugin.mine.util.HistoryRedDot
import com.heytap.yoli.plugin.mine.viewmodel.ZhuiViewModel
import app.service.ServiceRouter
import app.video.type.VideoTypes

@Route(path = "/mine_tab_yoli/history")
class HistoryActivity : IHistoryUIControl, RotatableActivity() {
    /**
     * Replaced in onCreate by the normalized "videoType" extra, then passed to the fragment and
     * used to hide the catch-film item for "shortVideo".
     */
    private var showType = "all"
    var tab: String? = null

    private var mCancelMenu: MenuItem? = null
    private var catchFilmMenu: MenuItem? = null
    /**
     * Set in onPrepareOptionsMenu from jumpType == "inApp", not from the "fromMine" extra, which
     * only goes to the fragment.
     */
    private var fromMine: Boolean = false

        /**
     * True:编辑模式
     */
    private var mIsEdit = false

    /**
     * Both setters refresh the catch-film item, so a change to either flag is applied at once.
     */
    private fun setFromMine(fromMine: Boolean) {
        this.fromMine = fromMine
        updateCatchFilmMenu()
    }

    private fun setMIsEdit(mIsEdit: Boolean) {
        this.mIsEdit = mIsEdit
        updateCatchFilmMenu()
    }

    private var mToolbar: COUIToolbar? = null

    private var mSelectMenu: MenuItem? = null
    private var mEditMenu: MenuItem? = null

    lateinit var mBinding: YoliMinetabActivityMimeHistoryBinding

    lateinit var mContainerFragment: HistoryContainerFragment

    /** The container fragment once addFragment has put it in, else null. */
    fun getContainerFragmentInstance(): HistoryContainerFragment? =
        if (this::mContainerFragment.isInitialized) mContainerFragment else null

    private val statistics by lazy { ContentStatBuilder() }

    private val viewModel by lazy {
        ViewModelProvider(this).get(ZhuiViewModel::class.java)
    }

    /**
     * Must run after initIntent because it reads tab; a null tab is passed as an empty string, and
     * replace swaps out any fragment already in the container.
     */
    private fun addFragment() {
        val fragment = HistoryContainerFragment()
        val bundle = Bundle()
        bundle.putString("tab", tab ?: "")
        bundle.putString("videoType", showType)
        bundle.putBoolean("fromMine", intent.getBooleanExtra("fromMine", false))
        fragment.arguments = bundle
        fragment.historyUIControl = this@HistoryActivity
        mContainerFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout_container, mContainerFragment).commitAllowingStateLoss()
    }

    /**
     * The "tab" extra wins; otherwise the other extra is parsed as a URI and its tab query
     * parameter is used, and tab stays null if neither is present.
     */
    private fun initIntent() {
        tab = intent.getStringExtra("tab")
        if (tab == null) {
            val tabUrl = intent.getStringExtra("NTeRQWvye18AkPd6G")
            if (tabUrl != null) {
                val data = Uri.parse(tabUrl)
                tab = data.getQueryParameter("tab")
            }
        }
    }

    /**
     * Stops on a rapid click or when the login service returns false; after the jump the dot is
     * marked touched, cleared, and a click is reported.
     */
    private fun jumpCatchFilm() {
        if (ClickThrottle.isRapidClick()) return
        if (!ServiceRouter.getService(IUniformLoginService::class.java).handleLoginResult(this@HistoryActivity, SourcePageInfo("100007"))) {
            return
        }
        JumpHelper.jump("yoli://yoli.com/catch/longvideo/catchview", this@HistoryActivity)
        HistoryRedDot.touchedRedDotZhui = true
        updateRedPoint(false)
        reportZhui(statistics, true)
    }

    /**
     * onPrepareOptionsMenu can run many times, so red-dot data is requested only while no item has
     * been stored yet.
     */
    private fun setCatchFilmMenu(catchFilmMenu: MenuItem?) {
        if (this.catchFilmMenu == null) {
            viewModel.requestZhuiRedPot()
        }
        this.catchFilmMenu = catchFilmMenu
    }

    private fun updateCatchFilmMenu() {
        // Visible only when not editing, not launched with jumpType "inApp", and the type is not
        // "shortVideo".
        catchFilmMenu?.isVisible = !mIsEdit && !fromMine && showType != "shortVideo"
        // An exposure is reported on every call that leaves the item visible, that is on each menu
        // prepare and each setEditUI.
        if (catchFilmMenu?.isVisible == true) {
            reportZhui(statistics, false)
        }
    }

    fun updateRedPoint(redDot: Boolean) {
        // 0 shows the dot and -1 hides it; for example redDot true with no earlier touch gives 0,
        // and after jumpCatchFilm it stays -1.
        val num = if (redDot && !HistoryRedDot.touchedRedDotZhui) 0 else -1
        // Returns early when the toolbar has no menu yet.
        mToolbar?.menuView?.menu?:return
        mToolbar?.setRedDot(R.id.catchFilm, num)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        // A missing or empty extra falls back to "all" before normalizing.
        showType = intent.getStringExtra("videoType")?.takeIf { it.isNotEmpty() } ?: "all"
        showType = VideoTypes.normalizeType(showType)
        ImmersiveUtils.applyImmersiveDefault(this)
        ImmersiveUtils.setNavigationBarColorValue(window, ResourceUtils.getColor(R.color.yoli_plugin_mine_history_bottom_layout_background))
        mBinding = YoliMinetabActivityMimeHistoryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setSwipeBackEnable(false)
        StatusBarUtils.setupToolbar(this, mBinding.frameLayoutContainer, R.string.yoli_plugin_mine_history_title)
        StatusBarUtils.setContentViewVisibility(this, View.GONE)
        mToolbar = mBinding.root.findViewById(com.support.appcompat.R.id.toolbar)
        initIntent()
        // setEditUI below calls setEditAllSelect, which reads mContainerFragment, so the fragment
        // must be assigned first.
        addFragment()
        setEditUI(false)
        viewModel.updateInfo.observe(this) {
            // Defers the dot update until the activity is at least started.
            lifecycleScope.launchWhenStarted {
                updateRedPoint(it != null && it.redDot)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        checkMultiWindowRefresh()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        checkMultiWindowRefresh()
    }

    /**
     * Only forwards when the fragment is assigned and attached, passing the current edit state.
     */
    private fun checkMultiWindowRefresh() {
        if (this::mContainerFragment.isInitialized && mContainerFragment.isAdded) {
            mContainerFragment.onMultiWindowChanged(mIsEdit)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.yoli_plugin_mine_menu_history, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        mEditMenu = menu.findItem(R.id.edit)
        mSelectMenu = menu.findItem(R.id.select)
        mCancelMenu = menu.findItem(R.id.cancel)
        setCatchFilmMenu(menu.findItem(R.id.catchFilm))
        setFromMine(intent.getStringExtra("jumpType") == "inApp")
        return super.onPrepareOptionsMenu(menu)
    }

    override fun setEditHistoryEnabled(boolean: Boolean) {
        mEditMenu?.isEnabled = boolean
    }

    /**
     * Returns false for every item, handled or not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.cancel -> {
                mContainerFragment.cancelHistory()
                this@HistoryActivity.setEditUI(false)
            }
            R.id.select -> {
                mContainerFragment.reverseSelect()
            }
            R.id.edit -> {
                // Edit mode is entered only if the fragment's editHistory returns true.
                this@HistoryActivity.setEditUI(mContainerFragment.editHistory())
                MineModelStatUtils.historyEditClick(this@HistoryActivity)
            }
            R.id.catchFilm -> {
                jumpCatchFilm()
            }
        }
        return false
    }

    /**
     * Edit mode shows select and cancel, hides edit and the up arrow, centers the title and
     * switches its text; the select title is refreshed first.
     */
    override fun setEditUI(isEdit: Boolean) {
        setEditAllSelect(false, null, null, null)
        setMIsEdit(isEdit)
        mEditMenu?.isVisible = !isEdit
        mSelectMenu?.isVisible = isEdit
        mCancelMenu?.isVisible = isEdit
        supportActionBar?.setDisplayHomeAsUpEnabled(!isEdit)
        mToolbar?.setIsTitleCenterStyle(isEdit)
        mToolbar?.setTitle(if (isEdit) R.string.yoli_plugin_mine_history_edit_multi else R.string.yoli_plugin_mine_history_title)
    }

    override fun setTitle(string: String) {
        mToolbar?.setTitle(string)
    }

    /**
     * The parameters are not used; the title depends only on the fragment's isAllSelect, and false
     * or null both give the select_none string.
     */
    override fun setEditAllSelect(isAllSelect: Boolean, checkBox: COUICheckBox?, head: HistoryMode?, child: HistoryDataEntity?) {
        mSelectMenu?.title = if (mContainerFragment.isAllSelect() == true) {
            ResourceUtils.getString(R.string.yoli_plugin_mine_history_select_all)
        } else {
            ResourceUtils.getString(R.string.yoli_plugin_mine_history_select_none)
        }
    }

    /**
     * In edit mode, back cancels the edit instead of closing the screen.
     */
    override fun onBackPressed() {
        if (mIsEdit) {
            mContainerFragment.cancelHistory()
            setEditUI(false)
        } else {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun startHistory(context: Context, historyType: String = "all", inAppJump: String = "inApp", fromMine: Boolean = false) {
            val intent = Intent(context, HistoryActivity::class.java).apply {
                putExtra("videoType", historyType)
                putExtra("jumpType", inAppJump)
                putExtra("fromMine", fromMine)
            }
            context.startActivity(intent)
        }
    }
}
