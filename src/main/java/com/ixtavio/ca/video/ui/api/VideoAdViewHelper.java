/*
 * Dismisses the block dialog through the shared DialogController instance.
 */
package com.ixtavio.ca.video.ui.api;

import com.ixtavio.ca.video.ui.view.DialogController;

public class VideoAdViewHelper {

    public static void closeBlockDialog() {
        DialogController.getInstance().dismissDialog();
    }

}
