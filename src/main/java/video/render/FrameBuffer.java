/*
 * Manages one offscreen render target: a framebuffer object with an RGBA texture as colour
 * attachment and a 16-bit depth renderbuffer. init rebuilds all three GL objects for a given size,
 * release deletes them, and bind makes the target current; each of these needs a current GL
 * context on the calling thread. A separate override size, when set, is what getWidth and
 * getHeight report, while the texture keeps the render size. mNeedsInit is a flag that the owner
 * sets and clears around init.
 */
package video.render;

import android.opengl.GLES20;

import app.util.DebugLog2;
import video.render.filter.TextureHelper;

public class FrameBuffer {
    public int mRenderWidth;
    public int mRenderHeight;
    public int mOverrideWidth;
    public int mOverrideHeight;

    public int mTextureId;
    public int mFramebufferId;
    public int mDepthRenderbufferId;
    public boolean mBound;
    public boolean mNeedsInit;

    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebufferId);
        mBound = true;
    }

    /**
     * Throws IllegalArgumentException before touching any object if either side exceeds the
     * texture or renderbuffer maximum; e.g. 4096 x 2160 against a 4096 limit passes.
     */
    public void init(int width, int height) {
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        if (width > maxSize[0] || height > maxSize[0]) {
            throw new IllegalArgumentException("GL_MAX_TEXTURE_SIZE " + maxSize[0]);
        }
        GLES20.glGetIntegerv(GLES20.GL_MAX_RENDERBUFFER_SIZE, maxSize, 0);

        if (width > maxSize[0] || height > maxSize[0]) {
            throw new IllegalArgumentException("GL_MAX_RENDERBUFFER_SIZE " + maxSize[0]);
        }

        // The current framebuffer, renderbuffer and texture bindings are saved so that the
        // caller's state is unchanged after a successful init.
        int[] prevFramebuffer = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, prevFramebuffer, 0);

        int[] prevRenderbuffer = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_RENDERBUFFER_BINDING, prevRenderbuffer, 0);

        int[] prevTexture = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D, prevTexture, 0);

        // Old objects are deleted before new ones are generated, so a repeated init replaces them
        // instead of piling up names.
        release();

        try {
            mRenderWidth = width;
            mRenderHeight = height;

            int[] temp = new int[1];

            GLES20.glGenFramebuffers(1, temp, 0);
            mFramebufferId = temp[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebufferId);

            GLES20.glGenRenderbuffers(1, temp, 0);
            mDepthRenderbufferId = temp[0];
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, mDepthRenderbufferId);

            DebugLog2.trace("render", "FBO mRenderWidth:" + mRenderWidth + ",mRenderHeight:" + mRenderHeight);
            GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16,
                    mRenderWidth, mRenderHeight);
            GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT,
                    GLES20.GL_RENDERBUFFER, mDepthRenderbufferId);

            GLES20.glGenTextures(1, temp, 0);
            mTextureId = temp[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
            TextureHelper.setFilterParams(GLES20.GL_TEXTURE_2D,
                    GLES20.GL_LINEAR,
                    GLES20.GL_NEAREST);
            // A null pixel pointer only allocates storage at the render size; the texture is
            // filled later by drawing into this framebuffer.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
                    mRenderWidth, mRenderHeight, 0, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, mTextureId, 0);

            int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
            if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                throw new RuntimeException("Failed to initialize framebuffer object " + status);
            }
        } catch (RuntimeException e) {
            release();
            throw e;
        }

        // Restore state
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, prevFramebuffer[0]);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, prevRenderbuffer[0]);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, prevTexture[0]);
    }

    public void setNeedsInit(boolean needsInit) {
        mNeedsInit = needsInit;
    }

    public int getHeight() {
        // Gated on mOverrideWidth, as getWidth is, so an override width of 0 makes both getters
        // report the render sizes.
        return mOverrideWidth > 0 ? mOverrideHeight : mRenderHeight;
    }

    public void setOverrideSize(int width, int height) {
        mOverrideWidth = width;
        mOverrideHeight = height;
    }

    public int getWidth() {
        return mOverrideWidth > 0 ? mOverrideWidth : mRenderWidth;
    }

    public int getTextureId() {
        return mTextureId;
    }

    public boolean isNeedsInit() {
        return mNeedsInit;
    }


    /**
     * The glDelete calls ignore id 0, so release does no harm on a buffer that was never
     * initialised or was already released; the ids are zeroed so a later call does not delete
     * reused names.
     */
    public void release() {
        int[] temp = new int[1];
        temp[0] = mTextureId;
        GLES20.glDeleteTextures(1, temp, 0);
        mTextureId = 0;
        temp[0] = mDepthRenderbufferId;
        GLES20.glDeleteRenderbuffers(1, temp, 0);
        mDepthRenderbufferId = 0;
        temp[0] = mFramebufferId;
        GLES20.glDeleteFramebuffers(1, temp, 0);
        mFramebufferId = 0;
    }
}
