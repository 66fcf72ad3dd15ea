package com.heytap.webpro.jsapi;

import org.json.JSONObject;

/** The arguments a page passed with one bridge call, as {@link JsApiExecutor}s read them. */
public class JsApiArguments extends JsApiParams {

    public JsApiArguments() {
        super();
    }

    public JsApiArguments(JSONObject json) {
        super(json);
    }
}
