/*
 * Base for the cast stream-play command objects: it holds the calling app's name and a
 * command-type tag that subclasses fill in from their builders, with JSON keys set by Gson
 * annotations. Equality, hashing and clear() use only these two fields, so fields added by
 * subclasses never affect them.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class StreamPlay {
    @SerializedName("callerAppName")
    public String mCallerAppName = null;
    @SerializedName("streamPlayCmdType")
    public String mStreamPlayCmdType = null;

    public void clear() {
        this.mCallerAppName = null;
        this.mStreamPlayCmdType = null;
    }

    /**
     * Shared body shape with one intent string under the key "intent"; as an inner class, each
     * instance is bound to an enclosing StreamPlay.
     */
    public class CmdBody {
        @SerializedName("intent")
        public String mIntent = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means two different subclasses are never equal,
        // even when both base fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StreamPlay that = (StreamPlay) o;
        return Objects.equals(this.mCallerAppName, that.mCallerAppName)
                && Objects.equals(this.mStreamPlayCmdType, that.mStreamPlayCmdType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.mCallerAppName, this.mStreamPlayCmdType});
    }

    public String getCallerAppName() {
        return this.mCallerAppName;
    }

    public String getStreamPlayCmdType() {
        return this.mStreamPlayCmdType;
    }

    @Override
    public String toString() {
        return "StreamPlay{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }
}
