/*
 * Completes the common feed UI adapter by naming the concrete blocking, mobile-download and
 * message dialogs, the web injection and the activity used for dialog-style web pages. Every
 * factory method builds a new object for the given context on each call.
 */
package com.ixtavio.ca.ui.ca.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.BlockingDialog;
import com.ixtavio.ca.core.api.WebInjection;
import com.ixtavio.ca.core.innerapi.provider.AbsMobileDownloadDialog;
import com.ixtavio.ca.core.innerapi.provider.AbsMsgDialog;
import com.ixtavio.ca.core.innerapi.provider.AppTheme;
import com.ixtavio.ca.ui.ca.api.dialog.BlockingDialogImpl;
import com.ixtavio.ca.ui.ca.api.dialog.MobileDownloadDialogImpl;
import com.ixtavio.ca.ui.ca.apiimpl.dialog.AlertMsgDialog;
import com.ixtavio.ca.ui.common.view.CommonUIFeedUiAdapter;
import com.ixtavio.ca.ui.web.api.WebUtilities;

public abstract class CaUiFeedUiAdapter extends CommonUIFeedUiAdapter {

    /**
     * Subclasses return a Context wrapped for dialogs in day or night mode, or null when they
     * supply none.
     */
    public static abstract class COUIAppTheme extends AppTheme {
        @Nullable
        public abstract Context createDialogContextWrapper(Context context, boolean nightMode);
    }

    @Override
    public BlockingDialog createBlockingDialog(Context context) {
        return new BlockingDialogImpl(context, null);
    }

    @Override
    public AbsMobileDownloadDialog createMobileDownloadDialog(Context context) {
        return new MobileDownloadDialogImpl(context);
    }

    @Override
    public AbsMsgDialog createMsgDialog(Context context) {
        return new AlertMsgDialog(context);
    }

    @Override
    public WebInjection createWebInjection(Context context) {
        return WebUtilities.createWebInjection(context, null);
    }

    @Override
    public Class<? extends Activity> getDialogWebActivity() {
        // Callers launch this class through its static start overloads, which put the URL, title
        // and mode extras on the intent.
        return DialogWebActivity.class;
    }

}
