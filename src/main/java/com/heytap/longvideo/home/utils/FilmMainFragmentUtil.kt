/*
 * Decides when a film page's popup dialogs and its delayed type-8 dialog request are shown,
 * through extension functions on FilmMainFragment that are declared inside this class, so callers
 * need an instance in scope to use them. checkDialogConfigShow builds the page's popup position
 * and asks the activity service to show a popup once the fragment is resumed. DialogConfigCallback
 * feeds that service's results back: a config with no SpecifyDialogTypeChannel schedules
 * tryShowShortcutDialog, and status 8 locks tab selection. The one piece of shared state is
 * shortcutJob, the pending delayed request, which a new popup check, a new delayed request or a
 * dialog becoming visible cancels.
 */
package com.heytap.longvideo.home.utils

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.log4.YoliLog
import app.popup.PopDialogStatusListener
import app.service.ServiceRouter
import com.heytap.longvideo.home.ui.FilmMainFragment
import com.heytap.longvideo.protocols.activity.IActivityService
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.longvideo.protocols.activity.position.SpecifyDialogTypeChannel
import com.heytap.yoli.commoninterface.dialogconfig.provide.connector.IDialogConfigService
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity
import com.heytap.yoli.commoninterface.selected.film.provide.ISelectedFilmService
import com.heytap.yoli.component.utils.DialogCommonLevelShowManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FilmMainFragmentUtil(fragment: FilmMainFragment) {
    companion object {
        private const val TAG = "FilmMainFragmentUtil"
    }

    /**
     * The pending 2000 ms delayed request started by tryShowShortcutDialog; null until the first
     * one is launched.
     */
    private var shortcutJob: Job? = null

    fun FilmMainFragment.checkDialogConfigShow(
        pageEntity: PageGroupEntity.PageEntity,
        showDialogType: Int? = null
    ) {
        YoliLog.info(TAG, "checkDialogConfigShow showDialogType:$showDialogType")
        val context = this.context ?: return
        // A direct popup check replaces any delayed request still waiting, so the two never both
        // reach showPopup.
        shortcutJob?.cancel("checkDialogConfigShow, showDialogType:$showDialogType")
        val popPosition = PopPositionConfig.create(
            false,
            pageEntity.code,
            pageEntity.title,
            showDialogType
        )
        popPosition.openFrom = this.viewModel.getOpenFrom()
        val dialogContext = IActivityService.ActivityLaunchParams(context, this.lifecycle)
        dialogContext.setFragment(this)
        if ("default_page_code" != this.defaultPageCode && this.defaultPageCode != pageEntity.code) {
            //不是第一次进,并且defaultPageCode和当前的code不一样。在执行弹框关联
            ServiceRouter.getService(IActivityService::class.java).attachFragment(this)
        }
        // Saved after the comparison above, so the next call compares against this page and a
        // repeat call for the same code does not attach the fragment again.
        this.defaultPageCode = pageEntity.code
        val iActivityDialogStatusChangeListener = DialogConfigCallback(this, this@FilmMainFragmentUtil, pageEntity)
        // Waits until the fragment is resumed, and only then checks whether a common-level dialog
        // is already up; a dialog open at that moment drops this popup request.
        this.lifecycleScope.launchWhenResumed {
            if (!DialogCommonLevelShowManager.isShowing()) {
                ServiceRouter.getService(IActivityService::class.java)
                    .showPopup(dialogContext, popPosition, iActivityDialogStatusChangeListener)
            }
        }
    }

    fun FilmMainFragment.tryShowShortcutDialog(pageEntity: PageGroupEntity.PageEntity) {
        // Once onDialogStatusChanged has reported status 8, no further delayed requests are made.
        if (this.isTabSelectLocked) return
        YoliLog.debug(TAG, "tryShowShortcutDialog")
        if (ServiceRouter.getService(ISelectedFilmService::class.java).isFilmSelected()) return
        if (!isSamePage(this, pageEntity)) return
        shortcutJob?.cancel("tryShowShortcutDialog")
        shortcutJob = this.lifecycleScope.launch {
            // The page and dialog state are checked again after the wait, because the user may
            // switch pages or another dialog may appear during these 2000 ms.
            delay(2000)
            if (!isSamePage(this@tryShowShortcutDialog, pageEntity)) return@launch
            if (ServiceRouter.getService(IDialogConfigService::class.java).hasPendingDialog()) return@launch
            // Passes 8 as showDialogType, the same number onDialogStatusChanged treats as the
            // signal to lock tab selection.
            this@tryShowShortcutDialog.checkDialogConfigShow(pageEntity, 8)
        }
    }

    private fun isSamePage(fragment: FilmMainFragment, entity: PageGroupEntity.PageEntity): Boolean {
        val oldCode = fragment.currentEntity.code
        // Two null codes count as different pages, so a page without a code never triggers the
        // delayed request; otherwise "a" and "a" match, while null and "a" do not.
        if (oldCode == null && entity.code == null) {
            return false
        }
        return TextUtils.equals(oldCode, entity.code)
    }

    fun FilmMainFragment.observeDialogShowingState() {
        ServiceRouter.getService(IDialogConfigService::class.java).observeDialogState()
            .observe(this.viewLifecycleOwner) {
                // False means no config dialog is visible: the delayed request is tried unless
                // tabs are locked, and the common-level dialog is tried either way. Any other
                // value cancels the pending delayed request.
                if (it == false) {
                    if (!this.isTabSelectLocked) {
                        val currentPageSafely = this.currentPageEntity
                        YoliLog.info(
                            TAG,
                            "observeDialogShowingState, tryShowShortcutDialog currentPageSafely:$currentPageSafely"
                        )
                        if (currentPageSafely != null) {
                            this.tryShowShortcutDialog(currentPageSafely)
                        }
                    }
                    val pageEntitySafely = this.currentPageEntity
                    if (pageEntitySafely != null) {
                        this.showCommonLevelDialog(pageEntitySafely)
                    }
                } else {
                    shortcutJob?.cancel("observeDialogShowingState")
                }
            }
    }

    /**
     * Listener passed to showPopup; it holds the util instance so it can call the member extension
     * tryShowShortcutDialog through with(util).
     */
    class DialogConfigCallback(
        private val fragment: FilmMainFragment,
        private val util: FilmMainFragmentUtil,
        private val pageEntity: PageGroupEntity.PageEntity
    ) : PopDialogStatusListener {
        override fun onConfigReady(config: PopPositionConfig?) {
            // A null config or channel list does nothing.
            val channels = config?.channelConfig?.lvChannels ?: return
            // If any channel has a specific dialog type, that dialog takes this slot and no
            // delayed request is scheduled.
            val hasSomeDialogShow = channels.any { it is SpecifyDialogTypeChannel }
            if (!hasSomeDialogShow) {
                with(util) { fragment.tryShowShortcutDialog(pageEntity) }
            }
        }

        override fun onDialogStatusChanged(showDialog: String?, showStatus: Int) {
            if (showStatus == 8) {
                fragment.setTabSelectLocked(true)
            }
        }
    }
}
