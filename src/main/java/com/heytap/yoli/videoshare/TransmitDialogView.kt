/*
 * Shows a bottom-sheet dialog that lets the user share, copy, favorite, like, hide or report one
 * feed item. The companion's showDialog builds the view, ties it to the dialog, calls
 * inflateContent and then shows it; the companion's static currentDialog is what every action
 * later closes through Companion.dismiss(). inflateContent first copies the TransmitDialogBean
 * into fields, then picks one of three layouts (ad, classic, or a two-page pager) and wires every
 * button to onClick on this view. Each action logs through SmallVideoStatisticsHelper or
 * NewMainModelStatUtils, chosen by shouldUseSimpleStat, and then dismisses. Favorite, like and
 * delete state reaches other screens through LiveDataBus events, and a background task must finish
 * before the share-by-Wb button does anything.
 */
package com.heytap.yoli.videoshare

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getPx
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.business.PubConfigManager
import com.heytap.longvideo.framework.utils.PlayRecordUtils
import com.heytap.mid_kit.common.network.viewmodel.CollectViewModel
import com.heytap.mid_kit.common.network.viewmodel.CommonViewModel
import com.heytap.mid_kit.common.network.viewmodel.FavoriteViewModel
import com.heytap.mid_kit.common.share.SharePlatformUtils
import com.heytap.mid_kit.common.share.SinaShareManager
import com.heytap.mid_kit.common.stat_impl.CategoryUtil
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.mid_kit.common.stat_impl.SmallVideoStatisticsHelper
import com.heytap.mid_kit.common.view.ScaleSimpleDraweeView
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.LazyProvider
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.getRealPlayUrl
import com.heytap.video.unified.biz.entity.isContentType5
import com.heytap.video.unified.biz.entity.updateFavorite
import com.heytap.video.unified.biz.entity.updateLike
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService
import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseArg
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.NoInterestInfo
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.extendskt.getActivity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SystemBarUtils
import com.heytap.yoli.stablesuit.databinding.YoliStablesuitTransmitDialogAdLayoutBinding
import com.heytap.yoli.stablesuit.databinding.YoliStablesuitTransmitDialogLayoutBinding
import com.heytap.yoli.stablesuit.databinding.YoliStablesuitTransmitNewStyleDialogLayoutBinding
import com.support.appcompat.R
import io.reactivex.disposables.Disposable
import app.AppContextHolder
import app.common3.BuildFlags
import app.common3.isAdOrTransparent
import app.common3.isSmallVideo
import app.delete.DeleteCallback
import com.heytap.video.unified.biz.utils.asVideoArticle
import com.heytap.video.unified.biz.utils.getDeeplink2
import com.heytap.video.unified.biz.utils.getImageUrl
import com.heytap.video.unified.biz.utils.getInstantAppLink2
import com.heytap.video.unified.biz.utils.getIssuedReason2
import com.heytap.video.unified.biz.utils.getPackageName
import com.heytap.video.unified.biz.utils.getPublisherInfo2
import com.heytap.video.unified.biz.utils.getSource3
import com.heytap.video.unified.biz.utils.getSourceName2
import com.heytap.video.unified.biz.utils.getTargetUrl2
import com.heytap.video.unified.biz.utils.getWords2
import app.log4.YoliLog
import app.service.ServiceRouter
import app.task3.NamedTask
import app.transmit.TransmitDialogBean
import constants3.EventKeys

/**
 * Hosts exactly one inflated layout as its child and acts as the click listener for every button
 * in it, so all actions meet in onClick.
 */
class TransmitDialogView(context: Context) : FrameLayout(context), View.OnClickListener {

    /**
     * Holds a single tracked dialog for the whole process, so only the most recently shown sheet
     * can be closed through dismiss().
     */
    companion object {
        const val TAG = "TransmitDialogView"
        const val WEBSITE_URL = "https://www.sharepage.example/"
        /**
         * Replaced by each showDialog call, including with null when the dialog could not be
         * built; cleared by dismiss() and by onDetachedFromWindow when it still points at that
         * view's dialog.
         */
        private var currentDialog: AlertDialog? = null

        /**
         * Returns null without building anything when the fragment is detached or has no view,
         * because requireContext and viewLifecycleOwner throw in those states. The dialog is tied
         * to the view before inflateContent so that the dismiss listener is in place, and it is
         * shown only after the content has been added.
         */
        fun showDialog(fragment: Fragment, transData: TransmitDialogBean): AlertDialog? {
            if (!fragment.isAdded || fragment.view == null) {
                return null
            }

            val fm = fragment.requireContext()
            val transmitDialogView = TransmitDialogView(fm)

            val params = DialogHelper.Params()
            params.setTheme(R.style.COUIAlertDialog_Bottom)
            params.setCustomView(transmitDialogView)

            val dialog = params.build().createAlertDialog(fragment.requireContext())
            // When createAlertDialog returns null, nothing is inflated or shown, but currentDialog
            // is still overwritten with that null.
            dialog?.let {
                transmitDialogView.setViewContainerDialog(it)
                val lifecycleOwner = fragment.viewLifecycleOwner
                transmitDialogView.inflateContent(fragment, lifecycleOwner, transData)
                it.show()
            }

            currentDialog = dialog
            return dialog
        }

        /**
         * Static so that click handlers on any instance close whichever sheet is current; the
         * reference is cleared even if the dialog had already stopped showing.
         */
        fun dismiss() {
            currentDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            currentDialog = null
        }
    }

    /**
     * Runs on the background executor that readBeanFields submits it to. After the init call
     * returns it sets the view's shouldInitWeibo flag, which is the only gate shareByWb checks.
     */
    private class InitWeiboSdkTask(
        private val context: Context,
        private val view: TransmitDialogView,
        args: Array<Any?>
    ) : NamedTask("init_weibo_sdk", *args) {

        override fun execute() {
            SinaShareManager.initSinaWB(context.getActivity())
            // Written on a background thread and read on the UI thread in shareByWb, which is why
            // the field is @Volatile.
            view.shouldInitWeibo = true
        }
    }

    /**
     * Serves a fixed list of pages that are built up front. Each page View is its own key object,
     * so isViewFromObject compares by identity and destroyItem removes the same view by position.
     */
    class TransmitPagerAdapter(viewLists: List<View>) : PagerAdapter() {
        private val views: List<View> = viewLists

