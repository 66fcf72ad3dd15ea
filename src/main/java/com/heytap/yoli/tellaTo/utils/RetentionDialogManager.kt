/*
 * Decides whether the detail page may show a bottom retention dialog, then builds it, fills it
 * with recommended dramas and reports its use. canShow() passes only when the manager is enabled,
 * the page list is marked transparent with at least three drawer items, and no dialog was recorded
 * earlier the same calendar day. show() inflates a new binding, binds up to three items, builds
 * and displays the dialog, stores the show time and wires both buttons. Because binding is
 * lateinit, show() must run before anything reads it; dismiss() closes whatever dialog show() last
 * built.
 */
package com.heytap.yoli.tellaTo.utils

import adapteritem.ItemContext
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.pref.PrefsHelper
import com.heytap.common.image.widget.DrawableView
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.pb.pojo.drawer.DrawerItemInfo
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.TimeParser
import com.heytap.yoli.component.view.AlertDialogHelper
import com.heytap.yoli.playlet.R
import com.heytap.yoli.playlet.databinding.RetentionPanelFragmentBinding
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withPosition
import com.heytap.yoli.tellaTo.viewmodel.TellaToDetailViewModel
import com.ixtavio.feed.api.params.ImageLoader

/**
 * Manages the retention dialog of the short drama detail page.
 * Controls show conditions, time window, item binding, and reporting.
 */
