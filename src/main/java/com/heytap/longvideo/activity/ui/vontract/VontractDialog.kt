/*
 * Shows a membership-signing promotion dialog and runs its payment flow when the card is tapped.
 * The host calls preloadAndShow. Once the host lifecycle is resumed and the card image has
 * preloaded, showContent registers the dialog with the dialog config service, shows it and fills
 * its views. A tap checks network and login, reports the click and asks VontractViewModel for an
 * order. The orderLiveData observer then shows an error toast or starts a pre-pay or subscription
 * payment, and a successful payment opens the stored deep link. As a lifecycle observer of the
 * host, the dialog retries showing on resume, and dismissal cancels the timer and undoes the
 * registration; mContext must be both a ViewModelStoreOwner and a LifecycleOwner.
 */
package com.heytap.longvideo.activity.ui.vontract

import activity.order.ContractOrderRepository
import android.content.Context
import android.content.DialogInterface
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.AppContextHolder
import app.log4.YoliLog
import app.pay.PayCallback
import app.pay.WeakPayCallback
import app.service.ServiceRouter
import app.statistics3.StatisticsReporter
import app.statreport.StatReporter2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.runWithTrigger
import com.heytap.longvideo.activity.viewmodel.VontractViewModel
import com.heytap.longvideo.activity.webservice.bean.VontractEntity
import com.heytap.longvideo.activity.webservice.bean.VontractOrderEntity
import com.heytap.longvideo.framework.pay.LongvideoPay
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.FilmVontractDialogBinding
import com.heytap.yoli.commoninterface.dialogconfig.provide.connector.IDialogConfigService
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.extendskt.findActivity
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.StViewScaleUtils
import ui.image.ImageLoader2
import java.net.URLEncoder

/**
 * @description 会员签约-对话框
 */
class VontractDialog(val mContext: Context) : Dialog(mContext, R.style.HighLevelClubDialog),DefaultLifecycleObserver {

    /**
     * Inflated in onCreate, so it stays null until the dialog is first created by show().
     */
    private var binding: FilmVontractDialogBinding? = null
    private var viewModel: VontractViewModel? = null
    /**
     * Copied from activityInfo in preloadAndShow; jumpToDeepLink opens it after a successful
     * payment and the click report sends it.
     */
    private var deepLink: String? = null
    /**
     * Protocol URLs are URL-encoded and appended to this prefix as the html parameter.
     */
    private val urlPrefix = "ucvip://vip.yoli.com/vipMain?html="
    /**
     * Set only in showContent, and only from a non-null id; onContentClicked requests an order
     * only when it is non-null.
     */
    private var activityId: String? = null
    /**
     * Mirrors the host's resumed state; while false, preloadAndShow just stores its argument and
     * onResume replays it later.
     */
    private var resumed = false
    /**
     * Handler() binds to the looper of the thread that constructs the dialog; it runs the
     * auto-dismiss task, the callback release and the result toast.
     */
    private val uiHandler = Handler()
    /**
     * Passed unchanged to LongvideoPay.startSubscriptionPay.
     */
    private val mainActivityName = "com.heytap.yoli.maintabact.MainTabActivity"
    /**
     * Kept so onResume can retry showing and so close reports and unregistering can use the same
     * config after display.
     */
    private var activityInfo: VontractEntity.ActivityBase.ActivityInfo? = null
    private var stateHolder: ContractOrderRepository? = null
    /**
     * onShow fires in showContent before show(), and onDismiss fires from the dismiss listener.
     */
    var listener: VontractListener? = null
     interface VontractListener {
        fun onShow()
        fun onDismiss()
    }

