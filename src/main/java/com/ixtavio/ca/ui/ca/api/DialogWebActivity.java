/*
 * Shows a web page inside an alert dialog placed over an activity. The URL, title, dark mode and
 * lock-screen flag arrive as intent extras set by the start overloads. onCreate settles dark mode
 * before super.onCreate so the theme matches, loads the page into the WebLayout from the inflated
 * layout, and shows that layout as the dialog's content. Any dismissal of the dialog finishes the
 * activity 500 ms later. A configuration change restyles the system bars and then dismisses the
 * dialog, which closes the page.
 */
package com.ixtavio.ca.ui.ca.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ui.ca.api.util.CaUiUtilities;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.web.api.WebUtilities;
import com.ixtavio.ca.ui.web.api.view.WebLayout;
import com.ixtavio.cmn.an.logan.LogTool;

public class DialogWebActivity extends Activity {
    /**
     * Values for the dark_mode extra. isNightMode treats any other value the same as
     * DARK_MODE_OFF.
     */
    public static final int DARK_MODE_AUTO = 0;
    public static final int DARK_MODE_OFF = 2;
    public static final int DARK_MODE_ON = 1;
    private static final String KEY_DARK_MODE = "dark_mode";
    private static final String KEY_HTTP_URL = "http_url";
    private static final String KEY_SHOW_WHEN_LOCKED = "show_when_locked";
    private static final String KEY_TITLE = "title";
    private static final String TAG = "DialogWebActivity";
    private AlertDialog mAlertDialog;
    private int mDarkMode = DARK_MODE_AUTO;
    private ImageView mBottomMask;
    private WebLayout mWebLayout;

    /**
     * AUTO defers to the system check in WebUtilities. ON and OFF force the result, and unknown
     * values give false.
     */
    private boolean isNightMode() {
        switch (mDarkMode) {
            case DARK_MODE_AUTO:
                return WebUtilities.isNightMode(this);
            case DARK_MODE_ON:
                return true;
            case DARK_MODE_OFF:
            default:
                return false;
        }
    }

    private void setupUiMode() {
        boolean nightMode = isNightMode();

        Window window = getWindow();
        // Both modes lay content out under the status bar. Light mode also adds LIGHT_STATUS_BAR
        // so the status bar icons draw dark against the white page.
        int value = nightMode ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.setNavigationBarColor(nightMode ? Color.BLACK : Color.WHITE);
        window.getDecorView().setSystemUiVisibility(value);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the status and navigation bar colours
        // set here to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // The field is null when this runs before onCreate assigns it, or after onCreate finished
        // early.
        WebLayout mWebLayout = this.mWebLayout;
        if (mWebLayout != null) {
            mWebLayout.onModeChanged(nightMode);
        }

        ViewUtilities.setImageResource(mBottomMask, nightMode ? R.drawable.ca_shadow_bottom_in_darkmode : R.drawable.ca_shadow_bottom);
    }

