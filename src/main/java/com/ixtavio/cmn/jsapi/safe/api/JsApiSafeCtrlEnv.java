package com.ixtavio.cmn.jsapi.safe.api;

/**
 * Environment of the JS API safety control: the test environment's cloud configuration, or the
 * release one.
 */
public enum JsApiSafeCtrlEnv {
    TEST,
    RELEASE
}
