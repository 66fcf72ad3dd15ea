/*
 * Loads an SRT subtitle file into a list of timed cues and answers which cue's lines apply at a
 * given playback time. The constructor and setPath both run loadFile, which picks a charset and
 * splits the text into blank-line-separated blocks for parseCueBlock. getTextAt then finds a cue
 * index by range checks or binarySearchCue, and curtainUp sets the inherited active flag. Charset
 * detection goes through detectFileCharset and detectEncoding, which share the static sharedBuffer
 * and the charset field, so the buffer must be filled before detectEncoding runs.
 */
package app.subtitle;

import android.content.Context;

import com.heytap.yoli.component.utils.SystemPropertyUtils;
import com.oplus.video.utils.VideoLogger;
import com.oplus.video.utils.VideoUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import chardet.CharsetDetector;
import chardet.CharsetDetectorListener;

public class SrtSubtitleLoader extends SubtitleLoader {

    private static final String TAG = "SrtSubLoader";

    /**
     * Matches a full timing line such as "00:01:02,500 --> 00:01:04,000"; parseCueBlock relies on
     * this fixed layout when it cuts fields out by character position.
     */
    private static final String TIME_LINE_PATTERN = "[0-9]{2}\\:[0-5][0-9]\\:[0-5][0-9]\\,[0-9]{3}[\\s][-][-][>][\\s][0-9]{2}\\:[0-5][0-9]\\:[0-5][0-9]\\,[0-9]{3}";
    /**
     * Holds cues in file order; the binary search assumes start times rise with the index.
     */
    private List<SubtitleCue> cues;
    /**
     * Written by the detector listener through setCharset and read back by detectEncoding after
     * finish().
     */
    private String charset;
    /**
     * One parsed block: start and end in milliseconds, plus its text lines with brace-delimited
     * tags cut out.
     */
    public static class SubtitleCue {
        public List<String> lines = new ArrayList<>();
        public long startTime;
        public long endTime;
    }

    public SrtSubtitleLoader(Context context, String path) {
        super(context, path);
        cues = new ArrayList<>();
        // Parsing runs here in the constructor, so the loaded flag is settled once construction
        // returns.
        loadFile();
    }

    @Override
    public List<String> getTextAt(int time) {
        // Returns null until loading has produced at least one cue; loaded is only set true when
        // cues is non-empty, so list.get(0) below cannot hit an empty list.
        List<SubtitleCue> list = cues;
        if (!loaded) {
            currentIndex = -1;
            return null;
        }
        // Searches again only when the cached index is unset, is the last cue, starts after time,
        // or the following cue already ended before time; otherwise playback is assumed to still
        // be near the cached cue.
        if (currentIndex < 0 ||
            currentIndex >= list.size() - 1 ||
            list.get(currentIndex).startTime > time ||
            list.get(currentIndex + 1).endTime < time) {

            // Times before the first cue pin to index 0 and times after the last cue pin to the
            // last index; curtainUp then clears active for both.
            if (list.get(0).startTime > time) {
                currentIndex = 0;
            } else if (list.get(list.size() - 1).endTime < time) {
                currentIndex = list.size() - 1;
            } else {
                currentIndex = binarySearchCue(0, list.size() - 1, time);
            }
        }

        // Adjusts active and may step currentIndex forward one cue before the lines are read.
        curtainUp(time);

        if (currentIndex < 0 || currentIndex >= list.size()) {
            return null;
        }
        return list.get(currentIndex).lines;
    }

    /**
     * Example: cue 4 spans 1000–2000 and cue 5 spans 2100–3000; at time 2500 the index moves to 5
     * and active is true, at 2050 active is false and the index stays at 4.
     */
    private void curtainUp(int time) {
        SubtitleCue cue = cues.get(currentIndex);
        if (cue.startTime > time) {
            active = false;
        } else if (cue.endTime > time) {
            active = true;
        } else if (currentIndex < cues.size() - 1) {
            SubtitleCue nextCue = cues.get(currentIndex + 1);
            if (nextCue.startTime > time) {
                active = false;
            } else if (nextCue.endTime > time) {
                active = true;
                currentIndex++;
            }
        } else {
            active = false;
        }
    }

    @Override
    public int getDefaultTextColor() {
        return 0;
    }

