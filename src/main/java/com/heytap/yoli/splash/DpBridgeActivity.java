package com.heytap.yoli.splash;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.heytap.yoli.component.jump.jumper.JumpHelper;

/**
 * The deep link bridge behind route /yoli/bridge (YoliRoutes.BridgeRoutes.bridgePath): it shows
 * nothing, hands the link it is opened with (the intent's data) to the app's jumper and closes.
 * ActivityFilter lists it among the pages that are never counted as the shown page.
 */
public class DpBridgeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        if (link != null) {
            // Jumped at once (sync): a finishing page is no context for a later jump.
            JumpHelper.openUrl(link.toString(), this, null, true);
        }
        finish();
    }
}
