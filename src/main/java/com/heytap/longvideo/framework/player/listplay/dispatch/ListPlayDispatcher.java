/*
 * Decides which list item holder should play as the list changes, and stops the holders that
 * should not. It resolves each holder's PlayerStrategy from its type string through
 * PlayerStrategyFactoryHolder. findPreloadable does most of the work: it scans the holders once,
 * stops a playing holder that lost out, and starts the winner with the given play mode, returning
 * the winner's preloadable. The other callbacks react to a single holder being attached, shown,
 * stopped or preloaded. The strategy registry is shared, so the constructor registers strategies
 * only while it is empty, and release clears every saved play position.
 */
package com.heytap.longvideo.framework.player.listplay.dispatch;

import androidx.annotation.NonNull;

import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.player.strategynew.PlayerStrategy;
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable;
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService;

import app.common3.BuildFlags;
import app.log4.YoliLog;
import app.service.ServiceRouter;

import java.util.List;

public class ListPlayDispatcher implements ChannelPlayDispatcher {
    private static final String TAG = "ListPlay";
    /**
     * Lazily created shared instance. volatile makes the double-checked lock in getInstance
     * publish a fully built object.
     */
    private static volatile ListPlayDispatcher instance;

    public ListPlayDispatcher() {
        // A later instance skips registration while the factory is still filled.
        if (PlayerStrategyFactoryHolder.INSTANCE.isEmpty()) {
            initStrategies();
        }
    }