    @Override
    public String getCurrentText() {
        // Returns only the first line of the current cue, whether or not active is set.
        if (!loaded || currentIndex < 0 || currentIndex >= cues.size()) {
            return null;
        }
        // This assumes the cue has at least one line.
        return cues.get(currentIndex).lines.get(0);
    }


    private void loadFile() {

        // A null path or a missing file marks the loader unloaded and skips all parsing.
        boolean validUse = path != null && new File(path).exists();
        if (!validUse) {
            loaded = false;
            return;
        }

        VideoLogger.info(TAG, "initNodes():" + path);
        // 文件编码
        String charsetName = null;
        // RS默认开关关闭时，编码获取： 从文件头部读取3个字节按BOM判断编码，如果是UTF-8带bom的，则返回UTF-8编码，
        // 没有bom时默认使用GBK编码
        if (!VideoUtils.isFlagRSet()) {
            // Only the first three bytes are read to look for a byte order mark; without one the
            // file is read as GBK.
            byte[] bom = new byte[3];
            try (InputStream is = new BufferedInputStream(new FileInputStream(path))) {
                if (is.read(bom, 0, bom.length) == -1) {
                    loaded = false;
                    return;
                }
            } catch (Exception e) {
                VideoLogger.error(TAG, "initNodes e = " + e);
            }

            if (bom[0] == (byte) 0xFF && bom[1] == (byte) 0xFE) {
                charsetName = "UTF-16LE";
            } else if (bom[0] == (byte) 0xFE && bom[1] == (byte) 0xFF) {
                charsetName = "UTF-16BE";
            } else if (bom[0] == (byte) 0xEF && bom[1] == (byte) 0xBB && bom[2] == (byte) 0xBF) {
                charsetName = "UTF-8";
            } else {
                charsetName = "GBK";
            }
        } else { // RS默认开关打开时，从文件头部4个字节读取编码格式，如果没有bom，从字符判断，仍获取不到时按地区选择编码
            // 获取字符集编码格式
            charsetName = detectFileCharset(path);
            VideoLogger.warn(TAG, "initNodes charset = " + charsetName);
            if (charsetName == null) {
                charsetName = resolveRegionCharset();
            }
        }

        try (FileInputStream fis = new FileInputStream(path);
             BufferedReader br = new BufferedReader(new InputStreamReader(fis, charsetName))) {

            // A blank line closes a block; non-empty lines collect into the current block until
            // then.
            String line = br.readLine();
            List<String> lines = new ArrayList<>();
            while (line != null) {
                if (line.length() > 0) {
                    lines.add(line);
                } else {
                    parseCueBlock(lines);
                    lines.clear();
                }
                line = br.readLine();
                VideoLogger.info(TAG, "initNodes():" + line);
            }

            // The last block has no trailing blank line, so it is parsed once more after the loop
            // ends.
            parseCueBlock(lines);
            if (cues.size() > 0) {
                loaded = true;
            }

        } catch (FileNotFoundException e) {
            loaded = false;
            VideoLogger.error(TAG, "initNodes() FileNotFoundException", e);
        } catch (IOException e) {
            loaded = false;
            VideoLogger.error(TAG, "initNodes() IOException", e);
        }
    }


