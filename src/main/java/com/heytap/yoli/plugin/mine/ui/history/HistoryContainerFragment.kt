/*
 * Hosts the history screen: a ViewPager of history pages with a tab strip above it and a bottom
 * delete bar below it. Edit mode hides the tabs, locks swiping and shows the delete bar. Selection
 * changes from the current page update the delete item's enabled state and the title, which is
 * sent to historyUIControl. Deleting asks for confirmation in a dialog, then passes the request to
 * the current page. The shared activity-scoped HistoryViewModel reloads all history on resume, on
 * network reconnect and on a login-state change, but only when edit mode is off. Listeners added
 * in onCreateView are removed in onDestroyView.
 */
package com.heytap.yoli.plugin.mine.ui.history

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.garberex.appcompat.checkbox.COUICheckBox
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.google.android.material.navigation.NavigationBarView
import com.heytap.common.utils.toast.ToastEx
import com.heytap.login.UserInfo
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.mid_kit.common.view.BottomMarginView
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.deleteInfo.DeleteDialogContentBean
import com.heytap.yoli.component.utils.deleteInfo.DeleteDialogHelper
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabContainerFragmentHistoryBinding
import com.heytap.yoli.plugin.mine.viewmodel.HistoryViewModel
import app.log4.YoliLog
import app.service.ServiceRouter
import user.info.callback.UserInfoCallback

