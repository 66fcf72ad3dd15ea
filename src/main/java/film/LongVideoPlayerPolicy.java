/*
 * Playback policy that decides in canPlay whether a title may start and adjusts state in
 * reportPlayback. Three static flags are shared by every instance: fsEnabled, mgEnabled (read
 * through isMobileDataAllowed) and letvEnabled. setMobileDataAllowed also pushes its value into
 * VideoPlayPolicy's prompt-on-mobile setting.
 */
package film;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.AppContextHolder;
import app.common3.AdSourceChecker;
import app.player.policy.VideoPlayPolicy;

import com.heytap.browser.player.core.impl.PlaybackPolicy;
import com.heytap.common.utils.NetworkObserver;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.yoli.component.extendskt.APIExtendKt;

import player.api.MediaPlayer2;
import player.api.Playable;
import player.api.PlayerContainer;

public class LongVideoPlayerPolicy extends PlaybackPolicy {

    private static boolean fsEnabled = true;
    private static boolean mgEnabled = true;
    private static boolean letvEnabled = true;
    
    /**
     * Returns mgEnabled, the flag setMobileDataAllowed writes.
     */
    public static boolean isMobileDataAllowed() {
        return mgEnabled;
    }

    public static void setFsAllowed(boolean allowed) {
        fsEnabled = allowed;
    }

    public static void setLetvAllowed(boolean allowed) {
        letvEnabled = allowed;
    }

    /**
     * Sets definition 2 and speed 1.0 for five bus keys, then re-enables fs and letv; mg is left
     * as is.
     */
    public static void applyBusDefaults() {
        MediaPlayer2 player = PlayControlPanel.getInstance().getPlayer();
        // With no player the method returns before the flags are reset.
        if (player == null) {
            return;
        }
        player.setDefinitionFor("bus_fs", 2);
        player.setDefinitionFor("bus_sh", 2);
        player.setDefinitionFor("bus_mg", 2);
        player.setDefinitionFor("bus_letv", 2);
        player.setDefinitionFor("bus_yst", 2);
        player.setPlaySpeedFor("bus_fs", 1.0f);
        player.setPlaySpeedFor("bus_sh", 1.0f);
        player.setPlaySpeedFor("bus_letv", 1.0f);
        player.setPlaySpeedFor("bus_yst", 1.0f);
        player.setPlaySpeedFor("bus_mg", 1.0f);
        setFsAllowed(true);
        setLetvAllowed(true);
    }

    public static void setMobileDataAllowed(boolean allowed) {
        mgEnabled = allowed;
        VideoPlayPolicy.getInstance(AppContextHolder.getInstance().getContext()).setPromptOnMobile(allowed);
    }

    public LongVideoPlayerPolicy(Context context) {
        super(context);
    }

    @Override
    public void reportPlayback(MediaPlayer2 player, String channel, boolean enabled, int index, int totalCount) {
        // When disabled, playback pauses and, if a view is attached, shows error 900000001; no
        // flag changes.
        if (!enabled) {
            player.pause();
            if (player.getPlayerView() != null) {
                player.getPlayerView().showError(900000001,
                        "LongVideoPlayerPolicy onNetworkChange net error", player.getPlayable());
            }
            return;
        }

        // With totalCount 0 at most one block runs: this one needs mg on and leaves it on, the
        // next needs mg off. For example, fs on and mg on turn fs off; mg off turns mg on and fs
        // off.
        if (totalCount == 0 && fsEnabled && mgEnabled) {
            setFsAllowed(false);
        }
        if (totalCount == 0 && !mgEnabled) {
            setMobileDataAllowed(true);
            setFsAllowed(false);
        }
    }

    @Override
    public boolean canPlay(MediaPlayer2 player, String channel, Playable playable, PlayerContainer container) {
        // Ad channels skip the network, URL and Wi-Fi checks.
        if (AdSourceChecker.INSTANCE.isVideoAds(channel)) {
            return true;
        }

        if (!APIExtendKt.isNetworkConnected()) {
            container.showError(900000001,
                    "LongVideoPlayerPolicy shouldPlay net error", playable);
            return false;
        }

        // A playable with an empty URL from createCallback shows a toast and is refused.
        if (TextUtils.isEmpty(createCallback(playable).getUrl())) {
            ToastUtils.showToast(context, 2131887017, false);
            return false;
        }

        // Not on Wi-Fi: update the allowance flags and notify the user
        if (!NetworkObserver.NetworkCacheUtils.isWifiNetwork() && fsEnabled && mgEnabled) {
            setFsAllowed(false);
            showNetworkToast();
        }

        // Runs only with mg off and letv on, so the block above never triggers it. Off Wi-Fi with
        // fs off and mg on, neither block runs and no toast shows.
        if (!NetworkObserver.NetworkCacheUtils.isWifiNetwork() && !mgEnabled && letvEnabled) {
            setMobileDataAllowed(true);
            setFsAllowed(false);
            showNetworkToast();
        }

        return true;
    }

    /**
     * Show toast when playing on a non-Wi-Fi network
     */
    private void showNetworkToast() {
        Toast.makeText(context, 2131887016, Toast.LENGTH_SHORT).show();
    }
}