    /**
     * A block must hold 3 to 6 lines: index, timing line, then one to four text lines. Blocks of
     * other sizes and blocks whose second line fails the pattern are dropped without error.
     */
    private void parseCueBlock(List<String> block) {
        if (block == null) {
            return;
        }
        int blockLength = block.size();

        if (blockLength <= 2 || blockLength >= 7) { // block行数需在3~6之间，否则停止处理
            return;
        }

        Pattern p = Pattern.compile(TIME_LINE_PATTERN);
        Matcher m = p.matcher(block.get(1));
        if (!m.find()) {
            return;
        }

        SubtitleCue cue = new SubtitleCue();

        // 匹配开始时间
        String startTime = block.get(1);
        // Fields come from fixed offsets, so the timing line must begin with the pattern. Example:
        // "01:02:03,456 --> 01:02:05,000" gives start 3600000 + 120000 + 3000 + 456 = 3723456 ms.
        String startHour = startTime.substring(0, 2);
        String startMinute = startTime.substring(3, 5);
        String startSecond = startTime.substring(6, 8);
        String startMillisecond = startTime.substring(9, 12);
        cue.startTime = (Integer.parseInt(startHour) * 60 * 60 * 1000) + (Integer.parseInt(startMinute) * 60 * 1000)
                + (Integer.parseInt(startSecond) * 1000) + Integer.parseInt(startMillisecond);
        // 匹配结束时间
        String endTime = block.get(1);
        // The end time starts at offset 17, after the twelve start characters and " --> "; for the
        // example above this gives 3600000 + 120000 + 5000 + 0 = 3725000 ms.
        String endHour = endTime.substring(17, 19);
        String endMinute = endTime.substring(20, 22);
        String endSecond = endTime.substring(23, 25);
        String endMillisecond = endTime.substring(26, 29);
        cue.endTime = (Integer.parseInt(endHour) * 60 * 60 * 1000) + (Integer.parseInt(endMinute) * 60 * 1000)
                + (Integer.parseInt(endSecond) * 1000) + Integer.parseInt(endMillisecond);
        for (int i = 2; i < block.size(); i++) {
            String oneStr = block.get(i);
            if (oneStr != null) {
                // For a line with a brace tag, the text after the last "}" is kept, and text
                // before the first "{" is kept too, minus its last two characters, only when "{"
                // sits past index 2. Example: "Hi{x}there" yields just "there".
                if (oneStr.contains("{")) {
                    int startIndex = oneStr.indexOf("{");
                    int stopIndex = oneStr.lastIndexOf("}");
                    if (startIndex > 2) {
                        cue.lines.add(oneStr.substring(0, startIndex - 2));
                    }
                    cue.lines.add(oneStr.substring(stopIndex + 1));

                } else {
                    cue.lines.add(oneStr);
                }
            }
        }

        cues.add(cue);
    }

    /**
     * 二分法查找
     *
     * @return 返回小于或等于time的那一个下标
     */
    private int binarySearchCue(int startIndex, int endIndex, int time) {
        if (startIndex == endIndex || startIndex == endIndex - 1) {
            return startIndex;
        }

        int middleIndex = (startIndex + endIndex) / 2;
        SubtitleCue middleCue = cues.get(middleIndex);
        if (middleCue.startTime < time) {
            return binarySearchCue(middleIndex, endIndex, time);
        }

        return binarySearchCue(startIndex, middleIndex, time);
    }

    /**
     * Clears cues and flags so a reload does not mix old cues with new ones.
     */
    private void reset() {
        currentIndex = -1;
        loaded = false;
        active = false;
        cues.clear();
    }

    @Override
    public void setPath(String path) {
        // Order matters: state is cleared before the new path is stored and parsed.
        reset();
        this.path = path;
        loadFile();
    }


    /**
     * Static, so it is shared across all instances; detectFileCharset fills it and detectEncoding
     * later reads its first bytes for the fallback choice.
     */
    private static byte[] sharedBuffer;
    public static void setSharedBuffer(byte[] buf) {
        sharedBuffer = buf;
    }

