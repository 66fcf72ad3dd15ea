package com.ixtavio.mobad.loader;

/**
 * Loads an ad slot's materials for a template: all of a request's materials, or the index-th of
 * total. The Callback is what the loaded materials are handed to; no caller in the tree names a
 * method of it.
 */
public interface MaterialLoader {

    void load(String slotID, String requestId, int index, int total, Callback listener);

    void load(String slotID, String requestId, Callback listener);

    interface Callback {
    }
}