    /**
     * Registers only when mContext is a LifecycleOwner; the observer is removed again on dismiss
     * or when the host is destroyed.
     */
    init {
        getLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    /***********************************Payment related start*********************************/
    private val callback = object : PayCallback {
        // Only a successful result acts, by opening the deep link; a failure does nothing. The
        // callback is always handed to payment wrapped in WeakPayCallback.
        override fun onPayResult(isSuccess: Boolean, s: String?, s1: String?) {
            if (isSuccess) {
                jumpToDeepLink()
            }
        }
    }

    /**
     * The checks run in order: no network shows a toast; no login opens the login page and
     * returns, so the user must tap again after logging in. Only then are both click reports sent
     * and the order requested; the answer arrives in the orderLiveData observer set up in
     * initViewModel.
     */
    private fun onContentClicked(activityInfo: VontractEntity.ActivityBase.ActivityInfo, v: View) {

        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastUtils.showToast(R.string.toast_net_work)
            return
        }

        if (!ServiceRouter.getService(IUniformLoginService::class.java).isRegistered) {
            val activity= mContext.findActivity()
            activity?.let { activity.let { it1 -> ServiceRouter.getService(IUniformLoginService::class.java).openLoginPage(it1) } }
            return
        }
        // 上报点击数据
        StatReporter2.reportPageClick(
                SourcePageInfoEntity().apply { moduleType = "vip_Sign" },
                "-1",
                null,
                null,
                null,
                null,
                null,
                activityInfo.activityId,
                null,
                activityInfo.deepLink,
                null,
                null,
                null,
                null,
                null)
        // STA上报点击数据
        StatisticsReporter.reportClickEventBasic(activityInfo.activityId, activityInfo.detailTopdocID, null, null, activityInfo.picUrl, deepLink, "vip_Sign", null)
        // With no cached token2 or no activityId, no order is requested and the dialog stays open.
        val userInfo = ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
        if (userInfo != null && userInfo.token2 != null && activityId != null) {
            viewModel?.getOrder(userInfo.token2!!, activityId!!)
        }
    }

    private fun openProtocolUrl(url: String?) {
        url?.let {
            if (it.isNotEmpty())
                JumpHelper.jump(urlPrefix + URLEncoder.encode(url, "utf-8"), mContext)
        }
    }

    /**
     * A single Runnable instance, so uiHandler.removeCallbacks can cancel the same task that
     * showContent posted.
     */
    private val dismissTask = Runnable { onCountdownFinished() }
    private fun onCountdownFinished() {
        reportClose(activityInfo, "countdown")
        dismiss()
    }

