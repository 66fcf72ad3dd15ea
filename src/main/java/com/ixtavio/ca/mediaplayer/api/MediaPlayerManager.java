/*
 * Process-wide singleton that holds default player settings (remote playback, player type, cache)
 * and chooses which playback backend to create. createMediaPlayer merges a MediaPlayerConfig with
 * those defaults and tries backends in a fixed order: Heytap, Exo, TBL, Heymedia, then the system
 * player. When the type is undefined, it probes each backend and takes the first one that does not
 * throw. getMediaPlayer lazily creates and caches one shared player, while each buildMediaPlayer
 * variant returns a new one. initializePlayer configures the first backend library whose global
 * setup succeeds.
 */
package com.ixtavio.ca.mediaplayer.api;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.heytap.heymedia.player.HeymediaPlayerConfig;
import com.heytap.heymedia.player.HeymediaPlayerFactory;
import com.heytap.heytapplayer.HeytapPlayerConfig;
import com.heytap.heytapplayer.HeytapPlayerManager;
import com.oplus.tblplayer.TBLPlayerManager;
import com.oplus.tblplayer.config.GlobalsConfig;
import com.ixtavio.ca.mediaplayer.api.player.AbsMediaPlayer;
import com.ixtavio.ca.mediaplayer.player.ExoMediaPlayer;
import com.ixtavio.ca.mediaplayer.player.HeymediaMediaPlayer;
import com.ixtavio.ca.mediaplayer.player.HeytapMediaPlayer;
import com.ixtavio.ca.mediaplayer.player.SysMediaPlayer;
import com.ixtavio.ca.mediaplayer.player.TblMediaPlayer;
import com.ixtavio.cmn.an.logan.LogTool;

import java.io.File;

public class MediaPlayerManager {

    private static final String TAG = "MediaPlayerManager";
    /**
     * Type codes shared with AbsMediaPlayer.getPlayType. UNDEFINED (0) means no preference, and it
     * makes createMediaPlayer probe every backend in turn.
     */
    public static final int PLAYER_TYPE_UNDEFINED = 0;
    public static final int PLAYER_TYPE_SYS = 1;
    public static final int PLAYER_TYPE_EXO = 2;
    public static final int PLAYER_TYPE_HT = 3;
    public static final int PLAYER_TYPE_TBL = 4;
    public static final int PLAYER_TYPE_HEY = 5;