        /**
         * Adds the prebuilt view rather than inflating one, so a page keeps its click listeners
         * and state when the pager brings it back.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position])
            return views[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(views[position])
        }

        override fun getCount(): Int {
            return views.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }

    /**
     * True selects the two-page pager layout; it is checked only after hasAdStyle() is false, so
     * ad items always get the ad layout.
     */
    private var invokedUseNewStyle: Boolean = false
    /**
     * One dot per pager page, in page order; onPageSelected relies on index i here matching page
     * i.
     */
    private var indicatorViews: MutableList<ImageView>? = null
    /**
     * Filled on first use from PubConfigManager.shareBoard; while that returns null, it is read
     * again on each call.
     */
    private var cachedDomain: String? = null

    /**
     * Created once per view. readBeanFields submits it to the background executor, and
     * onDialogDismiss removes any pending post of it from the background handler.
     */
    private val dialogInitTask: NamedTask = InitWeiboSdkTask(context, this, arrayOf())
    private var viewContainerDialog: AlertDialog? = null

    /**
     * The lambdas read fragment, so the first get() has to come after inflateContent stores it;
     * with no fragment the factory returns null.
     */
    private var favoriteVmProvider = LazyProvider<FavoriteViewModel> { createFavoriteViewModel() }
    private var collectVmProvider = LazyProvider<CollectViewModel> { createCollectViewModel() }
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Kept so that onDetachedFromWindow can remove the bus observers by hand. They are bound to
     * the fragment's view lifecycle, which lasts longer than the dialog.
     */
    private val collectObservers = ArrayList<Observer<EventKeys.FlagText>>()
    private var commonViewModel: CommonViewModel? = null

    private var dataBean: TransmitDialogBean? = null
    /**
     * The item every action works on. onClick ignores all taps while it is null.
     * secondaryFeedsEntity (the bean's parentInfo) takes precedence over it in postDeleteSmall.
     */
    private var feedsEntity: DrareVanContentEntity? = null
    private var secondaryFeedsEntity: DrareVanContentEntity? = null
    /**
     * Despite its name, this comes from isShowNegativeFeedback and controls whether the
     * not-interested and report buttons are shown, not the like button.
     */
    private var likeBtnEnabled: Boolean = false

    private var isFromLikeVideo: Boolean = false
    /**
     * Copied from isHideNavigationBar and only forwarded to NoInterestDialogHelper.
     */
    private var isFromDetail: Boolean = false
    private var negativeAction: Boolean = false

    private var sourcePageInfo: SourcePageInfo? = null
    private var pageId: String = ""
    @Volatile
    private var shouldInitWeibo: Boolean = false
    private var location: String = ""

    /**
     * Keeps -1 when the bean has no comFrom, which maps to "listButton" in both getSharePageID and
     * getShareSource. The value 9 hides the favorite button.
     */
    private var sourceType: Int = -1

    private var fragment: Fragment? = null
    private var favoriteIcon: ScaleSimpleDraweeView? = null
    private var favoriteText: TextView? = null
    private var likeIcon: ScaleSimpleDraweeView? = null

    private var sPageId: String = ""
    private var initDisposable: Disposable? = null

    /**
     * Installs the dismiss listener that cancels the pending SDK init task. A caller that later
     * replaces the listener also drops that cancellation.
     */
    private fun setViewContainerDialog(dialog: AlertDialog?) {
        viewContainerDialog = dialog
        viewContainerDialog?.setOnDismissListener { onDialogDismiss(it) }
    }

    /**
     * Only a post that has not started yet is removed; a task that is already running still sets
     * shouldInitWeibo on this view.
     */
    private fun onDialogDismiss(dialog: DialogInterface) {
        val handler = AppExecutors.getBackgroundHandler()
        handler.removeCallbacks(dialogInitTask)
    }

    /**
     * Runs when the dialog's window goes, by dismiss or with its activity; the dismiss listener is
     * not used for this, as callers may replace it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The key and type must match those in observeCollectEvent, otherwise removeObserver would
        // target a different LiveData and the observers would stay registered.
        val collectLiveData = LiveDataBus.get().with("event_collect", EventKeys.FlagText::class.java)
        collectObservers.forEach { collectLiveData.removeObserver(it) }
        collectObservers.clear()
        // The check keeps a newer sheet, shown after this one, still tracked when this older view
        // detaches.
        if (currentDialog === viewContainerDialog) {
            currentDialog = null
        }
    }

    /**
     * readBeanFields must run first, because hasAdStyle, invokedUseNewStyle, likeBtnEnabled and
     * sourceType are all read while the views are bound. Only the chosen layout's buttons get
     * listeners, and the root is added as this FrameLayout's single content child.
     */
    private fun inflateContent(
        frag: Fragment?,
        owner: LifecycleOwner?,
        bean: TransmitDialogBean?
    ) {
        fragment = frag
        lifecycleOwner = owner
        dataBean = bean

        readBeanFields()

        val root: View
        // The ad layout wires only its two ad buttons and skips bindViews, so the favorite and
        // like icon fields stay null for ad items.
        if (hasAdStyle()) {
            val adBinding = YoliStablesuitTransmitDialogAdLayoutBinding
                .inflate(LayoutInflater.from(context))
            root = adBinding.root
            root.findViewById<View>(R.id.ad_blocklist)?.setOnClickListener(this)
            root.findViewById<View>(R.id.ad_report)?.setOnClickListener(this)
        } else if (!invokedUseNewStyle) {
            val oldBinding = YoliStablesuitTransmitDialogLayoutBinding
                .inflate(LayoutInflater.from(context))
            root = oldBinding.root
            bindViews(root)
            root.findViewById<View>(R.id.tv_cancel)?.setOnClickListener(this)
            root.findViewById<View>(R.id.transmit_cancel)?.setOnClickListener(this)
            root.findViewById<View>(R.id.iv_share_message)?.setOnClickListener(this)
            root.findViewById<View>(R.id.iv_share_circle)?.setOnClickListener(this)
            root.findViewById<View>(R.id.iv_weibo)?.setOnClickListener(this)
            root.findViewById<View>(R.id.tv_copy_link)?.setOnClickListener(this)
            root.findViewById<View>(R.id.tv_more)?.setOnClickListener(this)
        } else {
            // Both pages are inflated up front and handed to the adapter. Share buttons sit on the
            // first page and the "more" button on the second. bindViews runs on the root and then
            // on the first page; each call reassigns the icon fields, so the lookup in the first
            // page decides their final values.
            val newBinding = YoliStablesuitTransmitNewStyleDialogLayoutBinding
                .inflate(LayoutInflater.from(context))
            val viewLists = ArrayList<View>()
            val shareLayout = inflate(
                context,
                R.layout.yoli_stablesuit_transmit_dialog_page_1_layout,
                null
            )
            viewLists.add(shareLayout)
            val shareLessLayout = inflate(
                context,
                R.layout.yoli_stablesuit_transmit_dialog_page_2_layout,
                null
            )
            viewLists.add(shareLessLayout)
            val adapter = TransmitPagerAdapter(viewLists)
            newBinding.transimitViewpager.adapter = adapter

            // The list is created only once, then cleared and refilled by setupIndicator, so the
            // dots always mirror the current pager.
            if (indicatorViews == null) {
                indicatorViews = ArrayList()
            }
            setupIndicator(newBinding.transimitViewpager, newBinding.transimitIndicator)

            root = newBinding.root
            bindViews(root)
            root.findViewById<View>(R.id.transmit_cancel)?.setOnClickListener(this)
            val first = viewLists[0]
            first.findViewById<View>(R.id.iv_share_message)?.setOnClickListener(this)
            first.findViewById<View>(R.id.iv_share_circle)?.setOnClickListener(this)
            first.findViewById<View>(R.id.iv_weibo)?.setOnClickListener(this)
            first.findViewById<View>(R.id.tv_copy_link)?.setOnClickListener(this)
            val second = viewLists[1]
            second.findViewById<View>(R.id.tv_more)?.setOnClickListener(this)
            bindViews(first)
        }

        // Looked up in whichever root was chosen; setShareNotice returns quietly when the layout
        // has no notice view.
        val shareNoticeText = root.findViewById<TextView>(R.id.tv_share_notice)
        setShareNotice(shareNoticeText)
        addView(root)
        if (BuildFlags.isDebug) {
            val hasParent = root.parent != null
            YoliLog.debug("AddView", "View added: $hasParent")
        }
    }

