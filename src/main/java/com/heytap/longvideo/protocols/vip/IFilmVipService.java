/*
 * Declares the VIP and payment service: setup with the Application, VIP user and content checks,
 * preview and copywriting lookups, purchase and single-pay dialog entry points, pay-result
 * observation, and listener registration. Status is exposed both through plain getters and through
 * MutableLiveData holders for VIP status, loading and play reload. Lifecycle hooks forward
 * configuration changes and destruction. Purchase and status flows return void and hand results to
 * callback objects, several of them keyed by a film sid.
 */
package com.heytap.longvideo.protocols.vip;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.heytap.login.UserInfo;
import com.heytap.longvideo.protocols.framework.IService;
import com.heytap.longvideo.protocols.vip.bean.PayResultEntity;
import com.heytap.longvideo.protocols.vip.bean.PlayReloadType;
import com.heytap.longvideo.protocols.vip.bean.SinglePayDialogBean;
import com.heytap.longvideo.protocols.vip.bean.VipInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailCopyWriting;
import com.heytap.yoli.component.app.service.Service;

import kotlin.jvm.functions.Function1;

import app.vip.callback.PayCallback;
import app.vip.callback.VipEventListener;
import app.vip.callback.VipBuyCallback;
import app.vip.callback.PayTaskCallback2;

@Service(path = IService.VIP_PATH)
public interface IFilmVipService extends IService {

    void initVipService(Application application);

    boolean isInitialized();

    String getPreviewTip();

    void checkVipPermission(String sid, PayTaskCallback2 callback);

    int getFreePreviewSeconds();

    int getVipBusinessType();

    /**
     * Returns MutableLiveData, so any caller can set or post values as well as observe; the three
     * holders carry Integer status, Boolean loading and PlayReloadType values.
     */
    MutableLiveData<Integer> getVipStatusLiveData();

    MutableLiveData<Boolean> getVipLoadingLiveData();

    MutableLiveData<PlayReloadType> getPlayReloadLiveData();

    void updateUserType(String loadType);

    void onConfigurationChanged(Configuration newConfig);

    void onDestroy();

    boolean isVipUser();

    boolean isPaying();

    // 校验影片是否VIP
    boolean isVipContent(String sid);

    String getVipExpireTime();

    String getUserName();

    String getVipType();

    void setAutoRenew(boolean autoRenew);

    VipInfoEntity.VipInfo getVipInfo(String loadType);

    VipInfoEntity getVipInfoEntity();

    PageDetailCopyWriting getPageCopywriting();

    /**
     * 影片是否可以预览
     **/
    boolean isFilmPreviewing();

    VipInfoEntity.Copywriting getCopywriting();

    VipInfoEntity.Copywriting getCopywritingByType(String filmType);

    /**
     * userInfo may be null per its annotation.
     */
    String getLoginToastText(@Nullable UserInfo userInfo);

    void setPreviewFinished(boolean isPreviewFinished);

    void showSinglePayDialog(Context context, LifecycleOwner lifecycleOwner,
                             SinglePayDialogBean singlePayDialogBean,
                             int type,
                             VipEventListener vipEventListener);

    boolean canShowVipDialog(Context context);

    void showPayGuide(VipBuyCallback payCallback, int type, String description, String extra, String selectTab,
                      @Nullable Function1<String, Boolean> listener);

    void addPaySuccessListener(PayCallback payCallback);

    void showVipPurchase(String prePageDes, PayTaskCallback2 payTaskCallback, int openSource, String sid,
                         String actionId, Function1<String, Boolean> callback);

    void queryVipStatus(int source, String sid, PayCallback payCallback);

    void resetVipInfo();

    void clearVipData();

    void syncVipInfo();

    void removeVipListener(PayCallback payCallback);

    void unregisterPaySuccessListener(PayCallback payCallback);

    /**
     * This and getVipBusinessType return plain ints matching the changeScene and businessType
     * fields of PlayReloadType.
     */
    int getVipChangeScene();

    void jumpToPurchase(PayCallback purchaseListener, String prePageId, int openSource, boolean isAutoPay);

    void observeVipStatus(Lifecycle lifecycle, String orderId, PayCallback payCallback);

    /**
     * callbackLiveData is a writable MutableLiveData<PayResultEntity> supplied by the caller, so
     * the caller owns the holder that the implementation can post into.
     */
    void observePayResult(Context context, LifecycleOwner lifecycleOwner, String vipSid,
                          MutableLiveData<PayResultEntity> callbackLiveData);

    void recordVipClick(String from);

    void refreshVipInfo(String filmTitle);
}
