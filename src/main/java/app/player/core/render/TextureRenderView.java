package app.player.core.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import com.rallerel.media.player.IMgtvRenderView;

import java.util.concurrent.CopyOnWriteArrayList;

import app.player.core.MediaPlayerCore;
import app.player.core.view.AspectRatioHelper;

/**
 * A render view on a TextureView: the player draws into a Surface made from the view's surface
 * texture, and a snapshot is the view's bitmap. It tells its render callbacks when the texture is
 * available, changes size and is destroyed, and measures itself to the video's aspect ratio.
 */
public class TextureRenderView extends TextureView implements IMgtvRenderView {
    private final AspectRatioHelper aspectHelper = new AspectRatioHelper(this);
    private final CopyOnWriteArrayList<IRenderCallback> callbacks = new CopyOnWriteArrayList<>();
    private Surface surface;
    private SurfaceTexture surfaceTextureOfSurface;
    private int surfaceWidth;
    private int surfaceHeight;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surfaceWidth = width;
                surfaceHeight = height;
                ISurfaceHolder holder = getSurfaceHolder();
                for (IRenderCallback callback : callbacks) {
                    callback.onSurfaceCreated(holder, 0, 0);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                surfaceWidth = width;
                surfaceHeight = height;
                ISurfaceHolder holder = getSurfaceHolder();
                for (IRenderCallback callback : callbacks) {
                    callback.onSurfaceChanged(holder, 0, width, height);
                }
            }

            /** The texture goes with the view; the render callbacks are told to let go of its surface. */
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                ISurfaceHolder holder = getSurfaceHolder();
                for (IRenderCallback callback : callbacks) {
                    callback.onSurfaceDestroyed(holder, true);
                }
                surfaceWidth = 0;
                surfaceHeight = 0;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    /** A callback added while the texture exists is told of it at once. */
    @Override
    public void addRenderCallback(IRenderCallback callback) {
        callbacks.add(callback);
        ISurfaceHolder holder = getSurfaceHolder();
        if (holder != null) {
            callback.onSurfaceCreated(holder, surfaceWidth, surfaceHeight);
            callback.onSurfaceChanged(holder, 0, surfaceWidth, surfaceHeight);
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

    @Override
    public void setVideoRotation(int degree) {
        aspectHelper.setVideoRotation(degree);
        setRotation(degree);
        requestLayout();
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        aspectHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    public boolean shouldWaitForResize() {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        aspectHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(aspectHelper.getMeasuredWidth(), aspectHelper.getMeasuredHeight());
    }

    /** One Surface is made per surface texture and reused until released. */
    private Surface surfaceFor(SurfaceTexture texture) {
        if (surface == null || surfaceTextureOfSurface != texture) {
            if (surface != null) {
                surface.release();
            }
            surface = new Surface(texture);
            surfaceTextureOfSurface = texture;
        }
        return surface;
    }

    /** The view's surface texture as a surface holder, or null while no texture exists. */
    public ISurfaceHolder getSurfaceHolder() {
        final SurfaceTexture texture = getSurfaceTexture();
        if (texture == null) {
            return null;
        }
        return new ISurfaceHolder() {
            @Override
            public IMgtvRenderView getRenderView() {
                return TextureRenderView.this;
            }

            @Override
            public SurfaceHolder getSurfaceHolder() {
                return null;
            }

            @Override
            public void releaseSurface() {
                if (surface != null) {
                    surface.release();
                    surface = null;
                    surfaceTextureOfSurface = null;
                }
            }

            @Override
            public void bindToMediaPlayer(MediaPlayerCore player) {
                if (player != null) {
                    player.setSurface(surfaceFor(texture));
                }
            }

            /** A texture's surface takes no key. */
            @Override
            public void bindToMediaPlayer(MediaPlayerCore player, int key) {
                bindToMediaPlayer(player);
            }
        };
    }
}
