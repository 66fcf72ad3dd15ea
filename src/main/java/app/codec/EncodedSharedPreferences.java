package app.codec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import proxy.PreferenceStore;

/**
 * A store over another store that keeps string values (and the strings of string sets) in the
 * codec's form: put encodes, get decodes. Other types pass through as they are.
 */
public class EncodedSharedPreferences implements PreferenceStore {

    private final PreferenceStore store;
    private volatile ValueCodec codec;

    public EncodedSharedPreferences(PreferenceStore store) {
        this.store = store;
    }

    public void setCodec(ValueCodec codec) {
        this.codec = codec;
    }

    private String encode(String value) {
        ValueCodec c = codec;
        return c == null ? value : c.encode(value);
    }

    private String decode(String value) {
        ValueCodec c = codec;
        return c == null ? value : c.decode(value);
    }

    private Set<String> encodeSet(Set<String> values) {
        if (values == null) {
            return null;
        }
        Set<String> out = new HashSet<>();
        for (String v : values) {
            out.add(encode(v));
        }
        return out;
    }

    private Set<String> decodeSet(Set<String> values) {
        if (values == null) {
            return null;
        }
        Set<String> out = new HashSet<>();
        for (String v : values) {
            out.add(decode(v));
        }
        return out;
    }

    @Override
    public void putStringSet(String k, Set<String> v) {
        store.putStringSet(k, encodeSet(v));
    }

    @Override
    public void putLong(String k, long v) {
        store.putLong(k, v);
    }

    @Override
    public void putFloat(String k, float v) {
        store.putFloat(k, v);
    }

    @Override
    public void putInt(String k, int v) {
        store.putInt(k, v);
    }

    @Override
    public void putString(String k, String v) {
        store.putString(k, encode(v));
    }

    @Override
    public void putBoolean(String k, boolean v) {
        store.putBoolean(k, v);
    }

    @Override
    public Set<String> getStringSet(String k, Set<String> d) {
        Set<String> stored = store.getStringSet(k, null);
        return stored == null ? d : decodeSet(stored);
    }

    @Override
    public boolean getBoolean(String k, boolean d) {
        return store.getBoolean(k, d);
    }

    @Override
    public long getLong(String k, long d) {
        return store.getLong(k, d);
    }

    @Override
    public int getInt(String k, int d) {
        return store.getInt(k, d);
    }

    @Override
    public float getFloat(String k, float d) {
        return store.getFloat(k, d);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, ?> getAll() {
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, ?> e : store.getAll().entrySet()) {
            Object v = e.getValue();
            if (v instanceof String) {
                v = decode((String) v);
            } else if (v instanceof Set) {
                v = decodeSet((Set<String>) v);
            }
            out.put(e.getKey(), v);
        }
        return out;
    }

    @Override
    public String getString(String k, String d) {
        String stored = store.getString(k, null);
        return stored == null ? d : decode(stored);
    }

    @Override
    public void remove(String k) {
        store.remove(k);
    }

    @Override
    public void clear() {
        store.clear();
    }
}
