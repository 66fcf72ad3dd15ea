// Stand-in for the ad SDK's alpha-video renderer interface
// (com.ixtavio.cmn.func.avp.apiimpl.render.AlphaRenderer), which is not in this tree.
package com.ixtavio.cmn.func.avp.apiimpl.render;

import android.opengl.GLSurfaceView;

import com.ixtavio.cmn.func.avp.api.listener.ISurfaceListener;
import com.ixtavio.cmn.func.avp.api.scale.ScaleType;

public interface AlphaRenderer extends GLSurfaceView.Renderer {
    void setSurfaceListener(ISurfaceListener surfaceListener);

    void setScaleType(ScaleType scaleType);

    void updateLayout(float viewWidth, float viewHeight, float videoWidth, float videoHeight);
}
