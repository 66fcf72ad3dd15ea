/*
 * Shows a snackbar near the end of playback that offers to turn auto-play back on when the user
 * has it closed, in a list or a detail form. The constructor picks ListGuide or DetailGuide from
 * isList and ties destroy() to the host activity's lifecycle. The caller then feeds onProgress,
 * which calls tryShowGuide once playback nears its end. BaseGuide owns the snackbar and the action
 * click, while the subclasses supply the setting to check and change and the persisted show
 * counter.
 */
package com.heytap.yoli.datalist.videolist.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.AppContextHolder
import com.garberex.appcompat.snackbar.COUISnackBar
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.bean.AutoPlaySetting
import com.heytap.yoli.component.extendskt.doOnDestroy
import com.heytap.yoli.component.extendskt.getActivity
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.datalist.R
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper

class AutoPlayGuideHelper(
    rootView: View?,
    isList: Boolean,
    pageId: String?,
    listener: AutoSettingListener? = null
) {

    companion object {
        private const val TAG = "DetailFeedAutoPlayGuide"

        private const val MAX_SHOW_COUNT = 3

        /**
         * Shared by every helper instance for the life of the process, so once a guide kind has
         * been shown, later helpers skip it until the process restarts, whatever the persisted
         * count says.
         */
        private val shownGuides = mutableListOf<String>()
    }

    interface AutoSettingListener {
        fun onOpenAutoSetting()
    }

    private var guide: Guide? = null

    /**
     * With a null rootView no guide is created, and onProgress and destroy then do nothing.
     * destroy is registered only when getActivity() yields a LifecycleOwner; otherwise the caller
     * must call it.
     */
    init {
        if (rootView != null) {
            val context = rootView.context
            context.getActivity()
                ?.let { it as? LifecycleOwner }
                ?.let { it.lifecycle }
                ?.doOnDestroy { destroy() }
            // A null or empty page id is reported to statistics as "-1".
            val notNullPageId = if (pageId.isNullOrEmpty()) {
                "-1"
            } else {
                pageId
            }
            guide = if (isList) {
                ListGuide(rootView, notNullPageId, listener)
            } else {
                DetailGuide(rootView, notNullPageId, listener)
            }
        }
    }

    /**
     * Checks run in order: already shown in this process, auto-play still on (nothing to offer),
     * persisted count at MAX_SHOW_COUNT, then the show attempt. Only a show that returns true is
     * remembered and counted, so a refused show can retry on a later tick.
     */
    private fun tryShowGuide() {
        val guide = guide ?: return
        when {
            shownGuides.contains(guide.getName()) -> {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "${guide.getName()} is shown, wait next cold launch.")
                }
            }
            !guide.isAutoPlayClosed() -> {
                // 自动播放未关闭，无需引导
            }
            guide.getShowCount() >= MAX_SHOW_COUNT -> {
                YoliLog.info(TAG, "The ${guide.getName()} exceeds the show limit 3")
            }
            guide.show() -> {
                shownGuides.add(guide.getName())
                guide.recordShown()
            }
        }
    }

    fun onProgress(progress: Long, total: Long) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "progress:$progress,total:$total,$guide")
        }
        // Fires when progress is within 3200 of total, in whatever unit both use: with total
        // 10000, progress 6800 gives 7000 >= 7000. Every later tick re-enters tryShowGuide, where
        // shownGuides blocks a repeat; a total of 0 triggers at once.
        if (progress + 200 >= total - 3000) {
            tryShowGuide()
        }
    }

    /**
     * Dismisses any visible snackbar, drops the listener and clears guide, so later onProgress
     * calls stop at the guard in tryShowGuide.
     */
    fun destroy() {
        guide?.release()
        guide = null
    }

    interface Guide {
        fun show(): Boolean
        fun enableAutoPlay()
        fun isAutoPlayClosed(): Boolean
        fun getShowCount(): Int
        fun recordShown()
        fun getName(): String
        fun release()
    }

    private abstract class BaseGuide(
        protected val rootView: View,
        pageId: String,
        protected var listener: AutoSettingListener?
    ) : Guide {
        private val statTracker = StatTracker(pageId)

        private var snackBar: COUISnackBar? = null
        protected var isShowing: Boolean = false

        /**
         * On tapping the action: report the click, switch auto-play on, notify the listener, then
         * show a toast and report it.
         */
        private fun onActionClick(view: View) {
            statTracker.reportGuideClick()
            enableAutoPlay()
            listener?.onOpenAutoSetting()
            ToastUtils.showToast(view.context, ResourceUtils.getString4(R.string.app_play_feeds_next_video), false)
            statTracker.reportToastShown()
        }

        /**
         * Refuses only while a snackbar is on screen. isShowing turns true in the onShown
         * callback, not here, and each accepted call replaces the old snackbar reference.
         */
        override fun show(): Boolean {
            if (snackBar != null && isShowing) {
                return false
            }
            snackBar = COUISnackBar.make(
                rootView,
                ResourceUtils.getString4(R.string.app_on_mobile_auto_playing),
                3000
            )
            snackBar?.apply {
                setOnAction(
                    ResourceUtils.getString4(R.string.app_on_mobile_auto_keep_open),
                    View.OnClickListener(::onActionClick)
                )
                setOnStatusChangeListener(object :
                    COUISnackBar.OnStatusChangeListener {
                    override fun onShown(snackBar: COUISnackBar?) {
                        isShowing = true
                        statTracker.reportGuideExposure()
                    }

                    override fun onDismissed(snackBar: COUISnackBar?) {
                        isShowing = false
                    }
                })
                show()
            }
            return true
        }

        protected fun dismiss() {
            isShowing = false
            snackBar?.run {
                // The status listener is removed before dismissing so onDismissed does not run for
                // this teardown; isShowing is reset directly above instead.
                setOnStatusChangeListener(null)
                dismiss(false)
            }
            snackBar = null

        }

        final override fun release() {
            dismiss()
            listener = null
        }

        final override fun toString() = getName()
    }

    /**
     * Detail variant: checks the detail play-next setting, re-enables it by switching the play
     * type to WIFI_MOBILE, and counts shows in its own preference.
     */
    private class DetailGuide(
        rootView: View,
        pageId: String,
        listener: AutoSettingListener?
    ) : BaseGuide(rootView, pageId, listener) {
        final override fun getName() = "detail list"

        final override fun enableAutoPlay() {
            AutoPlaySetting.getInstance().onTypeChange(AutoPlaySetting.PlayType.WIFI_MOBILE.value)
        }

        final override fun isAutoPlayClosed() =
            AutoPlaySetting.getInstance().isDetailPlayNextClosed()

        final override fun getShowCount() = PrefsHelper.getDetailGuideShownCount()

        final override fun recordShown() = PrefsHelper.incrementDetailGuideShownCount()
    }

    /**
     * List variant: checks list auto-play, re-enables it with the "auto_next_play" list play type,
     * and keeps a show counter separate from the detail variant.
     */
    private class ListGuide(
        rootView: View,
        pageId: String,
        listener: AutoSettingListener?
    ) : BaseGuide(rootView, pageId, listener) {
        final override fun getName() = "list"

        final override fun enableAutoPlay() {
            AutoPlaySetting.getInstance().onListPlayTypeChange("auto_next_play")
        }

        final override fun isAutoPlayClosed() = AutoPlaySetting.getInstance().isListAutoPlayClosed()

        final override fun getShowCount() = PrefsHelper.getListGuideShownCount()

        final override fun recordShown() = PrefsHelper.incrementListGuideShownCount()
    }

    /**
     * Uses the application context, so reports do not depend on the guide's view. Exposure and
     * click events carry the page id; the toast event does not.
     */
    private class StatTracker(val pageId: String) {
        private val context = AppContextHolder.getInstance().context

        fun reportGuideExposure() {
            ModelStat.create(context)
                .setEventGroup("10001")
                .setEventId("20180007")
                .put("positionType", "OpenAutoContinuous")
                .put("pageID", pageId)
                .report()
        }

        fun reportGuideClick() {
            ModelStat.create(context)
                .setEventGroup("10001")
                .setEventId("20180006")
                .put("positionType", "OpenAutoContinuous")
                .put("pageID", pageId)
                .report()
        }

        fun reportToastShown() {
            ModelStat.create(context)
                .setEventGroup("10002")
                .setEventId("20210026")
                .put("toastType", "OpenAutoContinuous")
                .report()
        }
    }
}