    private String detectFileCharset(String videoPath) {
        VideoLogger.debug(TAG, "parseFileCharSet videoPath = " + videoPath);
        String charSet = null;
        if (videoPath != null) {
            File file = new File(videoPath);
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file);
                     DataInputStream dis = new DataInputStream(fis)) {
                    setSharedBuffer(new byte[4]);
                    // A short read is only logged; the checks below still inspect the whole
                    // four-byte buffer.
                    int count = dis.read(sharedBuffer, 0, 4);
                    if (count != 4) {
                        VideoLogger.error(TAG, "parseFileCharSet dis.read error. count = " + count);
                    }

                    // Longer byte order marks are tested before the two-byte ones, because the
                    // two-byte UTF-16LE prefix also starts the UTF-32LE mark.
                    if (sharedBuffer[0] == (byte) 0x00 && sharedBuffer[1] == (byte) 0x00 && sharedBuffer[2] == (byte) 0xFE && sharedBuffer[3] == (byte) 0xFF) {
                        charSet = "UTF-32BE";
                    } else if (sharedBuffer[0] == (byte) 0xFF && sharedBuffer[1] == (byte) 0xFE && sharedBuffer[2] == (byte) 0x00) {
                        charSet = "UTF-32LE";
                    } else if (sharedBuffer[0] == (byte) 0xEF && sharedBuffer[1] == (byte) 0xBB && sharedBuffer[2] == (byte) 0xBF) {
                        charSet = "UTF-8";
                    } else if (sharedBuffer[0] == (byte) 0xFF && sharedBuffer[1] == (byte) 0xFE) {
                        charSet = "UTF-16LE";
                    } else if (sharedBuffer[0] == (byte) 0xFE && sharedBuffer[1] == (byte) 0xFF) {
                        charSet = "UTF-16BE";
                    } else if (sharedBuffer[0] == 0 && sharedBuffer[1] == 0 && sharedBuffer[2] == (byte) 0xFE && sharedBuffer[3] == (byte) 0xFF) {
                        charSet = "UCS-4";
                    } else {
                        // The stream has already moved past the four bytes read above, so the
                        // detector only sees the rest of the file.
                        charSet = detectEncoding(fis);
                    }
                    VideoLogger.debug(TAG, "parseFileCharSet charSet = " + charSet);
                } catch (FileNotFoundException e) {
                    VideoLogger.error(TAG, "parseFileCharSet failed! FileNotFoundException:", e);
                } catch (IOException e) {
                    VideoLogger.error(TAG, "parseFileCharSet failed! IOException:", e);
                }
            } else {
                VideoLogger.error(TAG, "parseFileCharSet file is not exist, charSet =" + charSet);
            }
        } else {
            VideoLogger.error(TAG, "parseFileCharSet charSet 2 =" + charSet);
        }
        return charSet;
    }

    private String detectEncoding(InputStream inputStream) {
        // 创建CharsetDetector对象
        CharsetDetector detector = new CharsetDetector();
        // Reset first, so a value left by an earlier detection cannot stand in for this one.
        charset = null;
        // 设置监听器，当检测到编码时会调用此监听器
        detector.setListener(new CharsetDetectorListener() {
            @Override
            public void onCharsetDetected(String charset) {
                setCharset(SrtSubtitleLoader.this, charset);
            }
        });
        try (BufferedInputStream bis = new BufferedInputStream(inputStream)) {
            int totalBytesRead = 0;
            byte[] buffer = new byte[1024]; // 缓冲区大小
            int bytesRead = 0;
            boolean charsetComplete = false;
            // available() sets the byte budget; reads go in chunks of at most 1024 bytes until the
            // budget is used, the stream ends, or feed reports that detection is done.
            int bufferLengthMax = inputStream.available();
            do {
                int bufferLengthLeft = bufferLengthMax - totalBytesRead;
                int bufferLengthCurrent = (bufferLengthLeft > buffer.length) ? buffer.length : bufferLengthLeft;
                bytesRead = bis.read(buffer, 0, bufferLengthCurrent); // 读取文件内容到缓冲区
                if (bytesRead > 0) {
                    totalBytesRead += bytesRead; // 累加读取的字节数
                }
                if (!charsetComplete) {
                    charsetComplete = detector.feed(buffer, bytesRead, false);
                }
            } while (bytesRead > 0 && !charsetComplete);
            // finish() lets the detector report a charset through the listener if feeding did not
            // already do so.
            detector.finish();
            // If the detector found nothing, a file starting with "[00" is read as UTF-8, and any
            // other file falls back to the region charset.
            if (charset == null) {
                // 未检测到编码时，文件头部为"[00"则按UTF-8处理，否则按地区选择编码
                if (sharedBuffer[0] == (byte)'[' && sharedBuffer[1] == (byte)'0' && sharedBuffer[2] == (byte) '0') {
                    charset = "UTF-8";
                } else {
                    charset = resolveRegionCharset();
                }

            }
        } catch (Exception e) {
            VideoLogger.error("SrtSubLoader", "getFileEncoding failed!", e);
        }
        return charset;
    }

    /**
     * Static helper that lets the anonymous listener write the instance's charset field.
     */
    public static String setCharset(SrtSubtitleLoader loader, String charset) {
        loader.charset = charset;
        return charset;
    }

    private String resolveRegionCharset() {
        // Both properties default to "CN". GBK is chosen when either one equals "OC", ignoring
        // case, and UTF-8 otherwise, so the defaults give UTF-8.
        String region = SystemPropertyUtils.getPropertyOrDefault("persist.sys.oppo.region", "CN");
        String otherRegion = SystemPropertyUtils.getPropertyOrDefault("persist.sys.oplus.region", "CN");
        return (region != null && region.equalsIgnoreCase("OC")) ||
                (otherRegion != null && otherRegion.equalsIgnoreCase("OC")) ? "GBK" : "UTF-8";
    }
}
