// Stand-in for the maker's ExoPlayer fork (com.oplus.tbl.exoplayer2, the "tbl" player), which no
// registry serves and of which the tree holds no file: GL helpers over GLES20.
package com.oplus.tbl.exoplayer2.util;

import android.opengl.GLES20;

public final class GlUtil {

    private GlUtil() {
    }

    /** A GL call failed. */
    public static final class GlException extends Exception {
        public GlException(String message) {
            super(message);
        }
    }

    /** Throws when GL reports errors since the last check (all of them in the message). */
    public static void checkGlError() throws GlException {
        StringBuilder errors = new StringBuilder();
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            if (errors.length() > 0) {
                errors.append('\n');
            }
            errors.append("glError: 0x").append(Integer.toHexString(error));
        }
        if (errors.length() > 0) {
            throw new GlException(errors.toString());
        }
    }

    /** Makes a framebuffer with the texture as its colour attachment and binds it; its id. */
    public static int createFboForTexture(int texId) throws GlException {
        int[] fbo = new int[1];
        GLES20.glGenFramebuffers(1, fbo, 0);
        checkGlError();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0]);
        checkGlError();
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texId, 0);
        checkGlError();
        return fbo[0];
    }
}
