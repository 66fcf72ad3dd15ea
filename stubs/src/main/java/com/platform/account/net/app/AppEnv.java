// Stand-in for the account network library's (com.platform.account.net) environment enum, which no
// registry serves: only the release environment the app's network code tests for.
package com.platform.account.net.app;

public enum AppEnv {
    RELEASE
}
