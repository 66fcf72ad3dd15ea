/*
 * Routed VIP service that maps the IFilmVipService interface onto two singletons. Account-level
 * calls go to FilmVipAccountManager, playback and dialog flows go to FilmDetailVipBusinessManager,
 * and syncVipInfo goes to MgTVManager. init must run first because it fills both fields, and most
 * methods dereference them without a null check; only removeVipListener guards against a null
 * field. Many interface methods map onto manager methods with different names and argument orders,
 * so the body, not the name, shows what each one does.
 */
package vip;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.login.UserInfo;
import com.heytap.longvideo.framework.player.sources.mgtv.MgTVManager;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.longvideo.protocols.vip.bean.PayResultEntity;
import com.heytap.longvideo.protocols.vip.bean.PlayReloadType;
import com.heytap.longvideo.protocols.vip.bean.SinglePayDialogBean;
import com.heytap.longvideo.protocols.vip.bean.VipInfoEntity;
import com.heytap.longvideo.vip.manager.FilmDetailVipBusinessManager;
import com.heytap.longvideo.vip.manager.FilmVipAccountManager;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailCopyWriting;

import app.log4.YoliLog;
import app.pref.PrefsHelper;
import app.vip.callback.PayCallback;
import app.vip.callback.PayTaskCallback2;
import app.vip.callback.VipBuyCallback;
import app.vip.callback.VipEventListener;
import operation.BusSourceMapper;

import kotlin.jvm.functions.Function1;

/**
 * Other modules use this route path as the key to look the service up through the router.
 */
@Route(path = "/vip/service/film_vip")
public class FilmVipServiceImpl implements IFilmVipService {
    private FilmVipAccountManager accountManager;
    private FilmDetailVipBusinessManager businessManager;

    @Override
    public void removeVipListener(PayCallback payCallback) {
        // This is the only guarded method, so removing a listener before init is a no-op.
        if (null != this.accountManager) {
            this.accountManager.removeCallback(payCallback);
        }
    }

    @Override
    public int getVipChangeScene() {
        // Returns the fixed scene value 3 when the preference flag is set, and otherwise the
        // manager's remaining-days count. The flag is checked first, so no manager call happens in
        // that case. For example, flag false with 10 days left gives 10.
        return PrefsHelper.isVipWillExpire() ? 3 : this.accountManager.getRemainingVipDays();
    }

    @Override
    public void init(Context context) {
        // Both managers are process-wide singletons, so several service instances share the same
        // state.
        this.accountManager = FilmVipAccountManager.getInstance();
        this.businessManager = FilmDetailVipBusinessManager.getINSTANCE();
    }

    @Override
    public void onDestroy() {
        // Business state is reset before the account manager drops its pending fetch. Neither
        // field is cleared, so later calls still reach the same singletons.
        this.businessManager.reset();
        this.accountManager.disposeFetchOnExit();
    }

    @Override
    public boolean isVipContent(String source) {
        // An empty source is only logged and still falls through to the mapper checks below.
        if (TextUtils.isEmpty(source)) {
            YoliLog.warn("FilmVipServiceImpl", "isSourceVip source is empty");
        }
        // The checks run in order. A source that passes isHuashiGroup or isLetv is answered with
        // isFilmPreviewing, and one that passes isMgmobile with isPaying. Any other source returns
        // false without touching the manager.
        return BusSourceMapper.isHuashiGroup(source) || BusSourceMapper.isLetv(source)
                ? isFilmPreviewing() : BusSourceMapper.isMgmobile(source) ? isPaying() : false;
    }

    @Override
    public int getFreePreviewSeconds() {
        return this.accountManager.getPaidGuidTimes();
    }

    @Override
    public void addPaySuccessListener(PayCallback payCallback) {
        // Null callbacks are dropped here rather than stored in the account manager.
        if(payCallback != null) {
            this.accountManager.addCallback(payCallback);
        }
    }

    /**
     * This is not an interface method; it maps a key onto the account manager's expire-time text.
     */
    public String getPaidGuideText(String key) {
        return this.accountManager.getVipExpireTimeString(key);
    }

    @Override
    public VipInfoEntity.Copywriting getCopywriting() {
        return this.accountManager.getCopywriting();
    }

    @Override
    public String getUserName() {
        return this.accountManager.getExtraParam();
    }

    @Override
    public String getVipExpireTime() {
        return this.accountManager.getVipTypeSummaryCopy();
    }

    @Override
    public void observeVipStatus(Lifecycle lifecycle, String source, PayCallback payCallback) {
        this.businessManager.goToLoginWithUpdate(lifecycle, source, payCallback);
    }

    @Override
    public void refreshVipInfo(String params) {
        // The string goes to unregisterPayResultListener on the account manager, while
        // checkVipPermission registers through registerPayResultListener with a callback.
        this.accountManager.unregisterPayResultListener(params);
    }

    @Override
    public VipInfoEntity getVipInfoEntity() {
        return this.accountManager.getCachedVipInfo();
    }

