/*
 * Ad view for a video theme that re-lays out its bottom bar, countdown, click area, interaction
 * button and developer label to match the current orientation. The constructor applies the first
 * layout and keeps the player alive across detaching and audio-focus loss, so the player is
 * released only in onClose. bindData stores the ad that later layout passes read app info from,
 * and setupAppInfo fills the developer label. onConfigurationChanged applies the layout at once
 * and raises a flag so onLayout applies it once more after the next layout pass. Playback
 * controllers come from the progress bar and countdown when they are present.
 */
package com.ixtavio.ca.video.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.AdCountDownView;
import com.ixtavio.ca.ui.common.view.AdFlagCountDownView;
import com.ixtavio.ca.ui.common.view.AspectRatioFrameLayout;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.AnimatorPlayerView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.AppInfo;

import java.util.HashSet;
import java.util.Set;

@SuppressLint("ViewConstructor")
public class AldaNorView extends ThemeAdView {

    private TextView developerView;
    /**
     * Starts true so the first onLayout reapplies the orientation layout. It is cleared after each
     * such pass and set again by onConfigurationChanged.
     */
    private boolean needsLayout = true;
    /**
     * Null until bindData runs. While it is null, orientation updates treat app info as absent and
     * hide the developer label.
     */
    private FeedAd feedAd;

    public AldaNorView(@NonNull Context context, int themeIndex) {
        super(context, themeIndex);
        developerView = (TextView) findViewById(R.id.developer);
        View layout = findViewById(R.id.media_area);
        if (layout instanceof AspectRatioFrameLayout) {
            ((AspectRatioFrameLayout) layout).setFitLandscape(true);
        }
        // Runs before any ad is bound, so the developer label starts hidden here.
        updateLayoutForOrientation();
        final PlayerView pv = getPlayerView();
        if (pv != null) {
            // With auto-release off, the player is released explicitly in onClose rather than when
            // the view detaches.
            pv.setAutoReleaseOnDetached(false);
            pv.setStopPlayWhenAudioFocusLost(false);
            if (pv instanceof SimplePlayerView) {
                ((SimplePlayerView) pv).setShowMute(false);
                // 红包控制器
                MediaPlayerController controller = pv.getController();
                if (controller instanceof NestedPlayerController) {
                    // Only a nested controller is searched for the red packet controller. A plain
                    // controller leaves the replay view as it is.
                    RedPacketPlayerController redPacketPlayerController = (RedPacketPlayerController) ((NestedPlayerController) controller).findController(RedPacketPlayerController.class);
                    if (redPacketPlayerController != null) {
                        // 关闭重播区域
                        redPacketPlayerController.setReplayView(null);
                    }
                }
            }
        }
    }

    /**
     * The label shows only when three things hold: app info is visible, the developer string is
     * non-empty and the screen is portrait. A null appInfo counts as an empty developer, and in
     * landscape the label is always GONE.
     */
    private void updateDeveloperVisible(boolean isAppInfoVisible, AppInfo appInfo) {
        Configuration config = getResources().getConfiguration();
        final boolean isPortrait = config.orientation == Configuration.ORIENTATION_PORTRAIT;
        String developer = appInfo != null ? appInfo.getDeveloper()  : "";
        final boolean isVisible = isAppInfoVisible && !TextUtils.isEmpty(developer) && isPortrait;
        ViewUtilities.setVisibility(developerView, isVisible ? View.VISIBLE: View.GONE);
        LogTool.dArray("AldaNorView","updateDeveloperVisible,isAppInfoVisible=", isAppInfoVisible
                , ",isPortrait=", isPortrait
                , ",developer=", developer
                , ",isVisible=", isVisible);
    }

