/*
 * Probes two device traits: whether a su binary sits in a usual system path with an execute or
 * setuid bit, and the GL renderer string, which it reads by building a throwaway offscreen EGL
 * context. Both public methods catch every Throwable and return a fallback (false or ""), so
 * callers never see an exception.
 */
package com.obrilor.toolkits.android.tksdk.device;

import android.opengl.GLES10;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class DeviceProbe {

    // Checks the owner execute position of the "ls -l" mode string for 's' or 'x'.
    private static boolean isSetuidBinary(String path) {
        Process process = null;
        try {
            // Spawns one process per call; it is destroyed in finally even when reading fails, and
            // any exception, such as no output, falls through to false.
            process = Runtime.getRuntime().exec("ls -l " + path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();

            if (line != null && line.length() >= 4) {
                // For "-rwsr-xr-x" index 3 is 's' and the method returns true; for "-rw-r--r--" it
                // is 'r' and returns false; a line under 4 chars returns false.
                char c = line.charAt(3);
                return c == 's' || c == 'x';
            }

        } catch (Exception ignored) {

        } finally {
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception ignored) {

                }
            }
        }

        return false;
    }

    public static boolean isDeviceRooted() {
        try {
            // && binds tighter than ||, so a path counts only if the file exists and its listing
            // shows s or x; the exists check means ls is never spawned for an absent file.
            if ((new File("/system/bin/su")).exists() && (isSetuidBinary("/system/bin/su"))
                    || (new File("/system/xbin/su")).exists() && isSetuidBinary("/system/xbin/su")) {
                return true;
            }

        } catch (Throwable ignored) {

        }

        return false;
    }

    public static String readGlRenderer() {
        try {
            // Each step needs the one before it: display, config, pbuffer surface, context, then
            // make-current, because glGetString only answers while a context is current on this
            // thread.
            EGL10 egl = (EGL10) EGLContext.getEGL();

            EGLDisplay eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];

            egl.eglInitialize(eglDisplay, version);

            // EGL_COLOR_BUFFER_TYPE = EGL_RGB_BUFFER, EGL_LEVEL = 0, EGL_SURFACE_TYPE = EGL_PBUFFER_BIT
            int[] attribArray = new int[]{
                    12351,
                    12430,
                    12329,
                    0,
                    12339,
                    1,
                    EGL10.EGL_NONE
            };

            EGLConfig[] finalConfigs = new EGLConfig[1];

            egl.eglChooseConfig(eglDisplay, attribArray, finalConfigs, 1, new int[1]);

            EGLConfig eglConfig = finalConfigs[0];
            int[] surfaceAttribs = new int[]{
                    EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE
            };

            // The 64x64 pbuffer is never drawn to; it only gives the context a surface to be
            // current on.
            EGLSurface surface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribs);
            // 12440 is EGL_CONTEXT_CLIENT_VERSION
            int[] contextAttribs = new int[]{12440, 1, EGL10.EGL_NONE};

            EGLContext context = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttribs);

            egl.eglMakeCurrent(eglDisplay, surface, surface, context);

            String glRenderer = GLES10.glGetString(GLES10.GL_RENDERER);
            // Unbinds first so the surface and context are no longer current when they are
            // destroyed, then the display is terminated.
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);

            egl.eglDestroySurface(eglDisplay, surface);
            egl.eglDestroyContext(eglDisplay, context);
            egl.eglTerminate(eglDisplay);

            // A null renderer becomes "", the same value returned when any EGL or GL call throws.
            return glRenderer != null ? glRenderer : "";

        } catch (Throwable ignored) {

        }

        return "";
    }
}
