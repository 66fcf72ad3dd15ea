package com.sohu.sofa.sofaplayer_java;

/**
 * Loads the player's native library by name; SofaMediaPlayer falls back to System.loadLibrary when
 * no loader is given.
 */
public interface SofaLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
