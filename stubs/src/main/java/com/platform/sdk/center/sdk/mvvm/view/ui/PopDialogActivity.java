// Stand-in for the account centre SDK's page that hosts its pop-up dialogs (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.sdk.mvvm.view.ui;

import android.app.Activity;

public class PopDialogActivity extends Activity {
}