class HistoryContainerFragment : BaseFragment(), IHistoryControl, ViewPager.OnPageChangeListener,
    COUITabLayout.OnTabSelectedListener, NetworkUtils.NetworkStateListener {

    companion object {
        private const val TAG = "HistoryContainerFragment"
    }

    private lateinit var binding: YoliMinetabContainerFragmentHistoryBinding

    /**
     * Set by the host; while it is null, title and edit-UI updates are silently dropped.
     */
    var historyUIControl: IHistoryUIControl? = null

    private var historyPageAdapter: TormeFenPageAdapter? = null
    private var delMenuItem: MenuItem? = null

    private val bottomMarginView = BottomMarginView()
    private val historyViewModel: HistoryViewModel by activityViewModels()

    private var mDialogUtil: DeleteDialogHelper? = null
    private var mAlertDialog: AlertDialog? = null

    /**
     * Written only by setTabLayoutVisible; refreshAllHistoryIfNeeded reads it to skip reloads
     * while editing.
     */
    private var isEditMode: Boolean = false

    /**
     * Starts true only when the login service is registered and reports a login in progress; the
     * callback below compares against it.
     */
    private var isCurrentLogin = ServiceRouter.getService(IUniformLoginService::class.java).isRegistered &&
        ServiceRouter.getService(IUniformLoginService::class.java).isLoginInProgress()

    private val userInfoBack = object : UserInfoCallback {
        override fun onUserInfoBack(info: UserInfo?) {
            // logged in only when both the user center state and the server state report it
            val isLogin = info != null && info.userCenterState == 3 && info.serverState == 2
            YoliLog.info(TAG, "onUserInfoBack: isCurrentLogin= $isCurrentLogin, isLogin= $isLogin")
            // Only a change in login state triggers a reload, so repeated callbacks with the same
            // state do nothing.
            if (isCurrentLogin != isLogin) {
                isCurrentLogin = isLogin
                refreshAllHistoryIfNeeded()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
    }

    private fun createDelHisWordsDialog(bean: DeleteDialogContentBean) {
        // A tap that comes too soon after the last one shows no dialog; cancelling resets the
        // throttle so the next tap is not swallowed.
        if (ClickThrottle.isClickTooFast()) {
            return
        }
        val helper = DeleteDialogHelper()
        // The helper is kept so onDestroyView can dismiss its dialog, and mAlertDialog lets
        // selection toggles be ignored while it is showing.
        mDialogUtil = helper
        mAlertDialog = helper.showDeleteDialog(requireActivity(), bean = bean, onConfirm = { _, _
            -> deleteHistory() }, onCancel = { _, _ -> ClickThrottle.resetLastClickTime() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = YoliMinetabContainerFragmentHistoryBinding.inflate(inflater, container, false)
        // Unregistering and then registering, together with the unregister in onDestroyView, ties
        // the network listener to the view's lifetime.
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        NetworkUtils.registerNetworkStatusChangedListener(this)
        ServiceRouter.getService(IUniformLoginService::class.java).addLoginListener(userInfoBack)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        ServiceRouter.getService(IUniformLoginService::class.java).removeLoginListener(userInfoBack)
        mDialogUtil?.dismissDialog()
    }

    private fun initDeleteView() {
        val historyDelMenuView: NavigationBarView = binding.historyDel
        bottomMarginView.addView(historyDelMenuView)
        // Guards getItem(0) against an empty menu; the item starts disabled until something is
        // selected.
        if (historyDelMenuView.menu.size() > 0) {
            delMenuItem = binding.historyDel.menu.getItem(0)
            delMenuItem?.isEnabled = false
            delMenuItem?.setOnMenuItemClickListener(onMenuItemClickListener)
        }
    }

    private val onMenuItemClickListener = MenuItem.OnMenuItemClickListener {
        getCurFragment()?.run {
            // If every item is selected, the dialog uses the delete-all wording; otherwise the
            // message is formatted with the selected count, e.g. 3.
            val bean = if (isAllSelected()) {
                DeleteDialogContentBean(ResourceUtils.getString(R.string.yoli_minetab_del_allhis_words), neutralText = ResourceUtils.getString(R.string.yoli_minetab_confirm_words))
            } else {
                DeleteDialogContentBean(ResourceUtils.getFormattedString(R.string.yoli_minetab_del_his_words, getSelectCnt()), neutralText = ResourceUtils.getString(R.string.yoli_minetab_del_words))
            }
            createDelHisWordsDialog(bean)
        }
        // Returning true marks the click as consumed.
        true
    }

    private fun initPager() {
        // Falls back to "all" both when the key is missing and when arguments is null.
        val videoType = arguments?.getString("videoType", "all")
            ?: "all"
        historyPageAdapter = TormeFenPageAdapter(
            childFragmentManager,
            arguments,
            this
        ).also { binding.tabLayout.setupWithViewPager(binding.viewPager) }
        with(binding.tabLayout) {
            tabMode = 1
        }
        with(binding.viewPager) {
            adapter = historyPageAdapter
            offscreenPageLimit = 1
            // The adapter maps videoType to the page that opens first.
            currentItem = TormeFenPageAdapter.getIndexByTab(videoType)
            addOnPageChangeListener(this@HistoryContainerFragment)
        }
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    private fun initView() {
        initPager()
        initDeleteView()
    }

    private fun onSelectChanged(count: Int) {
        // A count of 0 disables the delete item; 3 enables it and puts 3 into the title.
        delMenuItem?.isEnabled = count > 0
        updateSelectCountTitle(count)
    }

    private fun updateSelectCountTitle(count: Int) {
        val title = if (count <= 0) {
            getString(2131889044)
        } else {
            String.format(getString(2131888643), count)
        }
        historyUIControl?.setTitle(title)
    }

    /**
     * Returns false with nothing changed if the current page is empty (a toast is shown) or is
     * computing or scrolling. If there is no current page, the edit UI is still entered.
     */
    fun editHistory(): Boolean {
        getCurFragment()?.run {
            if (this.getDataListSize() == 0) {
                ToastEx.makeText(this@HistoryContainerFragment.activity, R.string.yoli_minetab_no_history_items_to_edit).show()
                return false
            }
            if (isComputingOrScrolling()) {
                return false
            }
            setPreviewMode(0)
        }
        onSelectChanged(0)
        bottomMarginView.setDisplay(binding.historyDel, true)
        setTabLayoutVisible(true)
        return true
    }

    /**
     * Undoes editHistory's page and bar changes; the delete item's enabled state is left as it
     * was.
     */
    fun cancelHistory() {
        getCurFragment()?.setPreviewMode(1)
        bottomMarginView.setDisplay(binding.historyDel, false)
        setTabLayoutVisible(false)
    }

    fun reverseSelect() {
        // Ignored while the delete dialog is on screen, so the selection cannot change under the
        // confirmation.
        if (mAlertDialog?.isShowing == true) {
            return
        }
        getCurFragment()?.reverseSelect()
    }

    fun scrollToTab(tabIndex: Int) {
        // Does nothing when there is no adapter yet or the index is out of range.
        val totalCount = historyPageAdapter?.count ?: return
        if (tabIndex >= 0 && tabIndex < totalCount) {
            binding.viewPager.setCurrentItem(tabIndex, true)
        }
    }

    /**
     * Also called with false on every page change, which takes the new page out of edit UI.
     */
    override fun setEditUI(show: Boolean) {
        historyUIControl?.setEditUI(show)
        bottomMarginView.setDisplay(binding.historyDel, show)
        setTabLayoutVisible(show)
    }

    override fun setEditAllSelect(isAllSelect: Boolean, checkBox: COUICheckBox?, historyModel: HistoryMode?, historyDataEntity: HistoryDataEntity?) {
        if (mAlertDialog?.isShowing == true) {
            return
        }
        // Both objects are toggled if both are given; the result follows the entity, then the
        // model, then false. Example: model false becomes true and the entity is null, so selected
        // is true and the checkbox state is 2.
        var selected = historyModel?.let {
            it.isSelected = !it.isSelected
            it.isSelected
        }
        selected = historyDataEntity?.let {
            it.isSelected = !it.isSelected
            it.isSelected
        } ?: selected ?: false
        checkBox?.state = if (selected) 2 else 0
        val curFragment = getCurFragment()
        // Passes the current page's all-selected flag and selection count upward after the toggle.
        historyUIControl?.setEditAllSelect(curFragment?.isAllSelected()!!, checkBox, historyModel, historyDataEntity)
        onSelectChanged(curFragment?.getSelectCnt()!!)
    }

    private fun setTabLayoutVisible(visible: Boolean) {
        // true hides the tabs, stops swiping so the page cannot change mid-edit, and records edit
        // mode; false reverses all three.
        binding.tabLayout.visibility = if (visible) View.GONE else View.VISIBLE
        binding.viewPager.setEnabledSwipe(!visible)
        isEditMode = visible
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Leaving a page clears edit UI so a selection does not carry over to the next tab.
        setEditUI(false)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onTabSelected(tab: COUITab) {
        // Only a real selection is reported; reselecting the same tab sends nothing.
        reportTabClick(tab.position)
    }

    override fun onTabUnselected(tab: COUITab) {
    }

    override fun onTabReselected(tab: COUITab) {

    }

    private fun deleteHistory() {
        getCurFragment()?.deleteHistory()
    }

    private fun getCurFragment(): BaseHistoryFragment? {
        // Resolves the page at the pager's current index; the safe cast yields null for any other
        // fragment type.
        return historyPageAdapter?.getItem(binding.viewPager.currentItem) as? BaseHistoryFragment
    }

    /**
     * Null when there is no current page.
     */
    fun isAllSelect() = getCurFragment()?.isAllSelected()

    override fun onConnected(lastNetworkType: NetworkUtils.NetworkType, networkType: NetworkUtils.NetworkType) {
        super.onConnected(lastNetworkType, networkType)
        // A reconnect reloads history unless edit mode is on.
        refreshAllHistoryIfNeeded()
    }

    fun onMultiWindowChanged(isInMultiWindowMode: Boolean) {
        if (isInMultiWindowMode) {
            // Evaluates as (count ?: 0) > 0, so a missing page disables the item.
            delMenuItem?.isEnabled = getCurFragment()?.getSelectCnt() ?: 0 > 0
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a configuration change the item is fetched and its listener attached again; its
        // enabled state is not reset here.
        delMenuItem = binding.historyDel.menu.getItem(0)
        delMenuItem?.setOnMenuItemClickListener(onMenuItemClickListener)
    }

    private fun reportTabClick(tabIndex: Int) {
        // With no title for that index, nothing is reported.
        historyPageAdapter?.getPageTitle(tabIndex)?.let {
            ContentStatBuilder().run {
                putParam("optionName", it.toString())
                report()
            }
        }
    }

    private fun refreshAllHistoryIfNeeded() {
        YoliLog.info(TAG, "refreshAllHistoryIfNeeded: isEditMode= $isEditMode")
        // The list is not reloaded while items are being selected.
        if (!isEditMode) historyViewModel.refreshAllHistory()
    }

    override fun onResume() {
        super.onResume()
        YoliLog.info(TAG, "onResume")
        // Runs on every resume, subject to the same edit-mode check.
        refreshAllHistoryIfNeeded()
    }
}
