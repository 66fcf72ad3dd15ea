/*
 * Stores string values as one file per key in a directory. Size and count limits are kept by
 * evicting the file with the oldest write or read time. put3 and get hand file naming, byte and
 * count accounting, and eviction to the inner SizeLimitedFileStore, which tracks a timestamp per
 * file. On read, content starting with a CacheHeader is checked for expiry and returned without
 * the header, and expired entries are deleted. Instances are shared per directory and process.
 */
package com.teltenix.cache;

import android.content.Context;

import com.renvivel.mgutil.BackgroundExecutor2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 基于文件的数据缓存机制
 */
public class DiskCache {
    private SizeLimitedFileStore store;
    /**
     * Keyed by the absolute directory path plus "_" and the process id, so opening one directory
     * twice in a process returns the same instance.
     */
    private static Map<String, DiskCache> instances = new HashMap<String, DiskCache>();

    /**
     * 返回context下面的文件缓存实例
     */
    public static DiskCache openForContext(Context context, String name) {
        File cacheDir = new File(context.getFilesDir(), name);
        // Caps the cache at 100000000 bytes with effectively no file-count limit. The constructor
        // throws RuntimeException if the directory can't be created.
        return openForFile(cacheDir, 100000000L, Integer.MAX_VALUE);
    }

    /**
     * 返回file下面的文件缓存实例
     */
    public static DiskCache openForFile(File cacheDir, long maxBytes, int maxFiles) {
        // Concatenating getAbsoluteFile() yields the same text as getAbsolutePath(), so this
        // lookup matches the key used by put.
        DiskCache cache = instances.get(cacheDir.getAbsoluteFile() + processSuffix());
        if (cache == null) {
            cache = new DiskCache(cacheDir, maxBytes, maxFiles);
            instances.put(cacheDir.getAbsolutePath() + processSuffix(), cache);
        }
        return cache;
    }

