/*
 * Binds a list of app-install gifts into RecyclerView rows. Each row shows the app's logo, name
 * and developer, the VIP days on offer, and one button that either drives the app download or
 * claims the VIP reward. PrivaRiaHelper.isTaskActive picks the button's role on every bind, click
 * and download event. bindInstallButton registers a per-package download observer both in
 * downloadObservers and in TasksPool, and onViewRecycled unregisters it, so the two stay paired.
 * receiveVip sends the claim, and most outcomes drop the row through removeGift and removeItem,
 * which then notify changeListener.
 */
package com.heytap.longvideo.interests.adapter

import com.heytap.yoli.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.service.ServiceRouter
import state.IInterestsDataChange
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.heytap.common.ad.bean.AdEntity
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.widget.AppInfoTextView
import com.heytap.common.utils.ConvertUtils
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.interests.TasksPool
import com.heytap.longvideo.interests.PrivaRiaHelper
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.constants.StyleServerType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import request.VipGiftRequest

/**
 * gifts is the caller's own list object, and removeItem mutates it in place, so the caller sees
 * rows disappear too.
 */
class InterestsForVipAdapter(
        val gifts: MutableList<YoliPrivaRiaImageAdInfo>,
        listener: IInterestsDataChange
) : RecyclerView.Adapter<InterestsForVipAdapter.ItemViewHolder>() {

    /**
     * Called after every row removal so the owner can react to the list shrinking.
     */
    var changeListener: IInterestsDataChange = listener

    // Button style passed to DownloadUtil.updateButtonText
    val buttonStyle: Int = 2

    /**
     * Keyed by package name, so a later bind for the same package replaces the stored entry.
     */
    var downloadObservers: MutableMap<String, IDownloadObserver> = mutableMapOf()

    override fun getItemCount() = gifts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(2131559169, parent, false)
        return ItemViewHolder(itemView)
    }

    /**
     * The tag set at the end lets onViewRecycled find the gift without relying on a position.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val gift = gifts[position]
        val app = gift.appInfo
        // The logo gets 14dp rounded corners, and the placeholder shows while it loads.
        Glide.with(holder.itemView.context)
                .load(gift.brandLogo)
                .placeholder(2131232801)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(ConvertUtils.dp2px(14f))))
                .into(holder.appIcon)

        // Both flags are cleared before init, so the privacy view is built without the app name
        // and developer, which adName and adCompany show separately.
        holder.adPrivacy.setNeedAppName(false)
        holder.adPrivacy.setNeedDeveloper(false)
        holder.adPrivacy.init(app, null).show()
        holder.adName.text = app?.appName
        holder.adCompany.text = app?.developer
        // For example, openDays 7 gives "+7天".
        holder.vipDayNum.text = "+" + gift.openDays + "天"
        bindInstallButton(holder.installBtn, gift, position)
        holder.itemView.tag = gift
    }

    /**
     * Undoes the registration made in bindInstallButton so an old row's observer stops touching a
     * reused button; the cast assumes this holder was bound at least once.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        val gift = holder.itemView.tag as YoliPrivaRiaImageAdInfo
        gift.appInfo?.pkgName?.let { pkgName ->
            downloadObservers.remove(pkgName)?.let { observer ->
                TasksPool.removeObserver(pkgName, observer)
            }
        }
    }

    /**
     * Runs for every download event. Events for another package are ignored, and a null info
     * returns early whenever the gift has a package name.
     */
    private fun refreshDownloadState(
            info: ApkDownInfo?,
            installBtn: BrowserInstallProgressCustom,
            gift: YoliPrivaRiaImageAdInfo
    ) {
        if (gift.appInfo?.pkgName != info?.pkgName) {
            return
        }
        // An active task keeps the button in claim mode whatever the download progress is.
        if (PrivaRiaHelper.isTaskActive(gift)) {
            bindReceiveButton(installBtn)
        } else {
            DownloadUtil.updateButtonText(info, installBtn, buttonStyle)
        }
    }

    private fun handleAppClick(
            gift: YoliPrivaRiaImageAdInfo,
            installBtn: BrowserInstallProgressCustom,
            position: Int
    ) {
        val app: AppInfoBean = gift.appInfo ?: return
        val downloadInfo = MarketDownloadManager.queryState(app.pkgName)
        // An unknown package is mapped to UNINITIALIZED, so handleClick always receives a non-null
        // status.
        val downloadStatus = downloadInfo?.status ?: DownStatus.UNINITIALIZED

        val adStatInfo = YoliAdStatInfo()
        // The shared click counter is incremented on each click, and the row position is passed as
        // a string into the AdEntity.
        adStatInfo.adType = AdStatUtil.toAdType(StyleServerType.ADVERT_SLIDE_TOPICS.type)
        val adEntity: AdEntity = YoliHeytapAdInfo.convertToAdEntity(
                gift, adStatInfo, AdStatCountObject.getAdClickCounter().increment(),
                true, position.toString()
        )
        DownloadUtil.handleClick(
                0,
                app.pkgName,
                downloadStatus,
                installBtn,
                adEntity,
                "shortvideo_adDownload", null
        )
        // Uses the status read before handleClick: if the app was already installed, the task is
        // paused and the button switches to claim mode.
        if (DownStatus.INSTALLED == downloadStatus) {
            PrivaRiaHelper.pauseTaskByAd(gift)
            bindReceiveButton(installBtn)
        }
    }

    private fun bindInstallButton(
            installBtn: BrowserInstallProgressCustom,
            gift: YoliPrivaRiaImageAdInfo,
            position: Int
    ) {
        // Without app info or a package name, no button state, click listener or observer is set
        // up for this row.
        val app: AppInfoBean = gift.appInfo ?: return
        val pkgName = app.pkgName ?: return
        if (PrivaRiaHelper.isTaskActive(gift)) {
            bindReceiveButton(installBtn)
        } else {
            // The default look is applied first, and then updateButtonText overlays the current
            // download state.
            resetDownloadButton(installBtn)
            val downloadInfo = MarketDownloadManager.queryState(pkgName)
            DownloadUtil.updateButtonText(downloadInfo, installBtn, buttonStyle)
        }
        // The active check runs at click time, so a task that became active after binding leads to
        // a claim.
        installBtn.setOnClickListener(View.OnClickListener {
            if (PrivaRiaHelper.isTaskActive(gift)) {
                // The button's context is cast to Activity because the login check in receiveVip
                // takes one.
                val activity = installBtn.context as Activity
                receiveVip(activity, gift.taskId.toString(), position, gift.vipToken)
            } else {
                handleAppClick(gift, installBtn, position)
            }
        })
        val downloadObserver = object : IDownloadObserver {
            override fun onDownloadStart() = Unit

            override fun onUpdate(info: ApkDownInfo) = refreshDownloadState(info, installBtn, gift)

            override fun getPkgName(): String = pkgName

            override fun refreshState(maybeNull: ApkDownInfo?) = refreshDownloadState(maybeNull, installBtn, gift)
        }

        // The same package key is used for both registrations, which is what onViewRecycled relies
        // on to remove them.
        downloadObservers[pkgName] = downloadObserver
        TasksPool.addDownloadTask(gift, downloadObserver)
    }

    private fun resetDownloadButton(downloadButton: BrowserInstallProgressCustom) {
        downloadButton.resetMode(false)
        // The empty label leaves the text to the following updateButtonText call.
        DownloadUtil.setDownloadButtonDefaultUI(
                downloadButton,
                "", 2131103399,
                2131231675, 2131103001, 2131103399
        )
    }

    private fun bindReceiveButton(downloadButton: BrowserInstallProgressCustom) {
        downloadButton.resetMode(false)
        // The label is read from the application context rather than the button's context.
        val context = AppContextHolder.getInstance().appContext
        DownloadUtil.setDownloadButtonDefaultUI(
                downloadButton,
                context.getString(2131887044),
                2131103001, 2131231677, 2131099927,
                2131099927
        )
    }

    /**
     * The subscription result is not stored, so the lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun receiveVip(activity: Activity, taskId: String, position: Int, vipToken: String?) {
        // If the login check fails, the method returns and no request is sent.
        val isLoginWithBaseUserStatement = ServiceRouter.getService(
                IBaseUserPrivacyService::class.java
        ).isLoginWithBaseUserStatement(activity, null, false)

        if (!isLoginWithBaseUserStatement) {
            return
        }
        // The gift object is captured now, so removal later matches by identity even if rows shift
        // while the request runs.
        val gift = gifts[position]
        // The request runs on the io scheduler, and results are handled on the main thread, where
        // the list and adapter are changed.
        VipGiftRequest().requestPrivaRia(
                taskId, "appDownloadPrivaRia", vipToken
        ).subscribeOn(
                Schedulers.io()
        ).observeOn(
                AndroidSchedulers.mainThread()
        ).subscribe({
            val context: Context = AppContextHolder.getInstance().appContext
            // A result of 1 means success: the row is removed and a toast shows the VIP kind and
            // openDays.
            if (it.data?.result == 1) {
                removeGift(gift)
                // vipType selects which of two strings fills the toast's first format argument.
                val handleString = if ("mongo_video_vip" == it.data?.data?.vipType) {
                    context.getString(2131887049)
                } else {
                    context.getString(2131887047)
                }
                ToastUtils.showToast(context,  context.getString(
                    2131887051, handleString, it.data?.data?.openDays
                ), false)
            } else {
                // Code 1403 only shows a toast and keeps the row; 19002 and every other code
                // remove the row after the toast.
                when (it.ret) {
                    1403 -> {
                        ToastUtils.showToast(context, context.getString(2131887050), false)
                    }
                    19002 -> {
                        ToastUtils.showToast(context, context.getString(2131887045), false)
                        removeGift(gift)
                    }
                    else -> {
                        ToastUtils.showToast(context, context.getString(2131887046), false)
                        removeGift(gift)
                    }
                }
            }
        }) {
            // A failed request only shows a toast, and the row stays.
            val context = AppContextHolder.getInstance().appContext
            ToastUtils.showToast(context, context.getString(2131887887), false)
        }
    }

    private fun removeGift(gift: YoliPrivaRiaImageAdInfo) {
        // Compares with === so a separate but equal gift is never matched. A gift that was already
        // removed gives -1, and nothing happens.
        val index = gifts.indexOfFirst { it === gift }
        if (index >= 0) {
            removeItem(index)
        }
    }

    private fun removeItem(position: Int) {
        // The removed gift is handed straight to TasksPool.removeTask.
        TasksPool.removeTask(gifts.removeAt(position))
        notifyItemRemoved(position)
        // Rebinds every row after the gap. For example, removing index 1 of 4 leaves 3 items and
        // refreshes positions 1 and 2, so their click listeners pick up the new positions.
        notifyItemRangeChanged(position, gifts.size - position)
        changeListener.onItemDataChange()
    }

    /**
     * Looks up the row's views once per holder.
     */
    class ItemViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon: ImageView = itemView.findViewById(R.id.app_icon)
        val adName: TextView = itemView.findViewById(R.id.ad_name)
        val adPrivacy: AppInfoTextView = itemView.findViewById(R.id.ad_privacy)
        val adCompany: TextView = itemView.findViewById(R.id.ad_company)
        val vipDayNum: TextView = itemView.findViewById(R.id.vip_day_num)
        val installBtn: BrowserInstallProgressCustom = itemView.findViewById(
                R.id.install_btn
        )
    }
}
