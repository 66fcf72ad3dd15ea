/*
 * Connects one TkAnimPlayerView to a TkLiveView. A single PlayListener is registered on the bound
 * player for both play-state and mute changes, and turns them into start, release and setMute
 * calls on the live view. Rebinding first detaches that listener from the previous player, so only
 * the latest player drives the live view.
 */
package com.ixtavio.ca.tklive;

import com.ixtavio.ca.mediaplayer.api.player.AbsMediaPlayer;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.cmn.an.logan.LogTool;

/**
 * 直播控制器
 */
public class TkLiveController {
    private static final String TAG = "TkLiveController";
    private PlayListener mPlayerListener = new PlayListener();
    private TkLiveView mTkLiveView;
    private TkAnimPlayerView mPlayerView;

    public TkLiveController(TkLiveView liveView) {
        mTkLiveView = liveView;
    }

    public void bindPlayerView(TkAnimPlayerView playerView) {
        // Passing null only unbinds the current player. Binding the same view again removes the
        // listener and then adds it back.
        final TkAnimPlayerView lastPlayerView = mPlayerView;
        mPlayerView = playerView;
        if (lastPlayerView != null) {
            //unbind
            lastPlayerView.removeOnPlayStateChangedListener(mPlayerListener);
            lastPlayerView.setTkPlayerListener(null);
        }
        if (mPlayerView != null) {
            //bind
            mPlayerView.addOnPlayStateChangedListener(mPlayerListener);
            // The tk listener is set only on the new view; the old view's reference to
            // mPlayerListener was cleared above.
            mPlayerView.setTkPlayerListener(mPlayerListener);
        }
    }

    /**
     * 监听回调
     */
    public class PlayListener extends MediaPlayerView.OnPlayStateChangedListener implements ITkAnimPlayerListener {

        private PlayListener() {
        }

        @Override
        public void onPlayStateChanged(int state) {
            // Both callbacks read mTkLiveView into a local and do nothing when it is null.
            final TkLiveView localLiveView = mTkLiveView;
            if (localLiveView == null) {
                return;
            }
            LogTool.i(TAG, "onPlayStateChanged=" + AbsMediaPlayer.stateToString(state) + ",view=" + hashCode());
            // State 8 starts the live view, and states 0, 16, 32 and 64 release it. Every other
            // state is ignored.
            switch (state) {
                case 8:
                    localLiveView.start();
                    break;
                case 0:
                case 16:
                case 32:
                case 64:
                    localLiveView.release();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onVideoMute(boolean mute) {
            final TkLiveView localLiveView = mTkLiveView;
            if (localLiveView == null) {
                return;
            }
            localLiveView.setMute(mute);
        }

    }


}
