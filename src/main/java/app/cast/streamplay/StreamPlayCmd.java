/*
 * Base type of the stream-play commands. It holds the caller app name and the command type string,
 * which each subclass shown sets to its simple class name, and it defines equality on those two
 * fields plus the runtime class. Subclasses add their own serialized envelope fields, and
 * IntentBody is the shared body for commands that need only an intent.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class StreamPlayCmd {
    @SerializedName("callerAppName") public String mCallerAppName
            = null;
    @SerializedName("streamPlayCmdType") public String mStreamPlayCmdType
            = null;

    public StreamPlayCmd() {
    }

    public String getCallerAppName() {
        return this.mCallerAppName;
    }

    public String getStreamPlayCmdType() {
        return this.mStreamPlayCmdType;
    }

    @Override
    public String toString() {
        return "StreamPlay{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {

        // Using getClass instead of instanceof keeps, for example, a PlayCmd from equaling a
        // PauseCmd with the same caller, and keeps equals symmetric across subclasses.
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StreamPlayCmd streamPlayCmd = (StreamPlayCmd) obj;

        // A null field in this object matches only a null field in the other, consistent with
        // hashCode.
        if (!Objects.equals(mCallerAppName, streamPlayCmd.mCallerAppName)) {
            return false;
        }
        return Objects.equals(mStreamPlayCmdType, streamPlayCmd.mStreamPlayCmdType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mCallerAppName, mStreamPlayCmdType);
    }

    public void clear() {
        mCallerAppName = null;
        mStreamPlayCmdType = null;
    }

    public class IntentBody {
        public IntentBody() {
        }

        @SerializedName("intent") public String mIntent
                = null;
    }
}
