/*
 * Builds a scale command: an EXECUTE envelope whose body carries the media-scale intent and params
 * holding a float scale factor and a float start point. The Builder gathers the scale through
 * setScale and the point through setStart, and the constructor copies all three into Params, which
 * serialize as scale, startX and startY.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class ScaleCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.EXECUTE";
    @SerializedName("cmd_body") public Body2 mCmdBody
            = null;

    public ScaleCmd(Builder builder) {
        mCmdBody = new Body2();
        mCmdBody.mIntent = "action.devices.commands.mediaScale";
        mCmdBody.mParams = new Params();
        // Every param is overwritten from the builder, so the 1.0 default in Params never reaches
        // the JSON: a builder without setScale sends scale 0.0, and one without setStart sends
        // startX and startY as 0.0.
        mCmdBody.mParams.mScale = builder.mScale;
        mCmdBody.mParams.mStartX = builder.mStartX;
        mCmdBody.mParams.mStartY = builder.mStartY;

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = ScaleCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayScaleCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public class Body2 {
        @SerializedName("intent") public String mIntent
                = null;
        @SerializedName("params") public Params mParams
                = null;

        public Body2() {
        }
    }

    public class Params {
        @SerializedName("scale") public float mScale
                = 1.0f;
        @SerializedName("startX") public float mStartX
                = 0.0f;
        @SerializedName("startY") public float mStartY
                = 0.0f;

        public Params() {
        }
    }

    public static final class Builder {
        public String mCallerAppName;
        public float mScale;
        public float mStartX;
        public float mStartY;

        /**
         * Sets both coordinates in one call; setStart(10f, 20f) gives startX 10.0 and startY 20.0.
         */
        public Builder setStart(float startX, float startY) {
            mStartX = startX;
            mStartY = startY;
            return this;
        }

        public ScaleCmd build() {
            return new ScaleCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public Builder setScale(float scale) {
            mScale = scale;
            return this;
        }
    }
}
