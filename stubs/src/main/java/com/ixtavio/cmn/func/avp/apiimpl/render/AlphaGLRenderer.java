// Stand-in for the ad SDK's alpha-video GL renderer
// (com.ixtavio.cmn.func.avp.apiimpl.render.AlphaGLRenderer), which is not in this tree. It keeps
// its settings but draws nothing and never prepares a surface (the GLTextureView stand-in never
// calls it), so an alpha video ad shows nothing.
package com.ixtavio.cmn.func.avp.apiimpl.render;

import com.ixtavio.cmn.func.avp.api.listener.ISurfaceListener;
import com.ixtavio.cmn.func.avp.api.scale.ScaleType;
import com.ixtavio.cmn.func.avp.apiimpl.widget.GLTextureView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AlphaGLRenderer implements AlphaRenderer {
    private final GLTextureView mView;
    private ISurfaceListener mSurfaceListener;
    private ScaleType mScaleType = ScaleType.SCALE_ASPECT_FILL;

    public AlphaGLRenderer(GLTextureView view) {
        mView = view;
    }

    @Override
    public void setSurfaceListener(ISurfaceListener surfaceListener) {
        mSurfaceListener = surfaceListener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
    }

    @Override
    public void updateLayout(float viewWidth, float viewHeight, float videoWidth, float videoHeight) {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
