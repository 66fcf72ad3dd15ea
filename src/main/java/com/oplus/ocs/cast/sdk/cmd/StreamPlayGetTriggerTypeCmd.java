/*
 * Builds a request that adds no fields to the base, so it carries just the caller name and the tag
 * "StreamPlayGetTriggerTypeCmd".
 */
package com.oplus.ocs.cast.sdk.cmd;

public class StreamPlayGetTriggerTypeCmd extends StreamPlay {
    public StreamPlayGetTriggerTypeCmd(Builder builder) {
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlayGetTriggerTypeCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetTriggerTypeCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    /**
     * Builder with a single setting; each setter returns the same builder instance, so calls can
     * be chained.
     */
    public static final class Builder {
        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final StreamPlayGetTriggerTypeCmd build() {
            return new StreamPlayGetTriggerTypeCmd(this);
        }
    }
}
