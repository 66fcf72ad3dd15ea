/*
 * Builds a transform command. Its params carry an integer from and to pair, a start point, a
 * scale, a delta pair, and two gesture values, each with an enable flag. TransformBuilder collects
 * these through setters that take pairs or groups of values. The constructor copies every builder
 * field one to one into a new params object under a body with a fixed intent string, then sets the
 * caller and type names.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class StreamPlayTransformCmd extends StreamPlayCmd {
    @SerializedName("cmd_body")
    public StreamPlayTransformCmd.TransformBody cmdBody = null;
    @SerializedName("cmd_type")
    public String     cmdType = "action.heycast.crossscreen.EXECUTE";

    public class TransformBody {
        @SerializedName("intent")
        public String    intent = null;
        @SerializedName("params")
        public TransformParams params = null;
    }

    /**
     * These defaults, such as scale 1, last only until the constructor overwrites every field with
     * the builder's value.
     */
    public class TransformParams {
        @SerializedName("from")
        public int from = 0;
        @SerializedName("to")
        public int to   = 0;
        @SerializedName("startX")
        public float startX = 0;
        @SerializedName("startY")
        public float startY = 0;
        @SerializedName("scale")
        public float scale = 1;
        @SerializedName("deltaX")
        public float deltaX = 0;
        @SerializedName("deltaY")
        public float deltaY = 0;
        @SerializedName("gestureX")
        public float gestureX = 0;
        @SerializedName("enableGestureX")
        public boolean enableGestureX = false;
        @SerializedName("gestureY")
        public float gestureY = 0;
        @SerializedName("enableGestureY")
        public boolean enableGestureY = false;
    }

    //
    // Public Static Inner Classes
    //

    public static final class TransformBuilder {
        public String callerAppName;

        /**
         * Unset float fields stay 0 and unset flags stay false.
         */
        public int from = 0;
        public int to   = 0;
        public float startX;
        public float startY;
        /**
         * Starts at 0, unlike params.scale, so a command built without setScale sends a scale of
         * 0.
         */
        public float scale;
        public float deltaX;
        public float deltaY;
        public float gestureX;
        public float gestureY;
        public boolean enableGestureX = false;
        public boolean enableGestureY = false;

        public TransformBuilder() {
        }

        public TransformBuilder setDelta(float dX, float dY){
            this.deltaX = dX;
            this.deltaY = dY;
            return this;
        }

        /**
         * Sets both axes at once. Each gesture value is stored next to its own flag, and the
         * constructor copies the values even when a flag is false.
         */
        public TransformBuilder setGestures(boolean enableX, float gX, boolean enableY, float gY)
        {
            this.enableGestureX = enableX;
            this.gestureX = gX;
            this.enableGestureY = enableY;
            this.gestureY = gY;
            return this;
        }

        /**
         * Stores from and to as given; no order between them is checked, so from may be larger
         * than to.
         */
        public TransformBuilder setRange(int from, int to) {
            this.from = from;
            this.to   = to;
            return this;
        }

        public TransformBuilder setScale(float scale){
            this.scale = scale;
            return this;
        }
        public TransformBuilder setStart(float x, float y){
            this.startX = x;
            this.startY = y;
            return this;
        }

        public StreamPlayTransformCmd build() {
            return new StreamPlayTransformCmd(this);
        }

        public TransformBuilder setCallerAppName(String callerAppName) {
            this.callerAppName = callerAppName;
            return this;
        }

    }

    /**
     * Copies each builder field exactly once. A field added to both the builder and params needs a
     * matching line here, or the params default is sent instead.
     */
    public StreamPlayTransformCmd(StreamPlayTransformCmd.TransformBuilder builder) {
        cmdBody = new StreamPlayTransformCmd.TransformBody();
        cmdBody.intent = "action.devices.commands.mediaTransform";
        cmdBody.params = new StreamPlayTransformCmd.TransformParams();
        cmdBody.params.from = builder.from;
        cmdBody.params.to = builder.to;
        cmdBody.params.startX = builder.startX;
        cmdBody.params.startY = builder.startY;
        cmdBody.params.scale = builder.scale;
        cmdBody.params.deltaX = builder.deltaX;
        cmdBody.params.deltaY = builder.deltaY;
        cmdBody.params.enableGestureX = builder.enableGestureX;
        cmdBody.params.gestureX = builder.gestureX;
        cmdBody.params.enableGestureY = builder.enableGestureY;
        cmdBody.params.gestureY = builder.gestureY;

        this.mCallerAppName = builder.callerAppName;
        // The type name is the simple class name, StreamPlayTransformCmd.
        this.mStreamPlayCmdType = StreamPlayTransformCmd.class.getSimpleName();

    }

    @Override
    public String toString() {
        // Prints only the caller and type names, not the transform values.
        return "StreamPlayTransformCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }


}
