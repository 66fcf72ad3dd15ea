/*
 * Builds and drives a bottom-sheet dialog for buying a single title. The companion's show wraps a
 * new SinglePayDialogView in an AlertDialog, then calls setDialog, bind and
 * setCancelBtnClickListener in that order, and shows the dialog. bind fills one of three layouts:
 * preview mode with a confirm button that pays code 11, a plain confirm button that pays code 10,
 * or the open-VIP (9) and original-price (10) pair for types 1 and 24. Each pay button calls the
 * listener only when online, then closes the dialog. When offline it shows a network toast
 * instead.
 */
package com.heytap.longvideo.vip.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.service.ServiceRouter
import com.heytap.longvideo.framework.utils.AreaUtils
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.longvideo.protocols.vip.bean.SinglePayDialogBean
import com.heytap.longvideo.vip.R
import com.heytap.longvideo.vip.databinding.FilmCorePayPopLayoutBinding
import com.heytap.yoli.component.stat.VipPurchaseStat
import com.heytap.yoli.component.utils.DialogHelper
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

@SuppressLint("ViewConstructor")
class SinglePayDialogView(var mContext: Context): FrameLayout(mContext) {

    /**
     * Inflated without a parent on first access, which is the addView in init, so the root has to
     * be attached by hand.
     */
    private val mBinding: FilmCorePayPopLayoutBinding by lazy { FilmCorePayPopLayoutBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Stays null until setDialog runs, and bind does nothing while it is null.
     */
    private var dialog: AlertDialog? = null

    init {
        addView(mBinding.root)
    }

    /**
     * type carries the code chosen in bind: 9 for open-VIP, 10 for the original single price, 11
     * for the preview price.
     */
    interface PayClickListener {
        fun onPay(type: Int, price: BigDecimal, bean: SinglePayDialogBean)
    }

    companion object {

        /**
         * Static slot replaced by every show call, so dismiss only reaches the most recently
         * created dialog.
         */
        private var currentDialog: AlertDialog? = null

        fun show(
            context: Context,
            bean: SinglePayDialogBean,
            type: Int,
            listener: PayClickListener?,
        ): AlertDialog? {
            val payView = SinglePayDialogView(context)
            // createAlertDialog can return null; then the setup block is skipped and null is both
            // stored and returned.
            currentDialog = DialogHelper.Params().apply {
                setTheme(com.support.appcompat.R.style.COUIAlertDialog_Bottom)
                setCustomView(payView)
            }
                .build()
                .createAlertDialog(context)
                ?.apply {
                    // Must come before bind, because bind's body runs only inside dialog?.run.
                    payView.setDialog(this)
                    payView.bind(bean, type, listener)
                    payView.setCancelBtnClickListener(this)
                    show()
                }
            return currentDialog
        }

        fun dismiss() {
            // Calls dismiss only when the dialog is still on screen, and does nothing if no dialog
            // was ever created.
            currentDialog?.takeIf { it.isShowing }?.dismiss()
        }
    }

    /**
     * The getter builds a new VipPurchaseStat and looks up the user name on every access, so the
     * show report and the click report use separate objects.
     */
    private val vipEntranceReport: VipPurchaseStat
        get() = VipPurchaseStat().setVipEntrance(
            "purchase_entrance",
            null,
            "video_vip",
            "paid_view",
            ServiceRouter.getService(IFilmVipService::class.java).getUserName()
        )

    // Shows either the open-VIP and original-price buttons, or the single confirm button
    private fun updateButtonVisibility(showOpenVipAndOriginalButtons: Boolean) {
        // Each visibility is written only when it differs. GONE is used so hidden buttons take no
        // layout space. The original-price and open-VIP buttons always follow the flag, and
        // confirm gets the opposite.
        mBinding.apply {
            normalSingleOriginalPriceBtn.apply {
                if (showOpenVipAndOriginalButtons) {
                    if (visibility != VISIBLE) visibility = VISIBLE
                } else if (visibility != GONE) {
                    visibility = GONE
                }
            }

            openVipBuy.apply {
                if (showOpenVipAndOriginalButtons) {
                    if (visibility != VISIBLE) visibility = VISIBLE
                } else if (visibility != GONE) {
                    visibility = GONE
                }
            }

            confirm.apply {
                if (!showOpenVipAndOriginalButtons) {
                    if (visibility != VISIBLE) visibility = VISIBLE
                } else if (visibility != GONE) {
                    visibility = GONE
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatValidPeriod(daySeconds: Int): String {
        // A new formatter is built on each call, using the default locale and time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, daySeconds)
        val time = calendar.time
        return simpleDateFormat.format(time)
    }

    // 付费流程相关
    fun bind(bean: SinglePayDialogBean, type: Int, listener: PayClickListener?) {
        dialog?.run {
            mBinding.title.text = mContext.resources.getString(R.string.film_core_dialog_sigle_pay_title, bean.title)
            // Preview mode is checked first and overrides any type value.
            if (ServiceRouter.getService(IFilmVipService::class.java).isFilmPreviewing()) {
                updateButtonVisibility(false)
                mBinding.priceTitle.setText(R.string.film_core_pay_popup_limit_price_txt)
                // In preview the headline price is vipPrice, and the note underneath mentions
                // nowPrice.
                mBinding.price.text = context.resources.getString(R.string.film_core_film_detail_price, bean.vipPrice.toPlainString())
                mBinding.priceNote.text = context.resources.getString(R.string.film_core_dialog_limit_expire,
                    bean.nowPrice.toPlainString())

                mBinding.confirm.setOnClickListener {
                    // If the listener is null while online, the click does nothing and the dialog
                    // stays open.
                    if (null != listener && NetworkUtils.isNetworkConnected()) {
                        listener.onPay(11, bean.vipPrice, bean)
                        dismiss()
                    }
                    else if (!NetworkUtils.isNetworkConnected()) {
                        ToastUtils.showToast(R.string.net_error)
                    }
                }
            } else if (type != 1 && type != 24) {
                updateButtonVisibility(false)
                mBinding.priceTitle.setText(R.string.film_core_pay_popup_price_txt)
                mBinding.price.text = context.resources.getString(R.string.film_core_film_detail_price, bean.nowPrice)
                mBinding.priceNote.text = context.resources.getString(R.string.film_core_dialog_single_vip_zhekou, bean.vipPrice)

                mBinding.confirm.setOnClickListener {
                    if (null != listener && NetworkUtils.isNetworkConnected()) {
                        listener.onPay(10, bean.nowPrice, bean)
                        dismiss()
                    } else if (!NetworkUtils.isNetworkConnected()) {
                        ToastUtils.showToast(R.string.net_error)
                    }
                }
            } else {
                // The entrance exposure is reported once, when bind fills this layout, not on
                // click.
                vipEntranceReport.reportShowTime(System.currentTimeMillis().toString())
                updateButtonVisibility(true)
                mBinding.priceTitle.setText(R.string.film_core_pay_popup_price_txt)
                mBinding.price.text = context.resources.getString(R.string.film_core_film_detail_price, bean.nowPrice.toPlainString())
                mBinding.priceNote.text = context.resources.getString(R.string.film_core_dialog_single_vip_zhekou, bean.vipPrice)
                // The prices go through AreaUtils.formatPrice before being inserted into the
                // button labels.
                val singlePriceContent = AreaUtils.formatPrice(bean.nowPrice.toPlainString())
                mBinding.normalSingleOriginalPriceBtn.text = context.resources.getString(R.string.film_core_buy_dialog_open_vip_single_price, singlePriceContent)

                val openVipPriceContent = AreaUtils.formatPrice(bean.vipPrice.toPlainString())
                mBinding.openVipBuy.text = context.resources.getString(R.string.film_core_buy_dialog_open_vip_vip_price, openVipPriceContent)

                mBinding.openVipBuy.setOnClickListener {
                    if (null != listener && NetworkUtils.isNetworkConnected()) {
                        // The click report is sent only after a successful pay call and dismiss,
                        // never on the offline path.
                        listener.onPay(9, bean.nowPrice, bean)
                        dismiss()
                        //开通VIP
                        vipEntranceReport.reportClick()
                    } else if (!NetworkUtils.isNetworkConnected()) {
                        ToastUtils.showToast(R.string.net_error)
                    }
                }

                mBinding.normalSingleOriginalPriceBtn.setOnClickListener {
                    if (null != listener && NetworkUtils.isNetworkConnected()) {
                        listener.onPay(10, bean.nowPrice, bean)
                        dismiss()
                    } else if (!NetworkUtils.isNetworkConnected()) {
                        ToastUtils.showToast(R.string.net_error)
                    }
                }
            }
            // Runs after any of the three branches, so the valid-period text is always set from
            // payEffectDays.
            mBinding.validPeriod.text = formatValidPeriod(bean.payEffectDays)
        }
    }

    fun setDialog(dialog: AlertDialog) {
        this.dialog = dialog
    }

    /**
     * Cancel only dismisses the dialog, and the pay listener is not told.
     */
    fun setCancelBtnClickListener(dialog: AlertDialog) {
        mBinding.singlePayCancel.setOnClickListener { dialog.dismiss() }
    }
}
