package com.obrilor.toolkits.android.tksdk.common.oaid.vivo;

/**
 * The connection to the vivo identifier service that OaidVivo keeps a reference to (VivoOaidHelper
 * reads the id through the system's provider, so nothing is called on it).
 */
public class VivoServiceConnection {
}
