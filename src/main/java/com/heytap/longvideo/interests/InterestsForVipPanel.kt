/*
 * Shows a bottom-sheet panel listing the ad items kept in one list shared by every instance,
 * adding the app passed in the arguments when its package isn't already listed. onCreate fills
 * that list through initData, then initView inflates the binding and bindView wires the toolbar
 * and the list. Install changes reported by the adapter re-run refreshInstallMoreTip. That method
 * toggles the footer views by list size and closes the parent sheet when the list is empty.
 * Recreation and configuration changes close the sheet instead of restoring it.
 */
package com.heytap.longvideo.interests

import com.heytap.yoli.R

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import com.heytap.longvideo.interests.adapter.InterestsForVipAdapter
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexInterestsPanelBinding
import com.heytap.yoli.component.utils.ResourceUtils

class InterestsForVipPanel : COUIPanelFragment() {

    companion object {
        const val TASK = "task"
        /**
         * Lives in the companion, so additions by initData persist across panel instances.
         */
        var mAdInfos: MutableList<YoliPrivaRiaImageAdInfo> = TasksPool.getAdInfos()
        /**
         * The item is stored as a Serializable argument under TASK and read back in initData.
         */
        fun newInstance(adInfo: YoliPrivaRiaImageAdInfo?): InterestsForVipPanel {
            val fragment = InterestsForVipPanel()
            val args = Bundle()
            args.putSerializable(TASK, adInfo)
            fragment.arguments = args
            return fragment
        }
    }

    var mCOUIBottomSheetDialogFragment: COUIBottomSheetDialogFragment? = null
    /**
     * Stays null when initView runs without an activity, so every access goes through safe calls.
     */
    var mFilmCybebexInterestsPanel: FilmCybebexInterestsPanelBinding? = null

    /**
     * 初始化并绑定列表View
     */
    private fun bindView() {
        mFilmCybebexInterestsPanel?.interestsToolbar?.let {
            it.setToolbarTitle(R.string.interests_for_vip)
            it.setToolbarMargin(0, -13, 0, -13)
            it.setToolbarCloseListener { dismissPanel() }
        }
        mFilmCybebexInterestsPanel?.content?.let {
            it.layoutManager = LinearLayoutManager(activity)
            val adapter =
                InterestsForVipAdapter(mAdInfos, object : InstallObserver.InstallChangeListener {
                    override fun onInstallChanged() {
                        refreshInstallMoreTip()
                    }
                })
            it.adapter = adapter
            it.itemAnimator = DefaultItemAnimator()
        }
        // Sets the footer state for the initial list size before any install change is reported.
        refreshInstallMoreTip()
    }

    override fun initView(view: View?) {
        super.initView(view)
        toolbar.visibility = View.GONE
        if (activity != null) {
            mFilmCybebexInterestsPanel =
                FilmCybebexInterestsPanelBinding.inflate(LayoutInflater.from(activity), null, false)
        }
        (contentView as? ViewGroup)?.addView(mFilmCybebexInterestsPanel?.root)
        dragView.visibility = View.GONE
        toolbar.visibility = View.GONE
        view?.setBackgroundColor(ResourceUtils.getColor(R.color.color_F0F0F0))
        bindView()
    }

    private fun initData() {
        // Without a readable argument, the shared list is left unchanged.
        val mTask = arguments?.getSerializable(TASK) as? YoliPrivaRiaImageAdInfo ?: return
        //检查列表中是否已有该应用，没有则加入展示
        var hasAdded = false
        // Items match by appInfo package name, so a duplicate package is never added twice.
        mAdInfos.forEach {
            if (it.appInfo?.pkgName == mTask.appInfo?.pkgName) {
                hasAdded = true;return@forEach
            }
        }
        if (!hasAdded) {
            mAdInfos.add(mTask)
        }
    }

    /**
     * For example, two items hide installMoreTip and show contentBottom, one item shows the tip
     * and hides contentBottom, and zero items dismiss the sheet.
     */
    private fun refreshInstallMoreTip() {
        mAdInfos.let {
            if (it.size > 1) {
                mFilmCybebexInterestsPanel?.installMoreTip?.visibility = View.GONE
                mFilmCybebexInterestsPanel?.contentBottom?.visibility = View.VISIBLE
            } else if (it.size == 1) {
                mFilmCybebexInterestsPanel?.installMoreTip?.visibility = View.VISIBLE
                mFilmCybebexInterestsPanel?.contentBottom?.visibility = View.GONE
            } else if (it.size == 0) {
                dismissPanel()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change closes the panel rather than relaying it out.
        dismissPanel()
    }

    private fun dismissPanel() {
        // Does nothing unless this panel is hosted inside a COUIBottomSheetDialogFragment.
        if (parentFragment is COUIBottomSheetDialogFragment) {
            (parentFragment as COUIBottomSheetDialogFragment?)
                ?.dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //重建恢复时直接关闭面板
        if (savedInstanceState != null) {
            (parentFragment as COUIBottomSheetDialogFragment)
                .dismiss()
            return
        }
        // Runs only on a fresh creation, so the shared list is filled before the fragment's views
        // are built.
        initData()
    }

}
