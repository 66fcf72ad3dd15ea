/*
 * Loads an SSA or ASS subtitle file into a list of timed dialogue events and a style table, then
 * finds which event covers a playback time. The constructor and setPath both pick a charset from
 * the file's byte order mark and read the file line by line. Lines starting with "Dialogue" or
 * "Style" go to the two parsers. A line that throws IndexOutOfBoundsException or
 * NumberFormatException is skipped, and loaded becomes true only if at least one event parsed.
 * getTextAt keeps the inherited currentIndex between calls, so steadily advancing times avoid a
 * new search.
 */
package app.subtitle;

import android.content.Context;
import android.text.TextUtils;

import com.oplus.video.utils.VideoLogger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SsaSubtitleLoader extends SubtitleLoader {
    private static final String TAG = "SSASubLoader";
    private static final int START_TIME_PREFIX_LEN = 2;
    private static final int END_TIME_PREFIX_LEN = 2;
    private static final int TIME_SEPARATOR_LEN = 2;
    private static final int BOM_BYTE_FE = 0xFE;
    private static final int BOM_BYTE_BF = 0xBF;
    private static final int BOM_BYTE_BB = 0xBB;
    private static final int BOM_BYTE_EF = 0xEF;
    private static final int FIELD_START_INDEX = 0;
    private static final int TEXT_FIELD_OFFSET = 8;
    private static final int TEXT_FIELD_START = 2;
    private static final int STYLE_FIELD_START = 5;
    private static final int STYLE_FIELD_END = 8;
    private static final int COLOR_FIELD_START = 11;
    private static final int COLOR_FIELD_END = 13;
    private static final int NAME_FIELD_END = 16;
    private static final int NAME_FIELD_LIMIT = 19;
    private static final int FIELD_STEP = 1;
    private static final int MAX_LINE_BREAKS = 5;
    private static final int MAX_STYLE_OVERRIDES = 20;
    private static final int HEX_RADIX = 16;
    /**
     * Events stay in file order; the search in getTextAt relies on that order having ascending
     * startMs.
     */
    private List<Dialogue> events;
    private List<Style> styles;

    public SsaSubtitleLoader(Context context, String path) {
        super(context, path);
        events = new ArrayList<>();
        styles = new ArrayList<>();
        loadFile();
    }

    /**
     * Splits on the literal two-character break "\N" and adds each piece to the dialogue. A piece
     * before a break is kept only if the break lies past index 2, so "Hello\NWorld" adds "Hello"
     * and "World" while "Hi\NYou" adds only "You". After five splits the rest is added whole.
     */
    private void addTextLines(String text, Dialogue dialogue) {
        if (text.contains("\\N")) {
            int count = 0;
            int newlinePos = 0;
            while (text.contains("\\N") && count < MAX_LINE_BREAKS) {
                newlinePos = text.indexOf("\\N");
                if (newlinePos > START_TIME_PREFIX_LEN) {
                    dialogue.texts.add(text.substring(0, newlinePos));
                }
                text = text.substring(newlinePos + TIME_SEPARATOR_LEN);
                count++;
            }
            // The remainder is always added, even when empty, so every parsed dialogue has at
            // least one text entry.
            dialogue.texts.add(text);
        } else {
            dialogue.texts.add(text);
        }
    }

    /**
     * Sets active from where millis falls against the event at currentIndex, which must be a valid
     * index. Past that event's end it looks one event ahead. If the next event covers millis, the
     * index advances and active becomes true. If the next event has also ended, neither value
     * changes.
     */
    private void updateIndex(int millis) {
        Dialogue current = events.get(currentIndex);
        if (current.startMs > millis) {
            active = false;
        } else if (current.endMs > millis) {
            active = true;
        } else {
            if (currentIndex >= events.size() - 1) {
                active = false;
                return;
            }
            Dialogue next = events.get(currentIndex + FIELD_STEP);
            if (next.startMs > millis) {
                active = false;
            } else if (next.endMs > millis) {
                active = true;
                currentIndex++;
            }
        }
    }

    public static class Style {
        public String name;
        public String primaryColor;
    }

    /**
     * Times are milliseconds; an event counts as showing from startMs inclusive to endMs
     * exclusive.
     */
    public static class Dialogue {
        public long startMs;
        public long endMs;
        public List<String> texts = new ArrayList<>();
    }

    /**
     * Returns null for a null path, a missing file or a file with no bytes, and an empty string if
     * opening or reading throws; each of these sets loaded to false. A file shorter than three
     * bytes leaves the unread buffer slots at zero.
     */
    private String returnCharsetOfFile() {
        String charset = "";
        if (path == null || !new File(path).exists()) {
            loaded = false;
            return null;
        }
        // Detect the encoding from a byte order mark, GBK otherwise
        try (FileInputStream fis = new FileInputStream(path);
             InputStream in = new BufferedInputStream(fis)) {
            byte[] buf = new byte[3];
            int len = in.read(buf, 0, 3);
            if (len == -1) {
                loaded = false;
                return null;
            }

            if (buf[0] == (byte) 0xFF && buf[1] == (byte) 0xFE) {
                charset = "UTF-16LE";
            } else if (buf[0] == (byte) 0xFE && buf[1] == (byte) 0xFF) {
                charset = "UTF-16BE";
            } else if (buf[0] == (byte) 0xEF && buf[1] == (byte) 0xBB && buf[2] == (byte) 0xBF) {
                charset = "UTF-8";
            } else {
                charset = "GBK";
            }
        } catch (FileNotFoundException e) {
            loaded = false;
            VideoLogger.error(TAG, "initNodes1 FileNotFoundException:", e);
        } catch (IOException e) {
            loaded = false;
            VideoLogger.error(TAG, "initNodes1 IOException:", e);
        }
        return charset;
    }

    private void loadFile() {
        String charset = returnCharsetOfFile();
        if (charset == null) {
            // Missing or empty file, already marked as not loaded
            return;
        }
        // The empty string comes from an exception during the charset probe.
        if (TextUtils.isEmpty(charset)) {
            VideoLogger.warn(TAG, "initNodes1 charset is null");
            loaded = false;
            return;
        }

        try (FileInputStream fis = new FileInputStream(path);
             InputStreamReader isr = new InputStreamReader(fis, charset);
             BufferedReader br = new BufferedReader(isr)) {
            String line = br.readLine();
            while (line != null) {
                if (line.length() > 0) {
                    // Errors are caught per line, so a bad line drops only that event or style and
                    // reading continues.
                    try {
                        if (line.startsWith("Dialogue")) {
                            parseDialogue(line);
                        } else if (line.startsWith("Style")) {
                            parseStyle(line);
                        }
                    } catch (IndexOutOfBoundsException | NumberFormatException e) {
                        VideoLogger.warn(TAG, "initNodes2 skip malformed line");
                    }
                }
                line = br.readLine();
            }
            if (events.size() > 0) {
                loaded = true;
            }
        } catch (FileNotFoundException e) {
            loaded = false;
            VideoLogger.error(TAG, "initNodes2 FileNotFoundException:", e);
        } catch (IOException e) {
            loaded = false;
            VideoLogger.error(TAG, "initNodes2 IOException:", e);
        }
    }

    /**
     * Narrows the range toward the right whenever the middle event starts before millis, and stops
     * when one element remains. With startMs 0, 1000, 2000, 3000, millis 2500 and range (0, 3), it
     * moves to (1, 3), then (2, 3), and returns 2. Called with size - 1 as the end, it never
     * returns the last index; updateIndex steps onto the last event.
     */
    private int binarySearch(int startIndex, int endIndex, int millis) {
        if (startIndex == endIndex || startIndex == endIndex - FIELD_STEP) {
            return startIndex;
        }
        int midIndex = (startIndex + endIndex) / SEEK_STEP;
        if (events.get(midIndex).startMs < millis) {
            return binarySearch(midIndex, endIndex, millis);
        }
        return binarySearch(startIndex, midIndex, millis);
    }

    private void parseDialogue(String line) {
        if (TextUtils.isEmpty(line)) {
            return;
        }

        Dialogue dialogue = new Dialogue();
        // Time fields are at fixed offsets after the first comma, so they only parse as the
        // single-digit-hour layout H:MM:SS.cc. For example, 0:01:02.50 gives 62500, with the
        // two-digit fraction read as centiseconds.
        String temp = line.substring(line.indexOf(",") + 1);

        String startHour = temp.substring(0, FIELD_STEP);
        String startMin = temp.substring(START_TIME_PREFIX_LEN, START_TIME_PREFIX_LEN + TIME_SEPARATOR_LEN);
        String startSec = temp.substring(STYLE_FIELD_START, 7);
        String startMs = temp.substring(TEXT_FIELD_OFFSET, TEXT_FIELD_OFFSET + TIME_SEPARATOR_LEN);
        dialogue.startMs = Integer.parseInt(startHour) * MILLIS_PER_HOUR
                + Integer.parseInt(startMin) * MILLIS_PER_MINUTE
                + Integer.parseInt(startSec) * MILLIS_PER_SECOND
                + Integer.parseInt(startMs) * 10;

        // For "0:01:02.50,0:01:05.00" the end fields read "0", "01", "05" and "00", giving 65000.
        String endHour = temp.substring(COLOR_FIELD_START, COLOR_FIELD_START + FIELD_STEP);
        String endMin = temp.substring(13, 15);
        String endSec = temp.substring(16, 18);
        String endMs = temp.substring(NAME_FIELD_LIMIT, 21);
        dialogue.endMs = Integer.parseInt(endHour) * MILLIS_PER_HOUR
                + Integer.parseInt(endMin) * MILLIS_PER_MINUTE
                + Integer.parseInt(endSec) * MILLIS_PER_SECOND
                + Integer.parseInt(endMs) * 10;

        String text;
        // For "...,0,0,0,,Hello" this yields "Hello". The "!Effect" branch skips that word's seven
        // characters plus one more.
        if (line.contains(",,")) {
            text = line.substring(line.lastIndexOf(",,") + TIME_SEPARATOR_LEN);
        } else if (line.contains("!Effect")) {
            text = line.substring(line.lastIndexOf("!Effect") + TEXT_FIELD_OFFSET);
        } else {
            text = line.substring(line.lastIndexOf(",") + 1);
        }

        // Drop override tags in braces, keeping the text between them
        if (text.contains("{")) {
            int count = 0;
            // Each pass keeps a segment longer than two characters that comes before "{", then
            // cuts up to the first "}". A missing "}" ends the loop and keeps the rest of the
            // text as it is. Limited to MAX_STYLE_OVERRIDES passes.
            while (text.contains("{") && count < MAX_STYLE_OVERRIDES) {
                int startPos = text.indexOf("{");
                int endPos = text.indexOf("}");
                if (endPos < 0) {
                    break;
                }
                if (startPos > START_TIME_PREFIX_LEN) {
                    // Each kept segment becomes its own text entry, so "{\i1}Hi there{\i0} now"
                    // gives "Hi there" and " now".
                    addTextLines(text.substring(0, startPos), dialogue);
                }
                text = text.substring(endPos + 1);
                count++;
            }
        }
        addTextLines(text, dialogue);

        for (String str : dialogue.texts) {
            VideoLogger.info(TAG, "readOneNode():" + str);
        }
        events.add(dialogue);
    }

    /**
     * Takes the first field after ":" as the name and the fourth as the primary colour. "Style:
     * Default,Arial,20,&H00FFFFFF,..." gives name " Default", keeping its leading space, and
     * primaryColor "&H00FFFFFF". With too few commas, substring throws and loadFile skips the
     * line.
     */
    private void parseStyle(String line) {
        if (line == null) {
            return;
        }

        Style style = new Style();
        String temp = line.substring(line.indexOf(":") + 1);
        String name = temp.substring(FIELD_START_INDEX, temp.indexOf(","));
        String sub = temp.substring(temp.indexOf(",") + 1);
        sub = sub.substring(sub.indexOf(",") + 1);
        sub = sub.substring(sub.indexOf(",") + 1);
        String primaryColor = sub.substring(FIELD_START_INDEX, sub.indexOf(","));
        VideoLogger.verbose(TAG, "readStyleNode name:" + name + " primaryColor:" + primaryColor);

        style.name = name;
        style.primaryColor = primaryColor;
        styles.add(style);
    }

    /**
     * Styles are cleared along with events, so a new file's styles replace the old ones.
     */
    private void reset() {
        currentIndex = INVALID_INDEX;
        loaded = false;
        active = false;
        events.clear();
        styles.clear();
    }

    @Override
    public String getCurrentText() {
        // Element 0 exists, because parsing always adds at least one text entry.
        if (!loaded || currentIndex < 0 || currentIndex >= events.size()) {
            return null;
        }
        return events.get(currentIndex).texts.get(FIELD_START_INDEX);
    }

    /**
     * Reads the hex digits after the first "H" of the first style whose name contains "Default".
     * "&H00FFFFFF" gives 16777215. A value too large for a signed int, such as "&HFF000000", makes
     * parseInt throw and gives 0, as does having no matching style.
     */
    @Override
    public int getDefaultTextColor() {
        try {
            if (styles != null && !styles.isEmpty()) {
                for (Style style : styles) {
                    if (!TextUtils.isEmpty(style.name) && style.name.contains("Default")
                            && style.primaryColor != null && style.primaryColor.contains("H")) {
                        String color = style.primaryColor.substring(style.primaryColor.indexOf("H") + FIELD_STEP);
                        VideoLogger.verbose(TAG, "getDefaultTextColor:" + color);
                        return Integer.parseInt(color, HEX_RADIX);
                    }
                }
            }
            return 0;
        } catch (Exception e) {
            VideoLogger.error(TAG, "getDefaultTextColor", e);
            return 0;
        }
    }

    /**
     * Returns the live texts of the event at currentIndex, or null when nothing is loaded. active,
     * not the return value, says whether millis lies inside that event.
     */
    @Override
    public List<String> getTextAt(int millis) {
        List<Dialogue> localEvents = events;
        if (!loaded) {
            currentIndex = INVALID_INDEX;
            return null;
        }
        // The cached index is reused only if it is valid, is not the last event, starts at or
        // before millis, and its successor has not ended. Otherwise the time may have jumped back
        // or past several events, so the index is found again.
        if (currentIndex < 0 || currentIndex >= localEvents.size() - 1
                || localEvents.get(currentIndex).startMs > millis
                || localEvents.get(currentIndex + FIELD_STEP).endMs < millis) {
            // A time before the first event fixes the index at 0; updateIndex then leaves active
            // false.
            if (localEvents.get(FIELD_START_INDEX).startMs > millis) {
                currentIndex = 0;
            } else {
                currentIndex = binarySearch(0, localEvents.size() - FIELD_STEP, millis);
            }
        }
        updateIndex(millis);
        if (currentIndex < 0 || currentIndex >= localEvents.size()) {
            return null;
        }
        return localEvents.get(currentIndex).texts;
    }

    @Override
    public void setPath(String path) {
        // Resetting first means a failed load of the new path keeps no events or styles from the
        // previous file.
        reset();
        this.path = path;
        loadFile();
    }
}
