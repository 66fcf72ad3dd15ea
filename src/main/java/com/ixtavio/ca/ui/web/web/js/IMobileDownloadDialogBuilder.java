package com.ixtavio.ca.ui.web.web.js;

import android.app.Activity;

import com.ixtavio.ca.ui.common.view.MobileDownloadDialog;

/**
 * Builds the dialog that asks before a download over mobile data, for the web pages' download JS
 * API (WebInjectionManager builds it lazily for an Activity).
 */
public interface IMobileDownloadDialogBuilder {
    MobileDownloadDialog buildMobileDownloadDialog(Activity activity);
}
