/*
 * Stores the current wall-clock time in milliseconds each time recordTimestamp is called.
 */
package com.teltenix.model;

public class Timestamp2 {
    private long timestamp;

    public void recordTimestamp() {
        timestamp = System.currentTimeMillis();
    }
}
