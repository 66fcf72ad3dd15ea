package com.heytap.webpro.jsapi;

/** The web page (fragment and its activity) that a {@link JsApiExecutor} runs a bridge call for. */
public interface JsApiFragment extends e_2 {
}
