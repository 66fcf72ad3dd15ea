package com.cyvenor.task.http;

/**
 * The server answered, but its business code was neither 0 nor 200.
 */
public class BusinessCodeException extends Exception {
    public BusinessCodeException() {
        super("business code error");
    }
}