    /**
     * Null bean fields leave the current defaults in place through the elvis operator. The Boolean
     * flags become true only when the bean holds exactly true, so a null isFromLikeVideo reads as
     * false. Every call also submits the SDK init task again.
     */
    private fun readBeanFields() {
        dataBean?.let {
            // Example: comFrom = null leaves sourceType at -1; comFrom = 5 sets 5, which
            // getSharePageID maps to "2001".
            sourceType = it.comFrom ?: sourceType
            invokedUseNewStyle = it.isNewStyleShare ?: invokedUseNewStyle
            sourcePageInfo = it.sourcePageInfo
            pageId = it.sourcePageInfo?.pageID ?: pageId
            sPageId = it.sourcePageInfo?.sPageID ?: sPageId
            feedsEntity = it.info
            secondaryFeedsEntity = it.parentInfo
            isFromLikeVideo = it.isFromLikeVideo == true
            likeBtnEnabled = it.isShowNegativeFeedback == true
            isFromDetail = it.isHideNavigationBar == true
            location = it.adLocation ?: ""
        }

        // Stays null without a fragment; otherwise it is scoped to the fragment and shared with
        // its other users.
        commonViewModel = fragment?.let {
            ViewModelProviders.of(it).get(CommonViewModel::class.java)
        }

        // The share-by-Wb action stays inert until this task has run and set shouldInitWeibo.
        val bgExecutor = AppExecutors.background()
        bgExecutor.execute(dialogInitTask)
    }

    /**
     * Caches the icon views of the given container, hides the negative-feedback buttons unless
     * enabled, sets the like icon from the entity, and shows the favorite button with live state
     * except when sourceType is 9.
     */
    private fun bindViews(container: View) {
        favoriteIcon = container.findViewById(R.id.iv_favorite_icon)
        favoriteText = container.findViewById(R.id.tv_favorite_text)
        likeIcon = container.findViewById(R.id.iv_like)

        val blocklistBtn = container.findViewById<View>(R.id.ad_blocklist)
        val adReportBtn = container.findViewById<View>(R.id.ad_report)
        val transmitLikeBtn: View? = container.findViewById(R.id.transimit_like)
        val favoriteBtn: View? = container.findViewById(R.id.transmit_favorite)
        val notInterestedBtn = container.findViewById<View>(R.id.not_interested)
        val reportBtn = container.findViewById<View>(R.id.report)

        if (!likeBtnEnabled) {
            notInterestedBtn!!.visibility = View.GONE
            reportBtn!!.visibility = View.GONE
        }

        // The ad buttons in these layouts get a listener only when their non-ad counterpart exists
        // in the same container, so hiding a counterpart with GONE still leaves the ad button
        // wired.
        if (notInterestedBtn != null) {
            blocklistBtn?.setOnClickListener(this)
        }
        if (reportBtn != null) {
            adReportBtn?.setOnClickListener(this)
        }
        // Example: an entity with isLike = true gets ic_like_selector_bg and selected = true; any
        // other entity gets the unlike drawable. Without a video entity the icon keeps its layout
        // default.
        transmitLikeBtn?.let {
            likeIcon?.setOnClickListener(this)
            val entity = getVideoArticleEntity()
            entity?.let { e ->
                val newResId = if (e.isLike) R.drawable.ic_like_selector_bg else R.drawable.ic_unlike_selector_bg
                setIconBackground(newResId, likeIcon)
                likeIcon?.isSelected = e.isLike
            }
        }

        // Visible favorite buttons both subscribe to collect events and draw the current state at
        // once, so the icon is correct before any event arrives.
        favoriteBtn?.let {
            if (sourceType == 9) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                favoriteIcon?.setOnClickListener(this)
                observeCollectEvent()
                refreshFavoriteState()
            }
        }
    }

    /**
     * Without a lifecycle owner nothing is registered. Every call adds a new observer, and all of
     * them are removed together on detach.
     */
    private fun observeCollectEvent() {
        lifecycleOwner?.let {
            val observer = Observer<EventKeys.FlagText> { eventCollect -> onCollectEvent(eventCollect) }
            collectObservers.add(observer)
            LiveDataBus.get().with("event_collect", EventKeys.FlagText::class.java)
                .observe(it, observer)
        }
    }

