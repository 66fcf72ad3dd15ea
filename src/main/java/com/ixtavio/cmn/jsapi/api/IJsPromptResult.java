package com.ixtavio.cmn.jsapi.api;

/**
 * The answer to a JavaScript prompt: confirm with a value, or cancel.
 */
public interface IJsPromptResult {
    void cancel();

    void confirm(String data);
}
