/*
 * Shows the list of film downloads still in progress and lets the user pause or resume all of
 * them, open a title's detail page, buy VIP when a download needs it, or select and delete items.
 * The list comes from FilmDownloadingViewModel's LiveData and is copied into
 * FilmDownloadingAdapter; a FilmDownloadListener registered on the view model's download service
 * from onCreate to onDestroy forwards task events to the view model, which returns the matching
 * row index so only that row is redrawn. The `downloading` flag is recomputed from item statuses
 * and decides both the pause/resume button label and which branch a click on it takes. Edit mode
 * swaps the toolbar menu items for a bottom navigation delete action, and deleting goes through a
 * dialog and the view model, finishing the activity after a successful delete. Row clicks either
 * toggle selection in edit mode or, otherwise, jump to detail or run a download precondition check
 * that may open a VIP, settings or login flow.
 */
package com.heytap.longvideo.detail.offline.ui

import android.content.DialogInterface
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.route.PageNavigationUtils
import app.vip.callback.PayCallback
import app.vip.callback.PayTaskCallback2
import app.download2.FilmDownloadListener
import app.log4.YoliLog
import app.download.stats.DownloadStatsReporter
import app.offline.report.FilmOfflineReportManager
import app.statreport.StatReporter2
import com.heytap.yoli.component.utils.ListUtils
import app.service.ServiceRouter
import app.pref.PrefsHelper
import app.AppContextHolder
import longvideo.deeplink.DeeplinkParams
import app.lifecycle.LifecycleScopeProvider
import download.item.DownloadingItem
import ui2.ScrollListener
import com.heytap.common.utils.clickWithTrigger
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineFragmentDownloadingBinding
import com.heytap.longvideo.detail.offline.ui.adapter.FilmDownloadAdapter
import com.heytap.longvideo.detail.offline.ui.adapter.FilmDownloadingAdapter
import com.heytap.longvideo.detail.offline.utils.PauseStatusUtils
import com.heytap.longvideo.detail.offline.utils.PercentUtils
import com.heytap.longvideo.detail.offline.viewmodel.FilmDownloadingViewModel
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.protocols.download.PauseType
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.VipPurchaseStat
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ChannelCodeMapper
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.deleteInfo.DeleteDialogContentBean
import com.heytap.yoli.component.utils.deleteInfo.DeleteDialogHelper
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.HashMap

class FilmDownloadingFragment : BaseFilmDownloadFragment(), ScrollListener {

    /**
     * Built on first access and given viewLifecycleOwner, which only exists once the view has been
     * created, so nothing may touch the adapter before onCreateView returns; initView in
     * onViewCreated is where it is first attached to the RecyclerView.
     */
    private val downloadingAdapter: FilmDownloadingAdapter by lazy {
        FilmDownloadingAdapter(
            this,
            viewLifecycleOwner
        )
    }

