/*
 * Declares a service, registered under a path by the Service annotation, for acting on a video
 * identified by videoId. The action methods return void and take a LifecycleOwner, so outcomes
 * reach callers through the LiveData getters, which they observe rather than read from a return
 * value.
 */
package com.heytap.longvideo.protocols.cast.telvenex;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.heytap.longvideo.protocols.framework.IService;
import com.heytap.yoli.component.app.service.Service;

import java.util.Map;

@Service(path = "/telvenex/service/catch_video")
public interface ITelveNexService extends IService {

    String getSid();

    void telveNex(Context context, View layout, int vipType, String videoId, String coverUrl, String videoTitle, String videoPosition, Intent intent, LifecycleOwner lifecycleOwner);

    void queryTelveNex(String videoId, LifecycleOwner lifecycleOwner);

    /**
     * Takes the same vipType and videoId as telveNex, so cancelling needs both values.
     */
    void cancelTelveNex(int vipType, String videoId, LifecycleOwner lifecycleOwner);

    void addShortcut();

    void collectVideo(String videoId, String coverUrl, String narrowCoverUrl, boolean addCollect, View layout, LifecycleOwner lifecycleOwner);

    void onDestroy();

    /**
     * Emits query results keyed by string for the video passed to queryTelveNex.
     */
    LiveData<Map<String, Object>> getQueryTelveNexResult();

    LiveData<Boolean> getTelveNexResult();

    LiveData<Boolean> getTelveNexWithLoginResult();

    LiveData<Boolean> getCollectEpisodeResult();

    LiveData<String> getLookClickResult();

    void hideCollectSnakeBar();
    void hideNearSnackBar();
}
