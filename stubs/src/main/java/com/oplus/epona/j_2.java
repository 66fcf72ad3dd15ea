// Stand-in for an obfuscated caller check of com.oplus.epona, the phone maker's IPC SDK (not in
// this tree, served by no registry). Without the SDK there is no trusted caller: it grants none.
package com.oplus.epona;

import android.content.Context;

public class j_2 implements h_2 {
    @Override
    public boolean a(Context context) {
        return false;
    }
}
