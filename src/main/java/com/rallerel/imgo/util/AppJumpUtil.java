/*
 * Opens a native link either at once or after a confirmation dialog, and reports a click event
 * once a jump has started. openUrlOrAppWithCallback does the core work: it resolves an intent for
 * the link, opens it through AppOpener, and then runs the JumpCallback. jumpWithStats passes a
 * callback that reports the clicked link. When that link is not handled, it opens a fallback link
 * instead and reports that one.
 */
package com.rallerel.imgo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.rallerel.imgo.a.EventReporter;
import com.rallerel.imgo.b.BaseDialog;
import com.rallerel.imgo.data.EventClickData;
import com.cyvenor.ssp.activity.SspCommonWebActivity;

import java.net.URLEncoder;

public class AppJumpUtil {

    /**
     * Same as openUrlOrAppWithCallback with no callback; the result tells whether the link was
     * handled.
     */
    public static boolean openUrlOrApp(final Context paramContext, String appUrl, boolean isShowToast) {
        return openUrlOrAppWithCallback(paramContext, appUrl, isShowToast, null);
    }

    /**
     * Returns true only when isNativeLink accepts the link and an intent resolves for it;
     * otherwise nothing opens and false is returned. When a dialog is shown, true is returned
     * before the user chooses.
     */
    public static boolean openUrlOrAppWithCallback(final Context paramContext, String appUrl, boolean isShowToast, JumpCallback jumpCallback) {
        if (StringUtils2.isNativeLink(appUrl)) {
            Activity activityContext = AppOpener.getActivity(paramContext);
            if (null != activityContext) {
                Intent intent = AppOpener.resolveIntent(activityContext, appUrl);
                if (null != intent) {
                    // The dialog is used only when an Activity is available, isShowToast is set
                    // and the link is an app scheme.
                    if (isShowToast && StringUtils2.isAppScheme(appUrl)) {
                        showConfirmDialog(activityContext, appUrl, jumpCallback);
                    } else {
                        AppOpener.openUri(activityContext, appUrl);
                        if (null != jumpCallback) {
                            jumpCallback.onFinished();
                        }
                    }
                    return true;
                }
            } else {
                // Without an Activity the link opens directly from the given context, so
                // isShowToast has no effect here.
                if (paramContext != null) {
                    Intent intent = AppOpener.resolveIntent(paramContext, appUrl);
                    if (null != intent) {
                        AppOpener.openUri(paramContext, appUrl);
                        if (null != jumpCallback) {
                            jumpCallback.onFinished();
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * If building or showing the dialog throws, the link opens directly and the callback is
     * skipped.
     */
    private static void showConfirmDialog(final Context context, final String url, final JumpCallback jumpCallback) {
        try {
            final BaseDialog dialog = new BaseDialog(context);
            dialog.setMessageRes(2131887861)
                    .setPositiveButtonRes(2131887858)
                    .setNegativeButtonRes(2131887859)
                    .setButtonListener(new BaseDialog.DialogDismissListener(dialog) {

                        @Override
                        public void onPositiveClick() {
                            // This button only closes the dialog: the link is not opened and the
                            // callback does not run.
                            super.onPositiveClick();
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick() {
                            super.onNegativeClick();
                            dialog.dismiss();
                            // Only this button opens the link, and the callback runs after that
                            // open.
                            if(!TextUtils.isEmpty(url)) {
                                AppOpener.openUri(context, url);
                                if (null != jumpCallback) {
                                    jumpCallback.onFinished();
                                }
                            }
                        }

                    }).showIfActive();
        } catch (Exception e) {
            AppOpener.openUri(context, url);
        }

    }

    /**
     * Asks for confirmation only when showPopWindow is 1. If the main link is not handled, the
     * callback never runs, so only one of the two reports is sent.
     */
    public static void jumpWithStats(Context paramContext, String clickUrl, String defaultClickUrl, int showPopWindow, String trackingUrl, String cpId, String posId) {
        if (!openUrlOrAppWithCallback(paramContext, clickUrl, showPopWindow == 1, new JumpCallback() {
            @Override
            public void onFinished() {
                String extArgs = "";
                try {
                    // The link is encoded once, then the whole query is encoded again. For
                    // example, cpId "c1", link "a?b=1" and posId "p" give
                    // "vcode%3Dc1%26jump%3Da%253Fb%253D1%26from%3Dp". If encoding throws, the
                    // event is still sent with empty extArgs.
                    extArgs = URLEncoder.encode("vcode=" + cpId + "&jump=" + URLEncoder.encode(clickUrl, "UTF-8") + "&from=" + posId, "UTF-8");
                } catch (Throwable e) {
                }
                EventReporter reporter = new EventReporter(null);
                EventClickData clickData = new EventClickData(StringUtils2.generateUuid(), "downdiver", "1", extArgs, trackingUrl);
                clickData.setCpid(cpId);
                reporter.report(clickData);
            }
        })) {
            // With no default link nothing opens and no event is reported.
            if(!TextUtils.isEmpty(defaultClickUrl)) {
                // Web links load in SspCommonWebActivity with the vcode and webUrl extras; any
                // other link goes to AppOpener.openUri.
                if (StringUtils2.isHttpUrl(defaultClickUrl)) {
                    Intent webIntent = new Intent(paramContext, SspCommonWebActivity.class);
                    webIntent.putExtra("vcode", cpId);
                    webIntent.putExtra("webUrl", defaultClickUrl);
                    AppOpener.startActivity(paramContext, webIntent);
                } else {
                    AppOpener.openUri(paramContext, defaultClickUrl);
                }

                String extArgs = "";
                try {
                    extArgs = URLEncoder.encode("vcode=" + cpId + "&jump=" + URLEncoder.encode(defaultClickUrl, "UTF-8") + "&from=" + posId, "UTF-8");
                } catch (Throwable e) {
                }
                EventReporter reporter = new EventReporter(paramContext);
                EventClickData clickData = new EventClickData(StringUtils2.generateUuid(), "downdiver", "1", extArgs, trackingUrl);
                clickData.setCpid(cpId);
                reporter.report(clickData);
            }
        }
    }


    /**
     * Runs only after a jump has actually been started.
     */
    public interface JumpCallback {
        void onFinished();
    }

}
