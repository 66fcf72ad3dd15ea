/*
 * Shows a VIP task card's app-install progress as its text and keeps that text current.
 * updateSubtitle reads the install state for the card's activity, period and VIP type, then shows
 * the card subtitle, an installed/total count, or a viewed or viewable VIP-days message. While
 * apps are missing, one MarketDownloadManager observer per missing package recomputes the text
 * once that package installs. Attach joins the host activity's lifecycle so onResume can refresh,
 * and detach leaves it and unregisters all observers.
 */
package com.heytap.longvideo.detail.ui.adapter.view

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.AppContextHolder
import app.service.ServiceRouter
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.cybebex.utils.getInstallStatePair
import com.heytap.longvideo.cybebex.utils.isGiftReceived
import com.heytap.mid_kit.common.bean.TaskEntityKey
import com.heytap.video.unified.biz.entity.UnifiedVipTaskCardEntity
import com.heytap.yoli.commoninterface.longvideo.bean.ActivityInfoBean
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import java.util.LinkedHashMap

/**
 * 陪看领会员
 */
class CybeBexProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : AppCompatTextView(
    context,
    attrs,
), DefaultLifecycleObserver {

    /**
     * Last card passed to updateSubtitle, reread on resume; it stays null until the first call.
     */
    private var taskCard: UnifiedVipTaskCardEntity? = null
    /**
     * Observers keyed by package name, so each package is registered at most once until detach
     * clears the map.
     */
    private val downloadObservers: MutableMap<String, IDownloadObserver> = LinkedHashMap()

    /**
     * 监听缺少的app安装
     */
    private fun observeMissingApps(taskCard: UnifiedVipTaskCardEntity) {
        val obj = taskCard.vipTaskCardBean
        val activityId = obj.activityId
        val periodId = obj.periodId
        val vipType = obj.vipType
        // Packages in the second list but not in the first are the missing ones, for example
        // second [a, b, c] and first [a] register observers for b and c; a null pair registers
        // nothing.
        val pair: Pair<List<String>, List<String>> = getInstallStatePair(activityId, periodId, vipType) ?: return
        for (d in pair.second) {
            if (!pair.first.contains(d)) {
                registerObserver(taskCard, d)
            }
        }
    }

    private fun registerObserver(entity: UnifiedVipTaskCardEntity, d: String) {
        if (!downloadObservers.containsKey(d)) {
            val observer: IDownloadObserver = object : IDownloadObserver {
                override fun onDownloadStart() {}
                override fun onUpdate(info: ApkDownInfo) {
                    // Only the INSTALLED status triggers a refresh and other updates are ignored;
                    // the entity captured at registration is the one refreshed.
                    if (DownStatus.INSTALLED === info.status) {
                        updateSubtitle(entity)
                    }
                }

                override fun refreshState(info: ApkDownInfo?) {}
                override fun getPkgName(): String {
                    return d
                }
            }
            downloadObservers[d] = observer
            MarketDownloadManager.registerListener(observer)
        }
    }

    /**
     * 更新副标题
     * vipTaskCardBean的状态可能会发生更新,所以需要单独提供方法用于更新
     */
    fun updateSubtitle(filmDetailEntity: UnifiedVipTaskCardEntity) {
        taskCard = filmDetailEntity
        val context: Context = AppContextHolder.getInstance().getAppContext()
        val obj: ActivityInfoBean = filmDetailEntity.vipTaskCardBean
        val pair: Pair<List<String>, List<String>>? = getInstallStatePair(obj.activityId, obj.periodId, obj.vipType)
        // Without install-state data the card's own subtitle is shown.
        if (pair == null) {
            text = filmDetailEntity.vipTaskCardBean.taskSubTitle
            return
        }
        val installed = pair.first.size
        val total = pair.second.size
        // Empty lists also count as complete, since 0 equals 0. For example, 3 of 3 installed
        // checks the gift flag for this user, activity and period, while 1 of 3 shows "1/3".
        if (installed == total) {
            //是否领会员
            val key = TaskEntityKey(
                ServiceRouter.getService(IUniformLoginService::class.java).uid,
                obj.activityId, obj.periodId, ""
            )
            val isReceived: Boolean = isGiftReceived(key, false, obj.vipType)
            if (isReceived) {
                text = context.getString(
                    R.string.task_for_vip_desc_viewed,
                    obj.vipDays.toString())
            } else {
                text = context.getString(
                    R.string.task_for_vip_desc_viewable,
                    obj.vipDays.toString())
            }
        } else {
            observeMissingApps(filmDetailEntity)
            text = context.getString(R.string.task_for_vip_install_progress, "$installed/$total")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The activity is reached only through a ContextThemeWrapper's base context, and that base
        // is cast to FragmentActivity, so any other base context throws here.
        if (context is ContextThemeWrapper) {
            ((context as ContextThemeWrapper).baseContext as FragmentActivity)
                .lifecycle.addObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is ContextThemeWrapper) {
            ((context as ContextThemeWrapper).baseContext as FragmentActivity)
                .lifecycle.removeObserver(this)
        }
        // The listeners are unregistered from MarketDownloadManager and the local map is emptied,
        // so a re-attach registers fresh observers for the same packages.
        MarketDownloadManager.unRegisterListener(downloadObservers.values)
        downloadObservers.clear()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Re-reads the install state on resume, so the text catches changes made while the
        // activity was paused.
        taskCard?.let { updateSubtitle(it) }
    }
}
