/*
 * A web page screen built on BaseWebActivity. It colors its top bar, status bar and navigation bar
 * for night or day mode. Once a video has been cast into the page, it hides the top bar and links
 * the video to a collapsible NestedContainer. Scrolling pauses the video when the container
 * collapses and resumes it only if that collapse paused it. A play state of 64 collapses the
 * container unless a touch is in progress or playback is full screen; dispatchTouchEvent keeps
 * mIsTouching current for that check. onCreate reads the title from the intent extras and wires
 * the back, share and divider handling.
 */
package com.ixtavio.ca.video.ui.api;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.SwipeBackLayout;
import com.ixtavio.ca.ui.web.api.BaseWebActivity;
import com.ixtavio.ca.ui.web.api.WebUtilities;
import com.ixtavio.ca.ui.web.api.view.NestedContainer;
import com.ixtavio.ca.video.ui.R;
import com.ixtavio.ca.video.ui.view.WebVideoPlayerView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.PlayCast;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.view.PlayerView;

public class WebActivity extends BaseWebActivity {
    private static final String TAG = "WebActivity";
    /**
     * onCreate always overwrites this extra with false on the launching intent.
     */
    private static final String KEY_SHOW_SHARE = "show_share";

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. The play-state listener reads it so
     * the container is not collapsed while a finger is down.
     */
    private boolean mIsTouching;

    private TextView mWebTitle;

    /**
     * Prepares the player for a vertical ad: a black background and a 9:16 ratio (0.5625) for both
     * the view and the texture.
     */
    private void setVerticalMode(@NonNull WebVideoPlayerView player, @NonNull FeedAd ad) {
        player.setBackgroundColor(Color.BLACK);
        player.setVerticalMode(9 / 16f);
        player.setTextureRatio(9 / 16f);
        player.setTextureMode(2);
        LogTool.d(TAG, "setVerticalMode");
    }

