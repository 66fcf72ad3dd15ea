package com.obrilor.util;

/**
 * Logger the host may hand to the player SDK; the SDK writes its lines through it.
 */
public interface Logging {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