    /**
     * Any collect event, including the one this view posts after a successful request, writes its
     * enabled flag into the current entity and redraws the favorite icon and text.
     */
    private fun onCollectEvent(eventCollect: EventKeys.FlagText) {
        val videoEntity = getVideoArticleEntity()
        videoEntity?.let {
            it.isFavorite = eventCollect.enabled
            refreshFavoriteState()
        }
    }

    /**
     * Every id maps to one action. Nothing happens until feedsEntity is set, so taps that arrive
     * before inflateContent are dropped.
     */
    override fun onClick(v: View) {
        if (feedsEntity == null) return

        val viewId = v.id
        when (viewId) {
            // Posts the page id so that listeners outside this view learn that the sheet was
            // cancelled.
            R.id.transmit_cancel -> {
                Companion.dismiss()
                LiveDataBus.get().with("event_transmitdialog_dismiss", String::class.java)
                    .postValue(sourcePageInfo!!.pageID)
            }
            R.id.ad_report -> initAccuseArg()
            R.id.tv_cancel -> Companion.dismiss()
            R.id.iv_share_message -> sendMessageShare()
            R.id.iv_share_circle -> handleShareClick()
            R.id.iv_weibo -> shareByWb()
            R.id.tv_copy_link -> copyLink()
            // The result depends on whether the entity has hide-reason words. Ad items with no
            // words delete at once, otherwise they open the reason dialog. Like-video items always
            // open the dialog. Simple-stat items open it only when words exist and otherwise do
            // nothing. Everything else deletes at once with no words, or opens the dialog with a
            // deleting callback. Every branch then closes the sheet.
            R.id.ad_blocklist -> {
                val baseInfo = NoInterestInfo().apply {
                    list = feedsEntity?.getWords2()
                }

                if (hasAdStyle()) {
                    if (baseInfo.list == null) {
                        ToastUtils.showToast(context, R.string.feedback_success, false)
                        if (isFromLikeVideo) {
                            LiveDataBus.get().with("baozan_delete_item", DrareVanContentEntity::class.java)
                                .postValue(feedsEntity)
                        } else {
                            LiveDataBus.get().with("delete_item")
                                .postValue(DeleteInfo(feedsEntity?.fromId, feedsEntity?.articleId))
                            LiveDataBus.get().with("event_transmitdialog_dismiss", String::class.java)
                                .postValue(sourcePageInfo!!.pageID)
                        }
                    } else {
                        fragment?.let {
                            NoInterestDialogHelper.showNoInterestDialogForFragment(
                                it, baseInfo, feedsEntity, sourcePageInfo, isFromDetail, isFromLikeVideo, location
                            )
                        }
                    }
                } else if (isFromLikeVideo) {
                    fragment?.let {
                        NoInterestDialogHelper.showNoInterestDialogForFragment(
                            it, baseInfo, feedsEntity, sourcePageInfo, isFromDetail, isFromLikeVideo, location,
                            listener = object : DeleteCallback {
                                override fun onDelete(deleteInfo: DeleteInfo) {
                                    LiveDataBus.get().with("baozan_delete_item", DrareVanContentEntity::class.java)
                                        .postValue(feedsEntity)
                                }
                            }
                        )
                    }
                } else if (shouldUseSimpleStat()) {
                    if (baseInfo.list != null) {
                        fragment?.let {
                            NoInterestDialogHelper.showNoInterestDialogForFragment(
                                it, baseInfo, feedsEntity, sourcePageInfo, isFromDetail, isFromLikeVideo, location,
                                listener = object : DeleteCallback {
                                    override fun onDelete(deleteInfo: DeleteInfo) {
                                        postDeleteSmall()
                                    }
                                }
                            )
                        }
                    }
                } else {
                    if (baseInfo.list == null) {
                        notifyDeleted()
                    } else {
                        fragment?.let {
                            NoInterestDialogHelper.showNoInterestDialogForFragment(
                                it, baseInfo, feedsEntity, sourcePageInfo, isFromDetail, isFromLikeVideo, location,
                                listener = object : DeleteCallback {
                                    override fun onDelete(deleteInfo: DeleteInfo) {
                                        notifyDeleted()
                                    }
                                }
                            )
                        }
                    }
                }
                Companion.dismiss()
            }
            R.id.tv_more -> {
                // Hands title and target URL to the system text share before logging. The sheet
                // closes in both stat branches.
                val shareUrl = feedsEntity?.getTargetUrl2()
                val shareContent = feedsEntity?.getTitle()
                SystemBarUtils.shareText(context, shareContent, shareUrl)
                if (shouldUseSimpleStat()) {
                    SmallVideoStatisticsHelper.Click.share(sPageId, pageId, getVideoArticleEntity(), getShareSource(), "More")
                    Companion.dismiss()
                } else {
                    val params = getShareMap()
                    params["shareTo"] = "more"
                    NewMainModelStatUtils.clickShareBtn(
                        context,
                        SourcePageInfo(
                            getSharePageID(),
                            sourcePageInfo?.pageDetail,
                            sourcePageInfo?.sPageID,
                            sourcePageInfo?.sPageDetail,
                            -1, "-1", 0, 0,
                            sourcePageInfo?.rootGid,
                            sourcePageInfo?.consumeLevel ?: 0,
                            sourcePageInfo?.resType,
                            sourcePageInfo?.resID
                        ),
                        params
                    )
                    Companion.dismiss()
                }
            }
            // Requires a network connection and the privacy or login check. isFav is the target
            // state, the inverse of the icon's current selection. The entity is updated
            // optimistically before the request, a one-shot observer either confirms it or rolls
            // it back, and the sheet closes without waiting for the result.
            R.id.iv_favorite_icon -> {
                if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    ToastEx.makeText(context, R.string.transmit_error_network).show()
                    return
                }
                val pageInfo = SourcePageInfo(
                    getSharePageID(),
                    sourcePageInfo!!.pageDetail,
                    sourcePageInfo?.sPageID,
                    sourcePageInfo?.sPageDetail,
                    -1, "-1", 0, 0,
                    sourcePageInfo?.rootGid,
                    sourcePageInfo?.consumeLevel ?: 0,
                    sourcePageInfo?.resType,
                    sourcePageInfo?.resID
                )
                // With no activity the call is skipped and the result is null.
                val requestLoginHandled = context.getActivity()?.let {
                    val baseUserPrivacy = ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                    baseUserPrivacy.isLoginWithBaseUserStatement(it, pageInfo, false)
                }
                if (!requestLoginHandled!!) {
                    return
                }

                val videoEntity = getVideoArticleEntity()
                videoEntity ?: return
                // Example: an icon that is already selected (favorited) gives isFav = false, so
                // the request removes the favorite and the cancel toast and clickUnCollect stat
                // are used.
                val isFav = !favoriteIcon!!.isSelected
                refreshFavoriteState()
                videoEntity.updateFavorite(isFav)

                val collectLiveData = collectVmProvider.get().collect(videoEntity, pageInfo.pageID)
                lifecycleOwner?.let {
                    // Removes itself after the first value, so a later emission on the same
                    // LiveData cannot show a second toast or undo the change.
                    collectLiveData.observe(it, object : Observer<Boolean> {
                        override fun onChanged(result: Boolean) {
                            if (result == true) {
                                val toastMsg = if (isFav) R.string.transmit_toast_collect_success_v2 else R.string.transmit_toast_cancel_collect_success
                                ToastEx.makeText(AppContextHolder.getInstance().getContext(), toastMsg, Toast.LENGTH_SHORT).show()
                                // Broadcasts the new state so that every open view's
                                // onCollectEvent, including this one, redraws its favorite icon.
                                LiveDataBus.get().with("event_collect")
                                    .postValue(EventKeys.FlagText(isFav, videoEntity.articleId))
                                videoEntity.getTitle()?.let { title ->
                                    PlayRecordUtils.saveUserPlayRecord(title, null)
                                }
                                collectLiveData.removeObserver(this)
                                return
                            }

                            // A false result undoes the optimistic update with the inverse value
                            // and shows the error toast.
                            videoEntity.updateFavorite(!isFav)
                            ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.transmit_toast_error, Toast.LENGTH_SHORT).show()
                            collectLiveData.removeObserver(this)
                        }
                    })
                }
                if (isFav) {
                    if (shouldUseSimpleStat()) {
                        SmallVideoStatisticsHelper.Click.collectVideo(sPageId, pageId, videoEntity, true, "smallVideo")
                        Companion.dismiss()
                    } else {
                        val extras = HashMap<String, String?>()
                        extras["category"] = "shortVideo"
                        extras["docID"] = videoEntity.articleId
                        extras["contentProvider"] = videoEntity.source
                        extras["title"] = videoEntity.getTitle()
                        val realPlayUrl = videoEntity.getRealPlayUrl(0)
                        extras["url"] = realPlayUrl
                        extras["iconPosition"] = "Popup"
                        extras["categoryCode"] = "10001"
                        extras["stat_id"] = videoEntity.aiRid
                        NewMainModelStatUtils.clickCollect(context, sourcePageInfo, extras)
                        Companion.dismiss()
                    }
                } else {
                    if (shouldUseSimpleStat()) {
                        SmallVideoStatisticsHelper.Click.cancelCollectVideo(sPageId, pageId, videoEntity, true, "smallVideo")
                        Companion.dismiss()
                    } else {
                        val extras = HashMap<String, String?>()
                        extras["category"] = "shortVideo"
                        extras["docID"] = feedsEntity?.articleId
                        extras["contentProvider"] = videoEntity.source
                        extras["title"] = feedsEntity?.getTitle()
                        val realPlayUrl = videoEntity.getRealPlayUrl(0)
                        extras["url"] = realPlayUrl
                        extras["iconPosition"] = "Popup"
                        extras["categoryCode"] = "10001"
                        feedsEntity?.asVideoArticle()?.let {
                            extras["stat_id"] = it.aiRid
                        }
                        NewMainModelStatUtils.clickUnCollect(context, sourcePageInfo, extras)
                        Companion.dismiss()
                    }
                }
            }
            // Requires a network connection. isLiked is the inverse of the entity's current
            // isLike. The icon and entity change optimistically before the request, a one-shot
            // observer reverts both on failure, and the sheet closes right away without waiting
            // for the result.
            R.id.iv_like -> {
                if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    ToastEx.makeText(context, R.string.transmit_error_network).show()
                    return
                }

