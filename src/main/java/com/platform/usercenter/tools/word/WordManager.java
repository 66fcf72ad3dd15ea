package com.platform.usercenter.tools.word;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

/**
 * The user-facing texts of account-centre error codes. A code with a registered text gets that
 * text; any other code keeps the message the server sent (defaultText).
 */
public final class WordManager {

    private static final WordManager INSTANCE = new WordManager();

    private final SparseArray<String> words = new SparseArray<>();

    private WordManager() {
    }

    public static WordManager getInstance() {
        return INSTANCE;
    }

    /** Registers the text shown for code. */
    public synchronized void putString(int code, String text) {
        words.put(code, text);
    }

    public synchronized String getString(Context context, int code, String defaultText) {
        String word = words.get(code);
        return TextUtils.isEmpty(word) ? defaultText : word;
    }
}
