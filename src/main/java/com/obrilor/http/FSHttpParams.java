package com.obrilor.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Ordered request parameters of the SDK's HTTP calls. A key is kept once: putting it again
 * replaces its value in place. {@link #encode()} gives the URL query ("k=v&k2=v2", UTF-8
 * encoded). The list is public so that stored reports can be read back into it as JSON.
 */
public class FSHttpParams {

    /** One parameter; a bean so that it can be written to and read from JSON. */
    public static class Param {
        private String key;
        private String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    public List<Param> params = new ArrayList<>();

    public FSHttpParams() {
    }

    public static FSHttpParams newParams() {
        return new FSHttpParams();
    }

    private List<Param> list() {
        if (params == null) {
            params = new ArrayList<>();
        }
        return params;
    }

    private Param find(String key) {
        for (Param p : list()) {
            if (p != null && key != null && key.equals(p.getKey())) {
                return p;
            }
        }
        return null;
    }

    /** Sets key to value (null becomes ""), replacing an earlier value of the same key. */
    public FSHttpParams put(String key, String value) {
        if (key == null) {
            return this;
        }
        String v = value == null ? "" : value;
        Param p = find(key);
        if (p != null) {
            p.setValue(v);
        } else {
            list().add(new Param(key, v));
        }
        return this;
    }

    public FSHttpParams put(String key, Object value) {
        return put(key, value == null ? null : String.valueOf(value));
    }

    /** The value of key, or null when it is not set. */
    /** Puts each entry of the map, in its order. */
    public FSHttpParams put(java.util.Map<String, String> values) {
        if (values != null) {
            for (java.util.Map.Entry<String, String> e : values.entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    public String get(String key) {
        Param p = find(key);
        return p == null ? null : p.getValue();
    }

    public FSHttpParams remove(String key) {
        Param p = find(key);
        if (p != null) {
            list().remove(p);
        }
        return this;
    }

    public int size() {
        return list().size();
    }

    /**
     * Puts the other parameters in front of these; a key both hold keeps this object's value.
     */
    public FSHttpParams mergeToHead(FSHttpParams other) {
        if (other == null || other == this) {
            return this;
        }
        List<Param> merged = new ArrayList<>();
        for (Param p : other.list()) {
            if (p != null && find(p.getKey()) == null) {
                merged.add(new Param(p.getKey(), p.getValue()));
            }
        }
        merged.addAll(list());
        params = merged;
        return this;
    }

    /**
     * Appends the other parameters after these; a key both hold keeps this object's value.
     */
    public FSHttpParams mergeToEnd(FSHttpParams other) {
        if (other == null || other == this) {
            return this;
        }
        for (Param p : new ArrayList<>(other.list())) {
            if (p != null && p.getKey() != null && find(p.getKey()) == null) {
                list().add(new Param(p.getKey(), p.getValue()));
            }
        }
        return this;
    }

    /** The URL query form, "k=v&k2=v2", keys and values UTF-8 encoded. */
    public String encode() {
        StringBuilder sb = new StringBuilder();
        for (Param p : list()) {
            if (p == null || p.getKey() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(urlEncode(p.getKey())).append('=').append(urlEncode(p.getValue()));
        }
        return sb.toString();
    }

    private static String urlEncode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return encode();
    }
}
