/*
 * Builds an EXECUTE command carrying the media-seek intent and a start position at
 * cmd_body.params.startPosition. The builder gathers the caller name and the position. The
 * constructor creates the body and param objects and copies the int in as given.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlaySeekCmd extends StreamPlay {
    @SerializedName("cmd_body")
    public SeekCmdBody mCmdBody = null;
    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.EXECUTE";

    public StreamPlaySeekCmd(Builder builder) {
        this.mCmdBody = new SeekCmdBody();
        this.mCmdBody.mIntent = "action.devices.commands.mediaSeek";
        this.mCmdBody.mParam = new Param();
        // If setPosition was never called, mPos is 0 and the command carries startPosition 0;
        // setPosition(30000) is sent as 30000 unchanged.
        this.mCmdBody.mParam.mStartPosition = builder.mPos;
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlaySeekCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlaySeekCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    public class SeekCmdBody {
        @SerializedName("intent")
        public String mIntent = null;
        @SerializedName("params")
        public Param mParam = null;

        private SeekCmdBody() {
        }
    }

    /**
     * An int field, so positions are limited to the int range.
     */
    public class Param {
        @SerializedName("startPosition")
        public int mStartPosition = 0;

        private Param() {
        }
    }

    public static final class Builder {
        public String mCallerAppName;
        public int mPos;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final Builder setPosition(int pos) {
            this.mPos = pos;
            return this;
        }

        public final StreamPlaySeekCmd build() {
            return new StreamPlaySeekCmd(this);
        }
    }
}
