/*
 * Carries one log entry as a set of public final fields that are filled only through the nested
 * builder. A caller chains setters on a LogMessageBuilder and then calls build(), which hands the
 * builder to the private constructor. The constructor reads each value back through the builder's
 * static getters. Any value that was never set keeps the builder's default, so a message can be
 * built with only the fields it needs.
 */
package com.ixtavio.cmn.an.logan.apiimpl.msg;

public class LogMessage {
    public final String tag;
    public final Object payload;
    public final Throwable throwable;
    public final int level;
    public final long timeMillis;
    public final String extraInfo;
    public final long sizeLimit;
    public final int type;

    /**
     * Copies each field from the builder once. The payload and throwable keep the same object
     * references the builder held, so later changes to those objects show through the message.
     */
    private LogMessage(LogMessageBuilder builder) {
        this.tag = LogMessageBuilder.getTag(builder);
        this.payload = LogMessageBuilder.getPayload(builder);
        this.throwable = LogMessageBuilder.getThrowable(builder);
        this.level = LogMessageBuilder.getLevel(builder);
        this.timeMillis = LogMessageBuilder.getTimeMillis(builder);
        this.extraInfo = LogMessageBuilder.getExtraInfo(builder);
        this.sizeLimit = LogMessageBuilder.getSizeLimit(builder);
        this.type = LogMessageBuilder.getType(builder);
    }

    /**
     * Fields left unset fall back to these defaults: level 0, type 1, timeMillis 0, sizeLimit 0
     * and extraInfo an empty string; tag, payload and throwable stay null.
     */
    public static class LogMessageBuilder {
        private int level;
        private String tag;
        private Object payload;
        private Throwable throwable;
        private long timeMillis = 0;
        private String extraInfo = "";
        private long sizeLimit = 0;
        private int type = 1;

        public LogMessageBuilder() {

        }

        public LogMessageBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public LogMessageBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogMessageBuilder setPayload(Object payload) {
            this.payload = payload;
            return this;
        }

        public LogMessageBuilder setThrowable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        public LogMessageBuilder setTimeMillis(long timeMillis) {
            this.timeMillis = timeMillis;
            return this;
        }

        public LogMessageBuilder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public LogMessageBuilder setSizeLimit(long sizeLimit) {
            this.sizeLimit = sizeLimit;
            return this;
        }

        public LogMessageBuilder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Each call makes a new message from the builder's current values. One builder can
         * therefore build several messages, and setters called afterwards do not change messages
         * already built.
         */
        public LogMessage build() {
            return new LogMessage(this);
        }

        public static String getTag(LogMessageBuilder builder) {
            return builder.tag;
        }

        public static Object getPayload(LogMessageBuilder builder) {
            return builder.payload;
        }

        public static Throwable getThrowable(LogMessageBuilder builder) {
            return builder.throwable;
        }

        public static int getLevel(LogMessageBuilder builder) {
            return builder.level;
        }

        public static long getTimeMillis(LogMessageBuilder builder) {
            return builder.timeMillis;
        }

        public static String getExtraInfo(LogMessageBuilder builder) {
            return builder.extraInfo;
        }

        public static long getSizeLimit(LogMessageBuilder builder) {
            return builder.sizeLimit;
        }

        public static int getType(LogMessageBuilder builder) {
            return builder.type;
        }
    }
}
