package app.crashstore;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.tracking3.AppContextHolder;

/**
 * Keeps crash records on disk until they are sent: each save writes one batch file under the
 * app's files directory ("crash_records"), and the iterator hands the batches back oldest first;
 * removing a batch deletes its file. Records saved during one run are found by the next.
 */
public final class RecordStore {

    private static final String DIR_NAME = "crash_records";
    private static final String SUFFIX = ".json";

    private static volatile RecordStore instance;

    private long lastBatchId;

    private RecordStore() {
    }

    public static RecordStore getInstance() {
        if (instance == null) {
            synchronized (RecordStore.class) {
                if (instance == null) {
                    instance = new RecordStore();
                }
            }
        }
        return instance;
    }

    /** Null while the statistics SDK has no context. */
    private File directory() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), DIR_NAME);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /** Writes the records as one batch; an empty list writes nothing. */
    public synchronized void saveRecords(List<CrashEntity> records) {
        File dir = directory();
        if (dir == null || records == null || records.isEmpty()) {
            return;
        }
        JSONArray array = new JSONArray();
        try {
            for (CrashEntity record : records) {
                array.put(toJson(record));
            }
        } catch (JSONException e) {
            return;
        }
        long batchId = Math.max(System.currentTimeMillis(), lastBatchId + 1);
        lastBatchId = batchId;
        File file = new File(dir, batchId + SUFFIX);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file.delete();
        }
    }

    /** The stored batches, oldest first, as they are on disk now. */
    public synchronized RecordIterator recordIterator() {
        File dir = directory();
        File[] files = dir == null ? null : dir.listFiles((d, name) -> name.endsWith(SUFFIX));
        List<File> batches = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        Collections.sort(batches, (a, b) -> a.getName().compareTo(b.getName()));
        return new RecordIterator(batches);
    }

    private static JSONObject toJson(CrashEntity record) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("moduleId", record.moduleId);
        json.put("moduleVersion", record.moduleVersion);
        json.put("kvProperties", record.kvProperties);
        json.put("md5", record.md5);
        json.put("exception", record.exception);
        json.put("eventTime", record.eventTime);
        return json;
    }

    private static CrashEntity fromJson(JSONObject json) {
        CrashEntity record = new CrashEntity();
        record.moduleId = json.optLong("moduleId");
        record.moduleVersion = json.optString("moduleVersion", null);
        record.kvProperties = json.optString("kvProperties", null);
        record.md5 = json.optString("md5", null);
        record.exception = json.optString("exception", null);
        record.eventTime = json.optLong("eventTime");
        return record;
    }

    /** Walks the stored batches; next() reads one batch, remove() deletes the batch last read. */
    public static final class RecordIterator {
        private final List<File> batches;
        private int index;
        private File current;

        RecordIterator(List<File> batches) {
            this.batches = batches;
        }

        public boolean hasNext() {
            return index < batches.size();
        }

        /** The records of the next batch; a batch that cannot be read gives an empty list. */
        public List<CrashEntity> next() {
            current = batches.get(index++);
            List<CrashEntity> records = new ArrayList<>();
            try (InputStream in = new FileInputStream(current)) {
                byte[] bytes = new byte[(int) current.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                JSONArray array = new JSONArray(new String(bytes, 0, read, StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.optJSONObject(i);
                    if (json != null) {
                        records.add(fromJson(json));
                    }
                }
            } catch (IOException | JSONException e) {
                // an unreadable batch yields no records; remove() still deletes it
            }
            return records;
        }

        public void remove() {
            if (current != null) {
                current.delete();
                current = null;
            }
        }
    }
}
