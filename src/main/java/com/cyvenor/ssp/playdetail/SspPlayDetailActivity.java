package com.cyvenor.ssp.playdetail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.imgo.net.ApiEndpoints;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.DisplayViewUtils;
import com.cyvenor.ssp.R;
import com.cyvenor.ssp.adapter.listener.OnItemChildClickListener;
import com.cyvenor.ssp.bean.ContentListEntity;
import com.cyvenor.ssp.bean.VideoBean;
import com.cyvenor.ssp.bean.VideoDetailInfoBean;
import com.cyvenor.ssp.feed.control.StandardVideoControlView;
import com.cyvenor.ssp.net.NetUrlBuilder;
import com.cyvenor.ssp.play.MediaInfo;
import com.cyvenor.ssp.play.PlayerCore;
import com.cyvenor.task.HttpTask;
import com.cyvenor.task.http.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The SSP play detail page (started by SspEntranceLauncher with the video id "id", the content id
 * and the token): the player on top plays the video, the list below shows its detail and the
 * more videos; a tapped video plays in place, the tip row retries a failed load.
 */
public class SspPlayDetailActivity extends Activity implements OnItemChildClickListener {

    private PlayerCore player;
    private SspPlayDetailAdapter adapter;
    private final List<SspDetailItem> items = new ArrayList<>();
    private VideoDetailInfoBean detail;
    private String videoId;
    private String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssp_play_detail_activity);
        videoId = getIntent().getStringExtra("id");
        token = getIntent().getStringExtra("token");

        player = new PlayerCore();
        player.init(this);
        player.setVideoController(new StandardVideoControlView(this));
        FrameLayout playerContainer = findViewById(R.id.ssp_detail_player_container);
        playerContainer.addView(player.getDisplayView(), 0);

        RecyclerView list = findViewById(R.id.ssp_detail_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SspPlayDetailAdapter(this);
        adapter.setListener(this);
        adapter.setShowDescription(true);
        list.setAdapter(adapter);

        play(videoId);
        loadDetail();
    }

    private void play(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        MediaInfo mediaInfo = new MediaInfo(AppInfo2.getBaseInfo());
        mediaInfo.videoId = vid;
        player.stop();
        player.prepare(this, mediaInfo, token);
    }

    private void showTip(String tip) {
        items.clear();
        SspDetailItem item = new SspDetailItem(SspPlayDetailAdapter.TYPE_TIP);
        item.tip = tip;
        items.add(item);
        adapter.setItems(items);
    }

    private HttpParams videoParams() {
        HttpParams params = NetUrlBuilder.buildParams(NetUrlBuilder.createParams());
        params.put("vcode", videoId);
        return params;
    }

    private void loadDetail() {
        showTip(getString(R.string.ssp_detail_loading));
        new HttpTask(this).request(ApiEndpoints.videoDetailUrl(), videoParams(), new ImgoHttpCallBack<VideoDetailInfoBean>() {
            @Override
            public void success(VideoDetailInfoBean result) {
                detail = result;
                loadMore();
            }

            @Override
            public void failed(@Nullable VideoDetailInfoBean result, int httpCode, int code, @Nullable String msg,
                               @Nullable Throwable throwable) {
                showTip(getString(R.string.sdk_view_error_wrong));
            }
        });
    }

    private void loadMore() {
        new HttpTask(this).request(ApiEndpoints.moreVideoUrl(), videoParams(), new ImgoHttpCallBack<ContentListEntity.Data>() {
            @Override
            public void success(ContentListEntity.Data result) {
                showItems(result.items);
            }

            @Override
            public void failed(@Nullable ContentListEntity.Data result, int httpCode, int code, @Nullable String msg,
                               @Nullable Throwable throwable) {
                showItems(null);
            }
        });
    }

    private void showItems(@Nullable List<VideoBean> videos) {
        items.clear();
        items.add(new SspDetailItem(SspPlayDetailAdapter.TYPE_INFO, detail));
        if (videos != null) {
            for (VideoBean video : videos) {
                SspDetailItem item = new SspDetailItem(video.getType() == VideoBean.TYPE_AD
                        ? SspPlayDetailAdapter.TYPE_AD : SspPlayDetailAdapter.TYPE_VIDEO, video);
                item.selected = video.getVideo() != null && TextUtils.equals(videoId, video.getVideo().getPreviewVcode());
                items.add(item);
            }
        }
        adapter.setItems(items);
    }

    @Override
    public void onItemChildClick(int position) {
    }

    @Override
    public void onItemChildClick(Object item) {
        if (!(item instanceof SspDetailItem) || ((SspDetailItem) item).video == null
                || ((SspDetailItem) item).video.getVideo() == null) {
            return;
        }
        videoId = ((SspDetailItem) item).video.getVideo().getPreviewVcode();
        for (SspDetailItem row : items) {
            row.selected = row == item;
        }
        adapter.notifyDataSetChanged();
        play(videoId);
    }

    @Override
    public void onRetryItemChildClick() {
        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.onActivityStart(!player.getIsPausedByUser());
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DisplayViewUtils.removeFromParent(player.getDisplayView());
        player.release();
    }
}
