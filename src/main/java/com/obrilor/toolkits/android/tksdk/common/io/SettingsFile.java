package com.obrilor.toolkits.android.tksdk.common.io;

/**
 * The engine config's settings file. EngineConfig only holds a (never set) reference to one, so
 * no member is called on it.
 */
public class SettingsFile {
}
