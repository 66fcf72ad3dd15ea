// Stand-in for com.cdo.oaps.exception.NotContainsKeyException of the oaps (app-market link) SDK,
// which no registry serves: thrown when a request map lacks a key.
package com.cdo.oaps.exception;

public class NotContainsKeyException extends Exception {

    public NotContainsKeyException(String key) {
        super("not contains key: " + key);
    }
}
