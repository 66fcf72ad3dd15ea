/*
 * Drives the header row of the mine tab, which shows an account card, a sign-in or login button
 * and a VIP badge that reflect the current login and VIP state. onCreateViewHolder inflates the
 * layout, and onBindViewHolder stores the binding and calls initHeader. initHeader refreshes the
 * card, registers its account-result callback and paints the header at once. Account results, a
 * successful VIP payment and a successful VIP fetch all lead back into updateHeader. Every
 * callback reads the lateinit binding, so none of them may run before the first bind.
 */
package com.heytap.yoli.plugin.mine.ui.mine.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.log4.YoliLog
import app.service.ServiceRouter
import app.vip.callback.PayCallback
import app.vip.callback.PayTaskCallback2
import com.heytap.common.utils.getDp
import com.heytap.common.utils.getPx
import com.heytap.config.business.SignInEntranceConfigManager
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabLayoutMineHeaderBinding
import com.heytap.yoli.plugin.mine.ui.mine.ItemEntry
import com.platform.sdk.center.sdk.mvvm.model.data.AcAccount
import com.platform.sdk.center.sdk.mvvm.model.data.AcCardOperationResult
import com.platform.sdk.center.sdk.mvvm.model.net.callback.AcAccountResultCallback
import org.json.JSONObject
import retrofit2.Call