    public static ListPlayDispatcher getInstance() {
        if (instance == null) {
            synchronized (ListPlayDispatcher.class) {
                if (instance == null) {
                    instance = new ListPlayDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public IFilmPreloadable findPreloadable(@NonNull List<? extends IChannelPlayHolder> playProxies, @NonNull String playMode) {
        // While picture-in-picture is active, no list holder is started or stopped here.
        if (ServiceRouter.getService(IPipManagerService.class).isInPipMode()) {
            return null;
        }
        // maxPlayProxy ends as the holder to play. curPlayProxy ends as the one already playing,
        // and if several are playing it is the last one seen.
        IChannelPlayHolder maxPlayProxy = null;
        IChannelPlayHolder curPlayProxy = null;
        for (IChannelPlayHolder playProxy : playProxies) {
            if (playProxy.isValid()) {
                // A playing holder that is fully on screen wins outright: the main tab is expanded
                // and the scan stops, so later holders are not considered.
                if (playProxy.isPlayingWith(PlayerStrategyFactoryHolder.INSTANCE.createStrategy(playProxy.type()))) {
                    if (playProxy.getVisibleAreaPercent() >= 100) {
                        YoliLog.info(TAG, "ChannelPlayerDispatch.autoPlaying playing item visibleAreaPercent is 100");
                        ServiceRouter.getService(IHomeService.class).getHomeListener().expandMainTab();
                        maxPlayProxy = playProxy;
                        curPlayProxy = maxPlayProxy;
                        break;
                    } else {
                        curPlayProxy = playProxy;
                    }
                }
                // Among auto-start holders the largest visible area wins. The comparison is
                // strict, so on a tie the earlier holder keeps its place. A partly visible playing
                // holder can compete here too.
                if (playProxy.shouldAutoStart()) {
                    if (maxPlayProxy == null) {
                        maxPlayProxy = playProxy;
                    } else if (playProxy.getVisibleAreaPercent() > maxPlayProxy.getVisibleAreaPercent()) {
                        maxPlayProxy = playProxy;
                    }
                }
            }
        }

        // Example: A plays at 60%, B is idle at 80%, and both auto-start. The loop leaves cur as A
        // and max as B, so A is stopped here and B is started below.
        if (curPlayProxy != null && curPlayProxy != maxPlayProxy) {
            YoliLog.info(TAG, "ChannelPlayerDispatch.autoPlaying curPlayProxy stopPlay");
            PlayerStrategy curPlayer = PlayerStrategyFactoryHolder.INSTANCE.createStrategy(curPlayProxy.type());
            curPlayProxy.stopPlay(curPlayer);
        }
        // A fully visible playing holder picked by the break is checked again here; if it does not
        // auto-start, nothing is returned.
        if (maxPlayProxy != null && maxPlayProxy.shouldAutoStart()) {
            PlayerStrategy channelPlayer = PlayerStrategyFactoryHolder.INSTANCE.createStrategy(maxPlayProxy.type());
            // A winner that is already playing is not restarted, but its preloadable is still
            // returned.
            if (!maxPlayProxy.isPlayingWith(channelPlayer)) {
                maxPlayProxy.setPlayMode(playMode);
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "channelPlayer = " + channelPlayer + ", maxPlayProxy.type() = " + maxPlayProxy.type());
                }
                maxPlayProxy.startPlayWithStrategy(channelPlayer, false);
            }
            return maxPlayProxy.getIFilmPreloadable();
        }
        return null;
    }

    @Override
    public void onHolderAttached(IChannelPlayHolder proxy) {
        PlayerStrategy channelPlayer = PlayerStrategyFactoryHolder.INSTANCE.createStrategy(proxy.type());
        // A newly attached holder set to auto-stop is stopped at once; other holders are left as
        // they are.
        if (proxy.shouldAutoStop()) {
            proxy.stopPlay(channelPlayer);
        }
    }

    @Override
    public boolean isHolderPlaying(IChannelPlayHolder proxy) {
        if (!proxy.isValid()) {
            return false;
        }
        // Reports only the fullscreen state of a valid holder; the player is not asked.
        return proxy.isFullscreen();
    }

    @Override
    public boolean canPlay(IChannelPlayHolder proxy) {
        if (!proxy.isValid()) {
            return false;
        }
        PlayerStrategy channelPlayer = PlayerStrategyFactoryHolder.INSTANCE.createStrategy(proxy.type());
        // A holder counts as playable only while it is already playing with its own strategy.
        return proxy.isPlayingWith(channelPlayer);
    }

    @Override
    public void setHolderVisible(IChannelPlayHolder proxy, boolean isVisible) {
        PlayerStrategy channelPlayer = PlayerStrategyFactoryHolder.INSTANCE.createStrategy(proxy.type());
        // Stops the holder when it becomes visible or is set to auto-stop, and only if it allows
        // stopping. Hiding a holder without auto-stop leaves it running.
        if ((isVisible || proxy.shouldAutoStop()) && proxy.canStop()) {
            proxy.stopPlay(channelPlayer);
        }
    }

    @Override
    public void stopHolderWithStopMode(IChannelPlayHolder proxy, StopMode mode) {
        PlayerStrategy channelPlayer = PlayerStrategyFactoryHolder.INSTANCE.createStrategy(proxy.type());
        if (proxy.shouldAutoStop()) {
            proxy.stopPlayWithMode(channelPlayer, mode);
        }
    }

    @Override
    public void preloadHolders(@NonNull List<? extends IChannelPlayHolder> proxies) {
        if (proxies.isEmpty()) {
            return;
        }

        for (IChannelPlayHolder proxy : proxies) {
            PlayerStrategy player = PlayerStrategyFactoryHolder.INSTANCE.createStrategy(proxy.type());
            // An empty list returned early. Each holder that is playing its own playable on its
            // strategy, and allows stopping, is stopped.
            if (PlayerStrategyUtils.isPlaying(player, proxy.getIPlayable()) && proxy.canStop()) {
                proxy.stopPlay(player);
            }
        }
    }

    @Override
    public void release() {
        // Clears saved positions across all strategies, not only those of this dispatcher's
        // holders.
        PlayerStrategy.clearAllPositions();
    }

    /**
     * Only records sypTime as the position for sourceUrl in the strategy named busName; it does
     * not start playback.
     */
    public void playWithStrategy(String busName, String sourceUrl, long sypTime) {
        getStrategy(busName).savePosition(sourceUrl, sypTime);
    }

    @NonNull
    public PlayerStrategy getStrategy(String strategyName) {
        return PlayerStrategyFactoryHolder.INSTANCE.createStrategy(strategyName);
    }

    /**
     * Same lookup as getStrategy, without the NonNull mark.
     */
    public PlayerStrategy findStrategy(String strategyName) {
        return PlayerStrategyFactoryHolder.INSTANCE.createStrategy(strategyName);
    }

    public void initStrategies() {
        new PlayerStrategyInitializer().registerPlayerStrategy();
    }
}
