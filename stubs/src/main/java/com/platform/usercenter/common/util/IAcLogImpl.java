// Stand-in for the account SDK's log hook, which this build does not carry.
package com.platform.usercenter.common.util;

/** The app's log printer, injected into the account SDK's logger. */
public interface IAcLogImpl {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
