/*
 * Exposes minors-mode pieces through IYouthViewModelService. These are the class names of two
 * minors-mode activities, the YouthViewModel class, limit and remaining-time checks read from
 * stored state, and calls into a view model passed in as a plain ViewModel. attachViewModel sends
 * an auto-close request through that view model and hands the single result to
 * CloseAldaTecObserver. On success, the observer clears the logged-in user's youth-open flag and
 * used time in YouthSettingStore, and it reports the outcome to TeenModeStats. getSettingsLiveData
 * and bindViewModel cast directly and throw on any other type, so callers should pass an instance
 * of getViewModelClass.
 */
package app.aldatec.service

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log4.YoliLog
import app.minors.MinorsDownTimeUtils
import com.heytap.minors.player.ui.MinorsModeFilmActivity
import minors.MinorsModeStore
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.youth.TeenModeStats
import app.youth.YouthSettingStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.browser.tools.util.MD5Utils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.commoninterface.youthmode.provide.connector.IYouthViewModelService
import com.heytap.yoli.commoninterface.youthmode.viewmodel.bean.UserSetting
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.minors_mode.setting.view.MinorsOverlayScreenActivity
import com.heytap.yoli.network.pb.PbYouthSetupResult.SetupResult
import com.heytap.yoli.youth_mode.business.viewModel.YouthViewModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * 未成年视图模型服务
 * @Description:    实现 IYouthViewModelService 接口，
 * 用于管理未成年模式下的视图模型。
 */
@Route(path = "/mine_tab_yoli/view_model")
class YouthViewModelProvider : IYouthViewModelService {
    /**
     * Handles the result of the auto-close request and keeps the context only to pass to
     * TeenModeStats.
     */
    class CloseAldaTecObserver(private val context: Context) : SingleObserver<BaseResult<SetupResult>> {

        override fun onSubscribe(disposable: Disposable) {
        }

        override fun onSuccess(boolResultBaseResult: BaseResult<SetupResult>) {
            val setupResult = boolResultBaseResult.second
            // Success needs a non-null SetupResult whose result is true. Only then are the open
            // flag and the used time reset under the current uid, so stored used time restarts
            // from 0.
            if (setupResult != null && setupResult.result) {
                YouthSettingStore.setYouthOpen(
                    ServiceRouter.getService(IUniformLoginService::class.java).uid,
                    false
                )
                YouthSettingStore.setConsumeTime(
                    ServiceRouter.getService(IUniformLoginService::class.java).uid,
                    0
                )
                TeenModeStats.reportTeenModePop(context, true, "teenModeClose")
            } else {
                // A null result shows the wrong-operation toast, while a present but false result
                // is only reported, with no toast.
                if (setupResult == null) {
                    ToastUtils.showToast(ResourceUtils.getString4(R.string.youth_time_mode_dialog_wrong_operation_secure))
                }
                TeenModeStats.reportTeenModePop(context, false, "teenModeClose")
            }
        }

        /**
         * A failed request is only logged, so stored settings stay unchanged and nothing is
         * reported to TeenModeStats.
         */
        override fun onError(throwable: Throwable) {
            YoliLog.error("TellaToConverter", "Auto close Youth Mode failed")
        }
    }


    /**
     * 服务初始化，无需额外处理
     * @param context 上下文
     */
    override fun init(context: Context) {
    }

    /**
     * 获取未成年模式影片页的类名
     * @return 类名
     */
    override fun getTitle(): String {
        // Returns the fully qualified class name of the film activity, not display text.
        return MinorsModeFilmActivity::class.java.name
    }

    /**
     * 获取未成年模式遮罩页的类名
     * @return 类名
     */
    override fun getDescription(): String {
        // Returns the fully qualified class name of the overlay activity.
        return MinorsOverlayScreenActivity::class.java.name
    }

    override fun getViewModelClass(): Class<out ViewModel> {
        return YouthViewModel::class.java
    }

    override fun isLimitReached(): Boolean {
        // True only when the downtime check asks for the downtime screen and the minors-mode state
        // is on.
        return MinorsDownTimeUtils.shouldJumpToDownTimeActivity() && PrefsHelper.isMinorsModeState()
    }

    override fun isAldaTecActive(): Boolean {
        // Counts as active only while the remaining limit time is above zero.
        return MinorsModeStore.remainingTimeForLimitTime > 0
    }

    override fun getSettingsLiveData(viewModel: ViewModel): MutableLiveData<MutableList<UserSetting>>? {
        return (viewModel as YouthViewModel).getUserSettingsLiveData()
    }

    override fun bindViewModel(viewModel: ViewModel) {
        (viewModel as YouthViewModel).loadUserSettings()
    }

    /**
     * The as? cast means any other ViewModel type sends no request and never subscribes the
     * observer.
     */
    override fun attachViewModel(viewModel: ViewModel, context: Context) {
        val md5sum = MD5Utils.checkSum("")
        // elapsedRealtime is milliseconds since boot, sent as a decimal string rather than
        // wall-clock time.
        val currentTime = SystemClock.elapsedRealtime().toString()
        // 请求自动关闭未成年模式，结果由 CloseAldaTecObserver 处理
        (viewModel as? YouthViewModel)?.autoCloseAldaTec(md5sum, currentTime)?.subscribe(
            CloseAldaTecObserver(
                context
            )
        )
    }
}
