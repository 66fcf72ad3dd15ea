package com.heytap.yoli.common.comment.micro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The dialog the comment input shows while a comment is being sent: a spinning progress indicator
 * on a transparent window.
 */
public class SmallVideoSendLoadingDialog extends Dialog {

    public SmallVideoSendLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
