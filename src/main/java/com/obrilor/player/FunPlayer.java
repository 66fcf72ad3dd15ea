/*
 * A FrameLayout that plays video with a MediaPlayer on a SurfaceView, layered with a watermark, a
 * gesture layer, an overlay and a FunPlayerController. The constructor builds the child views and
 * then wires the listeners and creates an FSIVideoPlayer, whose urlCallback loads each URL it
 * receives into the MediaPlayer. When the media is prepared, playback starts, the controller is
 * shown, and a one-second Timer starts driving progress updates. The Timer is stopped on detach
 * and recreated on reattach, while orientation changes switch the layout between screen size and
 * the saved view size. Taps toggle the controller, and double taps press its play button.
 */
package com.obrilor.player;

import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvivel.mgutil.DensityUtils;

import com.milavia.xm.Definition;
import com.milavia.xm.ExtraInfo;
import com.milavia.xm.FSCallback;
import com.milavia.xm.FSIVideoPlayer;
import com.milavia.xm.FSPlayer;
import com.obrilor.player.gesture.GestureView;
import com.obrilor.playsdk.constant.FSError;
import com.obrilor.video.logger.FSLogcat;

import display.AutoHider;
import display.ScreenUtil2;
import display.SurfaceFitter;

import host.PlayerHost;

