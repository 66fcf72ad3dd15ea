/*
 * Immutable key/value pair of strings, with a builder that sets both parts in one call.
 */
package model;

/**
 * 键值对
 */
public class KeyValue {
    private String key;
    private String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static class Builder {
        private String key;
        private String value;

        /**
         * Both parts are set together. Calling build without this gives a pair of nulls, and each
         * build returns a new instance from the current values.
         */
        public Builder setKeyValue(String key, String value) {
            this.key = key;
            this.value = value;
            return this;
        }

        public KeyValue build() {
            return new KeyValue(key, value);
        }
    }
}
