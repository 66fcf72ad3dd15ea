/*
 * Builds a translate command: an EXECUTE envelope whose body carries the media-translate intent
 * and params with a float start point and a float delta. The Builder takes the point through
 * setStart and the offset through setDelta, and the constructor copies all four values into
 * Params, serialized as startX, startY, deltaX and deltaY.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class TranslateCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.EXECUTE";
    @SerializedName("cmd_body") public Body2 mCmdBody
            = null;

    public TranslateCmd(Builder builder) {
        mCmdBody = new Body2();
        mCmdBody.mIntent = "action.devices.commands.mediaTranslate";
        mCmdBody.mParams = new Params();
        // Values pass through unchanged; the builder's float fields default to 0.0, so skipping
        // setDelta sends a zero offset and keeps the start point.
        mCmdBody.mParams.mStartX = builder.mStartX;
        mCmdBody.mParams.mStartY = builder.mStartY;
        mCmdBody.mParams.mDeltaX = builder.mDeltaX;
        mCmdBody.mParams.mDeltaY = builder.mDeltaY;

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = TranslateCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayTranslateCmd{" +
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
        @SerializedName("startX") public float mStartX
                = 0.0f;
        @SerializedName("startY") public float mStartY
                = 0.0f;
        @SerializedName("deltaX") public float mDeltaX
                = 0.0f;
        @SerializedName("deltaY") public float mDeltaY
                = 0.0f;

        public Params() {
        }
    }

    /**
     * Setters return the builder so calls chain, and each build call creates a new command from
     * the current values.
     */
    public static final class Builder {
        public String mCallerAppName;
        public float mStartX;
        public float mStartY;
        public float mDeltaX;
        public float mDeltaY;

        public Builder setStart(float startX, float startY) {
            mStartX = startX;
            mStartY = startY;
            return this;
        }

        /**
         * Sets both offsets together; setStart(100f, 50f) with setDelta(-20f, 5f) sends startX
         * 100.0, startY 50.0, deltaX -20.0 and deltaY 5.0.
         */
        public Builder setDelta(float deltaX, float deltaY) {
            mDeltaX = deltaX;
            mDeltaY = deltaY;
            return this;
        }

        public TranslateCmd build() {
            return new TranslateCmd(this);
        }

        public Builder setCallerAppName(String appName) {
            mCallerAppName = appName;
            return this;
        }
    }
}
