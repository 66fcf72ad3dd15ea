// Stand-in for the APM applog SDK's AppLog (com.apm.applog, not in this tree, served by no
// registry). Its encryption is native (EncryptorUtil) and absent here, so the SDK's
// encrypt-and-compress switch reads off.
package com.apm.applog;

public class AppLog {
    public static boolean getEncryptAndCompress() {
        return false;
    }
}
