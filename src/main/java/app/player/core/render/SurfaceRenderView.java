package app.player.core.render;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.rallerel.media.player.IMgtvRenderView;

import java.util.concurrent.CopyOnWriteArrayList;

import app.player.core.MediaPlayerCore;
import app.player.core.view.AspectRatioHelper;

/**
 * A render view on a SurfaceView: the player draws into the view's own surface holder. It tells
 * its render callbacks when the surface is created, changes and is destroyed, and measures itself
 * to the video's aspect ratio.
 */
public class SurfaceRenderView extends SurfaceView implements IMgtvRenderView {
    private final AspectRatioHelper aspectHelper = new AspectRatioHelper(this);
    private final CopyOnWriteArrayList<IRenderCallback> callbacks = new CopyOnWriteArrayList<>();
    private boolean surfaceCreated;
    private int surfaceFormat;
    private int surfaceWidth;
    private int surfaceHeight;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceCreated = true;
                surfaceFormat = 0;
                surfaceWidth = 0;
                surfaceHeight = 0;
                ISurfaceHolder surfaceHolder = getSurfaceHolder();
                for (IRenderCallback callback : callbacks) {
                    callback.onSurfaceCreated(surfaceHolder, 0, 0);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                surfaceCreated = true;
                surfaceFormat = format;
                surfaceWidth = width;
                surfaceHeight = height;
                ISurfaceHolder surfaceHolder = getSurfaceHolder();
                for (IRenderCallback callback : callbacks) {
                    callback.onSurfaceChanged(surfaceHolder, format, width, height);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceCreated = false;
                surfaceFormat = 0;
                surfaceWidth = 0;
                surfaceHeight = 0;
                ISurfaceHolder surfaceHolder = getSurfaceHolder();
                for (IRenderCallback callback : callbacks) {
                    callback.onSurfaceDestroyed(surfaceHolder, true);
                }
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    /** A callback added while the surface exists is told of it at once. */
    @Override
    public void addRenderCallback(IRenderCallback callback) {
        callbacks.add(callback);
        if (surfaceCreated) {
            ISurfaceHolder surfaceHolder = getSurfaceHolder();
            callback.onSurfaceCreated(surfaceHolder, surfaceWidth, surfaceHeight);
            if (surfaceWidth > 0 || surfaceHeight > 0) {
                callback.onSurfaceChanged(surfaceHolder, surfaceFormat, surfaceWidth, surfaceHeight);
            }
        }
    }

    @Override
    public void removeRenderCallback(IRenderCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            aspectHelper.setVideoSize(videoWidth, videoHeight);
            getHolder().setFixedSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        if (videoSarNum > 0 && videoSarDen > 0) {
            aspectHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
            requestLayout();
        }
    }

    /** A SurfaceView cannot be rotated. */
    @Override
    public void setVideoRotation(int degree) {
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        aspectHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    public boolean shouldWaitForResize() {
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        aspectHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(aspectHelper.getMeasuredWidth(), aspectHelper.getMeasuredHeight());
    }

    /** The view's surface holder, bound to a player as its display. */
    public ISurfaceHolder getSurfaceHolder() {
        return new ISurfaceHolder() {
            @Override
            public IMgtvRenderView getRenderView() {
                return SurfaceRenderView.this;
            }

            @Override
            public SurfaceHolder getSurfaceHolder() {
                return getHolder();
            }

            /** The view owns its surface. */
            @Override
            public void releaseSurface() {
            }

            @Override
            public void bindToMediaPlayer(MediaPlayerCore player) {
                if (player != null) {
                    player.setDisplay(getHolder());
                }
            }

            @Override
            public void bindToMediaPlayer(MediaPlayerCore player, int key) {
                if (player != null) {
                    player.setDisplay(getHolder(), key);
                }
            }
        };
    }
}
