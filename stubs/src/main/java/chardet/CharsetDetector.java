// Stand-in for the charset-detection library's detector (package chardet), which no registry serves
// under this package. It recognises a byte-order mark (UTF-8, UTF-16) and well-formed UTF-8 text;
// for anything else it names no charset, so the caller keeps its own fallback.
package chardet;

public class CharsetDetector {

    private CharsetDetectorListener listener;
    private boolean started;
    private boolean done;
    private boolean notUtf8;
    private boolean sawMultiByte;
    private int pending;

    public void setListener(CharsetDetectorListener listener) {
        this.listener = listener;
    }

    /** Feeds the next {@code length} bytes; returns true once the answer is known and no more data is needed. */
    public boolean feed(byte[] data, int length, boolean dontFeedMe) {
        if (done || data == null || length <= 0) {
            return done;
        }
        if (!started) {
            started = true;
            if (length >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB && (data[2] & 0xFF) == 0xBF) {
                return report("UTF-8");
            }
            if (length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE) {
                return report("UTF-16LE");
            }
            if (length >= 2 && (data[0] & 0xFF) == 0xFE && (data[1] & 0xFF) == 0xFF) {
                return report("UTF-16BE");
            }
        }
        for (int i = 0; i < length; i++) {
            int b = data[i] & 0xFF;
            if (pending > 0) {
                if ((b & 0xC0) != 0x80) {
                    return giveUp();
                }
                pending--;
                if (pending == 0) {
                    sawMultiByte = true;
                }
            } else if (b >= 0x80) {
                if ((b & 0xE0) == 0xC0 && b >= 0xC2) {
                    pending = 1;
                } else if ((b & 0xF0) == 0xE0) {
                    pending = 2;
                } else if ((b & 0xF8) == 0xF0 && b <= 0xF4) {
                    pending = 3;
                } else {
                    return giveUp();
                }
            }
        }
        return done;
    }

    /** Ends the input: well-formed UTF-8 with at least one multi-byte character is reported as UTF-8. */
    public void finish() {
        if (!done && !notUtf8 && sawMultiByte) {
            report("UTF-8");
        }
        done = true;
    }

    private boolean giveUp() {
        notUtf8 = true;
        done = true;
        return true;
    }

    private boolean report(String charset) {
        done = true;
        if (listener != null) {
            listener.onCharsetDetected(charset);
        }
        return true;
    }
}