class RetentionDialogManager(
    tellaToDetailViewModel: TellaToDetailViewModel,
    val context: Context?,
    private val enabled: Boolean,
    itemContext: ItemContext
) {

    /**
     * Source of pageListInfo, which the transparency check, the item count and item binding all
     * read.
     */
    private var viewModel: TellaToDetailViewModel = tellaToDetailViewModel
    var itemContext = itemContext
    /**
     * Assigned only in show(), so bindAllItems() and the button listeners depend on show()
     * inflating it first.
     */
    private lateinit var binding: RetentionPanelFragmentBinding
    private var dialog: AlertDialog? = null

    /**
     * Created once, on first use, from the itemContext at that moment, whereas item click and
     * exposure reports build a fresh reporter on every call.
     */
    private val reporter: TellaToReporter by lazy {
        TellaToReporter.create(this.itemContext, moduleType = "dp_retain_popup")
    }

    private fun isTransparentPanel(): Boolean {
        val pageListInfo = viewModel.pageListInfo
        // Null pageListInfo makes the comparison false, and && skips hasMinimumItems() and its
        // error log unless the flag equals "1".
        return TRANSPARENT_VALUE == pageListInfo?.transparent && hasMinimumItems()
    }

    private fun hasMinimumItems(): Boolean {
        val drawerItemInfoList = getDrawerItems()
        // Null or empty content logs an error and returns false; otherwise two items give false
        // and three or more give true.
        if (drawerItemInfoList.isNullOrEmpty()) {
            TellaToLogger.logError(TAG, "data content is null or empty")
            return false
        }
        return drawerItemInfoList.size >= MIN_ITEM_COUNT
    }

    private fun getDrawerItems(): List<DrawerItemInfo>? {
        // Only the first element's contents are used; takeIf turns an empty element list into null
        // instead of letting get(0) throw.
        return viewModel.pageListInfo?.elements?.takeIf { it.isNotEmpty() }
            ?.get(0)?.contents
    }

    /**
     * Each click report carries the item's index and drama through withPosition.
     */
    private fun reportItemClick(info: TellaToInfo?, position: Int) {
        TellaToReporter.create(itemContext, moduleType = "dp_retain_popup")
            .withPosition(position, info)
            .reportContentClick("dp_retain_popup_rec_tellaTo_click")
    }

    private fun reportItemExposure(info: TellaToInfo?, position: Int) {
        TellaToReporter.create(itemContext, moduleType = "dp_retain_popup")
            .withPosition(position, info)
            .reportExpose()
    }

    private fun reportPositiveClick(info: TellaToInfo?) {
        // A missing info or id is sent as "-1".
        reporter.reportModuleClick(
            ResourceUtils.getString(R.string.find_page_name),
            ResourceUtils.getString(R.string.find_short_drama),
            null,
            info?.id ?: "-1",
            "-1",
            goUrl = "-1"
        )
    }

    private fun reportDismiss(info: TellaToInfo?, closeArea: String, buttonName: String) {
        // closeArea is "back" from the key listener or "click" from the negative button.
        reporter?.reportCloseDialog(
            closeArea,
            ResourceUtils.getString(R.string.find_page_name),
            buttonName,
            null,
            info?.id, "-1"
        )
    }

    private fun reportShow(info: TellaToInfo?) {
        // Sent once per show(), right after the dialog is displayed and the show time is saved.
        reporter.reportModuleClose(
            ResourceUtils.getString(R.string.find_page_name),
            ResourceUtils.getString(R.string.find_page_stay),
            ResourceUtils.getString(R.string.find_short_drama),
            null,
            info?.id, "-1"
        )
    }

    private fun bindDramaItem(
        drawerItemInfo: DrawerItemInfo,
        titleText: TextView,
        statusText: TextView,
        coverImage: DrawableView,
        episodeText: TextView
    ) {
        coverImage.setImageUrl(drawerItemInfo.drama?.coverImageUrl)
        titleText.text = drawerItemInfo.drama?.title

        // Any updateStatus other than "over", including a null drama, shows the updating label.
        if (drawerItemInfo.drama?.updateStatus == "over") {
            statusText.text = ResourceUtils.getString(R.string.drama_completed)
        } else {
            statusText.text = ResourceUtils.getString(R.string.drama_updating)
        }
        episodeText.text = "${drawerItemInfo.drama?.total} ${ResourceUtils.getString(R.string.ellatia_episodes)}"
    }

    private fun bindItemClick(info: DrawerItemInfo, clickView: View, position: Int) {
        // The detail page opens only when drama is non-null, but the click is reported either way.
        clickView.setOnClickListener {
            info.drama?.apply {
                TellaToManager.openNativeDetail(
                    this,
                    sourceFrom = "dp_retain_popup"
                )
            }
            reportItemClick(info.drama, position)
        }
    }

    private fun bindAllItems() {
        // With no drawer items nothing is bound or reported.
        val drawerItemInfoList = getDrawerItems() ?: return
        // Only indices 0 to 2 have matching views; a fourth item binds to nothing but still
        // reaches the exposure report below.
        for (i in drawerItemInfoList.indices) {
            when (i) {
                0 -> {
                    bindDramaItem(
                        drawerItemInfoList[i],
                        binding.contentTitle0,
                        binding.contentStatus0,
                        binding.retentionContentImage0,
                        binding.contentEpisode0
                    )
                    bindItemClick(drawerItemInfoList[i], binding.retentionContentRoot0, i)
                }
                1 -> {
                    bindDramaItem(
                        drawerItemInfoList[i],
                        binding.contentTitle1,
                        binding.contentStatus1,
                        binding.retentionContentImage1,
                        binding.contentEpisode1
                    )
                    bindItemClick(drawerItemInfoList[i], binding.retentionContentRoot1, i)
                }
                2 -> {
                    bindDramaItem(
                        drawerItemInfoList[i],
                        binding.contentTitle2,
                        binding.contentStatus2,
                        binding.retentionContentImage2,
                        binding.contentEpisode2
                    )
                    bindItemClick(drawerItemInfoList[i], binding.retentionContentRoot2, i)
                }
            }
            // Exposure is reported for each item while binding, so it happens before the dialog is
            // shown.
            reportItemExposure(drawerItemInfoList[i].drama, i)
        }
    }

    /**
     * All three conditions must hold; the time window is checked last.
     */
    fun canShow(): Boolean {
        return enabled && isTransparentPanel() && isWithinRetentionWindow()
    }

    fun show(layoutInflater: LayoutInflater, info: TellaToInfo?, position: Int) {
        // Set before binding so the exposure reports made in bindAllItems() use this position.
        itemContext.sposition = position.toString()
        // A new binding replaces any earlier one on each call.
        binding = RetentionPanelFragmentBinding.inflate(layoutInflater)
        bindAllItems()

        dialog = DialogHelper.Params().apply {
            setTitleRes(R.string.find_page_name)
            setCustomView(binding.root)
            // With cancel and outside touch off, the dialog closes only through the back-key
            // handler, the negative button or dismiss().
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setWindowGravity(Gravity.BOTTOM)
            setOnKeyListener(android.content.DialogInterface.OnKeyListener { dialog: android.content.DialogInterface, keyCode: Int, _: KeyEvent? ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back cancels and is reported with button name "-1"; returning true consumes
                    // the key, and every other key returns false so normal handling continues.
                    dialog.cancel()
                    reportDismiss(info, "back", "-1")
                    return@OnKeyListener true
                }
                false
            })
        }
            .build()
            .createAlertDialog(context)
        dialog?.show()
        // Button colours are set only after show() has displayed the dialog.
        AlertDialogHelper.setActionButtonColors(dialog)
        // Storing the current time makes isWithinRetentionWindow() false for the rest of this
        // calendar day.
        PrefsHelper.saveTellaToDetailRetentionTime(System.currentTimeMillis())
        reportShow(info)
        binding.retentionNegativeButton.setOnClickListener {
            dialog?.dismiss()
            reportDismiss(
                info,
                "click",
                ResourceUtils.getString(R.string.find_page_stay)
            )
        }
        // Opens the home page and reports a module click with the current info.
        binding.retentionPositiveButton.setOnClickListener {
            TellaToManager.openHome()
            reportPositiveClick(info)
        }
    }

    fun dismiss() {
        // Does nothing if show() was never called.
        dialog?.dismiss()
    }

    companion object {
        private const val TAG = "RetentionDialogManager"
        /**
         * hasMinimumItems() needs at least this many items, which also matches the three item
         * slots in the layout.
         */
        private const val MIN_ITEM_COUNT = 3

        /**
         * Compared with pageListInfo.transparent.
         */
        const val TRANSPARENT_VALUE = "1"

        /** Time window check for retention dialog display frequency */
        fun isWithinRetentionWindow(): Boolean {
            val currentTime = System.currentTimeMillis()
            val lastRetentionShowTime: Long = PrefsHelper.getTellaToDetailRetentionTime()
            // If the last show was at 09:00 today, a check at 21:00 returns false; a show recorded
            // on any earlier day returns true.
            return !TimeParser.isSameDay(currentTime, lastRetentionShowTime)
        }
    }

}