                val realEntity = feedsEntity?.asVideoArticle()
                realEntity ?: return
                val isLiked = !realEntity.isLike
                setIconBackground(
                    if (realEntity.isLike) R.drawable.ic_like_selector_bg
                    else R.drawable.ic_unlike_selector_bg,
                    likeIcon
                )
                likeIcon!!.isSelected = isLiked

                realEntity.updateLike(isLiked)

                // Likes go through the favorite view model, while favorites (above) go through the
                // collect view model.
                val likeLiveData = favoriteVmProvider.get().favorite(realEntity, sourcePageInfo?.pageID ?: "")
                lifecycleOwner?.let {
                    likeLiveData.observe(it, object : Observer<Boolean> {
                        override fun onChanged(t: Boolean) {
                            if (t == true) {
                                likeLiveData.removeObserver(this)
                                return
                            }

                            likeIcon?.isSelected = !isLiked
                            realEntity.updateLike(!isLiked)
                            likeLiveData.removeObserver(this)
                        }
                    })
                }
                Companion.dismiss()
            }
        }
    }

    /**
     * False when there is no bean or bean info. Otherwise true for small-video style types, for
     * content-type-5 entities, or for items opened from the like-video flow. The answer decides
     * which stat helper each action calls.
     */
    private fun shouldUseSimpleStat(): Boolean {
        val hasDataBean = dataBean != null
        val hasBaseInfoEntity = dataBean?.info != null
        if (!hasDataBean || !hasBaseInfoEntity) return false

        val entity = dataBean?.info
        return (entity != null && isSmallVideo(entity.styleType))
                || getVideoArticleEntity().isContentType5() || isFromLikeVideo
    }

    /**
     * Ad layout and ad handling depend only on the style type of the bean's info; with no info the
     * item is treated as non-ad.
     */
    private fun hasAdStyle(): Boolean {
        val baseInfo = dataBean?.info ?: return false
        return isAdOrTransparent(baseInfo.styleType)
    }

    /**
     * Example: a source page id of "2001" posts on "delete_item_small", and any other id posts on
     * "delete_item". The ids come from the parent entity when one is present, otherwise from the
     * item itself.
     */
    private fun postDeleteSmall() {
        ToastUtils.showToast(context, R.string.transmit_report_feedback_success, true)
        val pageTmp = sourcePageInfo!!.pageID
        val eventToken = if (TextUtils.equals(pageTmp, "2001")) {
            "delete_item_small"
        } else {
            "delete_item"
        }

        val seriesEntity = secondaryFeedsEntity
        if (seriesEntity != null) {
            LiveDataBus.get().with(eventToken)
                .postValue(DeleteInfo(seriesEntity.fromId, seriesEntity.articleId))
        } else {
            LiveDataBus.get().with(eventToken)
                .postValue(DeleteInfo(feedsEntity?.fromId, feedsEntity?.articleId))
        }
    }

    /**
     * Shows the feedback toast, asks listeners to remove the item by fromId and articleId, and
     * then announces that the sheet is closing for the current page.
     */
    private fun notifyDeleted() {
        ToastUtils.showToast(context, R.string.transmit_report_feedback_success, false)
        LiveDataBus.get().with("delete_item")
            .postValue(DeleteInfo(feedsEntity?.fromId, feedsEntity?.articleId))
        LiveDataBus.get().with("event_transmitdialog_dismiss", String::class.java)
            .postValue(sourcePageInfo!!.pageID)
    }

    /**
     * Drives icon drawable, label, label colour and selected flag from the single isFavorite
     * value, so they cannot disagree. Non-video items leave the views unchanged.
     */
    private fun refreshFavoriteState() {
        val videoEntity = getVideoArticleEntity()
        videoEntity?.let {
            val iconRes = if (it.isFavorite) R.drawable.ic_favorite_selector_bg else R.drawable.ic_unfavorite_selector_bg
            setIconBackground(iconRes, favoriteIcon)

            val textRes = if (it.isFavorite) R.string.already_favorite else R.string.favorite
            favoriteText?.setText(textRes)

            val colorRes = if (it.isFavorite) R.color.list_item_secondary_text_color else R.color.list_item_primary_text_color
            favoriteText?.setTextColor(ResourceUtils.getColor(colorRes))
            favoriteIcon?.isSelected = it.isFavorite
        }
    }

    /**
     * The type check runs on the bean's info, while the cast is applied to feedsEntity;
     * readBeanFields assigns both from the same info, so they refer to the same object.
     */
    private fun getVideoArticleEntity(): UnifiedVideoArticleEntity? {
        val baseEntity = dataBean?.info
        return if (baseEntity is UnifiedVideoArticleEntity) {
            feedsEntity as UnifiedVideoArticleEntity?
        } else {
            null
        }
    }

    /**
     * Formats the tip with the device brand and the learn-more phrase, then puts the click, font
     * and colour spans on the range from the phrase's first occurrence to the end of the text.
     * Example: a tip of 40 characters with the phrase starting at 30 gets all three spans over 30
     * to 40.
     */
    @SuppressLint("StringFormatInvalid")
    private fun setShareNotice(noticeText: TextView?) {
        noticeText ?: return
        // Hides the selection tint that a ClickableSpan otherwise draws while it is pressed.
        noticeText.highlightColor = Color.TRANSPARENT

        val stringBuilder = SpannableStringBuilder()
        val learnMoreText = getFormattedString(R.string.transmit_dialog_learn_more)
        val contentText = getFormattedString(R.string.transmit_collect_content_tip, Build.BRAND, learnMoreText)
        val startIndex = contentText.indexOf(learnMoreText)
        stringBuilder.append(contentText)

        val clickable = object : ClickableSpan() {
            // Does nothing when the hosting activity is gone or finishing, so no page is opened
            // from a dead activity; otherwise it opens the award page built from the cached domain
            // and closes the sheet.
            override fun onClick(view: View) {
                val activity = context.getActivity()
                if (activity == null || activity.isFinishing || activity.isDestroyed) return

                if (shouldUseSimpleStat()) {
                    SmallVideoStatisticsHelper.Click.share(sPageId, pageId, getVideoArticleEntity(), getShareSource(), "learnMore")
                }

                val award = ServiceRouter.getService(IAwardService::class.java)
                val awardUrl = "https://%s".format(getCachedDomain())
                award.openAwardHtml(activity, awardUrl, false, true, null)
                Companion.dismiss()
            }

            // Uses the paint's link colour without an underline; the ForegroundColorSpan added
            // over the same range also sets the text colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(ds.linkColor)
                ds.setUnderlineText(false)
            }
        }
        stringBuilder.setSpan(clickable, startIndex, contentText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val color = ResourceUtils.getColor(R.color.transmit_notice_tip_color)
        val colorSpan = ForegroundColorSpan(color)
        val fontSpan = TypefaceSpan(getFormattedString(R.string.theme_font_family_medium))
        stringBuilder.setSpan(fontSpan, contentText.indexOf(learnMoreText), contentText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(colorSpan, contentText.indexOf(learnMoreText), contentText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
        noticeText.movementMethod = LinkMovementMethod.getInstance()
        noticeText.text = stringBuilder
    }

    private fun getCachedDomain(): String? {
        if (cachedDomain == null) {
            cachedDomain = PubConfigManager.shareBoard
        }
        return cachedDomain
    }

    /**
     * Builds exactly two dots to match the two pager pages, each getPx(6f) square with getPx(3f)
     * margins on either side, with the first dot selected. The page listener then marks only the
     * dot whose index equals the selected page.
     */
    private fun setupIndicator(viewPager: ViewPager?, indicatorLay: LinearLayout?) {
        viewPager ?: return
        indicatorLay ?: return

        indicatorViews?.clear()
        indicatorLay.removeAllViews()

        for (i in 0 until 2) {
            val indicatorView = ImageView(indicatorLay.context)
            indicatorView.scaleType = ImageView.ScaleType.CENTER_CROP

            val indicatorWidth = getPx(6f)
            val indicatorMargin = getPx(3f)
            val layoutParams = LinearLayout.LayoutParams(indicatorWidth, indicatorWidth)
            layoutParams.leftMargin = indicatorMargin
            layoutParams.rightMargin = indicatorMargin

            if (i == 0) {
                indicatorView.setImageResource(R.drawable.transmit_dialog_share_indicator_bg_selected)
            } else {
                indicatorView.setImageResource(R.drawable.transmit_dialog_share_indicator_bg_normal)
            }

            indicatorViews?.add(indicatorView)
            indicatorLay.addView(indicatorView, layoutParams)
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val count = indicatorViews!!.size
                for (position_ in 0 until count) {
                    val iView = indicatorViews!![position_]
                    if (position == position_) {
                        iView.setImageResource(R.drawable.transmit_dialog_share_indicator_bg_selected)
                    } else {
                        iView.setImageResource(R.drawable.transmit_dialog_share_indicator_bg_normal)
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setIconBackground(iconResId: Int, iconView: ScaleSimpleDraweeView?) {
        iconView?.setBackgroundResource(iconResId)
    }

    /**
     * Does nothing, and leaves the sheet open, until the background init task has set
     * shouldInitWeibo. Once it is set, the share runs, the stat is logged and the sheet closes.
     */
    private fun shareByWb() {
        if (shouldInitWeibo) {
            SinaShareManager.sinaShare(feedsEntity, context.getActivity(), pageId)
            if (shouldUseSimpleStat()) {
                SmallVideoStatisticsHelper.Click.share(sPageId, pageId, getVideoArticleEntity(), getShareSource(), "Weibo")
                Companion.dismiss()
            } else {
                val params = getShareMap()
                params["shareTo"] = "Weibo"
                val newStatInfo = SourcePageInfo(
                    getSharePageID(),
                    sourcePageInfo?.pageDetail,
                    sourcePageInfo?.sPageID,
                    sourcePageInfo?.sPageDetail,
                    -1, "-1", 0, 0,
                    sourcePageInfo?.rootGid,
                    sourcePageInfo?.consumeLevel ?: 0,
                    sourcePageInfo?.resType,
                    sourcePageInfo?.resID
                )
                NewMainModelStatUtils.clickShareBtn(context, newStatInfo, params)
                Companion.dismiss()
            }
        }
    }

    /**
     * Unlike the other share stats, this one passes the source module position and the "position"
     * label instead of -1 and "-1".
     */
    private fun sendMessageShare() {
        SharePlatformUtils.ShareWeChatFriend(
            feedsEntity,
            sourcePageInfo!!.pageID,
            context.getActivity()
        )
        if (shouldUseSimpleStat()) {
            SmallVideoStatisticsHelper.Click.share(sPageId, pageId, getVideoArticleEntity(), getShareSource(), "WeChat")
            Companion.dismiss()
        } else {
            val params = getShareMap()
            params["shareTo"] = "WeChat"
            val newStatInfo = SourcePageInfo(
                getSharePageID(),
                sourcePageInfo?.pageDetail,
                sourcePageInfo?.sPageID,
                sourcePageInfo?.sPageDetail,
                sourcePageInfo?.modulePos ?: 0, "position", 0, 0,
                sourcePageInfo?.rootGid,
                sourcePageInfo?.consumeLevel ?: 0,
                sourcePageInfo?.resType,
                sourcePageInfo?.resID
            )
            NewMainModelStatUtils.clickShareBtn(context, newStatInfo, params)
            Companion.dismiss()
        }
    }

    /**
     * Passes the pageId field to the share call, while sendMessageShare passes sourcePageInfo's
     * own page id.
     */
    private fun handleShareClick() {
        SharePlatformUtils.ShareWechatFriendCircle(
            feedsEntity,
            pageId,
            context.getActivity()
        )
        if (shouldUseSimpleStat()) {
            SmallVideoStatisticsHelper.Click.share(sPageId, pageId, getVideoArticleEntity(), getShareSource(), "WeChatFriends")
            Companion.dismiss()
        } else {
            val params = getShareMap()
            params["shareTo"] = "WeChatFriends"
            val newStatInfo = SourcePageInfo(
                getSharePageID(),
                sourcePageInfo?.pageDetail,
                sourcePageInfo?.sPageID,
                sourcePageInfo?.sPageDetail,
                -1, "-1", 0, 0,
                sourcePageInfo?.rootGid,
                sourcePageInfo?.consumeLevel ?: 0,
                sourcePageInfo?.resType,
                sourcePageInfo?.resID
            )
            NewMainModelStatUtils.clickShareBtn(context, newStatInfo, params)
            Companion.dismiss()
        }
    }

    private fun copyLink() {
        val targetUrl = feedsEntity?.getTargetUrl2()
        // An empty or null target URL falls back to WEBSITE_URL, so the clipboard always receives
        // some link.
        val linkContent = if (TextUtils.isEmpty(targetUrl)) WEBSITE_URL else targetUrl
        SystemBarUtils.copyToClipboard(context, linkContent, R.string.transmit_dialog_copy_link_success)
        if (shouldUseSimpleStat()) {
            SmallVideoStatisticsHelper.Click.share(sPageId, pageId, getVideoArticleEntity(), getShareSource(), "Link")
        } else {
            val params = getShareMap()
            params["shareTo"] = "Link"
            val newStatInfo = SourcePageInfo(
                getSharePageID(),
                sourcePageInfo?.pageDetail,
                sourcePageInfo?.sPageID,
                sourcePageInfo?.sPageDetail,
                -1, "-1", 0, 0,
                sourcePageInfo?.rootGid,
                sourcePageInfo?.consumeLevel ?: 0,
                sourcePageInfo?.resType,
                sourcePageInfo?.resID
            )
            NewMainModelStatUtils.clickShareBtn(context, newStatInfo, params)
        }
        // Closes the sheet in both stat branches and then posts the page id on the dismiss event,
        // the same as the cancel button.
        Companion.dismiss()
        LiveDataBus.get().with("event_transmitdialog_dismiss", String::class.java)
            .postValue(sourcePageInfo!!.pageID)
    }

    /**
     * Example: sourceType 1 reuses the incoming page id (empty when absent), 5 gives "2001", and
     * -1 or any unlisted value gives "listButton".
     */
    private fun getSharePageID(): String {
        return when (sourceType) {
            1 -> sourcePageInfo?.pageID ?: ""
            2 -> "6001"
            3 -> "6003"
            4 -> "6002"
            5 -> "2001"
            9 -> "2004"
            10 -> "2008"
            else -> "listButton"
        }
    }

    /**
     * Example: 8 and 9 both give "Button", 10 gives lowercase "button", and 1 or any unlisted
     * value gives "listButton".
     */
    private fun getShareSource(): String {
        return when (sourceType) {
            2 -> "detailButton"
            3 -> "albumButton"
            4 -> "topicButton"
            5 -> "smallButton"
            8, 9 -> "Button"
            10 -> "button"
            else -> "listButton"
        }
    }

    /**
     * A LinkedHashMap keeps entries in insertion order. Missing entity values become empty
     * strings, except category. Callers add "shareTo" before passing it on.
     */
    private fun getShareMap(): MutableMap<String, String> {
        val params = LinkedHashMap<String, String>()
        params["docID"] = feedsEntity?.articleId ?: ""
        params["title"] = feedsEntity?.getTitle() ?: ""
        val subjectIdTmp = feedsEntity?.fromId ?: ""
        params["subjectID"] = subjectIdTmp
        val urlTmp = feedsEntity?.getTargetUrl2() ?: ""
        params["url"] = urlTmp
        params["category"] = feedsEntity?.let { CategoryUtil.getCategoryByStyleType(it.styleType) }.toString()
        params["shareSource"] = getShareSource()
        val screenStatus = "portrait"
        params["screenStatus"] = screenStatus
        params["categoryCode"] = "10001"

        // Only video articles carry a stat id and a provider, so other items send the map without
        // those keys.
        feedsEntity?.asVideoArticle()?.let {
            params["stat_id"] = it.aiRid
            params["contentProvider"] = it.source ?: ""
        }

        return params
    }

    /**
     * Both view models are scoped to the fragment, so the same instance is shared with other users
     * in that fragment; with no fragment the factory yields null.
     */
    private fun createFavoriteViewModel(): FavoriteViewModel? {
        return fragment?.let {
            HeytapViewModelProviders.of(it).get(FavoriteViewModel::class.java)
        }
    }

    private fun createCollectViewModel(): CollectViewModel? {
        return fragment?.let {
            HeytapViewModelProviders.of(it).get(CollectViewModel::class.java)
        }
    }

    /**
     * Builds the report argument from the entity, adding publisher and video fields when they are
     * available. It then routes ads to the report page with ad extras, sends like-video items
     * through a login check to their own report page, and sends all other items to the report page
     * after a stat. The sheet closes on every path.
     */
    private fun initAccuseArg() {
        val accuseArg = AccuseArg().apply {
            channel_id = feedsEntity?.fromId
            docid = feedsEntity?.articleId
            fromId = feedsEntity?.fromId
            pageId = this@TransmitDialogView.pageId
            source = feedsEntity?.getSource3()
            styleType = feedsEntity?.styleType.toString()
            title = feedsEntity?.getTitle()
            category = feedsEntity?.let { CategoryUtil.getCategoryByStyleType(it.styleType) }
            transparent = feedsEntity?.reportInfo?.transparent
            issuedReason = feedsEntity?.getIssuedReason2()
            videoImageUrl = feedsEntity?.getImageUrl()
            setIsFromLikeVideo(this@TransmitDialogView.isFromLikeVideo)
            setsPageId(this@TransmitDialogView.sPageId)
        }

        feedsEntity?.getPublisherInfo2()?.let {
            accuseArg.authorId  = it.id
            accuseArg.authorName = it.name
        }

        val videoEntity = getVideoArticleEntity()
        videoEntity?.let {
            val url = it.getRealPlayUrl(0)
            accuseArg.url = url
            accuseArg.statisticsid = it.videoArticle.statisticsid
            accuseArg.contentType = it.videoArticle.contentType
        }

        if (hasAdStyle()) {
            val params = HashMap<String, String?>()
            params["adId"] = feedsEntity?.articleId
            params["adTitle"] = feedsEntity?.getTitle()
            params["advertiser"] = feedsEntity?.getSourceName2()
            params["adLinkH5"] = feedsEntity?.getTargetUrl2()
            params["adLinkDeepLink"] = feedsEntity?.getDeeplink2()
            params["adLinkPackage"] = feedsEntity?.getPackageName()
            params["adLinkInstantLink"] = feedsEntity?.getInstantAppLink2()
            params["adSource"] = feedsEntity?.getSource3()
            params["adLocation"] = location
            params["adType"] = feedsEntity?.styleType?.let { AdStatUtil.toAdType(it) }
            // Ad reports use category code 10008, while the other stats in this view use 10001.
            params["categoryCode"] = "10008"
            accuseArg.extras = params

            ARouter.getInstance().build("/yoliUserProfile/report")
                .withSerializable("accuseArg", accuseArg)
                .navigation(context)

        } else if (isFromLikeVideo) {
            val pageInfo = SourcePageInfo(
                getSharePageID(),
                sourcePageInfo?.pageDetail,
                sourcePageInfo?.sPageID,
                sourcePageInfo?.sPageDetail,
                -1, "-1", 0, 0,
                sourcePageInfo?.rootGid,
                sourcePageInfo?.consumeLevel ?: 0,
                sourcePageInfo?.resType,
                sourcePageInfo?.resID
            )
            // With no activity the result is null. When the login result is false the sheet closes
            // and the report page is not opened.
            val loginHandled = context.getActivity()?.let {
                ServiceRouter.getService(IUniformLoginService::class.java).handleLoginResult(it, pageInfo)
            }
            if (!loginHandled!!) {
                Companion.dismiss()
                return
            }
            // 上报按钮
            SmallVideoStatisticsHelper.Click.reportButton(sPageId, pageId, getVideoArticleEntity())
            ARouter.getInstance().build("/YoliMicroLikeVideo/baozan_report")
                .withSerializable("accuseArg", accuseArg)
                .navigation(context)

        }else {
            if (shouldUseSimpleStat()) {
                // 上报按钮
                SmallVideoStatisticsHelper.Click.reportButton(sPageId, pageId, getVideoArticleEntity())
            } else {
                val extras = HashMap<String, String>()
                // Only the plain VIDEO style type counts as "shortVideo"; every other style is
                // reported as "smallVideo".
                val category = if (feedsEntity?.styleType == StyleServerType.VIDEO.type) "shortVideo" else "smallVideo"
                extras["categoryCode"] = "10001"
                extras["docID"] = feedsEntity?.articleId ?: ""
                extras["category"] = category
                NewMainModelStatUtils.report(context, sourcePageInfo, extras)

            }
            ARouter.getInstance().build("/yoliUserProfile/report")
                .withSerializable("accuseArg", accuseArg)
                .navigation(context)

        }

        Companion.dismiss()
    }

    /**
     * Resolves the resource through this view's resources and substitutes formatArgs into it; with
     * no args the string is returned as stored.
     */
    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any): String {
        return resources.getString(id, *formatArgs)
    }


}