    private void updateLayoutForOrientation() {
        final boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        View bottomBar = findViewById(R.id.ad_bottom_bar);
        if (bottomBar != null) {
            // Values are in dp, in left/top/right/bottom order. Landscape gives 51, 0, 51, 24 and
            // portrait gives 16, 0, 48, 12.
            bottomBar.setPadding(Utils.convertDpToPixel(isLandscape ? 51 : 16), 0, Utils.convertDpToPixel(isLandscape ? 51 : 48), Utils.convertDpToPixel(isLandscape ? 24 : 12));
        }
        View countdown = findViewById(R.id.cd_view);
        if (countdown != null) {
            // The cast requires the countdown's parent to supply FrameLayout.LayoutParams.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) countdown.getLayoutParams();
            params.topMargin = Utils.convertDpToPixel(isLandscape ? 24 : 13);
            params.rightMargin = Utils.convertDpToPixel(isLandscape ? 51 : 14);
            countdown.setLayoutParams(params);
        }
        View unmuteView = findViewById(R.id.unmute_area);
        if (unmuteView != null) {
            // The unmute area is shown only in landscape.
            unmuteView.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        }
        View clickArea = findViewById(R.id.ad_click_area);
        if (clickArea != null) {
            int res = isLandscape ? R.drawable.patch_bg_click_area_land : R.drawable.patch_bg_click_area;
            clickArea.setBackgroundResource(res);
            // 修改高度
            ViewGroup.LayoutParams params = clickArea.getLayoutParams();
            if (params != null) {
                params.height = Utils.convertDpToPixel(isLandscape ? 52: 48);
                clickArea.setLayoutParams(params);
            }
        }
        View actionView = getAppInfoView();
        UniqueAd uniqueAd = this.feedAd;
        AppInfo appInfo = uniqueAd != null ? uniqueAd.getAppInfo() : null;
        // isShown is true only when every ancestor is visible too, so the result depends on the
        // view being attached.
        boolean isAppInfoVisible = actionView != null && actionView.isShown();
        updateDeveloperVisible(isAppInfoVisible, appInfo);
        TextView button = getInteractionButton();
        // Minimum size grows from 44x24 dp in portrait to 52x28 dp in landscape, and the text
        // style is refreshed for the new orientation.
        if (button instanceof VideoInteractionButton) {
            button.setMinimumWidth(Utils.convertDpToPixel(isLandscape ? 52 : 44));
            button.setMinimumHeight(Utils.convertDpToPixel(isLandscape ? 28 : 24));
            ((VideoInteractionButton) button).updateTextStyle();
        }
    }

    @Override
    public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
        super.bindData(feedAd, adConfigs);
        // Kept so that orientation changes after binding can read the ad's app info.
        this.feedAd = feedAd;
    }

    @Override
    public void onClose(int reason, String extra) {
        super.onClose(reason, extra);
        final MediaPlayerView player = getPlayerView();
        if (player != null) {
            // Needed because the constructor turned off auto-release on detach.
            player.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Set before the immediate update so the next onLayout repeats the update with the new
        // measurements.
        needsLayout = true;
        updateLayoutForOrientation();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The flag is cleared before the call, so each raise of the flag yields exactly one extra
        // pass.
        if (needsLayout) {
            needsLayout = false;
            updateLayoutForOrientation();
        }
    }

    @Override
    public boolean setupAppInfo(@NonNull FeedAd feedAd) {
        final boolean result = super.setupAppInfo(feedAd);
        AppInfo appInfo = feedAd.getAppInfo();
        String developer = appInfo != null ? appInfo.getDeveloper() : "";
        // An empty developer leaves the label's previous text in place, and the visibility step
        // below hides the label in that case.
        if (developerView != null && !TextUtils.isEmpty(developer)) {
            ViewUtilities.setText(developerView, developer);
        }
        // Uses the result from super as the app-info-visible flag instead of checking isShown.
        updateDeveloperVisible(result, appInfo);
        return result;
    }

    @Override
    public Set<MediaPlayerController> collectControllers(@NonNull PlayerView playerView) {
        Set<MediaPlayerController> controllers = new HashSet<>();
        // The progress bar's controller is added only for an AnimatorPlayerView.
        if (playerView instanceof AnimatorPlayerView) {
            PlayerProgressBar progressView = (PlayerProgressBar) findViewById(R.id.progress_bar);
            if (progressView != null) {
                controllers.add(progressView.getController());
            }
        }
        // The lookup is cast to AdFlagCountDownView, so cd_view must be that type or absent.
        AdCountDownView countDownView = (AdFlagCountDownView) findViewById(R.id.cd_view);
        if (countDownView != null) {
            controllers.add(countDownView.getPlayerController());
        }
        // An empty set means neither view supplied a controller, and the theme's default
        // controllers are used instead.
        return controllers.isEmpty() ? super.collectControllers(playerView) : controllers;
    }

    @Override
    public boolean shouldShowBlockingDialog() {
        // 不显示屏蔽弹窗
        return false;
    }

}