    /**
     * Null config fields take the manager's defaults, and useExoExtractor defaults to false. For
     * example, with a config whose playerType is null and mPlayerType set to EXO, only the Exo
     * branch is eligible. If ExoMediaPlayer throws, the TBL and HEY conditions are false and
     * control reaches SysMediaPlayer.
     */
    private AbsMediaPlayer createMediaPlayer(Context context, MediaPlayerConfig mediaPlayerConfig) {
        LogTool.i(TAG,"createMediaPlayer: mediaPlayerConfig "+mediaPlayerConfig);
        boolean playWithRemote = (mediaPlayerConfig.playWithRemote != null
                ? mediaPlayerConfig.playWithRemote : this.mPlayWithRemote);
        int playerType = (mediaPlayerConfig.playerType != null
                ? mediaPlayerConfig.playerType : this.mPlayerType);
        boolean playerCacheEnable = (mediaPlayerConfig.playerCacheEnable != null
                ? mediaPlayerConfig.playerCacheEnable : this.mPlayerCacheEnable);
        boolean useExoExtractor = mediaPlayerConfig.useExoExtractor != null
                ? mediaPlayerConfig.useExoExtractor : false;
        // With UNDEFINED, every branch condition below is true, so each backend is attempted until
        // one constructs without throwing.
        boolean systemTypeNeedCheck = playerType == PLAYER_TYPE_UNDEFINED;
        if (playerType == PLAYER_TYPE_HT || systemTypeNeedCheck) {
            try {
                if (systemTypeNeedCheck) {
                    // Building a HeytapPlayerManager here makes a missing or broken Heytap library
                    // throw inside the try. The catch then lets control continue to the Exo
                    // branch.
                    LogTool.i(TAG,"createMediaPlayer: "+(new HeytapPlayerManager()));
                }
                return new HeytapMediaPlayer(context, playWithRemote, playerCacheEnable);
            } catch (Throwable e) {
                LogTool.d(TAG,"createMediaPlayerInternal: ",e);
            }
        }
        if (playerType == PLAYER_TYPE_EXO || systemTypeNeedCheck) {
            try {
                if (systemTypeNeedCheck) {
                    // The probe creates and immediately releases a throwaway ExoPlayer to confirm
                    // the library works before committing to ExoMediaPlayer.
                    SimpleExoPlayer probe = ExoPlayerFactory.newSimpleInstance(context);
                    LogTool.i(TAG,"createMediaPlayer: " + probe);
                    probe.release();
                }
                return new ExoMediaPlayer(context, playerCacheEnable);
            } catch (Throwable e) {
                LogTool.d(TAG,"createMediaPlayerInternal: ",e);
            }
        }
        if (playerType == PLAYER_TYPE_TBL || systemTypeNeedCheck) {
            try {
                if (systemTypeNeedCheck) {
                    // Same probe pattern for TBL: create a player and release it, and only return
                    // TblMediaPlayer if that succeeded.
                    TBLPlayerManager.createPlayer(context).release();
                    LogTool.d(TAG,"createMediaPlayer: TBL probe");
                }
                return new TblMediaPlayer(context, useExoExtractor);
            } catch (Throwable e) {
                LogTool.d(TAG,"createMediaPlayerInternal: ",e);
            }
        }
        if(playerType==PLAYER_TYPE_HEY || systemTypeNeedCheck) {
            try {
                // Referencing HeymediaPlayerFactory.class fails here if the library is absent.
                // Unlike the other branches, this line runs even when a specific type was
                // requested.
                LogTool.i(TAG,"createMediaPlayer: name = "+ (HeymediaPlayerFactory.class.getName()));
                return new HeymediaMediaPlayer(context, playWithRemote);
            } catch (Throwable e) {
                LogTool.d(TAG,"createMediaPlayerInternal: ",e);
            }
        }
        // Reached when the type is SYS, an unrecognised value, or every attempted backend threw.
        LogTool.i(TAG,"createMediaPlayer: SysMediaPlayer");
        return new SysMediaPlayer(context);
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile MediaPlayerManager sMediaPlayerManager;

    /**
     * Only the first caller's context is used, and it is reduced to the application context.
     * Context arguments on later calls are ignored.
     */
    public static MediaPlayerManager getInstance(Context context) {
        if (sMediaPlayerManager == null) {
            synchronized (MediaPlayerManager.class) {
                if (sMediaPlayerManager == null) {
                    sMediaPlayerManager = new MediaPlayerManager(context);
                }
            }
        }
        return sMediaPlayerManager;
    }

    private final Context mContext;
    /**
     * Set at the start of initializePlayer, so a call where every backend fails is not retried.
     */
    private boolean mInitialized;

    private MediaPlayerManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Defaults used whenever a config leaves a field null. Changing them affects only players
     * built afterwards, not an already cached mMediaPlayer.
     */
    private boolean mPlayWithRemote = true;
    private int mPlayerType = PLAYER_TYPE_UNDEFINED;
    private boolean mPlayerCacheEnable = false;

    /**
     * Shared player. Once it is non-null, neither getMediaPlayer nor setMediaPlayer replaces it.
     */
    private AbsMediaPlayer mMediaPlayer;

    /**
     * Returns a new player on every call from the current defaults. The result is not cached, so
     * getMediaPlayer does not see it.
     */
    @NonNull
    public synchronized AbsMediaPlayer buildMediaPlayer() {
        return createMediaPlayer(mContext, new MediaPlayerConfig.Builder()
                .setPlayerType(mPlayerType)
                .setPlayerCacheEnable(mPlayerCacheEnable)
                .setPlayWithRemote(mPlayWithRemote)
                .build());
    }

    @NonNull
    public synchronized AbsMediaPlayer getMediaPlayer() {
        // Created only on the first call. Later calls return the same instance even if the
        // defaults have changed since.
        if (mMediaPlayer == null) {
            mMediaPlayer = createMediaPlayer(mContext, new MediaPlayerConfig.Builder()
                    .setPlayerType(mPlayerType)
                    .setPlayerCacheEnable(mPlayerCacheEnable)
                    .setPlayWithRemote(mPlayWithRemote)
                    .build());
        }
        return mMediaPlayer;
    }

    /**
     * Tries Heytap first, then TBL, then Heymedia, returning after the first setup that does not
     * throw. Heymedia is configured only when both earlier attempts fail.
     */
    public void initializePlayer() {
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        try {
            HeytapPlayerManager.initialization(
                    new HeytapPlayerConfig.ConfigSupplier() {
                        @Override
                        public HeytapPlayerConfig getConfig() {
                            // The Heytap library calls this supplier to obtain its config:
                            // extensions are disabled and caching is enabled.
                            return new HeytapPlayerConfig.Builder(mContext)
                                    .setEnableExtension(false).setEnableCache(true).build();
                        }
                    });
            LogTool.d(TAG,"initializePlayer heytap");
            return;
        } catch (Throwable e) {
            LogTool.w(TAG,"FeedWarn initialize heytap Player: ",e);
        }

        try {
            // The pre-cache directory is "ca" under the external cache directory. If
            // getExternalCacheDir returns null, the resulting exception is caught here and
            // Heymedia is tried next.
            GlobalsConfig config = new GlobalsConfig.Builder(mContext)
                    .setPreCacheEnable(true)
                    .setPreCacheDir(mContext.getExternalCacheDir().getPath() + File.separatorChar + "ca")
                    .build();
            TBLPlayerManager.initGlobals(mContext, config);
            LogTool.d(TAG,"initializePlayer TBL");
            return;
        } catch (Throwable e) {
            LogTool.w(TAG,"FeedWarn initialize TBL Player: ",e);
        }

        try{
            // The Heymedia builder takes an Application, so the stored context is cast after
            // resolving the application context again.
            HeymediaPlayerConfig config = new HeymediaPlayerConfig.Builder((Application)
                    mContext.getApplicationContext()).build();
            HeymediaPlayerConfig.initInstance(mContext,config);
            LogTool.d(TAG,"initializePlayer Hey");
        }catch (Throwable e){
            LogTool.w(TAG,"FeedWarn initialize Hey Player: ",e);
        }
    }

    /**
     * Null is ignored and an existing player is kept, so only the first player set or created is
     * stored.
     */
    public synchronized void setMediaPlayer(AbsMediaPlayer mediaPlayer) {
        LogTool.d(TAG,"setMediaPlayer: mediaPlayer = "+mediaPlayer
                +", mMediaPlayer = "+mMediaPlayer);
        if (mediaPlayer == null) {
            return;
        }
        if (mMediaPlayer != null) {
            return;
        }
        mMediaPlayer = mediaPlayer;
    }

    /**
     * 设置是否远程播放
     *
     * @param playWithRemote true 远程
     */
    public synchronized void setPlayWithRemote(boolean playWithRemote) {
        LogTool.d(TAG,"setPlayWithRemote: " + playWithRemote);
        mPlayWithRemote = playWithRemote;
    }

    /**
     * Stores the cache default for later builds. The cached mMediaPlayer is not rebuilt.
     */
    public void setPlayerCacheEnable(boolean playerCacheEnable) {
        LogTool.d(TAG,"setPlayerCacheEnable: " + playerCacheEnable);
        mPlayerCacheEnable = playerCacheEnable;
    }

    /**
     * Stores the preferred type for later builds, using one of the PLAYER_TYPE_* codes.
     */
    public void setPlayerType(int playerType) {
        LogTool.d(TAG,"setPlayerType: " + playerType);
        mPlayerType = playerType;
    }

    /**
     * Uses the explicit values instead of the defaults. useExoExtractor stays unset and resolves
     * to false.
     */
    @NonNull
    public synchronized AbsMediaPlayer buildMediaPlayer(boolean playWithRemote, int playerType, boolean playCacheEnable) {
        return createMediaPlayer(mContext,
                new MediaPlayerConfig.Builder()
                        .setPlayerType(playerType)
                        .setPlayerCacheEnable(playCacheEnable)
                        .setPlayWithRemote(playWithRemote)
                        .build());
    }

    @NonNull
    public synchronized AbsMediaPlayer buildMediaPlayer(@NonNull MediaPlayerConfig mediaPlayerConfig) {
        // Passes the config through unchanged. Any null fields still resolve to the manager's
        // defaults inside createMediaPlayer.
        return createMediaPlayer(mContext, mediaPlayerConfig);
    }

    public int getPlayerType() {
        // Reports the cached player's real type when one exists. After a fallback this can differ
        // from mPlayerType: for example, a preference of 0 whose probing picked Exo reports Exo's
        // type.
        return (mMediaPlayer != null) ? mMediaPlayer.getPlayType() : mPlayerType;
    }

    /**
     * Immutable settings for one player build. Boxed fields let null mean "use the manager's
     * default".
     */
    public static class MediaPlayerConfig {

        public final Boolean playWithRemote;
        public final Integer playerType;
        public final Boolean playerCacheEnable;
        public final Boolean useExoExtractor;

        private MediaPlayerConfig(Builder builder) {
            playWithRemote = builder.playWithRemote;
            playerType = builder.playerType;
            playerCacheEnable = builder.playerCacheEnable;
            useExoExtractor = builder.useExoExtractor;
        }

        @Override
        public String toString() {
            return "MediaPlayerConfig{"
                    + "playWithRemote=" + playWithRemote
                    + ", playerType=" + playerType
                    + ", playerCacheEnable=" + playerCacheEnable
                    + ", useExoExtractor=" + useExoExtractor
                    + '}';
        }

        /**
         * Fields left unset stay null, so build() yields a config that defers to the manager's
         * defaults for them.
         */
        public static class Builder {

            private Boolean playWithRemote = null;
            private Integer playerType = null;
            private Boolean playerCacheEnable = null;
            private Boolean useExoExtractor = null;

            public Builder setPlayWithRemote(boolean playWithRemote) {
                this.playWithRemote = playWithRemote;
                return this;
            }

            public Builder setPlayerType(int playerType) {
                this.playerType = playerType;
                return this;
            }

            public Builder setPlayerCacheEnable(boolean playerCacheEnable) {
                this.playerCacheEnable = playerCacheEnable;
                return this;
            }

            public Builder setUseExoExtractor(boolean useExoExtractor) {
                this.useExoExtractor = useExoExtractor;
                return this;
            }

            public MediaPlayerConfig build() {
                return new MediaPlayerConfig(this);
            }
        }
    }
}
