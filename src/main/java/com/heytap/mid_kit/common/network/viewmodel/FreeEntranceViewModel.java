/*
 * Backs the free-entrance section of a page. It reads cached entrance data first and splits it
 * into entry-list, sowing-banner and mixed-ad LiveData. When the cache is missing, fails or has no
 * entries, it falls back to a network load into a separate result LiveData. A separate network
 * request fetches the page-top item. loadCaAdData turns the ad ids found in sowing items into
 * cached ads through a shared banner loader and then notifies a listener. Rx subscriptions go into
 * compositeDisposable, except the ad request, which is tracked on its own; onCleared releases both
 * and the loader.
 */
package com.heytap.mid_kit.common.network.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.common.ad.cavideo.ICaVideoAdLoadListener;
import com.heytap.common.ad.cavideo.YoliCaVideoPubAdManager;
import com.heytap.common.ad.cavideo.longdetail.CommonCommercialAdHelper;
import com.heytap.common.ad.cavideo.scene.PersonalBannerAdLoader;
import com.heytap.mid_kit.common.bean.MyFreeEntranceBannerInfo;
import com.heytap.mid_kit.common.network.pb.PbMyFreeEntrance;
import com.heytap.mid_kit.common.network.repo.NewFreeEntranceRepo;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity;
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem;
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult;
import com.heytap.yoli.unified.network.repo.LiveDataUnifiedRepoKt;
import com.heytap.yoli.unified.network.repo.QueryParam;
import com.ixtavio.feed.api.ad.UniqueAd;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;
import app.common3.BuildFlags;
import constants.ResourceTypes;
import app.search2.SowingItemKt;
import collection.ListFinder;

import java.util.List;

public class FreeEntranceViewModel extends AndroidViewModel {

    private static final String TAG = "FreeEntranceViewModel";

    /**
     * Static and shared by all instances. It is set true only when a cache read returns at least
     * one dynamic entry, and nothing here resets it.
     */
    public static Boolean isFreeEntranceLoaded = false;

    private Disposable caAdDisposable;

    /**
     * Caps the network reloads triggered by an empty entry list; it is compared against the static
     * loadTime below.
     */
    private final int MAX_LOAD_TIME = 2;
    private static int loadTime = 0;

    /**
     * Static and recomputed on every successful cache read. It is true when any of mixed ads,
     * dynamic entries or sowing items is non-empty.
     */
    public static Boolean hasLocalData = false;

    /**
     * Called on the main thread only after loadCaAdData has cached at least one ad; it is never
     * called on failure.
     */
    public interface IDataReceivedListener {
        /**
         * 更新自定义推荐广告数据
         */
        void onUpdateAdBannerData();
    }

    /**
     * Fetched lazily from the shared manager on the worker thread inside loadCaAdData, and
     * released in onCleared.
     */
    private PersonalBannerAdLoader personalBannerAdLoader;
    private final CommonCommercialAdHelper adHelper = new CommonCommercialAdHelper();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final NewFreeEntranceRepo freeEntranceRepo = new NewFreeEntranceRepo();
    private final MediatorLiveData<List<DynamicEntryInfo>> mMutableLiveData = new MediatorLiveData<>();
    /**
     * Written only by loadFreeEntrances and freeEntranceError, never by the cache path. It is
     * exposed as mutable through getMineDataListInfo.
     */
    private final MutableLiveData<UnifiedEntityResult<MyFreeEntranceBannerInfo>> myFreeEntranceBannerInfo = new MediatorLiveData<>();
    private final MediatorLiveData<UnifiedSowingBannerEntity> mSowingItemLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<List<UnifiedMixAdEntity>> mMixAdLiveData = new MediatorLiveData<>();
    private final MutableLiveData<PbMyFreeEntrance.MyPageTop> mTopAdLiveData = new MediatorLiveData<>();

    public FreeEntranceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Failure callback for loadFreeEntrances. It posts null so observers see a failure as a null
     * result; setValue needs the main thread, so this must be delivered there.
     */
    private void freeEntranceError(Throwable e) {
        YoliLog.error(TAG, "", e);
        myFreeEntranceBannerInfo.setValue(null);
    }

