/*
 * Stand-in for a configuration part of the Pangle download SDK (com.ss.android.download.api.config, names as
 * obfuscated in the SDK), which no registry serves; the download api's v_2 only takes it.
 */
package com.ss.android.download.api.config;

public interface yh {
}
