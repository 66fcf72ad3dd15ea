/*
 * Loads one special page through the repository, publishes it to specialData, and drives a
 * LoadState while reporting the timing and outcome of each refresh. refresh sets the load state
 * and refresh type, then calls loadSpecial with the stored pageValue, so setPageValue must come
 * first. loadSpecial clears earlier subscriptions, records the start time and subscribes with
 * handleSpecialResult and handleSpecialError. Both handlers report through reportRefreshResult,
 * which increments refreshCount. The one exception is a 200 response with no elements, which
 * returns before reporting.
 */
package com.heytap.longvideo.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.heytap.longvideo.framework.utils.RxUtils;
import com.heytap.longvideo.home.webservice.bean.SpecialDataBean;
import com.heytap.longvideo.home.webservice.bean.SpecialTotalBean;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.stat.RefreshStat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.log4.YoliLog;

import java.util.List;

import app.film.repository.SpecialRepository;

import app.service.ServiceRouter;

import org.jetbrains.annotations.NotNull;

public class SpecialViewModel extends AndroidViewModel {

    private static final String tag = "SpecialViewModel";
    /**
     * Created on the first addSubscribe and only cleared by cancelSubscribe, so later loads reuse
     * the same container.
     */
    private CompositeDisposable disposables;
    private final LoadState loadState;
    private final SpecialRepository repository;
    private String pageValue;
    /**
     * 刷新统计
     */
    private RefreshStat statReporter = new RefreshStat();

    public int pageIndex;

    /**
     * 上报数据准备
     * 刷新的次数
     */
    public int refreshCount;

    /**
     * 上报数据准备
     * 刷新类型
     */
    public String refreshType = "autoRefresh";
    /**
     * 上报数据准备
     * 开始加载的时间戳
     */
    public long refreshStartTime;

    public MutableLiveData<SpecialTotalBean> specialData;

    public SpecialViewModel(@NonNull Application application) {
        super(application);
        loadState = new LoadState(application);
        repository = new SpecialRepository();
        specialData = new MutableLiveData<>();
    }

    /**
     * Elapsed time is measured from refreshStartTime, which loadSpecial sets. refreshCount is sent
     * before it is incremented, so the first report carries "0".
     */
    private void reportRefreshResult(String isSuccess, String errCode, String errdesc) {
        statReporter.setRefreshInfo(String.valueOf(refreshCount), System.currentTimeMillis() - refreshStartTime, refreshType, -1L, isSuccess, errCode, errdesc).reportRefreshThree();
        refreshCount = refreshCount + 1;
    }

    private void handleSpecialResult(ResultData<SpecialTotalBean> response) throws Exception {
        String isSuccess = "1";
        String errCode = null;
        String errDesc = null;
        // Any status other than 200 counts as an error, and its code and message go into the
        // report. On 200 the element list decides between the empty and loaded states.
        if (response.getStatus() == 200) {
            List<SpecialDataBean> elements = response.getData().getElements();
            // An empty page sets the empty state and returns early, so specialData keeps its
            // previous value and no refresh report is sent.
            if (elements == null || elements.isEmpty()) {
                loadState.onLoadEmpty();
                return;
            }
            loadState.onLoaded();
            specialData.setValue(response.getData());
        } else {
            isSuccess = "0";
            loadState.onLoadError(new Throwable("code is error"), getApplication().getString(2131886924));
            errCode = String.valueOf(response.getStatus());
            errDesc = response.getMsg();
        }
        reportRefreshResult(isSuccess, errCode, errDesc);
    }

    /**
     * Subscription errors land here; the report carries "0" with a null code and description.
     */
    private void handleSpecialError(Throwable throwable) throws Exception {
        loadState.onLoadError(throwable, getApplication().getString(2131886924));
        YoliLog.error(tag, "getSpecial accept: " + throwable);
        reportRefreshResult("0", null, null);
    }

    /**
     * addLoad goes straight to the load state. Once refreshCount is above zero, 10 counts as a
     * head pull and any other value as a foot pull.
     */
    public void refresh(int addLoad) {
        loadState.setState(addLoad);
        if (refreshCount > 0) {
            refreshType = addLoad == 10 ? "pullHead" : "pullFoot";
        }
        IHomeService homeService = ServiceRouter.getService(IHomeService.class);
        // When the home config is not ready, the home service is released before the page is
        // loaded.
        if (!homeService.getHomeConfig().isReady()) {
            homeService.releaseHome();
        }
        loadSpecial(pageValue);
    }

    public void addSubscribe(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void cancelSubscribe() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    public void loadSpecial(String pageValue) {
        // Clearing first disposes any request still in flight, so a late response from an earlier
        // load cannot publish over this one.
        cancelSubscribe();
        statReporter.onRefreshStart();
        refreshStartTime = System.currentTimeMillis();
        addSubscribe(repository.fetchSpecialDetail(pageValue)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::handleSpecialResult, this::handleSpecialError));
    }

    public void setPageValue(String pageValue) {
        this.pageValue = pageValue;
    }

    public SourcePageInfoEntity getSourcePageInfoEntity() {
        return sourcePageInfoEntity;
    }

    public void setSourcePageInfoEntity(SourcePageInfoEntity sourcePageInfoEntity) {
        this.sourcePageInfoEntity = sourcePageInfoEntity;
    }

    private SourcePageInfoEntity sourcePageInfoEntity;

    @NotNull
    public LoadState getLoadState() {
        return loadState;
    }
}
