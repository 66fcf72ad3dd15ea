/*
 * Runs VIP purchase and single-title payment for a film detail screen and reports outcomes through
 * three LiveData streams. A VIP purchase goes through FilmVipAccountManager, and its callback
 * updates the loading and business-type streams. A single payment starts from the dialog's pay
 * click: an order is created in FilmVipRepository, its pre-pay token goes to LongvideoPay, and
 * PayResultCallback receives the outcome. checkSinglePayResult queries the order status,
 * re-queries on status 2 and emits a reload on status 3. All state lives on one lazily created
 * shared instance, so dialogs, callbacks, listener and retry count are shared by every caller
 * until reset clears them.
 */
package com.heytap.longvideo.vip.manager

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.vip.callback.PayCallback
import app.vip.callback.PayTaskCallback2
import app.vip.callback.VipBuyCallback
import app.vip.callback.VipEventListener
import com.heytap.longvideo.framework.pay.LongvideoPay
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.protocols.vip.bean.PayOrderEntity
import com.heytap.longvideo.protocols.vip.bean.PayResultEntity
import com.heytap.longvideo.protocols.vip.bean.PlayReloadType
import com.heytap.longvideo.protocols.vip.bean.SinglePayDialogBean
import com.heytap.longvideo.vip.R
import com.heytap.longvideo.vip.widget.SinglePayDialogView
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.DialogHelper
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.lifecycle2.ScopeProvider
import app.log4.YoliLog
import org.json.JSONObject
import app.pay.ExtraPayCallback
import app.pay.WeakPayCallback
import repo.FilmVipRepository
import app.service.ServiceRouter
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 影片详情页相关的会员业务
 */
class FilmDetailVipBusinessManager {
    /**
     * Created on first use by obtainRepository and kept for the instance's lifetime; reset does
     * not clear it.
     */
    private var repository: FilmVipRepository? = null

    /**
     * Set by showSinglePayDialog and notified through onStatusChanged, onCancel and onMessage;
     * only reset clears it.
     */
    private var listener: VipEventListener? = null
    /**
     * Replaced only when buyVip gets a non-null callback, so a null argument leaves the earlier
     * callback in place until reset.
     */
    private var payCallback: VipBuyCallback? = null

    /**
     * Holds the dialog from the latest showLoadingDialog call; dismissLoadingDialog dismisses it
     * and clears the reference.
     */
    private var loadingDialog: AlertDialog? = null
    private var retryCount = 0
    /**
     * A non-null value is what tells dismissSinglePayDialog that a dialog is open.
     */
    private var singlePayDialog: AlertDialog? = null

    /**
     * 会员点播业务类型监听
     * 0：签约失败，
     * 1：签约成功，
     * 2：单点失败，
     * 3：单点成功
     */
    private var businessTypeLiveData = MutableLiveData<Int>()

    /**
     * 播放内容刷新类型LiveData
     */
    private var playReloadLiveData = MutableLiveData<PlayReloadType>()

    /**
     * 加载框状态
     */
    private var loadingLiveData = MutableLiveData<Boolean>()

    /**
     * One callback object serves every payment; the order id and price of each payment come back
     * through the extra map rather than being stored here.
     */
    private val payResultCallback = PayResultCallback()

    companion object {
        // The SYNCHRONIZED lazy delegate creates the shared instance once, on first access, even
        // when several threads reach it together.
        @JvmStatic
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FilmDetailVipBusinessManager()
        }