    /**
     * 调整黑夜模式UI
     */
    private void setupUiMode() {
        // Night mode gives black backgrounds with white icons and title; day mode gives the
        // reverse.
        boolean isNightMode = WebUtilities.isNightMode(this);
        int backgroundColor = isNightMode ? Color.BLACK : Color.WHITE;
        int backgroundTintColor = isNightMode ? Color.WHITE : Color.BLACK;
        findViewById(R.id.web_activity_page_content).setBackgroundColor(backgroundColor);
        findViewById(R.id.web_activity_page_top_bar).setBackgroundColor(backgroundColor);
        ((ImageView) findViewById(R.id.web_activity_page_top_back_icon)).setColorFilter(backgroundTintColor);
        ((ImageView) findViewById(R.id.web_activity_page_top_share_icon)).setColorFilter(backgroundTintColor);
        ViewUtilities.setTextColor(mWebTitle, backgroundTintColor);
        Window window = this.getWindow();
        // Both modes lay out behind the status bar with a stable layout. Only day mode adds the
        // light status bar flag, so the bar's icons draw dark on the white background.
        int visibility = isNightMode ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.setNavigationBarColor(isNightMode ? Color.BLACK : Color.WHITE);
        window.getDecorView().setSystemUiVisibility(visibility);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar itself is transparent; the web_activity_status_bar view colored below
        // supplies the visible background.
        window.setStatusBarColor(Color.TRANSPARENT);
        SwipeBackLayout swipeBackLayout = (SwipeBackLayout) findViewById(R.id.web_activity_root);
        // When a swipe-back gesture completes, castBack is called, the activity finishes and -1 is
        // passed for both transition animations.
        swipeBackLayout.setSwipeListener(
                new SwipeBackLayout.ISwipeBackListener() {
                    @Override
                    public void onBackFinish() {
                        castBack();
                        finish();
                        overridePendingTransition(-1, -1);
                    }
                });
        final View statusBar = findViewById(R.id.web_activity_status_bar);
        statusBar.setBackgroundColor(backgroundColor);
        // The swipe layout reports the status bar height, and the placeholder view is resized to
        // match so the content starts below the bar. If the view has no layout params yet, the
        // height is not applied.
        swipeBackLayout.setStatusBarHeightListener(height -> {
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
                statusBar.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * On failure, or when the view or result is null, only the top back button is hidden and none
     * of the container listeners are attached. On success the top bar is hidden and three
     * listeners link the video to the NestedContainer.
     */
    @Override
    public void afterPlayCasted(@Nullable PlayerView videoView, @Nullable PlayCast.CastResult result) {
        super.afterPlayCasted(videoView, result);
        if (videoView == null || result == null || !result.success) {
            findViewById(R.id.web_activity_page_top_back).setVisibility(View.GONE);
            return;
        }
        final FeedAd ad = result.feedAd;
        // Only a WebVideoPlayerView showing a vertical ad gets the 9:16 setup; any other player
        // keeps its layout.
        if (videoView instanceof WebVideoPlayerView && ad != null && ad.isVerticalAd()) {
            setVerticalMode((WebVideoPlayerView) videoView, ad);
        }
        // 屏蔽工具条
        findViewById(R.id.web_activity_page_top_bar).setVisibility(View.GONE);
        final NestedContainer nestedContainer = findViewById(R.id.ad_end_card_view_container);
        // 监听滚动：收起时暂停视频，展开时恢复因收起而暂停的视频
        nestedContainer.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            // A single shared Runnable lets removeCallbacks cancel a pending delayed check. It
            // stamps lastTime before checking, so the 300 ms window restarts from this run.
            private final Runnable changeState = new Runnable() {
                @Override
                public void run() {
                    lastTime = System.currentTimeMillis();
                    changeState();
                }
            };
            // Set only when this listener paused the video, so a pause made by the user is not
            // undone when the container expands again.
            private boolean pauseByCollapsed;
            // Time of the last check in milliseconds. Because it starts at 0, the first scroll
            // event checks immediately.
            private long lastTime;

            private void changeState() {
                // Collapsed and playing pauses the video. Expanded resumes it only when it is
                // paused and the flag is set. Every other combination changes nothing.
                boolean isCollapsed = nestedContainer.isCollapsed();
                if (isCollapsed) {
                    boolean isPlaying = videoView.isPlaying();
                    LogTool.d(TAG, "changeState: isCollapsed = " + isCollapsed + ", isPlaying = " + isPlaying);
                    if (isPlaying) {
                        videoView.pause();
                        // 标记为因收起而自动暂停播放
                        pauseByCollapsed = true;
                    }
                } else {
                    boolean isPaused = videoView.isPaused();
                    LogTool.d(TAG, "changeState: isCollapsed = " + isCollapsed + ", isPaused = " + isPaused + ", pauseByCollapsed = " + pauseByCollapsed);
                    if (isPaused && pauseByCollapsed) {
                        videoView.start();
                        // 取消 “因收起而自动暂停播放” 的标记
                        pauseByCollapsed = false;
                    }
                }
            }

            @Override
            public void onScrollChanged() {
                // Any pending check is dropped first, so a burst of scroll events leaves at most
                // one queued check.
                nestedContainer.removeCallbacks(changeState);
                // Math.abs keeps the interval non-negative if the wall clock moves backwards.
                long timeInterval = Math.abs(System.currentTimeMillis() - lastTime);
                // If 300 ms have passed since the last check, run now; otherwise it is delayed by
                // the remaining time. Example: elapsed 100 ms waits the remaining
                // 200 ms.
                if (timeInterval >= 300) {
                    changeState.run();
                } else {
                    nestedContainer.postDelayed(changeState, 300 - timeInterval);
                }
            }
        });
        // 监听播放状态，非触摸且非全屏时收起容器
        videoView.addOnPlayStateChangedListener(new MediaPlayerView.OnPlayStateChangedListener() {
            @Override
            public void onPlayStateChanged(int state) {
                LogTool.d(TAG, "onPlayStateChanged: newState = " + state + ", mIsTouching = " + mIsTouching);
                // The raw state value 64 is compared directly. Collapse is skipped while a finger
                // is down or the player is full screen.
                if (state == 64 && !mIsTouching && !isInFullScreen()) {
                    nestedContainer.collapse();
                }
            }
        });
        // 监听自定义滚动容器的滚动
        nestedContainer.addOnScrollListener(new NestedContainer.OnScrollListener() {
            @Override
            public void onScroll(boolean isCollapsed, int contentOffset) {
                // Passes each container scroll, with its collapsed flag and content offset, to
                // setWebWindowScrollY.
                setWebWindowScrollY(isCollapsed, contentOffset);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch state is recorded before the event is passed on. The result is always the
        // superclass's, so nothing is consumed here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsTouching = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies colors and bar flags so night-mode styling follows the new configuration.
        setupUiMode();
    }

    @Override
    public int getContentLayout() {
        return R.layout.opos_module_gdt_video_web_activity_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate; 0 for the exit animation means no
        // animation.
        this.overridePendingTransition(R.anim.opos_module_gdt_video_web_anim_pop_in, 0);
        super.onCreate(savedInstanceState);
        // mWebTitle must be found before setupUiMode runs, because setupUiMode colors it.
        mWebTitle = (TextView) findViewById(R.id.web_activity_page_top_title);
        // 默认不显示分享
        String title = null;
        Intent intent = getIntent();
        if (intent != null) {
            // The intent is changed in place, so any later read of this extra sees false.
            intent.putExtra(KEY_SHOW_SHARE, false);
            // web_title takes priority, and title is used only when web_title is missing or empty.
            // With neither, the title view keeps its layout visibility.
            title = intent.getStringExtra("web_title");
            if (TextUtils.isEmpty(title)) {
                title = intent.getStringExtra("title");
            }
        }
        if (!TextUtils.isEmpty(title)) {
            LogTool.d(TAG, "web title " + title + mWebTitle);
            ViewUtilities.setText(mWebTitle, title);
            ViewUtilities.setVisibility(mWebTitle, View.VISIBLE);
        }
        // 设置正确的UI
        setupUiMode();
        // 返回与分享点击
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // One listener serves both buttons by branching on the view id; clicks on other
                // ids do nothing.
                if (id == R.id.web_activity_page_top_back) {
                    back();
                } else if (id == R.id.web_activity_page_top_share) {
                    share();
                }
            }
        };
        findViewById(R.id.web_activity_page_top_back).setOnClickListener(listener);
        findViewById(R.id.web_activity_page_top_share).setOnClickListener(listener);
        // 监听web滚动
        final View webDivider = findViewById(R.id.web_activity_web_divider);
        // The divider under the top bar shows whenever the web content is scrolled away from the
        // top and hides at scroll 0.
        webDivider.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                webDivider.setVisibility(getWebScrollY() != 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

}
