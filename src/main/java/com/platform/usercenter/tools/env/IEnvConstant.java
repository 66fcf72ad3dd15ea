package com.platform.usercenter.tools.env;

/** The server environment that the host app hands to the account SDK when it starts it. */
public interface IEnvConstant {
    /** Whether the debug (test server) environment is chosen. */
    boolean DEBUG();

    /** The environment index: 0 release, other values the test environments. */
    int ENV();
}
