/*
 * Implements the download service. startDownloadFlow fetches an episode cache for a feature video
 * on an IO thread, converts it into a DownloadEpisodeBean and publishes it through
 * episodeListData, which callers read via getDownloadEpisodeData. createDownloadFragment picks the
 * download dialog class from the device type and screen state. showDialog pushes a window state
 * into the full-screen dialog, and reportEvent forwards analytics to FilmOfflineReportManager. The
 * LiveData is the only state and is shared by every flow started on this instance, so observers
 * see whichever result was posted last.
 */
package app.download6;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.longvideo.database.history.entity.ContentType;
import com.heytap.longvideo.detail.offline.utils.DownloadBeanConverter;
import com.heytap.longvideo.detail.offline.widget.dialog.DownloadEpisodeDialog;
import com.heytap.longvideo.detail.offline.widget.dialog.DownloadEpisodeHorizonDialog;
import com.heytap.longvideo.detail.offline.widget.dialog.DownloadEpisodeTabHorizonDialog;
import com.heytap.longvideo.detail.repository.FilmDetailRepository;
import com.heytap.longvideo.protocols.download.IDownloadBusinessService;
import com.heytap.longvideo.protocols.download.bean.DownloadDialogArgs;
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean;
import com.heytap.longvideo.protocols.download.bean.EpisodeCacheBean;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;

import com.uber.autodispose.AutoDispose;

import app.lifecycle.LifecycleScopeProvider;
import app.log4.YoliLog;
import app.offline.report.FilmOfflineReportManager;
import com.heytap.yoli.component.utils.ListUtils;
import film.episode.EpisodeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 下载相关业务
 */
@Route(path = "/offline_video/service/download_business")
public class DownloadBusinessImpl implements IDownloadBusinessService {

    private static final String TAG = "DownloadBusinessImpl";
    /**
     * Holds the latest episode page. It stays empty until a flow succeeds, and failures post
     * nothing, so observers keep the previous value.
     */
    private final MutableLiveData<DownloadEpisodeBean> episodeListData = new MutableLiveData<>();

    /**
     * No setup is done; the instance keeps no context.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void startDownloadFlow(String videoId, EpisodeBean.EpisodesBean episodesBean, EpisodeBean episodeBean, LifecycleOwner owner, EpisodeRepository episodeRepository) {
        // episodesBean, episodeBean and its metadata are all dereferenced, so none may be null. A
        // non-feature episode ends the flow here, with no request made and nothing posted.
        if (!episodesBean.isFeatureVideo()) {
            // 仅正片可下载
            return;
        }
        int episodeNum = episodesBean.getEpisode();
        ArrayList<EpisodeBean.EpisodesBean> episodes = episodeBean.getEpisodes();
        // The cache type is 2 when the clicked episode's sid matches the metadata sid and the
        // episode list is non-empty, and 0 otherwise. For example, a matching sid with an empty
        // list still gives 0.
        int localCacheType = (TextUtils.equals(episodesBean.getSid(), episodeBean.getMetadata().getSid())
                && episodeBean.getEpisodes() != null && !episodes.isEmpty()) ?
                2 : 0;
        // The fetch runs on the IO scheduler and results come back on the main thread. AutoDispose
        // disposes the subscription when owner reaches ON_DESTROY, so neither handler runs after
        // that.
        new DownloadBusinessExt(episodeRepository).getEpisodeCacheBean(videoId, episodeNum, FilmDetailRepository.LoadPageLocation.TAB.getValue(), localCacheType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(LifecycleScopeProvider.forOwnerUntil(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        resultData -> handleEpisodeListResult(episodeNum, resultData),
                        throwable -> logEpisodeListError(throwable));

    }

    /**
     * 创建下载相关弹窗的fragment
     *
     * @param params    弹窗所需的参数
     * @param themeBean 主题相关参数
     * @return 根据不同的分辨率和横屏竖屏等情况创建不同的fragment
     */
    @Override
    @NonNull
    public Fragment createDownloadFragment(DownloadDialogArgs params, @Nullable DesignThemeRes themeBean) {
        // On tablets, full screen gets the horizontal dialog, landscape gets the tab horizontal
        // dialog, and anything else gets the portrait dialog with the theme.
        if (ResponsiveUtilsKt.isTabletDevice()) {
            if (params.isFullScreen()) {
                return DownloadEpisodeHorizonDialog.newInstance(params);
            } else if (params.isLandscape()) {
                return DownloadEpisodeTabHorizonDialog.newInstance(params);
            } else {
                return DownloadEpisodeDialog.newInstance(params, themeBean);
            }
        }

        // Phones ignore isLandscape: a phone in landscape that isn't full screen gets
        // DownloadEpisodeDialog.
        if (params.isFullScreen()) {
            return DownloadEpisodeHorizonDialog.newInstance(params);
        } else {
            return DownloadEpisodeDialog.newInstance(params, themeBean);
        }
    }

    @Override
    public void showDialog(int newState, @NonNull DialogFragment fragment) {
        // Only DownloadEpisodeHorizonDialog reacts to newState. Other fragments are left
        // untouched, and this method shows nothing itself.
        if (fragment instanceof DownloadEpisodeHorizonDialog) {
            ((DownloadEpisodeHorizonDialog) fragment).updateDialogWindow(newState);
        }
    }

    @Override
    public void reportEvent(@NonNull String eventId, @NonNull HashMap<String, String> eventMap) {
        FilmOfflineReportManager.INSTANCE.reportOfflineEvent(eventId, eventMap);
    }

    @Override
    public LiveData<DownloadEpisodeBean> getDownloadEpisodeData() {
        return episodeListData;
    }

    /**
     * Only logs the message and posts no value, so observers aren't told of the failure.
     */
    private static void logEpisodeListError(Throwable throwable) throws Exception {
        YoliLog.info(TAG, "getDownloadEpisodeList fail throwable:" + throwable.getMessage());
    }

    private void handleEpisodeListResult(int episodeNum, ResultData<EpisodeCacheBean> resultData) throws Exception {
        YoliLog.info(TAG, "getDownloadEpisodeList success");
        EpisodeCacheBean episodeCacheBean = resultData.getData();
        // A result with no data ends the flow here with a warning.
        if (episodeCacheBean == null) {
            YoliLog.warn(TAG, "getDownloadEpisodeList fail for result null");
            return;
        }
        // The converter builds the page around episodeNum; a null result is logged and dropped.
        DownloadEpisodeBean downloadEpisodeBean = DownloadBeanConverter.createPageBean(episodeCacheBean, episodeNum);
        if (downloadEpisodeBean != null) {
            publishEpisodeList(downloadEpisodeBean);
        } else {
            YoliLog.warn(TAG, "getDownloadEpisodeList fail for DownloadEpisodeBean null");
        }
    }

    private void publishEpisodeList(DownloadEpisodeBean downloadEpisodeBean) {
        // SHOW 类型的剧集列表倒序
        if (ListUtils.isNotEmpty(downloadEpisodeBean.getVideoList())
                && ContentType.SHOW.getType().equals(downloadEpisodeBean.getMetaData().getContentType())) {
            // Reverses the list returned by getVideoList in place, so the bean's own list changes
            // before it is posted.
            Collections.reverse(downloadEpisodeBean.getVideoList());
        }
        // postValue hands the value to the main thread. If two posts land before that runs,
        // observers see only the last one.
        episodeListData.postValue(downloadEpisodeBean);
    }
}
