/*
 * Guards a single GlRenderer behind one lock, so that creation, drawing, resizing, filter changes
 * and release made from different calls do not interleave. Each forwarding method does nothing
 * while no renderer exists. The video view is kept on the controller, so a renderer created later
 * still receives it.
 */
package video.render;

import com.rallerel.media.widget.IVideoView;

import video.render.filter.Filter;

public class RenderController {
    public Object lock = new Object();
    public GlRenderer mGlRenderer;
    public IVideoView videoView;

    public void release() {
        synchronized (lock) {
            if (mGlRenderer != null) {
                mGlRenderer.release();
                mGlRenderer = null;
            }
        }
    }

    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        synchronized (lock) {
            if (mGlRenderer != null) {
                mGlRenderer.onVideoSizeChanged(videoWidth, videoHeight);
            }
        }
    }

    public void setVideoView(IVideoView videoView) {
        this.videoView = videoView;
        synchronized (lock) {
            if (mGlRenderer != null) {
                mGlRenderer.setVideoView(videoView);
            }
        }
    }

    public void draw(float[] stMatrix) {
        synchronized (lock) {
            if (mGlRenderer != null) {
                mGlRenderer.draw(stMatrix);
            }
        }
    }

    /**
     * Creates a renderer only when none exists and returns true; otherwise it returns false and
     * leaves the current renderer untouched, even with different arguments. After release, a new
     * call creates a fresh renderer.
     */
    public boolean init(int textureID, int videoWidth, int videoHeight, int windowWidth, int windowHeight, Filter filter) {
        synchronized (lock) {
            if (mGlRenderer == null) {
                mGlRenderer = new GlRenderer(textureID, videoWidth, videoHeight);
                mGlRenderer.setVideoView(videoView);
                mGlRenderer.onWindowSizeChanged(windowWidth, windowHeight);
                mGlRenderer.setFilter(filter);
                mGlRenderer.init();
                return true;
            }
        }

        return false;
    }

    /**
     * Returns false when no renderer exists; the filter is then not kept for a later init.
     */
    public boolean setFilter(final Filter filter) {
        synchronized (lock) {
            if (mGlRenderer != null) {
                mGlRenderer.setFilter(filter);
                return true;
            }
        }

        return false;
    }

    public void onWindowSizeChanged(int width, int height) {
        synchronized (lock) {
            if (mGlRenderer != null) {
                mGlRenderer.onWindowSizeChanged(width, height);
            }
        }
    }
}
