/*
 * Holds an error card in the detail feed and fills it with recommended drama info from the shared
 * TellaToDetailViewModel. Each bind passes the entity to the card and observes the view model's
 * drama LiveData, with the activity as the lifecycle owner. Every non-null value fills in the
 * recommendation and starts the countdown. Clicks from the card are saved in cachedSelectedIds and
 * passed to the fragment when it implements DetailFeedCallback. On detach the holder stops the
 * countdown, removes its observer, and records a click name if none was saved.
 */
package com.heytap.yoli.tellaTo.widget.error

import com.heytap.yoli.tellaTo.R
import android.os.Handler
import android.os.Looper
import adapteritem.InflatedView
import androidx.lifecycle.Observer
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.tellaTo.utils.getItemContextPresenter
import com.heytap.yoli.tellaTo.utils.getOpenFrom
import com.heytap.yoli.tellaTo.viewmodel.TellaToDetailViewModel
import feed.DetailFeedCallback

class TellaToErrorViewHolder(
    root: InflatedView,
    adapter: AbsMultiItemTypeAdapter<UnifiedTellaToDetailEntity, TellaToErrorViewHolder>
) : AbsDetailFeedItem.AbsDetailFeedViewHolder<UnifiedTellaToDetailEntity>(root, adapter), TellaToErrorItemView.ItemClickCallback {

    private val errorView: TellaToErrorItemView = itemView.findViewById(R.id.view_error)
    private var position: Int = -1
    private var currentEntity: UnifiedTellaToDetailEntity? = null
    /**
     * The view model is read once, at construction. When it is null, observing and recording click
     * names are skipped.
     */
    private var viewModel: TellaToDetailViewModel? = itemContext.getItemContextPresenter()?.getViewModel()

    /**
     * The holder keeps one observer instance so that removeObserver on detach removes the same one
     * that bind added.
     */
    private val infoObserver = Observer<TellaToInfo?> { info ->
        onInfoChanged(info)
    }

    init {
        errorView.callback = this
    }

    override fun onBindView(videoInfo: UnifiedTellaToDetailEntity, position: Int) {
        this.position = position
        currentEntity = videoInfo
        errorView.errorViewType = TellaToErrorItemView.ErrorViewType.NOT_FOUND
        errorView.bindTellaTo(videoInfo.tellaToInfo)
        // When the LiveData already holds a value, it is delivered as soon as the activity is at
        // least STARTED, which fills in the recommendation right away.
        viewModel?.getDramaInfoLiveData()?.observe(itemContext.fragmentActivity, infoObserver)
        // Clearing the value here means the name recorded on detach belongs to this bind.
        viewModel?.cachedSelectedIds = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper delays the exposure report until the current attach pass has
        // finished.
        handler.post {
            reportOnAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        errorView.cancelCountDown()
        viewModel?.getDramaInfoLiveData()?.removeObserver(infoObserver)
        // An explicit click such as "video_card" is kept. Otherwise "autoClick_next_episode" is
        // recorded if the countdown finished, and "click_next_episode" if it did not.
        if(viewModel?.cachedSelectedIds.isNullOrEmpty()) {
            viewModel?.cachedSelectedIds = if (!errorView.isAutoClicked()) "click_next_episode" else "autoClick_next_episode"
        }
    }

    private fun reportExposure() {
        // The report is sent only after a bind has set both the position and the entity. A missing
        // id or source is sent as an empty string.
        if (position != -1 && currentEntity != null) {
            ((itemContext.fragment) as? DetailFeedCallback)?.reportExposure(
                currentEntity?.tellaToInfo?.id ?: "",
                currentEntity?.tellaToInfo?.source ?: "",
                itemContext.getOpenFrom(), position, "5001"
            )
        }
    }

    override fun onButtonClick(clickName: String) {
        // The name is saved before it is forwarded, so the check on detach finds it and does not
        // overwrite it.
        viewModel?.cachedSelectedIds = clickName
        (itemContext.fragment as? DetailFeedCallback)?.onButtonClick(clickName)
    }

    private fun onInfoChanged(info: TellaToInfo?) {
        if(info == null) return
        errorView.showErrorInfo(info, itemContext)
    }

    private fun reportOnAttach() {
        reportExposure()
    }
}
