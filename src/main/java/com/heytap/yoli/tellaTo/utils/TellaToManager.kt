/*
 * Routes short-drama entries to their screens and puts link-based jumps behind a confirmation
 * dialog. openTellaToDetail branches on drama.type. Types 2 and TYPE_WEB go through
 * jumpToDetailEngine, which checks the link, shows the dialog and reports its events, and
 * navigates only when the user allows. Every other type goes through openNativeDetail to
 * navigateDetail, which packs its arguments into ARouter extras for "/tellaTo/detail". dialogRef
 * is state shared across calls: each new jump dismisses the dialog it holds before showing
 * another. trimActivityStack separately prunes a caller-supplied activity list, finishing
 * duplicate detail pages and surplus home and detail pages.
 */
package com.heytap.yoli.tellaTo.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.dialog.COUISecurityAlertDialogBuilder
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.commoninterface.ellatia.constants.PlaySpeedType
import com.heytap.yoli.component.app.BasePageStatisticsActivity
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.TrackPageExtra
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.ellatia.ui.base.BaseTellaToActivity
import com.heytap.yoli.tellaTo.R
import com.heytap.yoli.tellaTo.repository.ITellaToRepository
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withParams
import com.heytap.yoli.tellaTo.statistics.withPosition
import com.heytap.yoli.tellaTo.ui.TellaToDetailActivity
import com.heytap.yoli.tellaTo.ui.TellaToHomeActivity
import app.AppContextHolder
import app.activitystack.ActivityStack
import app.playback2.PlaySpeedMapper
import app.tellato.TellaToReportParams
import route.RouteServiceManager
import java.lang.ref.WeakReference
import net.norvilor.isHttpUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TellaToManager {

    //记录弹框。防止重复弹框
    var dialogRef: WeakReference<DialogInterface>? = null

    const val TAG = "TellaToManager"

    /**
     * For this drama.type, canJump checks for an http URL instead of resolving an intent, and
     * openTellaToDetail routes the drama to jumpWebType.
     */
    private const val TYPE_WEB = 3 // Web类型
    /**
     * Sent as the "feedCategory" extra when navigateDetail gets a null or empty category.
     */
    const val defaultFeedCategory = "Other"
    /**
     * 跳转到短剧首页
     */
     fun openHome() {
         // Navigates to the home route with no extras.
         ARouter.getInstance().build("/tellaTo/home").navigation()
    }


    /**
     * 统一调用入口：打开短剧详情页
     * 内部按短剧类型分流
     *
     * @param drama 短剧详情数据
     */
    fun openTellaToDetail(
        drama: TellaToInfo,
        index: Int = drama.playIndex,
        showEpisode: Boolean = false,
        playHistoryIndex: Boolean = true,
        sposition: String = "-1",
        contentRankID: String = "000000",
        contentRankPos: String = "-1",
        sModuleType: String? = "-1",
        type: PlaySpeedType? = PlaySpeedMapper.toPlaySpeedType(TellaToConfigManager.getDefaultPlaySpeed())
    ) {
        TellaToLogger.i(TAG, "openTellaToDetail,drama = $drama, index = $index")
        // Only native types use the full argument list. Type 2 gets only drama and index, and
        // TYPE_WEB also gets sposition. For example, a drama with type 3 ignores showEpisode,
        // playHistoryIndex, the rank fields, sModuleType and type.
        when (drama.type) {
            2 -> {
               jumpQuickType(
                    drama,
                    index
                )
            }
            TYPE_WEB -> {
                jumpWebType(
                    drama,
                    index,
                    sposition
                )
            }
            else -> {
                openNativeDetail(
                    drama, index, showEpisode, playHistoryIndex, sposition, contentRankID, contentRankPos, sModuleType, type
                )
            }
        }
    }

    /**
     * shortcut调用入口
     */
    private fun bindShortcutReporter(
        activity: Activity,
        reporter: TellaToReporter
    ) {
        // Non-LifecycleOwner activities are skipped without a callback, so the reporter records
        // nothing for them.
        if (activity is LifecycleOwner) {
            ShortcutHelper.addHomeShortcut(activity, ShortcutReportCallback(reporter))
        }
    }

    fun openNativeDetail(
        info: TellaToInfo,
        index: Int = info.playIndex,
        showEpisode: Boolean = false,
        playHistoryIndex: Boolean = true,
        sposition: String = "-1",
        contentRankID: String = "000000",
        contentRankPos: String = "-1",
        sModuleType: String? = "-1",
        type: PlaySpeedType? = PlaySpeedMapper.toPlaySpeedType(TellaToConfigManager.getDefaultPlaySpeed()),
        sourceFrom: String = info.source
    ) {

        // current is always 0 here, materialId comes from info.currentMaterial, and source
        // defaults to info.source unless sourceFrom overrides it.
        navigateDetail(
            dramaId = info.id,
            index = index,
            current = 0,
            showEpisode = showEpisode,
            playHistoryIndex = playHistoryIndex,
            source = sourceFrom,
            category = info.buriedCategory,
            sposition = sposition,
            contentRankID = contentRankID,
            contentRankPos = contentRankPos,
            sModuleType = sModuleType,
            isMaterial = info.isMaterialType,
            materialId = info.currentMaterial.materialId,
            type =  type,
            info = info
            )
    }

    /**
     * H5页面处理
     *
     * @param context 上下文
     * @param tellaToInfo 短剧详情数据
     */
    fun openH5Page(
        context: Context,
        tellaToInfo: TellaToInfo,
        dpUrl: String
    ) {
        // The map holds the drama id, title and deeplink URL, and it is passed as both map
        // arguments of TrackPageExtra.
        val params = mutableMapOf("sid" to tellaToInfo.id, "sidName" to tellaToInfo.title, "url" to dpUrl)
        val trackPageExtra = TrackPageExtra(
            "shordrama_h5_yoli",
            params,
            params
        )
        // The tracking data travels as the "track_page_extra" extra on the deeplink jump.
        JumpHelper.jump(dpUrl, context, CommonDeeplink.Builder().putExtras(mapOf("track_page_extra" to trackPageExtra)))
    }


    /**
     * 按规则裁剪短剧页面栈
     */
    fun trimActivityStack(activities: MutableList<Activity>) {
        //栈顶两个详情页为同一短剧时关闭前一个
        finishDuplicateDetail(activities)
        //TellaToHome 2个及以上时只保留最后一个
        val homeActivities = activities.filterIsInstance<TellaToHomeActivity>()
        // homeActivities is a filtered copy, so removing from activities inside this loop does not
        // disturb the iteration. Because finishDuplicateDetail runs first, a page it removed is
        // not counted here.
        if (homeActivities.size >= 2) {
            homeActivities.forEachIndexed { index, activity ->
                if (index < homeActivities.size - 1) {
                    // With three home pages, indexes 0 and 1 are finished and removed, and only
                    // index 2, the newest, stays.
                    activity.finish()
                    activities.remove(activity)
                }
            }
        }
        //BaseTellaToActivity 4个及以上时只保留第一个和最后两个
        val detailActivities = activities.filterIsInstance<BaseTellaToActivity>()
        if (detailActivities.size <= 3) return
        detailActivities.forEachIndexed { index, activity ->
            if (index > 0 && index < detailActivities.size - 2) {
                activity.finish()
            }
        }
    }

    /**
     * This only checks the top two entries. Both must be TellaToDetailActivity, with an equal
     * dramaId and an equal source. A null extra on both sides counts as equal.
     */
    private fun finishDuplicateDetail(activities: MutableList<Activity>) {
        if (activities.size >= 2) {
            val activity2 = activities.lastOrNull() // 倒数第一个
            // This is the second-to-last entry; lastOrNull is non-null here because size is at
            // least 2.
            val activity1 = activities[activities.size - 2] // 倒数第二个

            if (activity1 is TellaToDetailActivity && activity2 is TellaToDetailActivity) {
                val dramaId1 = activity1.intent?.getStringExtra("dramaId")
                val dramaId2 = activity2.intent?.getStringExtra("dramaId")
                val source1 = activity1.intent?.getStringExtra("source")
                val source2 = activity2.intent?.getStringExtra("source")

                // Kotlin == on String? compares contents, so two identical ids from different
                // Intent objects match.
                if (dramaId1 == dramaId2 && source1 == source2) { // 使用 == 比较
                    activity1.finish()
                    // Only the older of the two pages is finished and removed, so the newest
                    // detail page stays on top.
                    activities.remove(activity1)
                }
            }
        }
    }


    /**
     * 路由导航方法
     * @param showEpisode 是否显示剧集
     * @param sModuleType 从哪儿进入
     * @param playHistoryIndex，是否拿历史记录
     */
    fun navigateDetail(
        dramaId: String,
        index: Int?,
        current: Long,
        showEpisode: Boolean,
        playHistoryIndex: Boolean,
        source: String,
        category: String?,
        sposition: String,
        contentRankID: String = "000000",
        contentRankPos: String = "-1",
        sModuleType: String? = "-1",
        isMaterial: Boolean? = false,
        materialId: String? = "-1",
        type : PlaySpeedType? = PlaySpeedMapper.toPlaySpeedType(TellaToConfigManager.getDefaultPlaySpeed()),
        info: TellaToInfo? = null
    ) {

        // index is added only when non-null, and current and playHistoryIndex are sent as strings.
        // A null isMaterial becomes false and a null materialId becomes "-1". With a null info,
        // the cover URL and title extras are null, transparentAlgorithm is "-1" and dramaUuid is
        // -1. sModuleType is stored under the key "smoduleType", so readers must use that
        // spelling.
        ARouter.getInstance().build("/tellaTo/detail")
            .withString("dramaId", dramaId)
            .withBoolean("showEpisode", showEpisode)
            .withString("current",current.toString())
            .withString("playHistoryIndex", playHistoryIndex.toString())
            .withString("source", source)
            .withString(
                "feedCategory",
                if (category.isNullOrEmpty()) defaultFeedCategory else category
            )  // 使用三元运算符避免空指针
            .withString("sposition", sposition)
            .withString("contentRankID", contentRankID)
            .withString("contentRankPos", contentRankPos)
            .withString("smoduleType", sModuleType)
            .withBoolean("is_material",isMaterial ?: false)
            .withString("material_id",materialId ?: "-1")
            .withSerializable("playSpeedType",type)
            .withString("cover_img_url", info?.coverImageUrl)
            .withString("dramaTitle",info?.title)
            .withString("transparentAlgorithm",info?.transparentAlgorithm ?: "-1")
            .withInt("dramaUuid",info?.dramaUuid ?: -1)
            .let { if (index != null) it.withString("index",index.toString()) else it }
            .navigation()

    }

    /**
     * The order is: dismiss and clear dialogRef, report the click with drama.jumpUrl, start the
     * history save, then tell the caller the jump is confirmed.
     */
    private fun onPositiveClick(
        reporter: TellaToReporter?,
        title: String,
        allowText: String,
        drama: TellaToInfo,
        onJumpConfirmed: (Boolean) -> Unit,
        dialog: DialogInterface?,
        which: Int
    ) {
        dismissDialog(dialog)
        reporter?.reportModuleClick(
            title,
            allowText,
            null,
            drama.id,
            drama.title,
            goUrl = drama.jumpUrl
        )
        addToHistory(drama)
        onJumpConfirmed(true)
    }

    private fun onNegativeClick(
        onJumpConfirmed: (Boolean) -> Unit,
        dialog: DialogInterface?,
        which: Int
    ) {
        // Because allowClicked is still false, this dismiss also triggers onDialogDismiss, so a
        // deny produces a close report before the callback receives false.
        dismissDialog(dialog)
        onJumpConfirmed(false)
    }

    /**
     * This runs on every dismiss, including after the deny button has been clicked. It is skipped
     * when the dismiss follows a positive click.
     */
    private fun onDialogDismiss(
        reporter: TellaToReporter?,
        title: String,
        denyText: String,
        drama: TellaToInfo,
        dialog: DialogInterface?
    ) {
        // The close type is always "click" and the button text is always denyText, even when the
        // dismiss did not come from the deny button.
        reporter?.reportModuleClose(
            "click",
            title,
            denyText,
            null,
            drama.id,
            drama.title
        )
    }

    /**
     * Accepts a null dialog and a null dialogRef. Clearing the reference means a later
     * jumpToDetailEngine will not try to dismiss this dialog again.
     */
    private fun dismissDialog(dialog: DialogInterface?) {
        dialog?.dismiss()
        dialogRef?.clear()
        dialogRef = null
    }

    private fun recordPushShow(drama: TellaToInfo) {
        // Called after a confirmed quick-type jump and records the drama id and source through
        // recordPushOpen.
        TellaToPushRecorder.recordPushOpen(drama.id, drama.source)
    }

    private fun recordPushClick(drama: TellaToInfo) {
        // Called after a confirmed web-type navigation and records the drama id and source through
        // recordPushReturn.
        TellaToPushRecorder.recordPushReturn(drama.id, drama.source)
    }

    private fun addToHistory(drama: TellaToInfo) {
        // Each call creates a fresh scope on the IO dispatcher that is tied to no lifecycle, so
        // the save can outlive the dialog and its activity.
        CoroutineScope(Dispatchers.IO).launch {
            val repository =
                RouteServiceManager.getProvider<ITellaToRepository>("/short_drama/service/repo")
            repository.saveWatchRecord(drama.id, drama.source, "-1", drama.playIndex, 0)
        }
    }

    private fun createJumpPopupReporter(
        activity: Activity,
        position: Int
    ): TellaToReporter? {
        // No drama is attached to the position, and the module type is fixed to
        // "tellato_jump_popup".
        return createReporter(activity, position, null, "tellato_jump_popup")
    }

    private fun createReporter(
        activity: Activity,
        position: Int,
        drama: TellaToInfo?,
        moduleType: String
    ): TellaToReporter? {
        // Any other activity type yields a null reporter, so every reporter?. call in the dialog
        // flow is skipped.
        val baseActivity = activity as? BasePageStatisticsActivity ?: return null
        val reporter = TellaToReporter.fromParams(
            TellaToReportParams(baseActivity.trackPageID(), moduleType)
        )

        // The deepUrl parameter falls back to "-1" when the activity was not started with a
        // "uri_data" extra.
        val deepUrl = baseActivity.intent.getStringExtra("uri_data") ?: "-1"
        reporter.withParams("deepUrl" to deepUrl)
        reporter.withPosition(position, drama)
        return reporter
    }

    private fun optionalFlag(enabled: Boolean, value: Boolean): Boolean? {
        // For example, (false, true) gives null, and (true, false) gives false.
        return if (enabled) value else null
    }

    private fun jumpQuickType(
        info: TellaToInfo,
        i: Int
    ) {
        // The Activity comes from getRootActivity on the application context, if that context is
        // an ActivityStack. If either lookup fails, the method returns with no dialog and no
        // toast.
        val topActivity = (AppContextHolder.getInstance().context() as? ActivityStack)?.getRootActivity() ?: return

        topActivity.let { activity ->
            jumpToDetailEngine(activity, info.jumpUrl, info, i) { isConfirmed ->
                if (isConfirmed) {
                    // The jump and the push record happen only after the user allows in the
                    // dialog. A deny or a dismiss does nothing further.
                    JumpHelper.jump(info.jumpUrl, activity)
                    recordPushShow(info)
                }

            }
        }
    }

    private fun jumpWebType(
        info: TellaToInfo,
        i: Int,
        sposition:String
    ) {
        val topActivity = (AppContextHolder.getInstance().context() as? ActivityStack)?.getRootActivity() ?:return
        topActivity.let { activity -> //内部自定义h5
            jumpToDetailEngine(activity, info.jumpUrl, info, i) { isConfirmed ->
                if (isConfirmed) {
                    // Web dramas open the in-app "/tellaTo/detail_web" route and pass the jump URL
                    // and drama fields as extras, not as an external deeplink.
                    ARouter.getInstance()
                        .build("/tellaTo/detail_web")
                        .withString("dramaJumpUrl", info.jumpUrl)
                        .withString("dramaId", info.id)
                        .withInt("dramaType", info.type)
                        .withString("source", info.source)
                        .withString("dramaTitle", info.title)
                        .withString("sposition",sposition)
                        .navigation()
                    recordPushClick(info)
                }

            }
        }

    }
    private fun canJump(activity: Activity, deepLinkUrl: String?, type: Int): Boolean {
        // A null or empty link can never jump, whatever the type.
        if (deepLinkUrl.isNullOrEmpty()) {
            return false
        }

        return if (type == TYPE_WEB) {
            // Web links only need to pass isHttpUrl.
            isHttpUrl(deepLinkUrl)
        } else {
            // 能解析出跳转 Intent 才可跳转
            val intent = DeeplinkJumper.resolveIntent(deepLinkUrl, activity)
            // Other types need DeeplinkJumper to resolve a non-null Intent against this activity.
            intent != null
        }
    }


    private fun jumpToDetailEngine(
        activity: Activity,
        deepLinkUrl: String?,
        info: TellaToInfo,
        i: Int,
        onJumpConfirmed: (Boolean) -> Unit
    ) {
        TellaToLogger.i(TAG, "jumpToDetailEngine deepLinkUrl = $deepLinkUrl")

        // Any earlier dialog is dismissed first, even if the check below then fails, so at most
        // one dialog is tracked at a time.
        dismissDialog(dialogRef?.get())

        // When the check fails, a toast is shown and onJumpConfirmed is never called, so the
        // caller receives neither true nor false.
        if (!canJump(activity, deepLinkUrl, info.type)) {
            ToastEx.makeText(activity, R.string.no_find_data_error).show()
            return
        }

        val reporter = createJumpPopupReporter(activity, i)


        val title = ResourceUtils.getString(R.string.allow_playing_short_dramas)
        val message = ResourceUtils.getString(R.string.only_can_play_by_third_party)
        val allowText = ResourceUtils.getString(R.string.allow)
        val denyText = ResourceUtils.getString(R.string.previously_allowed_short_dramas)

        // This flag is shared by the button and dismiss lambdas. It must be set before
        // onPositiveClick dismisses the dialog, or the dismiss listener would also send a close
        // report for an allowed jump.
        var allowClicked = false
        val dialog = COUISecurityAlertDialogBuilder(activity).apply {
            setTitle(title)
            setMessage(message)
            setHasCheckBox(false)
            setNegativeButton(denyText) { dialog, which ->
                onNegativeClick(onJumpConfirmed, dialog, which)
            }
            setPositiveButton(allowText) { dialog, which ->
                allowClicked = true
                onPositiveClick(
                    reporter,
                    title,
                    allowText,
                    info,
                    onJumpConfirmed,
                    dialog,
                    which
                )
            }
            setOnDismissListener { dialog ->
                if (!allowClicked) {
                    onDialogDismiss(
                        reporter,
                        title,
                        denyText,
                        info,
                        dialog
                    )
                }
            }
        }.show()


        // Stored only after show() returns the dialog, so a later jump can find it and dismiss it.
        dialogRef = WeakReference(dialog)

        // Sent each time a dialog is shown, right after show(); nothing is sent on the toast path.
        reporter?.reportCloseDialog(
            title,
            denyText,
            allowText,
            null,
            info.id,
            info.title
        )
    }
}