    /**
     * Inflated once per fragment instance without a parent container and returned as-is from
     * onCreateView, so every later view access goes through this same binding.
     */
    val binding: FilmDetailOfflineFragmentDownloadingBinding by lazy {
        FilmDetailOfflineFragmentDownloadingBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    /**
     * The three menu items are captured in onPrepareOptionsMenu and stay null until the menu has
     * been prepared, which is why setEditMode only touches them through safe calls.
     */
    private var editMenuItem: MenuItem? = null
    private var selectAllMenuItem: MenuItem? = null
    private var cancelMenuItem: MenuItem? = null

    /**
     * True while the user is selecting items to delete; onResume skips reloading the list while it
     * is set, so the current selection survives a pause and resume.
     */
    private var editMode = false
    private var toolbar: COUIToolbar? = null
    private var vipInfoCallback: PayCallback? = null
    /**
     * Scoped to this fragment through the default factory; it owns the download list LiveData, the
     * storage info LiveData and the download service used for pause, resume and listener
     * registration.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        ).get(
            FilmDownloadingViewModel::class.java
        )
    }

    /**
     * Kept so showDeleteDialog can dismiss a dialog that is still showing before it builds a new
     * one.
     */
    private var deleteDialog: androidx.appcompat.app.AlertDialog? = null
    private var deleteDialogHelper: DeleteDialogHelper? = null

    /**
     * Posted with a one second delay after a successful delete; onDestroy removes it so it cannot
     * finish the activity after the fragment is gone.
     */
    private val finishRunnable = Runnable {
        activity?.finish()
        ToastUtils.showToast(R.string.detail_delete_complete)
    }

    /**
     * Set in initPageStay at the end of onViewCreated. The list observer reads it, but LiveData
     * only delivers once the view lifecycle is started, which happens after onViewCreated returns,
     * so it is set by then.
     */
    private lateinit var sourcePageInfo: SourcePageInfoEntity

    @Volatile
    private var downloading = false

    private val filmVipService by lazy {
        ServiceRouter.getService(IFilmVipService::class.java)
    }

    /**
     * Each callback hands the event to the view model, which updates its list and returns the
     * index of the affected row; refreshItemAt ignores negative indexes, so events for rows not in
     * the list redraw nothing.
     */
    private val downloadListener = object : FilmDownloadListener {
        // Holds the last entity passed to onTaskFinished; onTaskStateChanged takes the sid for the
        // VIP dialog from it, so the sid is null if no task has finished yet.
        var entity: FilmDownloadEntity? = null

        // Here the url parameter carries an error code: one specific code opens the VIP dialog for
        // the MG channel and another opens the mobile data popup, and in every case the
        // downloading flag is recomputed afterwards.
        override fun onTaskStateChanged(info: FilmDownloadTaskInfo?, url: String?, fileName: String?) {
            val position = viewModel.onDownloadError(info, url)
            refreshItemAt(position)
            if (url == "206008-10100") {
                showBuyVipDialog(FilmDownloadChannel.MG, entity?.sid)
            } else if (url == "8888") {
                showDownloadPopup()
            }
            refreshDownloadingState()
        }

        override fun onTaskFinished(
            entity: FilmDownloadEntity,
            path: String?,
            fileName: String?,
            url: String?,
            contentId: String?
        ) {
            // Remembered before the view model update so a later state change can reuse this
            // entity's sid.
            this.entity = entity
            val position = viewModel.updateTaskResult(entity, path, fileName, contentId)
            YoliLog.info(
                TAG,
                "createTaskResult  error " + fileName + " contentId : " + path + " match position: " + position
            )
            refreshItemAt(position)
        }

        override fun onTaskProgress(filmDownloadTaskInfo: FilmDownloadTaskInfo) {
            val position = viewModel.onProgressUpdate(filmDownloadTaskInfo)
            YoliLog.info(TAG, "onProgressUpdate $filmDownloadTaskInfo match position: $position")
            refreshItemAt(position)
        }

        // The status change is applied to the list first, then handleTaskStatus decides whether
        // the aggregate downloading flag needs recomputing.
        override fun onTaskFailed(
            filmDownloadTaskInfo: FilmDownloadTaskInfo, s: String?
        ) {
            val position = viewModel.onStatusChanged(filmDownloadTaskInfo, s)
            YoliLog.info(TAG, "onStatusChanged $filmDownloadTaskInfo match position: $position")
            refreshItemAt(position)
            handleTaskStatus(filmDownloadTaskInfo, s)
        }
    }

    /**
     * Waiting tasks, and pauses whose type string equals pauseTypeZero (the type togglePauseAll
     * passes), leave the flag as the click handler set it; every other status triggers a full
     * recompute from the item list.
     */
    private fun handleTaskStatus(info: FilmDownloadTaskInfo, s: String?) {
        if (FilmDownloadTaskStatus.WAITING == info.status || (FilmDownloadTaskStatus.PAUSE == info.status && PauseType.pauseTypeZero.toString() == s)) {
            return
        }
        refreshDownloadingState()
    }

    /**
     * The callback is created once and reused, but each call registers it again with
     * observeVipStatus under the given tag, tied to this fragment's lifecycle. On success the
     * whole list is redrawn so VIP-dependent rows update, failures are ignored, and onDestroy
     * unregisters the callback.
     */
    private fun fetchVipInfo(tag: String) {
        if (vipInfoCallback == null) {
            vipInfoCallback = object : PayCallback {
                override fun onSuccess(isVip: Boolean, vipType: Int) {
                    YoliLog.info(TAG, "FetchVipInfoCallback onSuccess $isVip")
                    downloadingAdapter.notifyDataSetChanged()
                }

                override fun onFail(err: String) {
                }
            }
        }
        filmVipService.observeVipStatus(lifecycle, tag, vipInfoCallback!!)
    }

    /**
     * Posted to the root view so the adapter is notified on the main thread; the "sub_title"
     * payload lets the adapter rebind only part of the row. Updates arriving while not RESUMED are
     * dropped, and onResume reloads the whole list when not in edit mode.
     */
    fun refreshItemAt(position: Int) {
        if (position > -1 && lifecycle.currentState == Lifecycle.State.RESUMED) {
            binding.root.post {
                downloadingAdapter.notifyItemChanged(position, "sub_title")
            }
        }
    }

    /**
     * Maps the view model's precondition result to an action. RESULT_NONE and RESULT_RETRY both go
     * on to handleDownloadButtonClick, RETRY first showing a toast; not paid opens the VIP dialog,
     * mobile network opens the settings popup, not logged in starts VIP status observation with
     * the channel's purchase key, and any other result does nothing.
     */
    private fun handleEntityAction(entity: FilmDownloadEntity) {
        val checkResult = viewModel.checkDownloadPrecondition(entity)
        if (checkResult == FilmDownloadingViewModel.RESULT_NONE) {
            viewModel.handleDownloadButtonClick(entity.filmDownloadTaskStatus, entity, viewLifecycleOwner)
        } else if (checkResult == FilmDownloadingViewModel.RESULT_NOT_PAID) {
            showBuyVipDialog(entity.filmDownloadChannel, entity.sid)
        } else if (checkResult == FilmDownloadingViewModel.RESULT_MOBILE_NETWORK) {
            showDownloadPopup()
        } else if (checkResult == FilmDownloadingViewModel.RESULT_NOT_LOGGED_IN) {
            fetchVipInfo(getPurchaseKey(entity))
        } else if (checkResult == FilmDownloadingViewModel.RESULT_NO_NETWORK) {
            ToastUtils.showErrorToast(R.string.download_notice_error_network)
        } else if (checkResult == FilmDownloadingViewModel.RESULT_RETRY) {
            ToastUtils.showToast(R.string.download_retry_not_wifi)
            viewModel.handleDownloadButtonClick(
                entity.filmDownloadTaskStatus,
                entity,
                viewLifecycleOwner
            )
        }
    }

    private fun initPageStay() {
        // The same page id string is passed to the offline report in reportPauseTrack.
        sourcePageInfo = SourcePageInfoEntity("100017")
        sourcePageInfo.setModuleTitle(getPageTitle())
        initPageStayData(true, sourcePageInfo)
    }

    /**
     * Posted to the button so the text is always set on the main thread, since this also runs from
     * download listener paths.
     */
    private fun updatePauseButton() {
        binding.tvPauseOrResume.post {
            binding.tvPauseOrResume.text = ResourceUtils.getString4(
                if (downloading) {
                    //正在下载 全部暂停
                    R.string.detail_web_download_pause_all
                } else {
                    //暂停下载 全部开始
                    R.string.detail_web_download_start_all
                }
            )
        }
    }

    /**
     * The click handler only calls this while downloading is true, so the flip makes it false and
     * the reported state is "1".
     */
    private fun togglePauseAll() {
        viewModel.mDownloadService.pauseAllTasks(PauseType.pauseTypeZero)
        downloading = !downloading
        updatePauseButton()
        reportPauseTrack(if (downloading) "2" else "1", "success", "")
    }

    /**
     * Builds a detail deeplink from the entity when the network is up, otherwise shows an error
     * toast, and reports the outcome in both cases. The result pair is ("success", null) even when
     * the deeplink cannot be parsed, and ("fail", "netWork") when offline.
     */
    private fun jumpToDetail(position: Int) {
        val downingItem = downloadingAdapter.dataList.get(position) as DownloadingItem
        val downloadingEntity = downingItem.entity
        val jumpResult = when {
            NetworkUtils.isNetworkAvailable() -> {
                var url = "videodetail?linkValue=" + downloadingEntity.sid

                if (!TextUtils.isEmpty(downloadingEntity.eid)) {
                    url += "&videoEid=" + downloadingEntity.eid
                }
                if (!TextUtils.isEmpty(downloadingEntity.source)) {
                    url += "&playSource=" + downloadingEntity.source
                }
                url += "&local_dest_type=3"
                url += "&offline=0"
                // Only the title is passed through Uri.encode; the other values are appended as
                // they are.
                url += "&title=" + Uri.encode(downloadingEntity.title)
                url += "&isFullScreen=0"
                // Resume position: if 5 or less remains, playback starts from 0. For duration 3600
                // and second 3597 the difference is 3, so 0 is sent; for second 1200 the
                // difference is 2400, so 1200 is sent.
                url += "&videoPlayTime=" + when {
                    downloadingEntity.duration - downloadingEntity.second <= 5 -> {
                        0
                    }
                    else -> {
                        downloadingEntity.second
                    }
                }
                YoliLog.debug("", "[全屏]deeplink $url")
                val postcard = PageNavigationUtils.parseDeepLink(context, url)
                if (postcard != null) {
                    JumpHelper.navigate(postcard, context)
                }
                Pair("success", null)
            }
            else -> {
                ToastUtils.showErrorToast(R.string.download_notice_error_network)
                Pair("fail", "netWork")
            }
        }
        // Progress is formatted by PercentUtils.format2 with a denominator of 1000.
        val percent = PercentUtils.format2(downingItem.progress, 1000.toLong())
        DownloadStatsReporter.reportDownloadOutcome(
            requireContext(),
            downloadingEntity.filmDownloadTaskStatus,
            percent,
            downloadingEntity.errorCode, downloadingEntity.errorMsg,
            downloadingEntity.vid,
            downloadingEntity.title, downloadingEntity.classID, downloadingEntity.sid,
            downloadingEntity.sidTitle,
            downloadingEntity.source, downloadingEntity.payType,
            position,
            downloadingEntity.filmDownloadTaskInfo.totalSize,
            downloadingEntity.filmDownloadTaskInfo.resolution,
            filmVipService.vipType, jumpResult.first, jumpResult.second
        )
    }

    /**
     * Sent from every pause/resume path, success or failure.
     */
    private fun reportPauseTrack(state: String, result: String, failReason: String) {
        val params = HashMap<String, String>()
        params["state"] = state
        params["result"] = result
        params["failReason"] = failReason
        // When the LiveData has no value yet, the nullable size becomes the string "null".
        params["misssionCount"] = viewModel.downloadItems.value?.size.toString()
        FilmOfflineReportManager.reportOfflineEvent28("100017", params)
    }

    /**
     * The adapter flips every row's selection first, so the count read afterwards already reflects
     * the change.
     */
    private fun setAllSelected(isAllSelected: Boolean) {
        downloadingAdapter.selectAll(isAllSelected)
        updateSelectionUi(downloadingAdapter.getSelectCount())
    }

    /**
     * Picks the purchase source and dialog title by channel: MG gets source 29 and its own title,
     * FS and SH get 30, and any other channel keeps 0 with the default title. The buy button
     * launches the purchase with that source and reports a click; the show-time stat is sent right
     * after the dialog is built.
     */
    private fun showBuyVipDialog(channel: FilmDownloadChannel, sid: String?) {
        var source = 0
        var tipTitleResId = R.string.detail_download_tip_title
        if (FilmDownloadChannel.MG == channel) {
            source = 29;
            tipTitleResId = R.string.detail_buy_mg_tip_title
        } else if (FilmDownloadChannel.FS == channel) {
            source = 30
        } else if (FilmDownloadChannel.SH == channel) {
            source = 30
        }

        DialogHelper.Params().apply {
            setTitleRes(tipTitleResId)
            setNeutralButtonRes(
                R.string.detail_download_buy,
                DialogInterface.OnClickListener() { dialog: DialogInterface, i: Int ->
                    launchVipPurchase(source, sid)
                    buildPurchaseStat(channel, sid).reportClick()
                    dialog.dismiss()
                })
            setNegativeButtonRes(R.string.detail_operation_cancel,
                DialogInterface.OnClickListener() { dialog: DialogInterface, i: Int ->
                    dialog.dismiss()
                })
        }.build().showDialog(requireContext())
        buildPurchaseStat(channel, sid).reportShowTime(System.currentTimeMillis().toString())
    }

    /**
     * An empty list hides the info bar, shows the empty view and leaves edit mode; a non-empty
     * list only hides the empty view, and setEditMode(false) is what makes the info bar visible
     * again.
     */
    private fun updateEmptyView(empty: Boolean) {
        if (!empty) {
            binding.viewEmpty.visibility = View.GONE
        } else {
            binding.downloadingInfoView.visibility = View.GONE
            binding.viewEmpty.visibility = View.VISIBLE
            setEditMode(false)
        }
    }

    /**
     * The settings button opens the settings page through a deeplink whose key_from is
     * "downloadingPopup", using the application context rather than the activity.
     */
    private fun showDownloadPopup() {
        DialogHelper.Params().apply {
            setTitleRes(R.string.toast_entrance)
            setNeutralButtonRes(R.string.detail_download_go_to_setting, DialogInterface.OnClickListener { dialog1: DialogInterface, i: Int ->
                val params = HashMap<String, String>()
                params["key_from"] = "downloadingPopup"
                val deepLink = DeeplinkParams.buildDeeplink(params, null)
                JumpHelper.openUrl(
                    "yoli://yoli.com/mine_act_lib_yoli/settings",
                    AppContextHolder.getInstance().getAppContext(),
                    deepLink
                )
                dialog1.dismiss()
            })
            setNegativeButtonRes(
                R.string.detail_btn_ok,
                DialogInterface.OnClickListener { dialog: DialogInterface, i: Int ->
                    dialog.dismiss()
                })
        }.build().showDialog(requireContext())
    }

    /**
     * Runs when nothing is downloading. Checks happen in order: network available, valid login
     * session, then Wi-Fi or the user's permission to download over mobile data. Only the last
     * passing branch resumes every task, flips the flag to true and reports "2"; each failure
     * reports "1" with its reason.
     */
    private fun onPauseResumeClick() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showErrorToast(R.string.download_notice_error_network)
            //开始
            reportPauseTrack("1", "fail", "noNetwork")
        } else {
            if (!ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid) {
                fetchVipInfo("mongo_video_vip")
                reportPauseTrack("1", "fail", "nologin")
            } else {
                if (NetworkUtils.isWifiConnected() || PrefsHelper.isAllowTrafficDownload()) {
                    //开始
                    viewModel.mDownloadService.resumeAll()
                    downloading = !downloading
                    updatePauseButton()
                    reportPauseTrack("2", "success", "")
                } else {
                    showDownloadPopup()
                    //开始
                    reportPauseTrack("1", "fail", "mobileNetwork")
                }
            }
        }
    }

    /**
     * The select-all item title is chosen from the adapter's isSelectAll, and the first bottom
     * navigation item (delete) is enabled only while at least one row is selected.
     */
    private fun updateSelectionUi(selectedCount: Int) {
        selectAllMenuItem?.let {
            it.title = if (downloadingAdapter.isSelectAll()) {
                ResourceUtils.getString4(R.string.detail_select_all)
            } else {
                ResourceUtils.getString4(R.string.detail_deselect)
            }
        }
        if (selectedCount > 0) {
            binding.bottomNavigation.menu.getItem(0).setEnabled(true)
        } else {
            binding.bottomNavigation.menu.getItem(0).setEnabled(false)
        }
        updateTitle(selectedCount)
    }

    /**
     * Recomputes the flag from item statuses: [PAUSE, WAITING] gives true and [PAUSE, PAUSE] gives
     * false. A null or empty list only hides the info bar and leaves the flag unchanged.
     */
    private fun refreshDownloadingState() {
        val entities = viewModel.downloadItems.value
        if (ListUtils.isEmpty(entities)) {
            binding.downloadingInfoView.post {
                binding.downloadingInfoView.visibility = View.GONE
            }
        } else {
            downloading = entities?.any {
                it.entity.filmDownloadTaskStatus == FilmDownloadTaskStatus.WAITING
                    || it.entity.filmDownloadTaskStatus == FilmDownloadTaskStatus.DOWNLOADING
            } == true
            YoliLog.debug(TAG, "updateDownloadControlUi mIsDownloading:$downloading")
            updatePauseButton()
        }
    }

    /**
     * Entering edit mode hides the edit item, shows select-all and cancel, centers the title,
     * hides the up button and swaps the info bar for the bottom navigation; leaving it reverses
     * each of these. The selection UI is refreshed from the adapter's count at the end.
     */
    private fun setEditMode(isEditMode: Boolean) {
        editMode = isEditMode
        editMenuItem?.isVisible = !isEditMode
        selectAllMenuItem?.isVisible = isEditMode
        cancelMenuItem?.isVisible = isEditMode

        toolbar?.setIsTitleCenterStyle(isEditMode)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(!isEditMode)
        downloadingAdapter.updateSelectMode(isEditMode)

        if (isEditMode) {
            binding.downloadingInfoView.visibility = View.GONE
            binding.bottomNavigation.visibility = View.VISIBLE
        } else {
            binding.downloadingInfoView.visibility = View.VISIBLE
            binding.bottomNavigation.visibility = View.GONE
        }
        val selectCount = downloadingAdapter.getSelectCount()
        updateSelectionUi(selectCount)
    }

    /**
     * Outside select mode the title is always the downloading title. In select mode a positive
     * count shows the formatted count in both branches; with zero selected, edit mode shows the
     * select prompt and otherwise the downloading title.
     */
    private fun updateTitle(selectedCount: Int) {
        if (!downloadingAdapter.isSelectMode()) {
            toolbar?.setTitle(R.string.detail_downloading)
        } else {
            toolbar?.setTitle(if (editMode) {
                if (selectedCount <= 0) {
                    getString(R.string.detail_select_item)
                } else {
                    String.format(resources.getString(R.string.detail_select_count), selectedCount)
                }
            } else {
                if (selectedCount <= 0) {
                    getString(R.string.detail_downloading)
                } else {
                    String.format(resources.getString(R.string.detail_select_count), selectedCount)
                }
            })
        }
    }

    private fun initAppBar() {
        // The host activity is cast to AppCompatActivity here, and the cast throws if the host is
        // any other type.
        StatusBarUtils.setupToolbar(
            activity as AppCompatActivity,
            binding.root,
            R.string.detail_downloading
        )
    }

    private fun initListener() {
        // The delete action lives on the first bottom navigation item; onConfigurationChanged
        // attaches the same listener again.
        binding.bottomNavigation.menu.getItem(0).setOnMenuItemClickListener(onMenuItemClickListener)
        // Clicks within 1000 ms of each other are throttled; the current flag picks between
        // pausing all and the resume path with its checks.
        binding.tvPauseOrResume.clickWithTrigger(time = 1000) {
            YoliLog.info(
                TAG,
                "is downloading:$downloading"
            )
            if (downloading) {
                togglePauseAll()
            } else {
                onPauseResumeClick()
            }
        }
    }

    private fun initObserver() {
        // An empty update clears the adapter, otherwise a mutable copy is handed over. Exposure
        // reporting is set up again on every update, the loading view is hidden, and the
        // downloading flag is recomputed.
        viewModel.downloadItems.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                downloadingAdapter.clearAll()
            } else {
                downloadingAdapter.setData(it.toMutableList())
            }
            FilmOfflineReportManager.initDownloadingExpose(downloadingAdapter, sourcePageInfo)
            hideStateView()
            updateEmptyView(it.isEmpty())
            // The selected count is taken from the new list now, but the selection UI is only
            // updated 50 ms later through a posted runnable.
            val selectedCount = it.count { item -> item.isSelected }
            binding.root.postDelayed({ updateSelectionUi(selectedCount) }, 50)
            refreshDownloadingState()
        }
        viewModel.storageInfo.observe(viewLifecycleOwner) {
            // Masking with 0xFFFFFF drops the alpha byte, so a color of 0xFF666666 becomes
            // "#666666" for the HTML markup in the string resource.
            val SPAN_COLOR =
                "#%06X".format(resources.getColor(R.color.text_color_second).and(0xFFFFFF))
            val s = getString(
                R.string.detail_storage_space,
                SPAN_COLOR, it.usedSpace, SPAN_COLOR, it.availableSpace
            )
            // API N and above use the FROM_HTML_MODE_COMPACT overload; older versions fall back to
            // the single-argument form.
            if (ComponentUtils.isAtLeastN()) {
                binding.tvSpace.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT))
            } else {
                @Suppress("DEPRECATION")
                binding.tvSpace.setText(Html.fromHtml(s))
            }
        }
    }

    private fun initView() {
        // The toolbar comes from the appcompat library's layout id inside this fragment's root.
        toolbar = binding.root.findViewById(com.support.appcompat.R.id.toolbar)
        binding.recyclerView.run {
            adapter = downloadingAdapter
        }
        // Needed so the framework calls onCreateOptionsMenu and onPrepareOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true)
    }

    /**
     * When all rows are selected the dialog offers to cancel every download; otherwise its title
     * shows the selected count. Each button reports its action with the current selected count,
     * only delete removes items, and a new helper replaces the previous one, with the current
     * helper released in onDestroy.
     */
    private fun showDeleteDialog() {
        if(deleteDialog!=null&& deleteDialog!!.isShowing){
            deleteDialog!!.dismiss()
        }
        var dialogContentBean: DeleteDialogContentBean
        if (downloadingAdapter.isSelectAll()) {
            dialogContentBean = DeleteDialogContentBean(
                title = ResourceUtils.getString4(R.string.detail_cancel_downloading),
                neutralText = ResourceUtils.getString4(R.string.detail_continue_downloading)
            )
        } else {
            dialogContentBean = DeleteDialogContentBean(
                title = ResourceUtils.getFormattedString(
                    R.string.detail_delete_downloading,
                    downloadingAdapter.getSelectCount()
                ),
                neutralText = ResourceUtils.getString4(R.string.detail_continue_select)
            )
        }

        deleteDialogHelper = DeleteDialogHelper()
        deleteDialog = deleteDialogHelper!!.createDialog(requireContext(), contentBean = dialogContentBean, onClose = {
            DownloadStatsReporter.reportDownloadClick(
                requireContext(),
                "close",
                downloadingAdapter.getSelectCount()
            )
        }, onDelete = { _, _ ->
            DownloadStatsReporter.reportDownloadClick(
                requireContext(),
                "delete",
                downloadingAdapter.getSelectCount()
            )
            deleteSelectedItems()
        }, onCancel = { _, _ ->
            DownloadStatsReporter.reportDownloadClick(
                requireContext(),
                "cancel",
                downloadingAdapter.getSelectCount()
            )
        })

    }

    /**
     * The delete runs on the IO scheduler and its result is observed on the main thread, disposed
     * when the view lifecycle reaches ON_DESTROY. Only a true result schedules finishRunnable one
     * second later.
     */
    private fun deleteSelectedItems() {
        val selectedItems = downloadingAdapter.getSelectedItems()
        viewModel.deleteItems(selectedItems.map { it.entity }, viewLifecycleOwner)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(LifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            )
            .subscribe {
                if (it == true) {
                    binding.root.postDelayed(finishRunnable, 1000L)
                }
            }
    }

    /**
     * MG builds the stat with "mongo_video_vip" and "continue_download_2"; every other channel
     * uses "video_vip" and "continue_download_1". The vip key matches getPurchaseKey.
     */
    private fun buildPurchaseStat(
        channel: FilmDownloadChannel,
        sid: String?
    ): VipPurchaseStat {
        val isMg = FilmDownloadChannel.MG == channel
        val mgContinueDownload = "continue_download_2"
        val videoContinueDownload = "continue_download_1"
        return VipPurchaseStat()
            .setVipEntrance(
                "purchase_entrance",
                null,
                if (isMg) "mongo_video_vip" else "video_vip",
                if (isMg) mgContinueDownload else videoContinueDownload,
                sid
            )
    }

    /**
     * Always returns true and opens the delete confirmation dialog.
     */
    var onMenuItemClickListener: MenuItem.OnMenuItemClickListener = MenuItem.OnMenuItemClickListener {
        showDeleteDialog()
        true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * In select mode a row click toggles its selection and rebinds only the selection state
     * through the payload. Otherwise it jumps to detail and reports a page show whose content id
     * is the eid, the vid when the eid is null or empty, or "-1" when the vid is null.
     */
    override fun onPageSelected(position: Int) {
        if (downloadingAdapter.isSelectMode()) {
            onTabSelected(position)
            downloadingAdapter.notifyItemChanged(position, FilmDownloadAdapter.selectStateKey)
        } else {
            jumpToDetail(position)
            val downloadingItem = downloadingAdapter.getItem(position)
            sourcePageInfo.setModuleTitle(
                AppContextHolder.getInstance().getAppContext().resources.getString(R.string.detail_downloading)
            )
            sourcePageInfo.setModuleType("downloading")
            StatReporter2.reportPageShow(
                sourcePageInfo,
                downloadingItem?.entity?.sid,
                downloadingItem?.entity?.sidTitle,
                downloadingItem?.entity?.classID,
                ChannelCodeMapper.mapCode(downloadingItem?.entity?.featureType),
                "content_list",
                position,
                "longVideo",
                null,
                if (downloadingItem?.entity?.eid.isNullOrEmpty()) downloadingItem?.entity?.vid ?: "-1" else downloadingItem?.entity?.eid,
                downloadingItem?.entity?.title,
                downloadingItem?.entity?.duration?.toLong(),
                null,
                downloadingItem?.entity?.source,
                null
            )
        }
    }

    /**
     * Handles clicks on views inside a row. Select mode behaves like onPageSelected; otherwise
     * only the download status view reports the status and runs the precondition check, and other
     * views do nothing.
     */
    override fun onViewScrolled(view: View, position: Int) {
        if (downloadingAdapter.isSelectMode()) {
            onTabSelected(position)
            downloadingAdapter.notifyItemChanged(position, FilmDownloadAdapter.selectStateKey)
        } else if (view.id == R.id.tv_download_status) {
            val downingItem = downloadingAdapter.dataList.get(position) as DownloadingItem
            val downloadingEntity = downingItem.entity
            val percent = PercentUtils.format2(downingItem.progress, 1000.toLong())
            DownloadStatsReporter.reportDownloadStatus(
                requireContext(),
                downingItem.entity.filmDownloadTaskStatus,
                percent,
                downloadingEntity.errorCode, downloadingEntity.errorMsg,
                downloadingEntity.vid,
                downloadingEntity.title, downloadingEntity.classID, downloadingEntity.sid,
                downloadingEntity.sidTitle,
                downloadingEntity.source, downloadingEntity.payType,
                position,
                downloadingEntity.filmDownloadTaskInfo.totalSize,
                downloadingEntity.filmDownloadTaskInfo.resolution,
                filmVipService.vipType
            )
            handleEntityAction(downloadingEntity)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Attaches the delete listener to the bottom navigation menu again after a configuration
        // change.
        binding.bottomNavigation.menu.getItem(0).setOnMenuItemClickListener(onMenuItemClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
        // Registered before the view exists, so callbacks can arrive early; refreshItemAt only
        // notifies the adapter while the fragment is RESUMED.
        viewModel.mDownloadService.addListener(downloadListener)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's menu inflater instead of the one passed in.
        requireActivity().menuInflater.inflate(R.menu.fragment_downloading, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Unregisters the download listener and any VIP callback, drops a pending finish, and asks the
     * VIP service to refresh its info under this class's name. The dialog helper is released after
     * super.onDestroy.
     */
    override fun onDestroy() {
        viewModel.mDownloadService.removeListener(downloadListener)
        if (vipInfoCallback != null) {
            filmVipService.removeVipListener(vipInfoCallback!!)
        }
        binding.root.removeCallbacks(finishRunnable)
        filmVipService.refreshVipInfo(FilmDownloadingFragment::class.java.simpleName)
        super.onDestroy()
        deleteDialogHelper?.release()
    }

    /**
     * Home finishes the activity, edit is only entered when the list has data, and select-all
     * toggles between all and none. It returns false for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId: Int = item.itemId
        if (itemId == android.R.id.home) {
            activity?.finish()
        } else if (itemId == R.id.action_edit) {
            if (downloadingAdapter.dataList.isNotEmpty()) setEditMode(isEditMode = true)
        } else if (itemId == R.id.action_select_all) {
            setAllSelected(!downloadingAdapter.isSelectAll())
        } else if (itemId == R.id.action_cancel) {
            setEditMode(isEditMode = false)
        }
        return false
    }

    /**
     * Captured each time the menu is prepared so setEditMode can change the items' visibility.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        editMenuItem = menu.findItem(R.id.action_edit)
        selectAllMenuItem = menu.findItem(R.id.action_select_all)
        cancelMenuItem = menu.findItem(R.id.action_cancel)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Copies the mobile-data preference into PauseStatusUtils on every resume so changes made
        // in settings are picked up.
        PauseStatusUtils.isAllowMobileDownload = PrefsHelper.isAllowTrafficDownload()
        if (!editMode) {
            viewModel.getDataList(viewLifecycleOwner)
        }
    }

    /**
     * The loading view stays until the first list delivery calls hideStateView. initView runs
     * before initObserver so the adapter is attached before data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingCircleView()
        initView()
        initAppBar()
        initObserver()
        initListener()
        initPageStay()
    }

    /**
     * Flips the row's isSelected flag directly on the adapter's data, then refreshes the selection
     * UI from the adapter's count.
     */
    override fun onTabSelected(position: Int) {
        val item = downloadingAdapter.dataList[position] as DownloadingItem?
        if (item != null) {
            item.isSelected = !item.isSelected
        }
        updateSelectionUi(downloadingAdapter.getSelectCount())
    }

    /**
     * Returns the same vip key that buildPurchaseStat uses for the channel.
     */
    private fun getPurchaseKey(entity: FilmDownloadEntity): String {
        return if (FilmDownloadChannel.MG == entity.filmDownloadChannel) "mongo_video_vip" else "video_vip"
    }

    /**
     * After any purchase result, successful or not, cached VIP info is reset and the list is
     * refreshed one second later.
     */
    private fun launchVipPurchase(source: Int, sid: String?) {
        filmVipService.showVipPurchase(
            FilmDownloadingFragment::class.java.simpleName,
            object : PayTaskCallback2 {
                override fun onPayTaskResult(
                    success: Boolean,
                    params: JSONObject?,
                    errorMsg: String?
                ) {
                    filmVipService.resetVipInfo()
                    binding.root.postDelayed({
                        downloadingAdapter.refresh()
                        YoliLog.debug(
                            TAG,
                            "onBuyVipSuccess refreshCurrentData"
                        )
                    }, 1000L)
                }
            },
            source, "", sid, null
        )
    }

    /**
     * The fragment root hosts the loading and state views shown by the base class.
     */
    override fun getStateViewContainer(): View {
        return binding.root
    }

    /**
     * Lets the base class leave edit mode, which restores the menu items, title and info bar.
     */
    override fun exitEditMode() {
        setEditMode(false)
    }

    override fun isEditMode(): Boolean {
        return editMode
    }

    companion object {
        private const val TAG = "FilmDownloadingFragment"

        /**
         * Creates the fragment with an empty arguments bundle; nothing is read from it.
         */
        fun newInstance(): FilmDownloadingFragment {
            return FilmDownloadingFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
