package video.render.filter;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * The plain filter: draws a 2D texture unchanged. Subclasses change only the fragment shader (and
 * the uniforms it reads). init, draw and release run on the GL thread; draw does nothing before
 * init.
 */
public class Filter {

    protected static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = uMVPMatrix * aPosition;\n"
                    + "    vTexCoord = aTexCoord;\n"
                    + "}\n";

    protected static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTexCoord);\n"
                    + "}\n";

    /** Mode codes, as the video view maps its render filter (0 normal, 1 unsharp edge, 2 compare). */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_UNSHARP_EDGE = 1;
    public static final int MODE_UNSHARP_EDGE_COMPARE = 2;

    private static final float[] TEXTURE_COORDS = {
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f,
    };

    protected int program;
    protected int positionHandle;
    protected int texCoordHandle;
    protected int mvpMatrixHandle;
    protected int textureHandle;
    protected int width;
    protected int height;

    private final float[] identityMatrix = new float[16];
    private final FloatBuffer texCoordBuffer = TextureHelper.floatBuffer(TEXTURE_COORDS);
    private FloatBuffer fullScreenBuffer = TextureHelper.floatBuffer(quad(1f));
    private FloatBuffer aspectBuffer = TextureHelper.floatBuffer(quad(1f));

    public Filter() {
        Matrix.setIdentityM(identityMatrix, 0);
    }

    public String getName() {
        return "normal";
    }

    /** The mode code reported when this filter takes effect. */
    public int getMessageArg1() {
        return MODE_NORMAL;
    }

    /** Second value of the report: 1 when the program is ready, 0 when init has not run. */
    public int getMessageArg2() {
        return program != 0 ? 1 : 0;
    }

    protected String getFragmentShader() {
        return FRAGMENT_SHADER;
    }

    public void init() {
        if (program != 0) {
            return;
        }
        program = TextureHelper.createProgram(VERTEX_SHADER, getFragmentShader());
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        textureHandle = GLES20.glGetUniformLocation(program, "sTexture");
        onInit();
    }

    /** Called once the program is linked, to look up extra uniforms. */
    protected void onInit() {
    }

    /**
     * Keeps the frame size; the quad drawn with a projection spans the frame's aspect ratio, as the
     * renderer's frustum does.
     */
    public void onSizeChanged(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        this.width = width;
        this.height = height;
        aspectBuffer = TextureHelper.floatBuffer(quad((float) width / height));
    }

    /** Draws the texture through the given projection. */
    public void draw(int textureId, float[] mvpMatrix) {
        drawQuad(textureId, mvpMatrix, aspectBuffer);
    }

    /** Draws the texture over the whole viewport. */
    public void draw(int textureId) {
        drawQuad(textureId, identityMatrix, fullScreenBuffer);
    }

    /** Sets the extra uniforms of a subclass; the program is in use. */
    protected void onDraw() {
    }

    private void drawQuad(int textureId, float[] mvpMatrix, FloatBuffer positions) {
        if (program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
        onDraw();
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }

    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    /** A triangle strip quad spanning x in [-halfWidth, halfWidth] and y in [-1, 1] at z 0. */
    protected static float[] quad(float halfWidth) {
        return new float[]{
                -halfWidth, -1f, 0f,
                halfWidth, -1f, 0f,
                -halfWidth, 1f, 0f,
                halfWidth, 1f, 0f,
        };
    }
}