    /**
     * Formats both link labels into the protocol template, then finds each label's range with
     * indexOf, which gives its first occurrence. Each range gets a click span, a colour span and a
     * no-underline span. A null darkColor is treated as false.
     */
    private fun buildProtocolText(serviceUrl: String?, renewalUrl: String?, darkColor: Boolean?, ): SpannableString {
        val t1 = mContext.getString(R.string.film_activity_service_protocols)
        val t2 = mContext.getString(R.string.film_activity_renewal_protocols)
        val fullText = String.format(mContext.getString(R.string.film_activity_protocols), t1, t2)
        val spanText = SpannableString(fullText)
        // Both links use runWithTrigger, so repeated taps are throttled before a URL is opened.
        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                v.runWithTrigger {
                    openProtocolUrl(serviceUrl)
                }
            }
        }, fullText.indexOf(t1), fullText.indexOf(t1) + t1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The 0x8C alpha draws the link at about 55% opacity, white on dark cards and black on
        // light ones.
        spanText.setSpan(ForegroundColorSpan(Color.parseColor(if(darkColor==true) "#8CFFFFFF" else "#8C000000")), fullText.indexOf(t1), fullText.indexOf(t1) + t1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Sets isUnderlineText to false over the same range, so the link label is drawn without an
        // underline.
        spanText.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, fullText.indexOf(t1), fullText.indexOf(t1) + t1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                v.runWithTrigger {
                    openProtocolUrl(renewalUrl)
                }
            }
        }, fullText.indexOf(t2), fullText.indexOf(t2) + t2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(ForegroundColorSpan(Color.parseColor(if(darkColor==true) "#8CFFFFFF" else "#8C000000")), fullText.indexOf(t2), fullText.indexOf(t2) + t2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, fullText.indexOf(t2), fullText.indexOf(t2) + t2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText
    }

    /**
     * The casts throw if mContext is not a ViewModelStoreOwner or a LifecycleOwner. The view model
     * and its observer are scoped to the host, not to the dialog, and this runs from onCreate
     * after binding exists.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(mContext as ViewModelStoreOwner).get(VontractViewModel::class.java)
        viewModel?.orderLiveData?.observe(mContext as LifecycleOwner) { vontractEntity: VontractOrderEntity? ->
            if (vontractEntity == null) {
                ToastUtils.showToast(R.string.toast_net_work)
                dismiss()
            } else {
                // Known error codes map to specific toasts, any other non-zero code dismisses
                // silently, and every error case dismisses.
                if (vontractEntity.errorCode != 0) {
                    vontractEntity.let {
                        val code = it.errorCode
                        if (code == vontractEntity.SIGN_ERROR || code == vontractEntity.CREATE_ORDER_ERROR) {
                            ToastUtils.showToast(R.string.toast_net_work)
                        } else if (code == vontractEntity.HAS_JOIN_ERROR) {
                            ToastUtils.showToast(R.string.vo_has_joined)
                        } else if (code == vontractEntity.NOT_ENOUGH_ERROR) {
                            ToastUtils.showToast(R.string.vo_voucher_not_enough)
                        } else if (code == vontractEntity.NO_ACTIVITY_ERROR) {
                            ToastUtils.showToast(R.string.vo_no_activity)
                        }
                    }
                    dismiss()
                } else {
                    var orderId: String? = null
                    // The pre-pay path needs only prePayToken, and the token doubles as the key
                    // for releasing the callback later.
                    if (vontractEntity.prePay) {
                        vontractEntity.prePayToken?.let {
                            LongvideoPay.startPrePay(mContext, it, "", WeakPayCallback(callback))
                            orderId = it
                        }
                    } else {
                        // Subscription payment starts only when all nine fields are non-null; if
                        // any is missing, no payment starts, orderId stays null and the dialog is
                        // still dismissed.
                        vontractEntity.orderId?.let { id ->
                            vontractEntity.partnerId?.let { partnerId ->
                                vontractEntity.signAgreementNotifyUrl?.let { notifyUrl ->
                                    vontractEntity.sign?.let { sign ->
                                        vontractEntity.price?.let { price ->
                                            vontractEntity.productName?.let { productName ->
                                                vontractEntity.productDesc?.let { productDesc ->
                                                    vontractEntity.renewProductCode?.let { renewProductCode ->
                                                        vontractEntity.signPartnerOrder?.let { signPartnerOrder ->
                                                            LongvideoPay.startSubscriptionPay(
                                                                    mContext,
                                                                    price,
                                                                    id,
                                                                    partnerId,
                                                                    productName,
                                                                    productDesc,
                                                                    notifyUrl,
                                                                    renewProductCode,
                                                                    vontractEntity.mAutoRenew,
                                                                    signPartnerOrder,
                                                                    sign,
                                                                    "", mainActivityName, WeakPayCallback(callback)
                                                            )
                                                            orderId = id
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // 10分钟后释放支付回调
                    orderId?.let {
                        // 10 * 60 * 1000 = 600000 ms. This task is not removed on dismiss or
                        // destroy, so the release still runs after the dialog is gone.
                        uiHandler.postDelayed({ LongvideoPay.releaseCallBack(it) }, 10 * 60 * 1000L)
                    }
                    // Dismisses whether or not a payment started; the result is handled later by
                    // callback.
                    dismiss()
                }
            }
        }
        // binding exists at this point because onCreate inflates it before calling initViewModel.
        this.binding?.imgbtnClose?.setOnClickListener { v: View -> onCloseClicked(v)}
        setOnDismissListener { dialog: DialogInterface -> onDialogDismissed(dialog)}
        setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent -> onBackKeyPressed(dialog, keyCode, event)}
    }

    /**
     * Reports a "cross" close only while the dialog is showing.
     */
    private fun onCloseClicked(v: View) {
            if (isShowing) {
                reportClose(activityInfo, "cross")
                dismiss()
            }
    }

    /**
     * Runs for every dismissal path. It stops lifecycle callbacks, so a later resume cannot
     * re-show the dialog. It also cancels a pending auto-dismiss and unregisters the config that
     * showContent registered.
     */
    private fun onDialogDismissed(dialog: DialogInterface) {
        getLifecycleOwner()?.lifecycle?.removeObserver(this)
           uiHandler.removeCallbacks(dismissTask)
        ServiceRouter.getService(IDialogConfigService::class.java).unregisterShownOperationDialog(activityInfo?.sourceConfig)
        listener?.onDismiss()
    }

    /**
     * Consumes the back key with a "back" close report; every other key falls through to default
     * handling.
     */
    private fun onBackKeyPressed(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return if (KeyEvent.KEYCODE_BACK == keyCode) {
            reportClose(activityInfo, "back")
            dismiss()
            true
        } else {
            false
        }
    }

    /**
     * closeType is "countdown", "cross" or "back", depending on which path dismissed the dialog.
     */
    private fun reportClose(activityInfo: VontractEntity.ActivityBase.ActivityInfo?, closeType: String) {
        StatisticsReporter.reportViewEventBasic(activityInfo?.activityId, activityInfo?.detailTopdocID, null, activityInfo?.picUrl, closeType, null, "vip_Sign", null)
    }

    /***********************************Payment related end*********************************/

    private fun showContent(activityInfo: VontractEntity.ActivityBase.ActivityInfo) {
        // If another dialog is pending, nothing is registered or shown, and no listener or timer
        // fires.
        if (ServiceRouter.getService(IDialogConfigService::class.java).hasPendingDialog()) return
        ServiceRouter.getService(IDialogConfigService::class.java).registerShownOperationDialog(activityInfo.sourceConfig)
        listener?.onShow()
        activityInfo.let {
            // An autoDisappearSeconds of 5 posts dismissTask after 5000 ms; null, zero or negative
            // leaves the dialog open until closed.
            val autoDisappearSeconds = it.autoDisappearSeconds?.toInt()
            if (autoDisappearSeconds != null && autoDisappearSeconds>0) {
                uiHandler.postDelayed(dismissTask, autoDisappearSeconds * 1000L)
            }
            // show() comes before any binding access because Dialog.show() runs onCreate the first
            // time, and onCreate inflates binding.
            show()
            binding?.let { binding ->
                ImageLoader2.loadImageNoStatic(binding.imgCard, it.picUrl)
                // The 0x4C alpha draws the text at about 30% opacity, white or black depending on
                // darkColor.
                val textColor = Color.parseColor(if(it.darkColor) "#4CFFFFFF" else "#4C000000")
                binding.txtDescribe.setTextColor(textColor)
                binding.txtDescribe.text = it.desc
                binding.txtProtocols.setTextColor(textColor)
                // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent
                // highlight hides the tint drawn on a pressed link.
                binding.txtProtocols.movementMethod = LinkMovementMethod.getInstance()
                binding.txtProtocols.highlightColor = Color.TRANSPARENT
                binding.txtProtocols.text = buildProtocolText(it.vipProtocolUrl, it.renewProtocolUrl, it.darkColor,)
                binding.content.setOnTouchListener(StViewScaleUtils.getNarrowTouchListener())
                binding.content.setOnClickListener { v -> onContentClicked(it, v)}
            }

            // The id is overwritten only when the new one is non-null, so a previous id can
            // remain.
            it.activityId?.let {id ->  activityId = id}
            StatReporter2.reportPageExpose(SourcePageInfoEntity().apply { moduleType = "vip_Sign" }, "-1", null, null, null, null, it.activityId, null, it.deepLink, System.currentTimeMillis().toString())
            StatisticsReporter.reportPlayEventBasic(
                it.activityId, it.sid, it.detailTopdocID, null, null, null, it.picUrl, it.deepLink,  "vip_Sign", null
            )
        }
    }


    /**
     * Stores the info before the checks, so onResume can replay the call. The dialog appears only
     * after the image loads; a failed load shows nothing. Both listener methods return false, so
     * Glide keeps its default handling.
     */
    fun preloadAndShow(activityInfo: VontractEntity.ActivityBase.ActivityInfo) {
        this.activityInfo = activityInfo
        deepLink = activityInfo.deepLink
        if (!resumed) {
            return
        }
        if (isShowing) {
            YoliLog.info("VontractDialog","showVontract：dialog is showing")
            return
        }
        ImageManager.getInstance().preloadImage(mContext,activityInfo.picUrl,object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                return false
            }
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                showContent(activityInfo)
                return false
            }
        })
    }

    /**
     * Uses the application context because the dialog has already been dismissed by the time
     * payment returns; the toast is posted through uiHandler to run on its looper.
     */
    fun jumpToDeepLink() {
        JumpHelper.jump(deepLink, AppContextHolder.getInstance().getContext())
        uiHandler.post { ToastUtils.showToast(R.string.vo_toast_result) }
    }

    /**
     * binding must be inflated before initViewModel, which attaches the close listener to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        stateHolder = ContractOrderRepository()
        binding = FilmVontractDialogBinding.inflate(LayoutInflater.from(mContext), null, false)
        binding?.let { setContentView(it.root) }
        initViewModel()
    }

    /**
     * Detaches from the host, cancels the auto-dismiss and closes a visible dialog, so its window
     * does not outlive the host.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        getLifecycleOwner()?.lifecycle?.removeObserver(this)
        uiHandler.removeCallbacks(dismissTask)
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Blocks preloadAndShow from showing while the host is paused.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
    }

    /**
     * Re-attempts a show that was skipped or stored while paused, using the last activityInfo.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
        activityInfo?.let {
            preloadAndShow(it)
        }
    }

    /**
     * Returns null when mContext is not a LifecycleOwner, which turns the observer registration
     * and removal into no-ops.
     */
    private fun getLifecycleOwner(): LifecycleOwner? {
        return mContext as? LifecycleOwner
    }
}
