package com.sohu.sofa.sofaplayer_java;

/**
 * Loads the player engine's native library by name (the default one hands on to System.loadLibrary).
 */
public interface SofaLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