    @Override
    public PageDetailCopyWriting getPageCopywriting() {
        return this.accountManager.getPageDetailCopyWriting();
    }

    @Override
    public MutableLiveData<PlayReloadType> getPlayReloadLiveData() {
        // The LiveData is owned by the business manager and shared by every observer.
        return this.businessManager.getPlayReloadLiveData();
    }

    @Override
    public boolean isVipUser() {
        return this.accountManager.isPayOpened();
    }

    @Override
    public void updateUserType(String type) {
        this.accountManager.setExtraParam(type);
    }

    @Override
    public int getVipBusinessType() {
        return this.accountManager.getLastBuyVipSource();
    }

    @Override
    public VipInfoEntity.VipInfo getVipInfo(String businessId) {
        return this.accountManager.findVipInfo(businessId);
    }

    @Override
    public boolean isPaying() {
        return this.accountManager.isMgVipActive();
    }

    @Override
    public void showSinglePayDialog(Context context, LifecycleOwner lifecycleOwner, SinglePayDialogBean dialogBean, int pageFrom, VipEventListener vipEventListener) {
        this.businessManager.showSinglePayDialog(context, lifecycleOwner, dialogBean, pageFrom, vipEventListener);
    }

    @Override
    public void showVipPurchase(String businessId, PayTaskCallback2 payCallback, int profile, String filmCode, String videoName, Function1<String, Boolean> callback) {
        // videoName moves ahead of profile and filmCode to match the manager's parameter order.
        this.accountManager.openBuyPageInternal(businessId, payCallback, videoName, profile, filmCode, callback);
    }

    @Override
    public void jumpToPurchase(PayCallback payCallback, String videoName, int index, boolean forceRefresh) {
        this.accountManager.fetchVipInfo(payCallback, videoName, index, forceRefresh);
    }

    @Override
    public void queryVipStatus(int businessType, String businessId, PayCallback callback) {
        this.businessManager.updateVipInfo(businessType, businessId, callback);
    }

    @Override
    public void initVipService(Application application) {
        this.accountManager.initSdk(application);
    }

    @Override
    public String getPreviewTip() {
        return this.accountManager.getVipTypeSummary();
    }

    @Override
    public void unregisterPaySuccessListener(PayCallback payCallback) {
        // Forwards the callback to fetchVideoVipWithCallback; pay listeners are removed through
        // removeVipListener.
        this.accountManager.fetchVideoVipWithCallback(payCallback);
    }

    @Override
    public String getVipType() {
        return this.accountManager.getUserType();
    }

    @Override
    public boolean isInitialized() {
        return this.accountManager.isVipInitialized();
    }

    @Override
    public void checkVipPermission(String message, PayTaskCallback2 callback) {
        this.accountManager.registerPayResultListener(message, callback);
    }

    @Override
    public MutableLiveData<Integer> getVipStatusLiveData() {
        return this.businessManager.getBusinessTypeLiveData();
    }

    @Override
    public void setAutoRenew(boolean autoRenew) {
        // The boolean is stored through setGuestMode.
        this.accountManager.setGuestMode(autoRenew);
    }

    @Override
    public void clearVipData() {
        this.accountManager.notifyVipStatus();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Any configuration change releases the business manager's state; the config object itself
        // is not read.
        this.businessManager.release();
    }

    @Override
    public String getLoginToastText(@Nullable UserInfo userInfo) {
        // A null userInfo is passed unchanged to getMgtvToken.
        return this.accountManager.getMgtvToken(userInfo);
    }

    @Override
    public boolean canShowVipDialog(Context context) {
        return this.accountManager.isGuest(context);
    }

    @Override
    public void showPayGuide(VipBuyCallback buyCallback, int profile, String from, String name, String index, @Nullable Function1<String, Boolean> onResult) {
        this.businessManager.buyVip(buyCallback, profile, from, name, index, onResult);
    }

    @Override
    public void observePayResult(Context context, LifecycleOwner lifecycleOwner, String source, MutableLiveData<PayResultEntity> liveData) {
        this.businessManager.checkSinglePayResult(context, lifecycleOwner, source, liveData);
    }

    @Override
    public void syncVipInfo() {
        // Goes straight to MgTVManager and touches neither field, so it works before init.
        MgTVManager.getInstance().syncAccountInfo();
    }

    @Override
    public void resetVipInfo() {
        this.accountManager.fetchVideoVip();
    }

    @Override
    public void setPreviewFinished(boolean isFinished) {
        // The flag is handed to setPayOpened on the account manager.
        this.accountManager.setPayOpened(isFinished);
    }

    @Override
    public VipInfoEntity.Copywriting getCopywritingByType(String source) {
        return this.accountManager.getCopywritingByBusiness(source);
    }

    @Override
    public MutableLiveData<Boolean> getVipLoadingLiveData() {
        return this.businessManager.getLoadingLiveData();
    }

    @Override
    public boolean isFilmPreviewing() {
        return this.accountManager.isVipActive();
    }

    @Override
    public void recordVipClick(String source) {
        // The source string is stored as the account manager's business id.
        this.accountManager.setBusinessId(source);
    }
}
