/*
 * Buffered file stream that measures the time from construction until the first end-of-stream seen
 * by the array read. When that time exceeds 80 ms and a listener is present, it uploads the
 * elapsed milliseconds and the page URL once.
 */
package app.preload2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import preload4.PreloadListener;

public class PreloadResInputStream extends BufferedInputStream {

    private static final String TAG = "PreloadResInputStream";

    /**
     * Starts at 0 and is set to -1 once the end is reached; after that, reads return -1 without
     * touching the file again, so the report is sent at most once.
     */
    private int readStatus = 0;
    private final String pageUrl;
    private final long startTime;
    private final PreloadListener reporter;

    private static final int SLOW_READ_THRESHOLD_MS = 80;

    public PreloadResInputStream(String filePath, String pageUrl, PreloadListener reporter) throws FileNotFoundException {
        super(new FileInputStream(filePath));
        this.pageUrl = pageUrl;
        // Timing starts at construction, so any delay before the first read counts toward the
        // threshold.
        this.startTime = System.currentTimeMillis();
        this.reporter = reporter;
    }

    public PreloadResInputStream(File file, String pageUrl, PreloadListener reporter) throws FileNotFoundException {
        super(new FileInputStream(file));
        this.pageUrl = pageUrl;
        this.startTime = System.currentTimeMillis();
        this.reporter = reporter;
    }

    public PreloadResInputStream(FileDescriptor fd, String pageUrl, PreloadListener reporter) {
        super(new FileInputStream(fd));
        this.pageUrl = pageUrl;
        this.startTime = System.currentTimeMillis();
        this.reporter = reporter;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.readStatus == -1) {
            return -1;
        } else {
            int result = super.read(buffer, offset, length);
            if (result == -1) {
                this.readStatus = -1;
                long time = System.currentTimeMillis() - this.startTime;
                // Strictly greater than: 81 ms or more is reported, and exactly 80 ms is not.
                if (this.reporter != null && time > SLOW_READ_THRESHOLD_MS) {
                    Map<String, String> ext = new HashMap<>(2);
                    // Keys "pt" and "pu" carry the elapsed milliseconds and the page URL as
                    // strings; a null page URL becomes the text "null".
                    ext.put("pt", "" + time);
                    ext.put("pu", "" + this.pageUrl);
                    this.reporter.upload(ext);
                }
            }
            return result;
        }
    }
}
