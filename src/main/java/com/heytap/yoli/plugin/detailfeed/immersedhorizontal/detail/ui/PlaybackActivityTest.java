/*
 * A debug screen that plays either a typed address or one of two preset addresses in a fullscreen,
 * landscape player view. onCreate fixes the orientation, inflates the binding and sets up the
 * player listener. Each play request goes through playVideo, which wraps the address in an entity,
 * hands it to both the view and the shared strategy, and hides the address panel. The address
 * panel and the player view then swap visibility as playback ends, fails or is stopped with back.
 * Two clicks on the cover within 300 ms toggle pause and resume.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.mid_kit.common.base.RotatableActivity;
import com.heytap.player.PlayerManager2;
import com.heytap.player.strategynew.PlayerStrategy;
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.component.utils.SystemBarUtils;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding;
import com.heytap.yoli.ttad.ad.playerview.FullscreenPlayerView;

/**
 * 播放器调试界面
 */
@Route(path = "/immersedHorizontal/video_test")
public class PlaybackActivityTest extends RotatableActivity {
    private static final String PLAY_ADDRESS1 = "http://video-test.example/video/toutiaoVideo302?source=toutiao&videoId=v020046e0000bs95h7pptrammjm1vcig_6850642517176812044_2_11&session=SESSION_PLACEHOLDER&timestamp=2020-12-0416:49:15.561&version=47&quality=0";
    private static final String PLAY_ADDRESS2 = "https://video.example/video/toutiaoVideo302?source=toutiao&videoId=v02004050000bsg2ieg4hbegc1d6m0lg_6854524273848123907_2_11&session=SESSION_PLACEHOLDER&timestamp=2020-09-1615:51:13.431&version=41&quality=0";

    /**
     * One strategy per activity, created for the same key that onStart switches off on
     * PlayerManager2; every play, pause, resume and stop call in this class goes through it.
     */
    private final PlayerStrategy playerStrategy = PlayerStrategyFactoryHolder.INSTANCE.createStrategy("bus_short_video");
    private YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding mBinding;

    /**
     * Time in ms of the previous cover click; it starts at 0, so the first click only records the
     * time.
     */
    private long lastClickTime;

    private void initView() {
        // 开启全屏播放器
        mBinding.playbackExoplayerview.setFullScreen(true);

        mBinding.playbackExoplayerview.setPlayerViewListener(new FullscreenPlayerView.PlayerViewSpeedListener() {
            @Override
            public void onShowError(int errorCode) {
                ToastEx.makeText(PlaybackActivityTest.this, "播放错误，请输入正常视频播放地址", Toast.LENGTH_LONG).show();
                // After 3000 ms the player view is hidden and the address panel shown again, so
                // another address can be entered.
                mBinding.layoutAddress.postDelayed(() -> {
                    mBinding.playbackExoplayerview.setVisibility(View.GONE);
                    mBinding.layoutAddress.setVisibility(View.VISIBLE);
                }, 3000);
            }

            @Override
            public void onComplete() {
                // Only the panel is shown here; the player view keeps its current visibility.
                mBinding.layoutAddress.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The article id is a fixed value, and the resume position is whatever a freshly created
     * entity reports. The view is bound to the entity and made visible before the strategy starts
     * playing into it.
     */
    private void playVideo(String url) {
        UnifiedVideoArticleEntity entity = new UnifiedVideoArticleEntity();
        entity.setArticleId("123456798");
        entity.setVideoUrl(url);
        mBinding.playbackExoplayerview.setPlayable(entity);
        mBinding.playbackExoplayerview.setVisibility(View.VISIBLE);

        // 调用播放的策略集合进行播放
        playerStrategy.play(entity, entity.getContinuePosition(), mBinding.playbackExoplayerview, null);
        mBinding.layoutAddress.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // 调用播放的策略集合，停止播放
        if (PlayerStrategyUtils.isPlaying(playerStrategy, null)) {
            playerStrategy.stop(null, true);
            mBinding.playbackExoplayerview.setVisibility(View.GONE);
            mBinding.layoutAddress.setVisibility(View.VISIBLE);
        } else {
            if (mBinding.layoutAddress.getVisibility() == View.VISIBLE) {
                finish();
            }
        }
    }

    public void onCoverClick(View view) {
        // Every click updates lastClickTime, so clicks at 1000, 1250 and 1400 ms give gaps of 250
        // and 150, and playback toggles twice.
        if (System.currentTimeMillis() - lastClickTime < 300L) {
            // 双击暂停播放/开始播放
            if (PlayerStrategyUtils.isPlaying(playerStrategy, null)) {
                playerStrategy.pause(false);
            } else {
                playerStrategy.resume();
            }
        }
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A true "inverse" extra selects reverse landscape; otherwise the screen is plain
        // landscape.
        setRequestedOrientation(getIntent().getBooleanExtra("inverse", false) ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        mBinding = YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    public void onDestroy() {
        // Stops playback when the screen is destroyed, with the same arguments that back uses.
        super.onDestroy();
        // 调用播放的策略集合，停止播放
        playerStrategy.stop(null, true);
    }

    public void onPlay(View view) {
        String url = mBinding.playAddressInput.getText().toString();
        // Empty input shows the same toast as a playback error and plays nothing; non-empty but
        // bad input reaches the player and fails through onShowError.
        if (TextUtils.isEmpty(url)) {
            ToastEx.makeText(this, "播放错误，请输入正常视频播放地址", Toast.LENGTH_LONG).show();
            return;
        }
        playVideo(url);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置沉浸式
        SystemBarUtils.setImmersiveMode(getWindow());
        // Runs on every start; nothing in this class turns the bus back on.
        PlayerManager2.getInstance().setBusEnabled("bus_short_video", false);
    }

    public void onPlayAddress1Click(View view) {
        playVideo(PLAY_ADDRESS1);
    }

    public void onPlayAddress2Click(View view) {
        playVideo(PLAY_ADDRESS2);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
