/*
 * Sends formatted log messages to logcat and turns down every upload request. init sets the
 * console threshold, which debug mode forces to 1. print drops any message below that threshold,
 * formats the rest and splits long text into pieces of at most 3072 characters, then passes each
 * piece through the level filter in logToLogcat. Of the remaining settings methods, only setLevel
 * has any effect, and flush does nothing.
 */
package com.ixtavio.cmn.an.logan.apiimpl.inter;

import android.util.Log;

import com.ixtavio.cmn.an.logan.api.IUploaderListener;
import com.ixtavio.cmn.an.logan.api.LogInitParams;
import com.ixtavio.cmn.an.logan.api.UploadParams;
import com.ixtavio.cmn.an.logan.apiimpl.LogState;
import com.ixtavio.cmn.an.logan.apiimpl.msg.LogMessage;
import com.ixtavio.cmn.an.logan.utils.LogUtils2;

/**
 * 基础日志实现：只输出到 logcat，不支持上传
 */

public class BasicLogger implements LogService2 {

    private LogInitParams init;

    /**
     * The value -1 means not yet configured, and print discards every message while it holds; only
     * init or setLevel replace it.
     */
    private int consoleLevel = -1;

    @Override
    public void init(LogInitParams init) {
        this.init = init;
        // Any failure here, including a null init argument, is swallowed, so consoleLevel can stay
        // -1 and print then outputs nothing.
        try {
            LogUtils2.prepareFiles();
            if (LogUtils2.isDebugMode()) {
                LogState.enable();
                LogUtils2.enableDebugOutput();
                this.consoleLevel = 1;
            } else {
                this.consoleLevel = this.init.consoleLogLevel;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void setLevel(int level) {
        // In debug mode the threshold is pinned to 1 whatever level is passed, matching what init
        // does.
        this.consoleLevel = LogUtils2.isDebugMode() ? 1 : level;
    }

    @Override
    public void setMaxLevel(int maxLevel) {
    }
    @Override
    public void setEnabled(boolean enabled) {
    }
    // 只有级别 5 的日志会写入 logcat
    private void logToLogcat(int level, String tag, String content) {
        if (level == 5) {
            Log.e(tag, content);
        }
    }

    @Override
    public void print(LogMessage msg) {
        // A message missing its payload or tag is skipped before the global enabled check or
        // formatting runs.
        if (msg == null || msg.payload == null || msg.tag == null) {
            return;
        }
        int msgLevel = msg.level;
        try {
            if (!LogState.isEnabled()) {
                return;
            }
            // Messages whose level is below the threshold are dropped, so a threshold of 3 lets
            // through levels 3 and above.
            if (this.consoleLevel == -1 || msgLevel < this.consoleLevel) {
                return;
            }
            final String text = LogUtils2.format(msg);
            if (text.length() <= 3072) {
                logToLogcat(msgLevel, this.init.baseTag, text);
            } else {
                // Example: 7000 characters are logged as the pieces [0,3072), [3072,6144) and
                // [6144,7000), each under the same base tag.
                int start = 0;
                int len = text.length();
                while (len > start) {
                    int end = start + 3072;
                    if (len <= end) {
                        end = len;
                    }
                    final String seg = text.substring(start, end);

                    logToLogcat(msgLevel, this.init.baseTag, seg);
                    start = end;
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void upload(UploadParams params, IUploaderListener listener) {
        if (listener != null) {
            listener.onDontNeedUpload("basicLog cannot support upload log!");
        }
    }

    @Override
    public void flush() {
    }
}
