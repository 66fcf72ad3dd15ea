// Stand-in for com.cdo.oaps.h0_2 of the oaps (app-market link) SDK, which no registry serves: the
// receiver the download API registers for package added/replaced broadcasts. The market itself
// reports install states through its provider, so this stand-in only receives the broadcast.
package com.cdo.oaps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class h0_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