        const val TAG = "FilmVipBusinessManager"
    }

    private fun obtainRepository(): FilmVipRepository {
        return repository ?: FilmVipRepository().also { repository = it }
    }

    /**
     * Closes only the single pay dialog and keeps callbacks, listener and any loading dialog,
     * unlike reset.
     */
    fun release() {
        dismissSinglePayDialog()
        singlePayDialog = null
    }

    /**
     * Dialogs close first, then the buy callback and the account-manager registration are dropped,
     * then the dialog listener is cleared.
     */
    fun reset() {
        dismissLoadingDialog()
        dismissSinglePayDialog()
        singlePayDialog = null
        releaseCallback()
        resetListener()
    }

    /**
     * Each call builds a new buy callback and registers it under this class's simple name, which
     * is the same key releaseCallback unregisters.
     */
    fun buyVip(
        callback: VipBuyCallback?, type: Int,
        lv_memberinfo: String?, channelId: String?, reqId: String?,
        processCheckout: ((String) -> Boolean)? = null
    ) {
        if (callback != null) {
            payCallback = callback
        }
        // Loading is switched back to false only in the success branch of createBuyCallback.
        setLoading(true)
        FilmVipAccountManager.getInstance().openBuyVipPage(
            this.javaClass.simpleName,
            createBuyCallback(), type, lv_memberinfo, channelId, reqId, processCheckout
        )
    }

    /**
     * The mutable LiveData objects are handed out directly, so observers share the instances this
     * manager writes to.
     */
    fun getBusinessTypeLiveData() = businessTypeLiveData

    fun getPlayReloadLiveData() = playReloadLiveData

    fun getLoadingLiveData() = loadingLiveData

    /**
     * Returns null and shows nothing when the context is not an AppCompatActivity; otherwise any
     * open dialog is replaced and the listener is overwritten.
     */
    fun showSinglePayDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        singleBuyBean: SinglePayDialogBean,
        source: Int,
        listener: VipEventListener
    ): AlertDialog? {
        if (context !is AppCompatActivity) {
            YoliLog.warn(TAG, "the context must be a AppCompatActivity")
            return null
        }
        // The previous dialog is closed before its reference is overwritten, so it is not left on
        // screen.
        dismissSinglePayDialog()
        this.listener = listener
        singlePayDialog = SinglePayDialogView.show(
            context,
            singleBuyBean,
            source,
            buyOnClickListener(lifecycleOwner.lifecycle, context)
        )
        return singlePayDialog
    }

    /**
     * Passes the request through to FilmVipAccountManager.fetchVipInfo with the given fetch type.
     */
    fun updateVipInfo(type: Int, vipType: String, fetchVipInfoCallback: PayCallback) {
        YoliLog.info(TAG, "updateVipInfo, vipType: $vipType, fetchVipType: $type")
        FilmVipAccountManager.getInstance().fetchVipInfo(
            fetchVipInfoCallback,
            vipType,
            type
        )
    }

    /**
     * Shows a verification loading dialog, queries on the IO scheduler and handles the result on
     * the main thread, disposing when the owner reaches ON_DESTROY. An unsuccessful response and a
     * stream error both reach handlePayResult with a null entity, which ends polling with a
     * network toast.
     */
    fun checkSinglePayResult(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        orderId: String,
        payResultEntity: MutableLiveData<PayResultEntity>
    ) {
        showLoadingDialog(R.string.lv_common_single_pay_verification, context)
        YoliLog.info(TAG, "checkSinglePayResult: $orderId")
        val repository = obtainRepository()
        repository.queryPayResult(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(ScopeProvider.forOwnerUntil(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                // Dismissed before handlePayResult, which may start another poll with its own
                // loading dialog.
                dismissLoadingDialog()
                if (it.isSuccess) {
                    handlePayResult(
                        orderId,
                        it.data,
                        context,
                        lifecycleOwner,
                        payResultEntity
                    )
                } else {
                    handlePayResult(
                        orderId,
                        null,
                        context,
                        lifecycleOwner,
                        payResultEntity
                    )
                }
            }, {
                // Errors take the same path as an unsuccessful response.
                YoliLog.info(TAG, "checkSinglePayResult ", it.message)
                handlePayResult(
                    orderId,
                    null,
                    context,
                    lifecycleOwner,
                    payResultEntity
                )
                dismissLoadingDialog()
            })
    }

    /**
     * Asks for login against the app's current fragment activity, then fetches VIP info with the
     * fixed type 2 on every login-state emission until the lifecycle reaches ON_DESTROY. Each call
     * adds a separate subscription.
     */
    fun goToLoginWithUpdate(lifecycle: Lifecycle, vipType: String, fetchVipInfoCallback: PayCallback?) {
        YoliLog.info(TAG, "go to login")
        ServiceRouter.getService(IUniformLoginService::class.java)
            .isLoginRequired(ServiceRouter.getService(IAppService::class.java).getFragmentActivity())
        ServiceRouter.getService(IUniformLoginService::class.java)
            .observeLoginState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    ScopeProvider.forLifecycleUntil(
                        lifecycle,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe({
                YoliLog.info(TAG, "login change! updateVipInfo now")
                FilmVipAccountManager.getInstance().fetchVipInfo(
                    fetchVipInfoCallback,
                    vipType,
                    2
                )
            }, {
                YoliLog.error(TAG, "getUserInfoObservable error")
            })
    }

    /**
     * On failure it sets business type 0, shows a toast and calls onBuyVipFail. On success it
     * clears loading, sets business type 1 and forwards the result JSON.
     */
    private fun createBuyCallback(): PayTaskCallback2 {
        return object : PayTaskCallback2 {
            override fun onPayTaskResult(success: Boolean, result: JSONObject?, msg: String?) {
                YoliLog.info(TAG, "vip buy callback success:$success")
                if (!success) {
                    setBusinessType(0)
                    ToastUtils.showToast(R.string.lv_common_pay_fail)
                    payCallback?.onBuyVipFail()
                    return
                }
                setLoading(false)
                setBusinessType(1)
                payCallback?.onBuyVipSuccess(result)
            }
        }
    }

    private fun releaseCallback() {
        payCallback = null
        // The key matches the one buyVip registers with.
        FilmVipAccountManager.getInstance().unregisterPayResultListener(this.javaClass.simpleName)
    }

    private fun resetListener() {
        listener = null
    }

    /**
     * setValue must run on the main thread; every caller here runs in main-thread callbacks or
     * observers.
     */
    private fun setLoading(isLoading: Boolean) {
        loadingLiveData.value = isLoading
    }

    private fun setBusinessType(type: Int) {
        businessTypeLiveData.value = type
    }

    private fun setPlayReload(reloadType: PlayReloadType) {
        playReloadLiveData.value = reloadType
    }

    private fun dismissSinglePayDialog() {
        if (singlePayDialog != null) {
            // SinglePayDialogView.dismiss takes no argument, so the view decides which dialog
            // closes.
            SinglePayDialogView.dismiss()
            singlePayDialog = null
        }
    }

    /**
     * createAlertDialog can yield null, in which case nothing is shown and loadingDialog stays
     * null.
     */
    private fun showLoadingDialog(@StringRes message: Int, mActivity: Context) {
        loadingDialog = DialogHelper.Params().run {
            setTheme(com.support.appcompat.R.style.COUIAlertDialog_Rotating)
            build()
        }.createAlertDialog(mActivity)?.apply {
            setTitle(message)
        }
        loadingDialog?.show()
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    /**
     * The returned listener drives the whole single-pay flow from a click on the dialog.
     */
    private fun buyOnClickListener(
        lifecycle: Lifecycle,
        context: Context
    ): SinglePayDialogView.PayClickListener {
        return object : SinglePayDialogView.PayClickListener {
            override fun onPay(
                type: Int,
                price: BigDecimal,
                payDialogBean: SinglePayDialogBean
            ) {
                // For type 9 the only action is notifying the listener, and only when the account
                // is not VIP-active; no order is created.
                if (type == 9) {
                    if (!FilmVipAccountManager.getInstance().isVipActive) {
                        listener?.onStatusChanged(9)
                    }
                    return
                }
                // Without a valid session, login starts with an empty vipType and no fetch
                // callback, and the click creates no order.
                if (!ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid()) {
                    goToLoginWithUpdate(lifecycle, "", null)
                    return
                }
                showLoadingDialog(R.string.lv_common_payment_being_generated, context)
                // The price is sent in hundredths as a whole number. For example, 3.5 becomes
                // "350". DecimalFormat rounds half-even by default, so 12.345 gives 1234.5 and
                // then "1234".
                val df = DecimalFormat("0")
                val priceStr = df.format(price.multiply(BigDecimal(100)))
                val repository = obtainRepository()
                repository.createPayOrder(
                    priceStr,
                    payDialogBean.title,
                    payDialogBean.source,
                    payDialogBean.sid
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(ScopeProvider.forLifecycleUntil(lifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe({
                        when {
                            // The oversea case is checked before isSuccess. It only shows a toast
                            // and closes the loading dialog, without paying.
                            it.isOverseaSuccess -> {
                                ToastUtils.showOverseaToast(
                                    R.string.lv_common_oversea_region_contry
                                )
                                dismissLoadingDialog()
                            }
                            it.isSuccess -> {
                                startPay(
                                    it.data,
                                    context,
                                    payDialogBean
                                )
                            }
                            else -> {
                                startPay(
                                    null,
                                    context,
                                    payDialogBean
                                )
                            }
                        }
                    }, {
                        startPay(
                            null,
                            context,
                            payDialogBean
                        )
                    })
                // This runs right after subscribing, before the order result arrives.
                listener?.onCancel()
            }
        }
    }

    /**
     * The price comes from the VIP state at this moment: vipPrice when VIP is active, otherwise
     * nowPrice. It is the unscaled value, unlike the hundredths string sent to createPayOrder. The
     * params map comes back as extra in PayResultCallback.
     */
    private fun startPay(
        payOrderEntity: PayOrderEntity?,
        activity: Context,
        payDialogBean: SinglePayDialogBean
    ) {
        // The loading dialog is dismissed before the null check, so both the toast path and the
        // pay path close it.
        dismissLoadingDialog()
        val price = if (FilmVipAccountManager.getInstance()
                .isVipActive
        ) payDialogBean.vipPrice else payDialogBean.nowPrice
        // toPlainString avoids exponent notation; for example, 1E+1 becomes "10".
        val priceStr = price.toPlainString()
        if (payOrderEntity == null) {
            ToastUtils.showToast(R.string.lv_common_no_work_order)
            return
        }
        val orderId = payOrderEntity.orderId
        YoliLog.info(TAG, "orderId:$orderId")
        val params = mapOf(
            payResultCallback.orderIdKey to orderId,
            payResultCallback.priceKey to priceStr
        )
        // app pay
        LongvideoPay.startPrePay(
            activity,
            payOrderEntity.prePayToken,
            "",
            WeakPayCallback(payResultCallback, params)
        )
    }

    /**
     * A null entity resets the counter and shows a network toast. Status 3 emits a reload with
     * business type 1 and shows a success toast. Any other status shows the server message.
     */
    private fun handlePayResult(
        orderId: String,
        entity: PayResultEntity?,
        activity: Context,
        lifecycleOwner: LifecycleOwner,
        payResultEntity: MutableLiveData<PayResultEntity>
    ) {
        if (entity == null) {
            retryCount = 0
            dismissLoadingDialog()
            ToastUtils.showToast(R.string.lv_common_network_unavailable)
            return
        }
        YoliLog.info(TAG, "single pay status: ${entity.status} msg: ${entity.message}")
        when (entity.status) {
            // Trace: retryCount goes from 0 through 9 while re-queries are issued. On the eleventh
            // status-2 response it is 10, so it resets and shows the message.
            2 -> {
                // Status 2 polls again, up to 10 more queries per order. Each poll opens a fresh
                // loading dialog after the previous callback has dismissed its own. retryCount is
                // shared by every order on this singleton and is reset whenever polling ends.
                if (retryCount < 10) {
                    checkSinglePayResult(activity, lifecycleOwner, orderId, payResultEntity)
                    retryCount++
                } else {
                    retryCount = 0
                    dismissLoadingDialog()
                    ToastUtils.showToastMessage(entity.message)
                }
            }
            3 -> {
                dismissLoadingDialog()
                setPlayReload(buildReloadType(1, true))
                ToastUtils.showToast(
                    R.string.lv_common_pay_success
                )
                retryCount = 0
            }
            else -> {
                retryCount = 0
                dismissLoadingDialog()
                ToastUtils.showToastMessage(entity.message)
            }
        }
        // Every non-null result is posted, including intermediate status-2 results. postValue
        // delivers it on the main thread later, not immediately.
        payResultEntity.postValue(entity)
    }

    /**
     * setBusinessType here is PlayReloadType's setter, not the manager's LiveData setter.
     */
    private fun buildReloadType(businessType: Int, needReload: Boolean): PlayReloadType {
        return PlayReloadType().apply {
            setBusinessType(businessType)
            setNeedReload(needReload)
        }
    }

    private inner class PayResultCallback : ExtraPayCallback {
        /**
         * These keys link the params map built in startPay to the extra map read in
         * onResultWithExtra.
         */
        val orderIdKey: String = "order_id"
        val priceKey: String = "price"

        override fun onResultWithExtra(
            b: Boolean,
            reqId: String?,
            payType: String?,
            extra: Map<String, String>
        ) {
            // The reqId argument is logged under the label msg.
            YoliLog.info(TAG, "pay result: isSuccess:$b msg: $reqId")
            // On success, the price and orderId read from extra are null when the keys are absent,
            // and they go to the listener in that order.
            if (b) {
                setBusinessType(3)
                setLoading(false)
                val orderId = extra[orderIdKey]
                val price = extra[priceKey]
                listener?.onMessage(price, orderId)
            } else {
                // On failure, business type 2 is set and loading is left as it was.
                setBusinessType(2)
                ToastUtils.showToast(R.string.lv_common_pay_fail)
            }
        }
    }

}