class MineHeaderHolderBinding(
    private val fragment: Fragment,
    private val onClickCallback: (View) -> Unit,
    val stateListener: (Int) -> Unit
) : BaseHolderBinding() {

    private val TAG = "MineHeaderHolderBinding"
    /**
     * Resolved on first use, then shared by the badge, both payment callbacks and the log line in
     * updateHeader.
     */
    private val vipService by lazy { ServiceRouter.getService(IFilmVipService::class.java) }
    /**
     * Assigned in onBindViewHolder; fetchVipInfoCallback and getMgVipView read it and throw
     * UninitializedPropertyAccessException if they run before the first bind.
     */
    private lateinit var binding: YoliMinetabLayoutMineHeaderBinding

    /**
     * Only a successful payment goes on, to jumpToPurchase with fetchVipInfoCallback, so the
     * header repaints once that call reports success; a failed payment is dropped without a log.
     */
    private val payVipCallback: PayTaskCallback2 = object : PayTaskCallback2 {
        override fun onPayTaskResult(payResult: Boolean, data: JSONObject?, msg: String?) {
            if (payResult) {
                vipService.jumpToPurchase(fetchVipInfoCallback, "mongo_video_vip", 3, true)
            }
        }
    }

    private val fetchVipInfoCallback: PayCallback = object : PayCallback {
        override fun onSuccess(payResult: Boolean, code: Int) {
            if (payResult) {
                YoliLog.info(TAG, "fetchVipInfo success, updateHeader")
                // Repaints from the privacy-agreed flag (isUserLogin), not from the account card's
                // login result.
                updateHeader(isUserLogin(), binding)
            }
        }

        override fun onFail(error: String) {
            YoliLog.info(TAG, "fetchVipInfo failed, error: %s", error)
        }
    }

    /**
     * Builds a new badge on every call; the icon is picked from isPaying at build time and does
     * not change later, so a stale badge only updates when updateHeader builds another one.
     */
    private fun getMgVipView(): ImageView {
        val context = binding.root.context
        val imgView = ImageView(context)
        if (vipService.isPaying()) {
            imgView.setImageResource(R.drawable.yoli_mine_f_ic_long_video_vip)
        } else {
            imgView.setImageResource(R.drawable.yoli_mine_f_ic_long_video_non_vip)
        }
        imgView.setOnClickListener {
            // A click opens the purchase flow with payVipCallback and records a navigation stat
            // event.
            vipService.showVipPurchase(TAG, payVipCallback, 4, null,
                null, null)
            MineModelStatUtils.go2NextModule(imgView.context, "4001", "", "mangguovip", "", -1)
        }
        val params = LinearLayout.LayoutParams(getPx(38), getPx(19))
        imgView.layoutParams = params
        return imgView
    }

    private fun initHeader(binding: YoliMinetabLayoutMineHeaderBinding) {
        // The account card is nullable; when it is absent, only the final updateHeader call below
        // runs.
        binding.mineAccountCard?.let {
            it.refresh()
            it.setCardDataResultCallback(object : AcAccountResultCallback {
                override fun onAccountResult(res: AcAccount?) {
                    // A null result counts as logged out.
                    updateHeader(res?.isLogin ?: false, binding)
                    updateLoginBtn(res?.isLogin ?: false, binding)
                    // If the card and the uniform login service disagree, the account is forced to
                    // expire. For example, the card reports logged in while isRegistered() is
                    // false, so forceUserAccountExpired(true) is called.
                    if (res != null && res.isLogin != ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()) {
                        ServiceRouter.getService(IUniformLoginService::class.java).forceUserAccountExpired(true)
                    }
                    YoliLog.debug(TAG, "onVipAccountResult, isLogin: %s", res?.isLogin)
                }

                override fun onCTACallback() {
                    YoliLog.debug(TAG, "onCTACallback, tourist mode ")
                    // Reports state 0 to the owner through stateListener.
                    stateListener(0)
                }

                override fun onError(call: Call<*>?, t: Throwable?, msg: String?) {
                    YoliLog.debug(TAG, "onError, msg: %s", msg)
                }

                override fun onOperationResult(res: AcCardOperationResult?) {
                    YoliLog.debug(TAG, "onVipOperationResult, msg: %s", res?.msg)
                }

            })
            // Sign-in clicks go through SafeClickListener, so a click while offline shows a toast
            // instead of reaching onClickCallback.
            it.setSignInBtnClickListener(SafeClickListener(onClickCallback))
        }
        // Paints right away from the privacy state, before the card's asynchronous result arrives.
        updateHeader(isUserLogin(), binding)
    }

    private fun isUserLogin(): Boolean {
        return ServiceRouter.getService(IBaseUserPrivacyService::class.java).isPrivacyAgreed()
    }

    @SuppressLint("ResourceType")
    private fun updateHeader(isLogin: Boolean, binding: YoliMinetabLayoutMineHeaderBinding) {
        YoliLog.debug(TAG, "updateHeader, isLogin: $isLogin, isMgVip: ${vipService.isPaying()}")
        // Nothing is painted if the root view has no resources.
        val res = binding.root.resources ?: return
        // The logged-out case is not handled here; updateLoginBtn styles that button.
        if (isLogin) {
            if (!ServiceRouter.getService(IUniformLoginService::class.java).isLoggedIn()) {
                // The VIP badge is added only while the uniform login service reports the user as
                // not logged in.
                binding.mineAccountCard?.addVipIcon(getMgVipView())
            }
            var btnText = SignInEntranceConfigManager.getButtonContent()
            // A null or empty configured text falls back to a string resource.
            if (btnText.isNullOrEmpty()) {
                btnText = res.getString(R.string.uniform_LoadMore_click)
            }
            // On special-shaped devices the button is cleared and hidden, and the early return
            // skips the styled setSignInBtn below.
            if (com.heytap.yoli.component.utils.isSpecialShapedDevice()) {
                binding.mineAccountCard?.setSignInBtnText("")
                binding.mineAccountCard?.hideSignInBtn()
                return
            }
            binding.mineAccountCard?.setSignInBtn(
                getDp(14f), res.getColor(2131102710),
                res.getColor(R.color.yoli_mine_f_text_of_account_id), btnText
            )
        }
    }

    /**
     * Only the logged-out state is styled here, with the login label; the logged-in button is set
     * in updateHeader.
     */
    private fun updateLoginBtn(isLogin: Boolean, binding: YoliMinetabLayoutMineHeaderBinding) {
        if (!isLogin) {
            binding.mineAccountCard?.setSignInBtn(getDp(14f), ResourceUtils.getColor(R.color.yoli_mine_f_bg_of_log_in_btn),
                ResourceUtils.getColor(R.color.yoli_mine_f_text_of_account_id), ResourceUtils.getString4(R.string.yoli_mine_log_in))
        }
    }
    
    override fun onBindViewHolder(holder: MineItemViewHolder, position: Int, data: ItemEntry) {
        // The cast assumes this holder came from this class's onCreateViewHolder; any other
        // binding type throws ClassCastException.
        binding = holder.binding as YoliMinetabLayoutMineHeaderBinding
        initHeader(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MineItemViewHolder {
        val binding = YoliMinetabLayoutMineHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MineItemViewHolder(binding.root, binding)
    }

    /**
     * Forwards the click only when the network is available; otherwise it shows the network-error
     * toast.
     */
    class SafeClickListener(private val onSafeClick: (View) -> Unit) : View.OnClickListener {
        override fun onClick(v: View) {
            if (NetworkUtils.isNetworkAvailable()) {
                onSafeClick(v)
            } else {
                ToastUtils.showToast(R.string.str_network_error)
            }
        }
    }
}
