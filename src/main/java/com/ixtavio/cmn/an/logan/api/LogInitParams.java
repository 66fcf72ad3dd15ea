package com.ixtavio.cmn.an.logan.api;

import android.content.Context;

/**
 * Parameters of LogTool.init: the tag every line is printed under and the lowest levels that
 * reach the console and the log file (1 verbose .. 5 error).
 */
public class LogInitParams {
    public final Context context;
    public final String baseTag;
    public final int consoleLogLevel;
    public final int fileLogLevel;

    private LogInitParams(Builder builder, Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.baseTag = builder.baseTag;
        this.consoleLogLevel = builder.consoleLogLevel;
        this.fileLogLevel = builder.fileLogLevel;
    }

    public static class Builder {
        private String baseTag = "cmn_log";
        private int consoleLogLevel = 4;
        private int fileLogLevel = 4;

        public Builder setBaseTag(String baseTag) {
            this.baseTag = baseTag;
            return this;
        }

        public Builder setConsoleLogLevel(int level) {
            this.consoleLogLevel = level;
            return this;
        }

        public Builder setFileLogLevel(int level) {
            this.fileLogLevel = level;
            return this;
        }

        public LogInitParams build(Context context) {
            return new LogInitParams(this, context);
        }
    }
}
