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

    /** Parses the page's argument text; text that is not a JSON object gives empty arguments. */
    public static JsApiArguments fromJson(String text) {
        return new JsApiArguments(JsApiParams.fromJson(text).getJsonObject());
    }
}
