package video.render.filter.context;

import android.content.Context;
import android.opengl.GLES20;

import video.render.filter.Filter;

/**
 * The "unsharp edge" filter (mode 1): an unsharp mask that adds back the difference between each
 * pixel and the average of its four neighbours, sharpening edges. It needs a context; a null one
 * throws, and the renderer then falls back to the plain filter.
 */
public class ContextBoundFilter extends Filter {

    protected static final String SHARPEN_FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "uniform vec2 uTexelSize;\n"
                    + "uniform float uAmount;\n"
                    + "uniform float uSplit;\n"
                    + "void main() {\n"
                    + "    vec4 color = texture2D(sTexture, vTexCoord);\n"
                    + "    if (vTexCoord.x > uSplit) {\n"
                    + "        gl_FragColor = color;\n"
                    + "        return;\n"
                    + "    }\n"
                    + "    vec4 blur = (texture2D(sTexture, vTexCoord + vec2(uTexelSize.x, 0.0))\n"
                    + "        + texture2D(sTexture, vTexCoord - vec2(uTexelSize.x, 0.0))\n"
                    + "        + texture2D(sTexture, vTexCoord + vec2(0.0, uTexelSize.y))\n"
                    + "        + texture2D(sTexture, vTexCoord - vec2(0.0, uTexelSize.y))) * 0.25;\n"
                    + "    gl_FragColor = vec4(clamp(color.rgb + (color.rgb - blur.rgb) * uAmount, 0.0, 1.0), color.a);\n"
                    + "}\n";

    /** How strongly the edges are lifted. */
    protected static final float DEFAULT_AMOUNT = 1.0f;

    protected final Context context;
    private int texelSizeHandle;
    private int amountHandle;
    private int splitHandle;

    public ContextBoundFilter(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public String getName() {
        return "unsharp_edge";
    }

    @Override
    public int getMessageArg1() {
        return MODE_UNSHARP_EDGE;
    }

    @Override
    protected String getFragmentShader() {
        return SHARPEN_FRAGMENT_SHADER;
    }

    /** Texture x above which the frame is left unsharpened; 1 sharpens the whole frame. */
    protected float getSplit() {
        return 1f;
    }

    @Override
    protected void onInit() {
        texelSizeHandle = GLES20.glGetUniformLocation(program, "uTexelSize");
        amountHandle = GLES20.glGetUniformLocation(program, "uAmount");
        splitHandle = GLES20.glGetUniformLocation(program, "uSplit");
    }

    @Override
    protected void onDraw() {
        float texelWidth = width > 0 ? 1f / width : 0f;
        float texelHeight = height > 0 ? 1f / height : 0f;
        GLES20.glUniform2f(texelSizeHandle, texelWidth, texelHeight);
        GLES20.glUniform1f(amountHandle, DEFAULT_AMOUNT);
        GLES20.glUniform1f(splitHandle, getSplit());
    }
}
