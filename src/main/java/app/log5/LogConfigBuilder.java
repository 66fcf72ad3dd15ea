/*
 * Mutable holder for the logging options that LogInitializer.initWithConfig reads; each setter
 * returns the builder for chaining, and apply hands the builder over.
 */
package app.log5;

import android.content.Context;

public class LogConfigBuilder {
    public final Context context;

    public boolean debug = false;
    public String logDir = null;
    public String fileName = null;
    public boolean fileEnabled = true;
    /**
     * A zero count or size leaves rotation off; initWithConfig enables rotation only when the
     * count is positive and the size is at least the count.
     */
    public int rotateCount = 0;
    public int rotateSize = 0;

    public LogConfigBuilder(Context context) {
        this.context = context;
    }

    public LogConfigBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public LogConfigBuilder setFileConfig(String logDir, String fileName,
                                           boolean fileEnabled) {
        this.logDir = logDir;
        this.fileName = fileName;
        this.fileEnabled = fileEnabled;
        return this;
    }

    /**
     * The parameters are in the order size then count, the reverse of the field order above.
     */
    public LogConfigBuilder setRotation(int rotateSize, int rotateCount) {
        this.rotateSize = rotateSize;
        this.rotateCount = rotateCount;
        return this;
    }

    public void apply() {
        LogInitializer.initWithConfig(this);
    }
}
