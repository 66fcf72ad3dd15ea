/*
 * Shows a bottom sheet for one long-video entity: a TransmitFragment panel calls back into
 * onInitView, which adds a cancel button and a horizontal list driven by
 * DetailFeedFilmDialogAdapter. The adapter's clicks lead to two actions: toggling the chase or
 * subscribe state through the routed ITelveNexService, or marking the item as not interesting,
 * either at once or through a reasons dialog. Arguments read in onCreate supply the entity,
 * position and page info used by both paths. A chase click sets isRequest, and the observer on the
 * service's result LiveData applies a result only while that flag is set, then updates the entity,
 * tells the outside listener and dismisses.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.common3.BuildFlags
import logging.AppLog
import app.service.ServiceRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService
import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.NoInterestInfo
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.view.panel.CustomBottomSheetDialogFragment
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailFeedDialogListener
import com.heytap.yoli.plugin.detailfeed.common.utils.reportFilmNoInterest
import com.heytap.yoli.plugin.detailfeed.common.utils.reportSubscribeVideo
import com.heytap.yoli.plugin.detailfeed.feed.adapter.DetailFeedFilmDialogAdapter
import com.heytap.yoli.videoshare.NoInterestDialogHelper
import com.heytap.yoli.videoshare.TransmitFragment
import java.util.ArrayList

class DetailFeedFilmBottomDialog : CustomBottomSheetDialogFragment(),
    TransmitFragment.OnInitViewListener {

    companion object {
        const val TAG = "DetailFeedFilmBottomDialog"
        const val TYPE_CATCH = 1
        const val TYPE_SUBSCRIBE = 2
    }

    /**
     * Resolved through ARouter when the dialog is constructed; its result LiveData is observed in
     * observeCatchItem and it is released in onDestroy.
     */
    private val provider =
        ARouter.getInstance().build("/telvenex/service/catch_video").navigation() as ITelveNexService
    private lateinit var recyclerView: RecyclerView
    private lateinit var panelFragment: TransmitFragment
    private var pageInfo: SourcePageInfo? = null
    private var detailFeedListener: IDetailFeedDialogListener? = null
    /**
     * Stays -1 only if the dialog has no arguments; otherwise onCreate overwrites it with the
     * "position" argument.
     */
    private var position = -1
    private var info: UnifiedLongVideoEntity? = null
    private lateinit var panelAdapter: DetailFeedFilmDialogAdapter
    /**
     * True only between a chase click and the accepted result, so the observer ignores results
     * this dialog did not ask for.
     */
    private var isRequest = false

    private fun chaseVideo(entity: UnifiedLongVideoEntity) {
        // A status of 0 means not yet chased, so this flag selects telveNex. Any other value
        // goes to cancelTelveNex.
        val isSubscribed = entity.longVideo.chaseAlbumStatus == 0
        // Only a feature type of exactly 1 maps to TYPE_CATCH; 0, 2 or any other value maps to
        // TYPE_SUBSCRIBE.
        val albumFeatureType =
            if (entity.longVideo.albumFeatureType == 1) TYPE_CATCH else TYPE_SUBSCRIBE
        if (isSubscribed) {
            provider.telveNex(
                context,
                null,
                albumFeatureType,
                entity.longVideo.sid,
                entity.title,
                null,
                null,
                null,
                this
            )
        } else {
            provider.cancelTelveNex(albumFeatureType, entity.longVideo.sid, this)
        }
        // The subscribe report is sent right after the request is issued, before any result
        // arrives, and never for TYPE_CATCH.
        if (albumFeatureType != TYPE_CATCH) {
            reportSubscribeVideo(entity, position)
        }
    }

    fun doNoInterest(entity: UnifiedLongVideoEntity) {
        val dislikeReasons = entity.longVideo.videos?.dislikeReasons
        val multiLevelDislikeReasons = entity.longVideo.videos?.multiLevelDislikeReasons
        // With no reasons of either kind the item is dropped at once: reported, dialog closed,
        // toast shown, and a DeleteInfo posted on the "delete_item" bus for list observers.
        if (dislikeReasons.isNullOrEmpty() && multiLevelDislikeReasons.isNullOrEmpty()) {
            reportFilmNoInterest(entity, position)
            dismissAllowingStateLoss()
            ToastEx.makeText(
                AppContextHolder.getInstance().getContext(),
                R.string.title_video_not_interested,
                Toast.LENGTH_SHORT
            ).show()
            LiveDataBus.get().with("delete_item").postValue(
                DeleteInfo(
                    entity.fromId,
                    entity.articleId
                )
            )
        } else {
            var info: NoInterestInfo? = null
            // Multi-level reasons win when both lists are present; one-level reasons are used only
            // when the multi-level list is null or empty.
            if (!multiLevelDislikeReasons.isNullOrEmpty()) {
                if (BuildFlags.isDebug) {
                    AppLog.debug(
                        "dislikeReasons",
                        TAG + ".doNoInterest -> multiLevel " + multiLevelDislikeReasons
                    )
                }
                info = NoInterestInfo().apply {
                    list = multiLevelDislikeReasons
                }
            } else if (dislikeReasons != null) {
                if (BuildFlags.isDebug) {
                    AppLog.debug(
                        "dislikeReasons",
                        TAG + ".doNoInterest -> oneLevel " + dislikeReasons
                    )
                }
                info = NoInterestInfo().apply {
                    list = getNoInterestInfo(dislikeReasons)
                }
            }
            // Falls back to "-1" when the key is absent from the arguments.
            val moduleId = arguments?.getString("moduleType", "-1")
            // When pageInfo exists, that same object is modified by the block below rather than a
            // new one being made.
            val sourcePageInfo = (pageInfo ?: SourcePageInfo().apply {
                pageID = "2004"
                pageDetail = "2004"
            }).also {
                it.position = position
                it.moduleType = moduleId!!
                entity.reportInfo.moduleType = moduleId
            }
            // The sheet closes first, then the reasons dialog is shown with this fragment as its
            // host.
            dismissAllowingStateLoss()
            NoInterestDialogHelper.showNoInterestDialogForFragment(
                this,
                info,
                entity,
                sourcePageInfo,
                false,
                false,
                "",
                null,
                null
            )
        }
    }

    // 将一级不感兴趣原因转化为多级不感兴趣原因的格式
    private fun getNoInterestInfo(dislikeReasons: List<String>): List<ReasonObjBean> {
        val list = ArrayList<ReasonObjBean>()
        for (id in dislikeReasons) {
            // One bean per id, in input order, each made by copy with an empty string and the id;
            // an empty input list gives an empty result.
            list.add(ReasonObjBean().copy("", id))
        }
        return list
    }

    /**
     * Dragging the panel triggers nothing in this dialog.
     */
    override fun onDragView(view: View?) {
    }

    private fun initListView(view: View) {
        // This local shadows the field, which is assigned only after the adapter is attached.
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_filmbottom_dialog)
        val lm = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = lm

        // The adapter starts from the entity read in onCreate; both click handlers then act on
        // adp.videoInfo, so nothing happens if it is null.
        val adp = DetailFeedFilmDialogAdapter(info)
        adp.setDialogListener(object : IDetailFeedDialogListener {
            override fun chaseVideoClick() {
                adp.videoInfo?.let {
                    isRequest = true
                    chaseVideo(it)
                }
            }

            override fun noInterestClick() {
                activity?.let {
                    // Not-interested runs only after the privacy agreement callback reports true;
                    // with no activity the click is ignored.
                    ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                        .requestPrivacyAgreement(it, null) {
                            if (it) {
                                adp.videoInfo?.let {
                                    doNoInterest(it)
                                }
                            }
                        }
                }
            }
        })
        panelAdapter = adp

        recyclerView.adapter = adp
        this.recyclerView = recyclerView

        // Needs viewLifecycleOwner, so this must run after the view exists, which holds because it
        // is reached from onInitView.
        observeCatchItem()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The panel's onInitView callback to this fragment is what builds the visible content.
        val panel = TransmitFragment()
        panel.setOnInitViewListener(this)
        setMainPanelFragment(panel)
        panelFragment = panel

        arguments?.apply {
            pageInfo = getSerializable("source_pageinfo") as? SourcePageInfo
            info = getSerializable("video_info") as? UnifiedLongVideoEntity
            position = getInt("position")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        provider.onDestroy()
    }

    override fun onInitView(view: View?) {
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.plugin_item_detail_feed_film_bottom_dialog_panel,
            null,
            false
        )
        (view as ViewGroup).addView(contentView)

        val tvCancel = contentView.findViewById<TextView>(R.id.cancel_panel)
		tvCancel.setOnClickListener{
			dismissAllowingStateLoss()
        }
        StViewScaleUtils.attachSharedScaleTouchListener(tvCancel, tvCancel)
        // Gets the panel root rather than contentView; findViewById still reaches the list inside
        // the added content.
        initListView(view)
    }

    private fun observeCatchItem() {
        val result = provider.telveNexResult
        result.observe(viewLifecycleOwner) { catchRes ->
            panelAdapter.videoInfo?.let {
                // True means the entity is not yet chased, so a successful request should report
                // true.
                val isSubscribe = it.longVideo.chaseAlbumStatus == 0
                AppLog.debug(
                    TAG,
                    "observeCatchItem, catchRes: %s, old chaseAlbumStatus: %s",
                    catchRes,
                    it.longVideo.chaseAlbumStatus
                )
                // A result counts only when it matches the request's direction: status 0 expects
                // true and becomes 1; status 1 expects false and becomes 0. A mismatch leaves the
                // flag set and the sheet open.
                if (catchRes == isSubscribe && isRequest) {
                    val nStatus = if (catchRes == true) 1 else 0
                    it.longVideo.chaseAlbumStatus = nStatus
                    detailFeedListener?.updateChaseStatus(
                        nStatus,
                        it.longVideo.sid ?: "unknown"
                    )
                    isRequest = false
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The listener is only used to report a status change accepted by observeCatchItem.
     */
    fun setDetailFeedDialogListener(listener: IDetailFeedDialogListener) {
        detailFeedListener = listener
    }
}
