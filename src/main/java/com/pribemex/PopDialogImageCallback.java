/*
 * Handles the result of loading a prompt dialog's image. On success it shows a PromptDialog with
 * the bitmap; on a null bitmap or a load failure it finishes the hosting PopDialogActivity so no
 * empty screen stays open.
 */
package com.pribemex;

import android.content.Context;
import android.graphics.Bitmap;

import com.platform.sdk.center.deprecated.AcDispatcherManager;
import com.platform.sdk.center.sdk.image.ImageLoadCallback;
import com.platform.sdk.center.sdk.mvvm.model.data.PromptDialogResult;
import com.platform.sdk.center.sdk.mvvm.view.ui.PopDialogActivity;

public class PopDialogImageCallback implements ImageLoadCallback {
    public final Context context;
    public final PromptDialogResult promptResult;
    public final PopDialogActivity activity;
    public final String text;

    @Override
    public boolean onResourceReady(Bitmap bitmap) {
        // A null bitmap counts as a failure: the activity closes and false is returned.
        if (bitmap == null) {
            activity.finish();
            return false;
        } else if (context != null && !activity.isFinishing()) {
            TaskExecutor2 executor = AcDispatcherManager.getInstance().getAsyncTaskExecutor();
            // Creating and showing the dialog are posted to the main-thread executor.
            executor.mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    PromptDialog dialog = new PromptDialog(context, promptResult, text, bitmap);
                    dialog.handler = null;
                    dialog.show();
                }
            });
        }
        return true;
    }

    public PopDialogImageCallback(PopDialogActivity activity, Context context,
                                  PromptDialogResult promptResult, String text) {
        this.activity = activity;
        this.context = context;
        this.promptResult = promptResult;
        this.text = text;
    }

    @Override
    public boolean onLoadFailed() {
        // Closes the host activity, the same as for a null bitmap.
        activity.finish();
        return false;
    }
}
