/*
 * Wraps a resource file in a buffered stream and, the first time the array read reaches the end of
 * data, reports through the listener how long the stream has existed if that exceeds 80 ms. The
 * report carries the elapsed time under "pt" and the product code under "pu".
 */
package preload2;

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

    private static final int SLOW_READ_THRESHOLD_MS = 80;
    private final PreloadListener reporter;
    private final long startTime;
    private final String productCode;
    /**
     * 0 while reading and -1 after the end of data; the other two constructors leave it at the
     * Java default of 0.
     */
    private int state;

    public PreloadResInputStream(String path, String productCode, PreloadListener reporter) throws FileNotFoundException {
        super(new FileInputStream(path));
        this.state = 0;
        this.productCode = productCode;
        startTime = System.currentTimeMillis();
        this.reporter = reporter;
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        // Once the end is latched, later calls return -1 without reading again, so the slow-read
        // report fires at most once.
        if (state == -1) {
            return -1;
        }
        int read = super.read(bArr, i, i2);
        if (read == -1) {
            state = -1;
            // Elapsed time counts from construction, not from the first read; a stream opened at t
            // and finished at t+120 ms reports "pt" as "120".
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (reporter != null && currentTimeMillis > SLOW_READ_THRESHOLD_MS) {
                Map<String, String> hashMap = new HashMap<>(2);
                hashMap.put("pt", currentTimeMillis + "");
                hashMap.put("pu", productCode + "");
                reporter.upload(hashMap);
            }
        }
        return read;
    }

    public PreloadResInputStream(File file, String productCode, PreloadListener reporter) throws FileNotFoundException {
        super(new FileInputStream(file));
        this.productCode = productCode;
        startTime = System.currentTimeMillis();
        this.reporter = reporter;
    }

    public PreloadResInputStream(FileDescriptor fileDescriptor, String productCode, PreloadListener reporter) {
        super(new FileInputStream(fileDescriptor));
        this.productCode = productCode;
        startTime = System.currentTimeMillis();
        this.reporter = reporter;
    }
}