import touch.GestureListener;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FunPlayer extends FrameLayout implements PlayerHost {

    public android.content.Context context;

    public SurfaceView surfaceView;

    public SurfaceHolder surfaceHolder;

    public FSIVideoPlayer videoPlayer;

    /**
     * Created when the field is initialized, before setupView runs in the constructor, so
     * attachListeners can register on it.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public FrameLayout overlayLayout;

    public GestureView gestureView;

    public Timer progressTimer;

    /**
     * True only when a running timer was cancelled by detaching. It tells onAttachedToWindow to
     * start a new one.
     */
    private boolean progressTimerDetached;

    public SurfaceFitter screenHelper;
    public AutoHider layoutHelper;
    public FunPlayerController controller;
    public boolean prepared;
    // 1 while in landscape, 0 otherwise
    public int orientation = 0;

    /**
     * reset returns the MediaPlayer to its idle state, which setDataSource requires, so each new
     * URL replaces whatever was loaded before.
     */
    public FSCallback urlCallback = new FSCallback() {
        @Override
        public void onReceiveUrl(String s, ExtraInfo extraInfo) {
            // Failures are printed and passed to the error listener. In that case prepareAsync is
            // never reached, so onPrepared never fires and the view stays unprepared.
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(s);
                mediaPlayer.prepareAsync();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (SecurityException e) {
                e.printStackTrace();
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (IOException e) {
                e.printStackTrace();
                // Only IO failures pass MEDIA_ERROR_IO as the extra code; the other failures pass
                // 0.
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }

        @Override
        public void onFailed(FSError fsError) {
        }

        @Override
        public void onDefinition(List<Definition> list, Definition definition) {

        }
    };


    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The holder becomes the MediaPlayer's display as soon as the surface exists.
            surfaceHolder = holder;
            mediaPlayer.setDisplay(surfaceHolder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            surfaceHolder = null;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };



    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // The overlay's content is cleared and the overlay hidden before playback starts.
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(GONE);
            prepared = true;
            videoPlayer.onMediaPlayerPrepared();
            controller.hideLoading();
            controller.show();
            // Fits the surface to the current orientation once the media is ready.
            screenHelper.fitSurface(surfaceView, isLandscape());
            layoutHelper.hideAfterDelay(controller);
            mp.start();

            // Cancels any earlier timer so that repeated prepares do not stack timers.
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
            progressTimer = new Timer();
            // The first run comes after 1000 ms and then every 1000 ms. java.util.Timer runs these
            // tasks on its own background thread, not on the UI thread.
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    controller.startProgressUpdates();
                }
            }, 1000, 1000);
        }
    };

    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            FSLogcat.i("MediaPlayer onError: what = " + what + " ,extra = " + extra);
            videoPlayer.onMediaPlayerError(what, extra);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        }
    };

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // The timer is null before onPrepared and while the view is detached.
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
            // Cleared so that a later reattach does not restart progress updates for media that
            // has finished.
            progressTimerDetached = false;
            FSLogcat.i("MediaPlayer onCompletion");
        }
    };

    public MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // For example, 1920 by 1080 gives about 1.78. A height of 0 does not throw with float
            // division; it gives Infinity, or NaN for 0 by 0.
            float videoRatio = (float) width / (float) height;
            dispatchVideoSize(width, height, videoRatio);
        }
    };

    public MediaPlayer.OnSeekCompleteListener seekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (controller != null) {
                controller.hideLoading();
            }
        }
    };

    public MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // false means the info event is not treated as handled.
            return false;
        }
    };
    public MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }
    };
    public GestureListener gestureListener = new GestureListener() {

        @Override
        public void onSingleTap(MotionEvent event) {
            if (controller == null) {
                return;
            }
            // Hides a visible controller. Showing it also schedules an automatic hide.
            if (controller.getVisibility() == VISIBLE) {
                controller.setVisibility(GONE);
            } else {
                controller.setVisibility(VISIBLE);
                layoutHelper.hideAfterDelay(controller);
            }
        }

        @Override
        public void onDoubleTap(MotionEvent event) {
            if (controller != null) {
                controller.clickPlayButton();
            }

        }

        @Override
        public void onScroll(MotionEvent event) {

        }

        @Override
        public void onDown(MotionEvent event) {

        }
    };

    public FunPlayer(android.content.Context context) {
        this(context, null);
    }

    public FunPlayer(android.content.Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the views and listeners are always set up once per instance.
     */
    public FunPlayer(android.content.Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView();
    }

    public final void dispatchVideoSize(final int width, final int height, final float videoRatio) {
        // The size update is posted so that it runs on the view's UI thread, whatever thread
        // raised the size change.
        post(new Runnable() {
            @Override
            public void run() {
                screenHelper.setMediaSize(new SurfaceFitter.MediaSize(width, height, videoRatio));
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape gives 1; portrait and undefined orientations give 0.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = 1;
        } else {
            orientation = 0;
        }
        adjustLayoutSize(orientation);
        // Fits the surface again for the new orientation when the fitter exists.
        if (null != screenHelper) {
            screenHelper.fitSurface(surfaceView, isLandscape());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer only when a detach stopped one and no timer exists yet, with the same
        // delay and period as onPrepared.
        if (progressTimerDetached && progressTimer == null) {
            progressTimerDetached = false;
            progressTimer = new Timer();
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    controller.startProgressUpdates();
                }
            }, 1000, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
            // The flag is set only when a timer was actually running.
            progressTimerDetached = true;
        }
        super.onDetachedFromWindow();
    }

    public boolean isLandscape() {
        return orientation == 1;
    }

    public void toggleFullScreen() {
        // Requests full screen from portrait and leaves it from landscape.
        ScreenUtil2.setFullScreen(context, !isLandscape());
    }

    /**
     * In landscape the width is the screen width minus the status bar height; for example, 2340
     * minus 80 gives 2260, and the height is the screen height. In portrait the size saved by
     * setupView is restored.
     */
    public final void adjustLayoutSize(int orientation) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (orientation == 1) {
            layoutParams.width = ScreenUtil2.getScreenWidth(context) - ScreenUtil2.getStatusBarHeight(context);
            layoutParams.height = ScreenUtil2.getScreenHeight(context);
        } else {
            layoutParams.width = screenHelper.getViewSize().getWidth();
            layoutParams.height = screenHelper.getViewSize().getHeight();
        }
        setLayoutParams(layoutParams);
    }

    public void setVideoName(String name){
        if(null != controller){
            controller.setVideoName(name);
        }
    }

    public FSIVideoPlayer getFSVideoPlayer(){
        return videoPlayer;
    }

    public MediaPlayer getMediaPlayer(){
        return mediaPlayer;
    }

    public SurfaceView getSurfaceView(){
        return surfaceView;
    }

    public final void setupView() {
        buildViews();
        attachListeners();
        post(new Runnable() {
            @Override
            public void run() {
                // Runs later rather than now, because the view has not been measured yet. This
                // saved size is what adjustLayoutSize restores in portrait.
                screenHelper.setViewSize(new SurfaceFitter.ViewSize(getMeasuredWidth(), getMeasuredHeight()));
            }
        });
    }

    /**
     * Children stack in the order they are added, so the surface is at the bottom and the
     * controller on top.
     */
    public final void buildViews() {
        setBackgroundColor(Color.BLACK);
        addSurfaceView();
        addWatermark();
        addGestureView();
        addOverlayLayout();
        addController();
    }

    public final void attachListeners() {
        screenHelper = new SurfaceFitter(this);
        layoutHelper = new AutoHider();
        // The fitter and hider are created here, before any posted runnable or callback uses them.
        gestureView.setGenseePlayerListener(gestureListener);
        surfaceView.getHolder().addCallback(surfaceCallback);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        setKeepScreenOn(true);
        // The video player is created before setPlayer wires the controller to this view.
        createVideoPlayer();
        controller.setPlayer(this);
        // Stays invisible until onPrepared shows it.
        controller.setVisibility(INVISIBLE);
    }

    public final void createVideoPlayer() {
        // Creates the video player at most once per instance. If create throws, videoPlayer stays
        // null and nothing is reported.
        if (videoPlayer != null) {
            return;
        }
        try {
            videoPlayer = FSPlayer.create(context, urlCallback);
        } catch (Exception e) {
            return;
        }
    }

    public final void addController() {
        controller = new FunPlayerController(context);
        LayoutParams layoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // The controller fills the whole view and is anchored to the bottom.
        layoutParams.gravity = Gravity.BOTTOM;
        addView(controller, layoutParams);
    }

    public final void addOverlayLayout() {
        overlayLayout = new FrameLayout(context);
        LayoutParams layoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        addView(overlayLayout, layoutParams);
    }

    public final void addGestureView() {
        gestureView = new GestureView(context);
        LayoutParams layoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        addView(gestureView, layoutParams);
    }

    public final void addSurfaceView() {
        surfaceView = new SurfaceView(context);
        LayoutParams layoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        addView(surfaceView, layoutParams);
    }

    public final void addWatermark() {
        ImageView watermarkView = new ImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT;
        // 20 dp of top and right margin, converted to pixels for the current screen density.
        lp.setMargins(0, DensityUtils.dpToPx(context, 20.0F), DensityUtils.dpToPx(context, 20.0F), 0);
        watermarkView.setAdjustViewBounds(true);
        watermarkView.setImageResource(R.drawable.logo_xiami);
        addView(watermarkView, lp);
    }

}