    @SuppressLint("CheckResult")
    public void getDynamicEntryInformation() {
        // Results are observed on the main thread because the LiveData below are updated with
        // setValue.
        Disposable disposable = freeEntranceRepo.getDataCoreFromDao(null)
                .observeOn(AppExecutors.MAIN_THREAD())
                .subscribe(data -> {
                    MyFreeEntranceBannerInfo freeEntranceInfoEntity = (MyFreeEntranceBannerInfo) data.getResult();
                    if (freeEntranceInfoEntity != null) {
                        // Example: 0 mixed ads, 0 entries and 3 sowing items give true.
                        hasLocalData =
                            freeEntranceInfoEntity.getMixAd().size() != 0 || freeEntranceInfoEntity.getDynamicEntryInfos().size() != 0
                                || freeEntranceInfoEntity.getSowingItems().getSowingItems().size() > 0;
                        // All three LiveData are set even when a list is empty, so observers
                        // receive the empty state too.
                        mMutableLiveData.setValue(freeEntranceInfoEntity.getDynamicEntryInfos());
                        mSowingItemLiveData.setValue(freeEntranceInfoEntity.getSowingItems());
                        mMixAdLiveData.setValue(freeEntranceInfoEntity.getMixAd());
                        // Sowing and mixed-ad data already published stay in place while entries
                        // are reloaded, and isFreeEntranceLoaded stays false.
                        if(freeEntranceInfoEntity.getDynamicEntryInfos().isEmpty()){
                            YoliLog.debug(TAG, "exist empty data,try to reloading from network!");
                            // loadTime is static, so the retry budget is shared by every instance
                            // for the life of the process. With MAX_LOAD_TIME of 2 the check
                            // passes at 0 and 1, allowing two network reloads in total.
                            if (loadTime < MAX_LOAD_TIME){
                                loadTime++;
                                loadFreeEntrances();
                            }
                        }else{
                            isFreeEntranceLoaded = true;
                        }
                    } else {
                        // A null cached result reloads from the network without consuming the
                        // loadTime budget.
                        loadFreeEntrances();
                    }
                }, throwable -> {
                    YoliLog.error(TAG, throwable.toString());
                    // A failed cache read also reloads and does not count against the budget.
                    loadFreeEntrances();
                });
        // Added so that clear() in onCleared cancels a pending read.
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    public void getTopAdInfo() {
        // The request carries two parameters: the page-top resource type and the pass-through data
        // from adHelper.
        QueryParam queryParam = QueryParam.Companion.create();
        queryParam.addParam("resourceType", ResourceTypes.PAGE_TOP);
        queryParam.addParam("adSdkTrans", adHelper.getTransparentRequestData());
        Disposable disposable = freeEntranceRepo.getDataFromNet(queryParam).map(
                result -> {
                    // A result of another type, a null result or a null page top raises an error
                    // inside map. That error reaches the error callback, which only logs, so
                    // mTopAdLiveData keeps its old value.
                    PbMyFreeEntrance.MyFreeEntranceList entity = (PbMyFreeEntrance.MyFreeEntranceList) result.getResult();
                    return entity.getPageTop();
                })
                .subscribeOn(AppExecutors.WORKER()).observeOn(AppExecutors.MAIN_THREAD()).subscribe(mTopAdLiveData::postValue,
                    throwable -> YoliLog.error(TAG, throwable.toString()));
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    public void loadCaAdData(List<SowingItem> sowingItems, IDataReceivedListener listener) {

        // Each call disposes the previous request before replacing caAdDisposable, so only the
        // latest request is left to cancel in onCleared. It is not added to compositeDisposable.
        if (caAdDisposable != null) {
            caAdDisposable.dispose();
        }
        caAdDisposable =
                Single.create((SingleOnSubscribe<Boolean>) emitter -> {
                    // Example: items [sdkAd with id "a", image item, sdkAd with empty id] give
                    // adIds "a".
                    String adIds = ListFinder.of(sowingItems)
                            // 筛选出自定义推荐广告
                            .filter(sowingItem -> "sdkAd".equals(sowingItem.getPicType()))
                            // 获取adId
                            .map(SowingItemKt::getSdkAdId)
                            // 过滤掉adId是空的
                            .filter(sdkAdId -> !TextUtils.isEmpty(sdkAdId))
                            // 转List
                            .toList()
                            // 拼接
                            .joinToString(",");
                            if (BuildFlags.DEBUG) {
                                YoliLog.debug(TAG, "adIds = " + adIds);
                            }
                    // With no usable ids the Single fails. The subscriber only logs this and the
                    // listener is not called.
                    if (TextUtils.isEmpty(adIds)) {
                        emitter.onError(new Throwable("adIds is null"));
                        return;
                    }

                    // 获取超时时长，没有则默认3000ms
                    int localTimeout;
                    // The timeout comes from the first sdkAd item, even if that item's own ad id
                    // was empty.
                    SowingItem personalBannerItem =
                            ListFinder.of(sowingItems)
                                    .find(sowingItem -> "sdkAd".equals(sowingItem.getPicType()));
                    localTimeout = personalBannerItem == null ? 3000 :
                            SowingItemKt.getSdkAdTimeout(personalBannerItem);

                    if (personalBannerAdLoader == null) {
                        personalBannerAdLoader = YoliCaVideoPubAdManager.INSTANCE.getPersonalBannerAdLoader();
                    }
                    personalBannerAdLoader.getPersonalBannerAdData(adIds, localTimeout, new ICaVideoAdLoadListener() {
                        @Override
                        public void onAdLoadFailure(int code, String message) {
                            YoliLog.error(TAG, "onAdLoadFailure, code=%d, message=%s", code, message);
                            // Skips emitting once this request was disposed, either by a newer
                            // loadCaAdData call or by onCleared.
                            if (emitter.isDisposed()) {
                                return;
                            }
                            emitter.onError(new Throwable("load ad fail"));
                        }

                        @Override
                        public void onAdLoadSuccess(List<? extends UniqueAd> list) {
                            if (emitter.isDisposed()) {
                                return;
                            }
                            // An empty success list is treated as a failure, so the listener is
                            // not told to refresh.
                            if (list.isEmpty()) {
                                YoliLog.error(TAG, "onAdLoadSuccess, ads is empty");
                                emitter.onError(new Throwable("onAdLoadSuccess, ads is empty"));
                                return;
                            }
                            // Ads are stored in the shared manager before success is signalled, so
                            // the cache already holds them when the listener runs.
                            YoliCaVideoPubAdManager.INSTANCE.cacheUniqueAd(list);
                            emitter.onSuccess(Boolean.TRUE);
                        }
                    });
                }).subscribeOn(Schedulers.from(AppExecutors.worker()))
                        .observeOn(Schedulers.from(AppExecutors.mainThread()))
                        .subscribe(aBoolean -> {
                    // A null listener is allowed; the ads are still cached.
                    if (listener != null) {
                        listener.onUpdateAdBannerData();
                    }
                }, throwable -> YoliLog.error(TAG, "get getPersonalBannerAdData fail"));
    }

    /**
     * Public network load, also used as the fallback from the cache path. Its outcome reaches
     * observers through myFreeEntranceBannerInfo, or as null through freeEntranceError.
     */
    public void loadFreeEntrances() {
        YoliLog.debug(TAG, "try to loadFreeEntrances");
        LiveDataUnifiedRepoKt.getDataToLiveData(freeEntranceRepo, this.myFreeEntranceBannerInfo, this::freeEntranceError, null);
    }


    /**
     * The ad request is disposed first, so loader callbacks that arrive late find the emitter
     * disposed and emit nothing. Then the loader is cleared in the manager and here, and the
     * remaining subscriptions are cleared.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (caAdDisposable != null) {
            caAdDisposable.dispose();
            caAdDisposable = null;
        }
        // 销毁自定义推荐广告
        YoliCaVideoPubAdManager.INSTANCE.clearPersonalBannerAdLoader();
        if (personalBannerAdLoader != null) {
            personalBannerAdLoader.clearListener();
        }
        personalBannerAdLoader = null;
        compositeDisposable.clear();
    }

    public LiveData<List<DynamicEntryInfo>> getData() {
        return mMutableLiveData;
    }

    @NonNull
    public MutableLiveData<UnifiedEntityResult<MyFreeEntranceBannerInfo>> getMineDataListInfo() {
        return this.myFreeEntranceBannerInfo;
    }

    public LiveData<List<UnifiedMixAdEntity>> getMixAdData() {
        return mMixAdLiveData;
    }

    public LiveData<UnifiedSowingBannerEntity> getSowingItemData() {
        return mSowingItemLiveData;
    }
    public MutableLiveData<PbMyFreeEntrance.MyPageTop> getTopAdLiveData() {
        return mTopAdLiveData;
    }
}
