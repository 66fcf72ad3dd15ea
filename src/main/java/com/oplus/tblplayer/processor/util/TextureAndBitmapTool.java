package com.oplus.tblplayer.processor.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.services.storage.TestStorage;

import com.oplus.tbl.exoplayer2.GlTextureInfo;
import com.oplus.tbl.exoplayer2.util.Assertions;
import com.oplus.tbl.exoplayer2.util.GlUtil;
import com.oplus.tbl.exoplayer2.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Static helpers that read a GL texture back into a Bitmap and save it as PNG. The GL calls need a
 * GL context that is current on the calling thread.
 */
public class TextureAndBitmapTool {
    private static final int INT_PNG_IMAGE_QUALITY = 100;
    private static final String TAG = "TextureAndBitmapTool";

    /**
     * In OPENGL, the texture picture drawn is flipped up and down by the Android bitmap as the origin point,
     * You need to flip it vertically when printing the image.
     * @param bitmap - origin bitmap
     * @return - flipped bitmap
     */
    public static Bitmap flipBitmap(@NonNull final Bitmap bitmap) {
        final Matrix matrix = new Matrix();
        // Mirrors about the x-axis, so the bottom-up rows from glReadPixels end up top-down.
        matrix.preScale(1, -1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Specify the GlTextureInfo to generate a Bitmap, (NOTE: not flipped)
     * @param texture - input GlTextureInfo {texId, fboId, w, h}
     * @return - bitmap
     */
    public static Bitmap glTextureInfo2Bitmap(@NonNull final GlTextureInfo texture) throws GlUtil.GlException {
        // Invalid input returns null instead of throwing. The PNG methods then only log it.
        if(texture.texId == -1) {
            Log.e(TAG, "invalid GlTextureInfo input - texture id is unset;");
            return null;
        }

        if(texture.width <= 0 || texture.height <= 0) {
            Log.e(TAG, "invalid GlTextureInfo input - width: " + texture.width +", height: " + texture.height);
            return null;
        }

        // Without a framebuffer, this falls back to textureId2Bitmap, which creates its own FBO
        // for the texture.
        if(texture.fboId == -1) {
            return textureId2Bitmap(texture.texId, texture.width, texture.height);
        }

        // This framebuffer stays bound after the method returns.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, texture.fboId);
        GlUtil.checkGlError();

        //A non-zero fbo is bound, so you need to re-mount the textures
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture.texId, 0);

        GlUtil.checkGlError();

        //Read Rgba data from bound fbo
        ByteBuffer rgbaData = ByteBuffer.allocateDirect(texture.width * texture.height * 4).order(ByteOrder.nativeOrder());
        // Four bytes per pixel, so 1920x1080 needs 8,294,400 bytes. Rows arrive bottom row first,
        // which is why the result is upside down.
        GLES20.glReadPixels(0, 0, texture.width, texture.height, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, rgbaData);

        // ARGB_8888 keeps bytes in R,G,B,A order in memory. That matches GL_RGBA with
        // GL_UNSIGNED_BYTE, so a raw copy keeps the colours.
        Bitmap bitmap = Bitmap.createBitmap(texture.width, texture.height, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer reads from the buffer's current position, so it is reset to 0
        // first.
        rgbaData.rewind();
        bitmap.copyPixelsFromBuffer(rgbaData);

        return bitmap;
    }

    /**
     * Specify the GlTextureInfo to generate a Bitmap in PNG format, and save it to the specified path as TEST_STORAGE
     * @param texture - input GlTextureInfo {texId, fboId, w, h}
     * @param fileNamePrefix - png file name prefix
     * @param fileNameSuffix - png file name suffix
     * @param customImagePath - directory to store images (If it is null, ApplicationProvider.getApplicationContext().getExternalCacheDir() is used by default)
     */
    public static void glTextureInfo2PNG(@NonNull final GlTextureInfo texture, final String fileNamePrefix,
            final String fileNameSuffix, @Nullable final String customImagePath) throws GlUtil.GlException {
        Bitmap bitmap = glTextureInfo2Bitmap(texture);
        maybeSaveBitmap(fileNamePrefix, fileNameSuffix, bitmap, customImagePath);
    }

    private static void maybeSaveBitmap(final String fileNamePrefix, final String fileNameSuffix,
            @Nullable final Bitmap bitmap, @Nullable final String customImagePath) {
        if(bitmap == null) {
            Log.e(TAG, "invalid input - bitmap is null");
            return;
        }

        /* fileName format: ${prefix}_${suffix}.png */
        final String fileName = fileNamePrefix + (fileNameSuffix.isEmpty() ? "" : "_" + fileNameSuffix) + ".png";
        // With prefix "frame" and suffix "3" the name is frame_3.png. An empty suffix gives
        // frame.png, and a null suffix throws.
        File outputFile;
        if(customImagePath != null) {
            //1) Write to a local file.
            File tmpFile = new File(customImagePath);
            // Throws IllegalStateException if the directory is missing and cannot be created.
            Assertions.checkState(tmpFile.exists() || tmpFile.mkdirs(),
                    "Could not create directory to save images: " + customImagePath);
            outputFile = new File(customImagePath, fileName);
        } else {
            outputFile = new File(ApplicationProvider.getApplicationContext()
                    .getExternalCacheDir(), fileName);
        }

        // A failed write is only logged. The test storage copy below is still attempted.
        try (FileOutputStream fo = new FileOutputStream(outputFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, INT_PNG_IMAGE_QUALITY, fo);
            Log.d(TAG, "Saved bitmap to file path: " + outputFile.getAbsolutePath());
        } catch (IOException e) {
            Log.e(TAG, "Could not write Bitmap to file path: " + outputFile.getAbsolutePath(), e);
        }

        //2) Added "TestStorage" to write file.
        try {
            // This goes through reflection, so any failure here is caught and logged at info
            // level. That includes TestStorage being unusable at runtime. The local file is
            // unaffected.
            try (OutputStream outputStream = Assertions.checkNotNull((OutputStream)
                    TestStorage.class.getMethod("openOutputFile", String.class)
                            .invoke(TestStorage.class.getDeclaredConstructor().newInstance(), fileName))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, INT_PNG_IMAGE_QUALITY, outputStream);
            }
        } catch (Exception e) {
            Log.i(TAG, "Could not write Bitmap to test storage: " + fileName, e);
        }
    }

    /**
     * Specify the textureId, width and height to generate a Bitmap, (NOTE: not flipped)
     * @param textureID - texture id.
     * @param textureWidth - texture width
     * @param textureHeight - texture height
     * @return - bitmap
     */
    public static Bitmap textureId2Bitmap(final int textureID, final int textureWidth, final int textureHeight)
            throws GlUtil.GlException {
        // Stricter than the -1 check in glTextureInfo2Bitmap: 0 is rejected too.
        if(textureID <= 0) {
            Log.e(TAG, "invalid input - texture Id: " + textureID);
            return null;
        }

        if(textureWidth <= 0 || textureHeight <= 0) {
            Log.e(TAG, "invalid input - width: " + textureWidth +", height: " + textureHeight);
            return null;
        }

        // glReadPixels below reads whichever framebuffer is bound after this call.
        int fboId = GlUtil.createFboForTexture(textureID);

        //Read Rgba data from bound fbo
        ByteBuffer rgbaData = ByteBuffer.allocateDirect(textureWidth * textureHeight * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, textureWidth, textureHeight, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, rgbaData);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, new int[] {fboId}, 0);

        Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
        rgbaData.rewind();
        bitmap.copyPixelsFromBuffer(rgbaData);

        return bitmap;
    }

    /**
     * Specify the textureId, width and height to generate a Bitmap in PNG format, and save it to the specified path as TEST_STORAGE
     * @param textureID - texture id.
     * @param textureWidth - texture width
     * @param textureHeight - texture height
     * @param fileNamePrefix - png file name prefix
     * @param fileNameSuffix - png file name suffix
     * @param customImagePath - directory to store images (If it is null, ApplicationProvider.getApplicationContext().getExternalCacheDir() is used by default)
     */
    public static void textureId2PNG(final int textureID, final int textureWidth, final int textureHeight,
            final String fileNamePrefix, final String fileNameSuffix, @Nullable final String customImagePath)
            throws GlUtil.GlException {
        Bitmap bitmap = textureId2Bitmap(textureID, textureWidth, textureHeight);
        maybeSaveBitmap(fileNamePrefix, fileNameSuffix, bitmap, customImagePath);
    }
}
