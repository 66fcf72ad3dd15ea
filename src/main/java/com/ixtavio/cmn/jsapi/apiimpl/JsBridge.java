/*
 * Lifecycle contract of the bridge: inject into a view, register API objects, forward resume,
 * pause and destroy, and report whether a prompt was consumed.
 */
package com.ixtavio.cmn.jsapi.apiimpl;

import com.ixtavio.cmn.jsapi.api.IJsApiWebView;
import com.ixtavio.cmn.jsapi.api.IJsPromptResult;

public interface JsBridge {

    void inject(IJsApiWebView webView);

    void addApi(Object api);

    void resume();

    void pause();

    void destroy();

    boolean onJsPrompt(String url, String message, IJsPromptResult result);
}
