/*
 * Renders one video frame from an external OES texture in three passes. The OES drawer draws into
 * mFilterFBO at video size, and the optional filter draws that texture into mFBO. The display
 * filter then draws mFBO's texture to the default framebuffer at mFBO's reported size, which is
 * the window size after re-init. Size changes only mark buffers for re-init, and draw rebuilds
 * them lazily. init and draw make GL calls and need a current context.
 */
package video.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.widget.IVideoView;

import video.render.filter.Filter;
import video.render.filter.OesDrawer;

public class GlRenderer {

    public float[] mViewMatrix = new float[16];
    public float[] mModelMatrix = new float[16];

    public float[] mProjectionMatrix = new float[16];

    public float[] mMVPMatrix = new float[16];
    private final float[] mTempMatrix = new float[16];


    public FrameBuffer mFilterFBO;
    public OesDrawer mOesDrawer;
    public Filter mFilter;
    public FrameBuffer mFBO;
    public Filter mDisplayFilter;
    public volatile int mVideoWidth;
    public volatile int mVideoHeight;
    public volatile int mWindowWidth;
    public volatile int mWindowHeight;
    public int mTextureId;
    public int[] mCurrentTexture;
    public float mAspectRatio = 1f;

    public IVideoView videoView;

    public GlRenderer(final int textureId, final int videoWidth, final int videoHeight) {
        mTextureId = textureId;
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        mOesDrawer = new OesDrawer();
        mDisplayFilter = new Filter();
        mFBO = new FrameBuffer();
        mFilterFBO = new FrameBuffer();
        // Sets up the projection and model matrices; with a non-positive size nothing is set, and
        // both stay all zero until a valid size arrives.
        onVideoSizeChanged(mVideoWidth, mVideoHeight);
    }

    public String getTag() {
        return GlRenderer.class.getSimpleName();
    }

    public void setVideoView(IVideoView videoView) {
        this.videoView = videoView;
    }

    public void onVideoSizeChanged(final int videoWidth, final int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            DebugLog.i(getTag(), "processVideoSizeChanged width:" + videoWidth
                    + ",height:" + videoHeight);
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            // Both buffers are re-created at the new video size on the next draw.
            if (mFBO != null) {
                mFBO.setNeedsInit(true);
            }

            if (mFilterFBO != null) {
                mFilterFBO.setNeedsInit(true);
            }

            if (mFilter != null) {
                mFilter.onSizeChanged(mVideoWidth, mVideoHeight);
            }
            this.mDisplayFilter.onSizeChanged(videoWidth, videoHeight);

            // For example, 1920 x 1080 gives 1.78. The view set in init puts the eye at z = 5, so
            // the z = 0 plane lies on the near plane, where x spans ±aspect and y spans ±1.
            mAspectRatio = (float) videoWidth / videoHeight;
            Matrix.frustumM(mProjectionMatrix, 0, -mAspectRatio, mAspectRatio, -1.0f, 1.0f, 5.0f, 7.0f);
            Matrix.setIdentityM(mModelMatrix, 0);
        }
    }

    /**
     * filter must be non-null. Setting the same instance again does nothing; a new filter replaces
     * the old one, which is released first, and is then initialised and sized to the current
     * video.
     */
    public void setFilter(Filter filter) {
        DebugLog.i(getTag(), "setFilter in:" + filter.getName());
        if (mFilter != filter) {
            if (mFilter != null) {
                mFilter.release();
            }
            mFilter = filter;
            mFilter.init();
            mFilter.onSizeChanged(mVideoWidth, mVideoHeight);
        }
        DebugLog.i(getTag(), "setFilter out");
    }

    public void init() {
        DebugLog.i(getTag(), "init in");
        this.mDisplayFilter.init();
        mOesDrawer.init();
        Matrix.setLookAtM(mViewMatrix, 0, 0.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
        mCurrentTexture = new int[1];
        // GL_MAX_TEXTURE_SIZE is stored into mCurrentTexture[0].
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, mCurrentTexture, 0);
        DebugLog.i(getTag(), "init out");
    }

    /**
     * Only mFBO is marked, since the window size reaches it as the override size; mFilterFBO
     * depends on the video size alone.
     */
    public void onWindowSizeChanged(final int windowWidth, final int windowHeight) {
        DebugLog.i(getTag(), "processWindowSizeChanged width:" + windowWidth
                + ",height:" + windowHeight);
        mWindowWidth = windowWidth;
        mWindowHeight = windowHeight;
        if (mFBO != null) {
            mFBO.setNeedsInit(true);
        }
    }

    public void draw(float[] mStMatrix) {
        if (mFBO == null || mFilterFBO == null) {
            return;
        }

        if (mFilterFBO.isNeedsInit()) {
            DebugLog.i(getTag(), "mFilterFBO changed init in");
            mFilterFBO.init(mVideoWidth, mVideoHeight);
            mFilterFBO.setNeedsInit(false);
            DebugLog.i(getTag(), "mFilterFBO changed init out");
        }

        mFilterFBO.bind();

        //step 0,prepare
        GLES20.glViewport(0, 0, mVideoWidth, mVideoHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // MVP is projection times view times model, built in two steps through a temporary matrix.
        Matrix.multiplyMM(mTempMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mTempMatrix, 0);

        //step 1,oes 转2d
        //intermediate texture id，mFilterFBO.getTextureId()
        mOesDrawer.draw(mTextureId, mMVPMatrix, mStMatrix, mAspectRatio);

        //step 2,filter绘制到mFBO
        if (mFBO.isNeedsInit()) {
            // FrameBuffer.init saves and restores the framebuffer binding, so mFilterFBO is still
            // bound after this; the texture here is video-sized, while the final viewport uses the
            // window size.
            DebugLog.i(getTag(), "mFBO changed init in");
            mFBO.setOverrideSize(mWindowWidth, mWindowHeight);
            mFBO.init(mVideoWidth, mVideoHeight);
            mFBO.setNeedsInit(false);
            DebugLog.i(getTag(), "mFBO changed init out");
        }

        // With no filter set this pass is skipped, and the display pass reads mFBO's texture as it
        // stands.
        if (mFilter != null) {
            mFBO.bind();
            //添加filter
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            mFilter.draw(mFilterFBO.getTextureId(), mMVPMatrix);
        }

        //step 3,预览窗，采用传递进来大小
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // mFBO reports the window size when the override width is positive, and otherwise the
        // video size.
        GLES20.glViewport(0, 0, mFBO.getWidth(), mFBO.getHeight());
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        mDisplayFilter.draw(mFBO.getTextureId());
    }

    /**
     * Deletes both buffers' GL objects and drops the references, which turns later draw calls into
     * no-ops.
     */
    public void release() {
        DebugLog.i(getTag(), "release in");

        if (mFilterFBO != null) {
            mFilterFBO.release();
            mFilterFBO = null;
        }

        if (mFBO != null) {
            mFBO.release();
            mFBO = null;
        }

        DebugLog.i(getTag(), "release out");
    }
}
