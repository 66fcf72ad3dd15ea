package com.pribemex;

/**
 * The sign-in state that PayResultReceiver is made with (it does not keep it; no member is called
 * on it).
 */
public class LoginStateHolder {
}
