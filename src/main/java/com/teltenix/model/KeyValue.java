/*
 * Mutable pair of strings whose public fields can be used directly or through the setters.
 */
package com.teltenix.model;

public class KeyValue {
    public String key;
    public String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
