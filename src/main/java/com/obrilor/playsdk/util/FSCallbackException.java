package com.obrilor.playsdk.util;

/**
 * Thrown when the player is called in a state its callbacks do not allow (a request while the
 * previous one has not ended).
 */
public class FSCallbackException extends RuntimeException {

    public FSCallbackException(String message) {
        super(message);
    }
}
