/*
 * Picks an EGL framebuffer configuration in two stages: EGL filters configs by an attribute list,
 * then a subclass chooses one from the matches. The constructor extends the caller's attribute
 * list with the renderable type for OpenGL ES 2 or 3. The nested component chooser accepts the
 * first config whose depth and stencil reach the requested sizes and whose RGBA sizes equal them
 * exactly. Every failure ends in IllegalArgumentException rather than a null result.
 */
package video.render;

import android.opengl.EGL14;
import android.opengl.EGLExt;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public abstract class EglConfigChooser {
    public int glVersion;
    public int[] configSpec;

    public EglConfigChooser(final int[] configSpec, final int glVersion) {
        this.glVersion = glVersion;
        // glVersion must be assigned before this call, because buildSpec reads it to decide
        // whether to extend the list.
        this.configSpec = buildSpec(configSpec);
    }

    /**
     * Find a suitable EGLConfig
     *
     * @param egl met EGL to use
     * @param display selected display
     * @return configuration that matchs specified attributes
     */
    public EGLConfig chooseConfig(final EGL10 egl, final EGLDisplay display) {
        final int[] numConfig = new int[1];

        // eglChooseConfig is called twice: first with no output array, only to learn the match
        // count, then with an array of exactly that size.
        if (!egl.eglChooseConfig(display, configSpec, null, 0, numConfig))
            throw new IllegalArgumentException("eglChooseConfig failed");

        int numConfigs = numConfig[0];

        if (numConfigs <= 0)
            throw new IllegalArgumentException("No configs match configSpec");

        final EGLConfig[] configs = new EGLConfig[numConfigs];
        if (!egl.eglChooseConfig(display, configSpec, configs, numConfigs, numConfig))
            throw new IllegalArgumentException("eglChooseConfig#2 failed");

        final EGLConfig config = selectConfig(egl, display, configs);
        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }

        return config;
    }

    /**
     * Select the configuration that best fits
     *
     * @param egl EGL instance
     * @param display EGL display
     * @param configs available configurations
     * @return selected configuration
     */
    public abstract EGLConfig selectConfig(final EGL10 egl, final EGLDisplay display,
                                           final EGLConfig[] configs);

    /**
     * Expects configSpec to end with EGL_NONE and replaces that terminator. For the component
     * chooser's 13-entry list the result has 15 entries: 0 to 11 are copied, 12 is
     * EGL_RENDERABLE_TYPE, 13 is the ES2 or ES3 bit and 14 is EGL_NONE. Other versions get the
     * input array back unchanged.
     */
    public final int[] buildSpec(final int[] configSpec) {
        if (glVersion != 2 && glVersion != 3)
            return configSpec;

        final int len = configSpec.length;
        final int[] spec = new int[len + 2];
        System.arraycopy(configSpec, 0, spec, 0, len - 1);

        spec[len - 1] = EGL10.EGL_RENDERABLE_TYPE;
        if (glVersion == 2)
            spec[len] = EGL14.EGL_OPENGL_ES2_BIT;
        else
            spec[len] = EGLExt.EGL_OPENGL_ES3_BIT_KHR;

        spec[len + 1] = EGL10.EGL_NONE;

        return spec;
    }

    public static class ComponentConfigChooser extends EglConfigChooser {
        public int redSize;
        public int greenSize;
        public int blueSize;
        public int alphaSize;
        public int depthSize;
        public int stencilSize;
        /**
         * Scratch output for eglGetConfigAttrib, reused by every getConfigAttrib call on this
         * instance, so each result must be read before the next query.
         */
        public int[] attribValue = new int[1];

        public ComponentConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize, int glVersion) {
            super(new int[]{
                    EGL10.EGL_RED_SIZE, redSize,
                    EGL10.EGL_GREEN_SIZE, greenSize,
                    EGL10.EGL_BLUE_SIZE, blueSize,
                    EGL10.EGL_ALPHA_SIZE, alphaSize,
                    EGL10.EGL_DEPTH_SIZE, depthSize,
                    EGL10.EGL_STENCIL_SIZE, stencilSize,
                    EGL10.EGL_NONE
            }, glVersion);

            this.redSize = redSize;
            this.greenSize = greenSize;
            this.blueSize = blueSize;
            this.alphaSize = alphaSize;
            this.depthSize = depthSize;
            this.stencilSize = stencilSize;
        }

        /**
         * Get a particular attribute
         *
         * @param egl EGL instance
         * @param display Selected display
         * @param config Selected config
         * @param attr Attribute
         * @param defVal Default value in case attribute is unavailable
         * @return value of the attribute
         */
        public final int getConfigAttrib(final EGL10 egl, final EGLDisplay display, final EGLConfig config, final int attr, int defVal) {
            // Falls back to defVal when the query fails; selectConfig passes 0, so a failed query
            // counts as size 0.
            if (egl.eglGetConfigAttrib(display, config, attr, attribValue)) {
                return attribValue[0];
            }
            return defVal;
        }

        @Override
        public EGLConfig selectConfig(EGL10 egl, EGLDisplay eglDisplay, EGLConfig[] configs) {
            for (EGLConfig config : configs) {
                int d = getConfigAttrib(egl, eglDisplay, config, EGL10.EGL_DEPTH_SIZE, 0);
                int s = getConfigAttrib(egl, eglDisplay, config, EGL10.EGL_STENCIL_SIZE, 0);

                // Depth and stencil only need to reach the request, while the colour sizes below
                // must match exactly; e.g. Rgb888Chooser with depth rejects a config with alpha 8
                // but accepts one with depth 24.
                if ((d >= depthSize) && (s >= stencilSize)) {
                    int r = getConfigAttrib(egl, eglDisplay, config, EGL10.EGL_RED_SIZE, 0);
                    int g = getConfigAttrib(egl, eglDisplay, config, EGL10.EGL_GREEN_SIZE, 0);
                    int b = getConfigAttrib(egl, eglDisplay, config, EGL10.EGL_BLUE_SIZE, 0);
                    int a = getConfigAttrib(egl, eglDisplay, config, EGL10.EGL_ALPHA_SIZE, 0);

                    if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == alphaSize)) {
                        return config;
                    }
                }
            }

            return null;
        }
    }

    public static class Rgb888Chooser extends ComponentConfigChooser {

        public Rgb888Chooser(boolean useDepth, int glVersion) {
            // Requests 8-bit red, green and blue, no alpha and no stencil, with a 16-bit depth
            // buffer only when useDepth is true.
            super(8, 8, 8, 0, useDepth ? 16 : 0, 0, glVersion);
        }
    }
}
