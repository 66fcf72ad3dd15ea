package app.multiprocess;

import android.util.SparseArray;

/** One entry per multi-process type, each with the store that its processes share. */
public final class MultiProcessManager {
    private static final MultiProcessManager INSTANCE = new MultiProcessManager();

    private final SparseArray<Entry> entries = new SparseArray<>();

    private MultiProcessManager() {
    }

    public static MultiProcessManager getInstance() {
        return INSTANCE;
    }

    public synchronized Entry getByType(int multiProcessType) {
        Entry entry = entries.get(multiProcessType);
        if (entry == null) {
            entry = new Entry(new MultiProcessStore("multi_process_" + multiProcessType));
            entries.put(multiProcessType, entry);
        }
        return entry;
    }

    public static final class Entry {
        private final MultiProcessStore store;

        Entry(MultiProcessStore store) {
            this.store = store;
        }

        public MultiProcessStore getStore() {
            return store;
        }
    }
}