    public static boolean start(Context context, String httpUrl, String title) {
        // Uses dark mode 0, which is DARK_MODE_AUTO, and does not show over the lock screen.
        return start(context, httpUrl, title, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // For example, when the system switches to night mode, the bars and page are restyled
        // first. The dialog is then dismissed, and its dismiss listener finishes the activity.
        setupUiMode();

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dark mode extra is read first, so the theme follows the requested mode.
        try {
            mDarkMode = getIntent().getIntExtra(KEY_DARK_MODE, DARK_MODE_AUTO);
        } catch (Exception e) {
            LogTool.w(TAG, "onCreate", e);
        }
        // The theme must be set before super.onCreate to apply. In light mode the activity keeps
        // its declared theme.
        boolean nightMode = isNightMode();
        if (nightMode) {
            setTheme(R.style.Ca_Theme_Transparent_DarkMode);
        }

        // Removes the activity transition, so only the dialog's own animation is seen.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        // Inflated with no parent because the root becomes the dialog's content view.
        @SuppressLint("InflateParams") View root = View.inflate(this, R.layout.ca_activity_dialog_web, null);

        String httpUrl = null;
        String title = null;
        boolean showWhenLocked = false;

        try {
            Intent intent = getIntent();
            httpUrl = intent.getStringExtra(KEY_HTTP_URL);
            title = intent.getStringExtra(KEY_TITLE);
            mDarkMode = intent.getIntExtra(KEY_DARK_MODE, DARK_MODE_AUTO);
            showWhenLocked = intent.getBooleanExtra(KEY_SHOW_WHEN_LOCKED, false);
        } catch (Exception e) {
            LogTool.w(TAG, "onCreate", e);
        }

        WebLayout webLayout = root.findViewById(R.id.web_layout);

        LogTool.i(TAG, "onCreate: httpUrl = " + httpUrl
                + ", title = " + title
                + ", mDarkMode = " + mDarkMode
                + ", webLayout = " + webLayout
                + ", showWhenLocked = " + showWhenLocked);

        // A missing URL or a layout without web_layout ends the activity at once. mWebLayout then
        // stays null, so setupUiMode and onDestroy skip it.
        if (TextUtils.isEmpty(httpUrl) || webLayout == null) {
            finish();
            return;
        }

        // On API 29 and above, this stops the system's force-dark from recolouring the page over
        // the mode chosen here.
        if (Build.VERSION.SDK_INT >= 29) {
            getWindow().getDecorView().setForceDarkAllowed(false);
        }

        if (showWhenLocked) {
            FeedUtilities.setShowWhenLocked(this);
        }

        View loadingView = root.findViewById(R.id.loading_view);
        webLayout.supportLoadWithOverviewMode();
        // The loading view appears only if loading lasts more than 500 ms. Each change cancels the
        // pending runnable, and the end of loading hides the view at once. For example, a load
        // that starts and ends within 300 ms removes the runnable before it fires, so the loading
        // view never shows.
        webLayout.setOnLoadingChangedListener(new WebLayout.OnLoadingChangedListener() {

            private final Runnable mLoadingRunnable = new Runnable() {
                @Override
                public void run() {
                    // Reads isLoading when the runnable fires, not when it was posted.
                    ViewUtilities.setVisibility(loadingView, isLoading ? View.VISIBLE : View.GONE);
                }
            };

            boolean isLoading = false;

            @Override
            public void onLoadingChanged(boolean loading) {
                isLoading = loading;

                webLayout.removeCallbacks(mLoadingRunnable);

                if (isLoading) {
                    webLayout.postDelayed(mLoadingRunnable, 500);
                } else {
                    ViewUtilities.setVisibility(loadingView, View.GONE);
                }
            }

        });

        webLayout.loadUrl(httpUrl);

        // Assigned before setupUiMode so the night mode is applied to the web layout, and the
        // back-key listener and onDestroy can reach it.
        mWebLayout = webLayout;
        mBottomMask = root.findViewById(R.id.bottom_mask);
        setupUiMode();

        final String finalTitle = title;
        // The dialog uses the nightMode value worked out before super.onCreate. The negative
        // button has no listener, so it only dismisses.
        mAlertDialog = CaUiUtilities.createCOUIAlertDialogBuilder(this, nightMode)
                .setTitle(finalTitle)
                .setView(root)
                .setNegativeButton("取消", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Every dismissal finishes the activity 500 ms later, whether from the
                        // button, a cancel or onConfigurationChanged.
                        getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                }).show();

        // Called after show, once the dialog's window exists.
        CaUiUtilities.disableForceDark(mAlertDialog);

        mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back steps through the page history while there is history. Returning false
                // otherwise lets the dialog handle back, which closes it and so finishes the
                // activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebLayout != null) {
                    if (mWebLayout.canGoBack()) {
                        mWebLayout.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebLayout != null) {
            // Releases the WebLayout, which is only set when onCreate got past its early finish.
            mWebLayout.destroy();
        }
    }

    /**
     * Does not show over the lock screen.
     */
    public static boolean start(Context context, String httpUrl, String title, int darkMode) {
        return start(context, httpUrl, title, darkMode, false);
    }

    /**
     * @param httpUrl       要打开的网页
     * @param title         网页标题
     * @param darkMode      是否支持黑白模式, 为 {@link #DARK_MODE_AUTO} 自动检测, {@link #DARK_MODE_ON} 开启, {@link #DARK_MODE_OFF} 关闭 黑白模式.
     * @param showWhenLocked 锁屏时是否显示
     */
    public static boolean start(Context context, String httpUrl, String title, int darkMode, boolean showWhenLocked) {
        // Returns false if startActivity throws, for example when the context is not an Activity
        // and the intent lacks FLAG_ACTIVITY_NEW_TASK.
        try {
            Intent intent = new Intent(context, DialogWebActivity.class);
            intent.putExtra(KEY_HTTP_URL, httpUrl);
            intent.putExtra(KEY_TITLE, title);
            intent.putExtra(KEY_DARK_MODE, darkMode);
            intent.putExtra(KEY_SHOW_WHEN_LOCKED, showWhenLocked);
            context.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

}