    //加入pid，保证多进程时的唯一性
    private static String processSuffix(){
        // For example, pid 1234 gives "_1234".
        int pid = android.os.Process.myPid();
        return "_"+pid;
    }
    private DiskCache(File cacheDir, long maxSize, int maxFiles) {
        // If directory doesn't exist and
        // directory can't be created, fail.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in "
                    + cacheDir.getAbsolutePath());
        }
        store = new SizeLimitedFileStore(cacheDir, maxSize, maxFiles);
    }


    /**
     * 将content写入缓存
     */
    public void put3(String key, String content) {
        // Deleting first subtracts the old entry's size and count, so reserveSpace doesn't count
        // the same key twice.
        File f = store.keyToFile(key);
        store.deleteKey(key);
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(f), 1024);
            out.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even after a write error. Limits are enforced once the file exists, so its real
            // byte size is known.
            store.reserveSpace(f);
        }
    }

    /**
     * 读取缓存内容
     */
    public String get(String key) {
        // Touching before the read marks the entry as recently used, which moves it to the back of
        // the eviction order.
        File f = store.touchFile(key);
        if (!f.exists()) {
            return null;
        }

        BufferedReader in = null;
        boolean expired = false;
        try {
            in = new BufferedReader(new FileReader(f));
            String content = "";
            char[] buffer = new char[1024];
            int read;
            // Reads in 1024-char chunks until end of file and concatenates them into one string.
            while ((read = in.read(buffer)) != -1) {
                content += new String(buffer, 0, read);
            }
            if (CacheHeader.isExpired(content)) {
                expired = true;
            } else {
                // Content without a valid header is returned whole.
                return CacheHeader.stripHeader(content);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 过期的缓存在关闭文件后删除
        if (expired) {
            remove(key);
        }
        return null;
    }


    /**
     * 根据key删除缓存
     */
    public boolean remove(String key) {
        return store.deleteKey(key);
    }

    /**
     * 根据key的--文件映射表、过期时间优先淘汰机制
     *
     */
    public class SizeLimitedFileStore {

        private final long maxSize;
        private final int maxCount;
        public File directory;
        /**
         * Atomic because scanExistingFiles sets these from a background thread while puts may
         * adjust them.
         */
        private final AtomicLong totalSize;
        private final AtomicInteger fileCount;
        /**
         * Holds the last-use time per file; the smallest one picks the eviction victim. Iterating
         * it still needs a lock on the map itself, which evictOldest takes.
         */
        private final Map<File, Long> fileTimestamps = Collections
                .synchronizedMap(new HashMap<File, Long>());

        private SizeLimitedFileStore(File baseDirectory, long maxSize,
                                     int maxCount) {
            directory = baseDirectory;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            totalSize = new AtomicLong();
            fileCount = new AtomicInteger();
            // Counters start at zero and are filled asynchronously, so a put right after
            // construction sees an empty store.
            scanExistingFiles();
        }

        private boolean deleteKey(String key) {
            File file = keyToFile(key);
            long size = fileSize(file);
            // Counters change only if the file was really deleted; the timestamp entry is dropped
            // either way.
            boolean deleted = file.delete();
            if (deleted) {
                totalSize.addAndGet(-size);
                fileCount.addAndGet(-1);
            }
            fileTimestamps.remove(file);
            return deleted;

        }

        private void scanExistingFiles() {
            //异步扫描文件
            BackgroundExecutor2.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Seeds timestamps from lastModified, so eviction order carries across
                    // restarts. set() replaces counts that puts may already have changed.
                    File[] files = directory.listFiles();
                    int totalSizeLocal = 0, count = 0;
                    if (files != null) {
                        for (File file : files) {
                            long fileSize = fileSize(file);
                            totalSizeLocal += fileSize;
                            count++;
                            fileTimestamps.put(file, file.lastModified());
                        }
                        totalSize.set(totalSizeLocal);
                        fileCount.set(count);
                    }
                }
            });
        }

        private File keyToFile(String key) {
            // The file name is the key's decimal hashCode, e.g. key "a" becomes file "97"; the key
            // text itself is not stored.
            return new File(this.directory, key.hashCode() + "");
        }

        private void reserveSpace(File file) {
            // Eliminate as many files as necessary
            int currentCount = this.fileCount.get();
            // For example, maxCount 3 with 3 files evicts one, dropping the count to 2, and the
            // new file brings it back to 3.
            while (currentCount + 1 > this.maxCount) {
                long lastFileSize = evictOldest();
                this.totalSize.addAndGet(-lastFileSize);
                currentCount = this.fileCount.addAndGet(-1);
            }
            this.fileCount.addAndGet(1);
            // After currentCount is finalized, see how big the new file
            // is and run eviction as need be
            long newFileSize = fileSize(file);
            long currentTotal = this.totalSize.get();
            // For example, with maxSize 100, a total of 90 and a new file of 20, it evicts oldest
            // files until total plus 20 is at most 100, then adds 20.
            while (currentTotal + newFileSize > this.maxSize) {
                long lastFileSize = evictOldest();
                currentTotal = this.totalSize
                        .addAndGet(-lastFileSize);
            }
            this.totalSize.addAndGet(newFileSize);
            // Update timestamp
            Long t = System.currentTimeMillis();
            file.setLastModified(t);
            // The file joins fileTimestamps only here, after both eviction loops, so it can't
            // evict itself.
            fileTimestamps.put(file, t);
        }

        private long evictOldest() {
            // If the map is ever empty when this method reaches, that is a problem.
            if (this.fileTimestamps.isEmpty()) {
                return 0;
            }
            File oldestFile = null;
            Long oldestTimestamp = null;
            Set<Map.Entry<File, Long>> entries = this.fileTimestamps.entrySet();
            // Locking the synchronized map is required while iterating its entry set. The loop
            // keeps the smallest timestamp, and ties keep the first entry seen.
            synchronized (fileTimestamps) {
                for (Map.Entry<File, Long> entry : entries) {
                    if (oldestFile == null) {
                        oldestFile = entry.getKey();
                        oldestTimestamp = entry.getValue();
                    } else {
                        Long candidateTimestamp = entry.getValue();
                        if (candidateTimestamp < oldestTimestamp) {
                            oldestFile = entry.getKey();
                            oldestTimestamp = candidateTimestamp;
                        }
                    }
                }
            }
            // Size is read before deletion, and the caller, not this method, adjusts totalSize and
            // fileCount.
            long fileSize = fileSize(oldestFile);
            oldestFile.delete();
            this.fileTimestamps.remove(oldestFile);
            return fileSize;
        }

        /**
         * File.length() returns 0 for a missing file, so removing an absent key subtracts nothing.
         */
        private long fileSize(File file) {
            // Returns value in bytes.
            return file.length();
        }

        private File touchFile(String key) {
            File file = keyToFile(key);
            Long t = System.currentTimeMillis();
            // Also updates the on-disk time, so recency survives a later rescan.
            file.setLastModified(t);
            fileTimestamps.put(file, t);
            return file;
        }
    }

    /**
     * 缓存中附加的头信息
     *
     */
    public static class CacheHeader {
        /**
         * Header layout is 13 bytes, a '-' at index 13, digits up to the first space, then the
         * value. Expired means now exceeds the first field in milliseconds plus the second field
         * times 1000. Example: "0000000001000-5 data" gives fields "1000" and "5", expires after
         * 6000 ms, and stripHeader returns "data".
         */
        public static boolean isExpired(String content) {
            return isExpiredBytes(content.getBytes());
        }

        public static String stripHeader(String content) {
            if (content != null && isValidHeader(content.getBytes())) {
                return content.substring(content.indexOf(' ') + 1, content.length());
            } else {
                return content;
            }
        }

        public static String[] splitHeader(byte[] content) {
            if (isValidHeader(content)) {
                byte[] typeBytes = copyRange(content, 0, 13);
                String subject = new String(typeBytes);
                // Runs from index 14 up to, not including, the first space, which is the digits
                // after the '-'.
                byte[] timeBytes = copyRange(content, 14, indexOfSpace(content, ' '));
                String createTime = new String(timeBytes);
                String[] strs = {subject, createTime};
                return strs;
            } else {
                return null;
            }
        }

        public static boolean isExpiredBytes(byte[] content) {
            String[] strs = splitHeader(content);
            if (strs != null && strs.length == 2) {
                String t1 = strs[0];
                // Leading zeros are removed before Long.valueOf parses the first field.
                while (t1.startsWith("0")) {
                    t1 = t1.substring(1, t1.length());
                }
                Long type = Long.valueOf(t1);
                Long timeout = Long.valueOf(strs[1]);
                if (System.currentTimeMillis() > type + timeout * 1000) {
                    return true;
                }
            }
            return false;
        }

        public static boolean isValidHeader(byte[] content) {
            if (content != null && content.length > 15 && content[13] == '-'
                    && indexOfSpace(content, ' ') > 14) {
                return true;
            } else {
                return false;
            }
        }

        public static int indexOfSpace(byte[] content, char ch) {
            for (int i = 0; i < content.length; i++) {
                if (content[i] == ch) {
                    return i;
                }
            }
            return -1;
        }

        public static byte[] copyRange(byte[] original, int from, int to) {
            // Equal bounds give an empty array; a reversed range throws.
            int newLength = to - from;
            if (newLength < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            }
            byte[] copy = new byte[newLength];
            System.arraycopy(original, from, copy, 0,
                    Math.min(original.length - from, newLength));
            return copy;
        }
    }
}
