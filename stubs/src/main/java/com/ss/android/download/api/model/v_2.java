/*
 * Stand-in for the download model of the Pangle download SDK (com.ss.android.download.api.model, names as
 * obfuscated in the SDK), which no registry serves; the download api's v_2 only takes it.
 */
package com.ss.android.download.api.model;

public class v_2 {
}
