// Stand-in for an obfuscated condition of com.oplus.epona, the phone maker's IPC SDK (not in this
// tree, served by no registry), that picks the SDK's own caller check. The SDK is absent here, so
// it never holds and callers take their plain permission check.
package com.oplus.epona;

public class n_2 {
    public static boolean a() {
        return false;
    }
}
