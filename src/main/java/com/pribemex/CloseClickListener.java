/*
 * Handles a tap on the prompt dialog's close image: if the dialog has a handler and close info was
 * given, it posts message code 4099, then always dismisses the dialog, which also finishes its
 * host Activity.
 */
package com.pribemex;

import android.os.Message;
import android.view.View;

import com.platform.sdk.center.sdk.mvvm.model.data.ClickInfo;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;

public class CloseClickListener extends NoDoubleClickListener {

    public final PromptDialog dialog;
    public final ClickInfo closeInfo;

    public CloseClickListener(PromptDialog dialog, ClickInfo closeClickInfo) {
        this.dialog = dialog;
        this.closeInfo = closeClickInfo;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (dialog.handler != null && closeInfo != null) {
            Message message = Message.obtain();
            message.what = 4099;
            dialog.handler.sendMessage(message);
        }
        dialog.dismiss();
    }
}
