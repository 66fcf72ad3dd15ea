package com.rallerel.imgo.util;

import android.content.Context;
import android.widget.Toast;

import com.rallerel.imgo.R;

/**
 * What follows the user's cancel of a download dialog: the dialog itself is already dismissed by
 * its listener; the helper tells the user, through the context the caller gives, that the
 * download was not started.
 */
public class DialogCancelHelper {

    public static void onCancel(Context context) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, R.string.apk_download_cancelled, Toast.LENGTH_SHORT).show();
    }
}
