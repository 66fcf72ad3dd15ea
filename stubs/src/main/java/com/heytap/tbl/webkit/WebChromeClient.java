// Stand-in for WebChromeClient of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: it extends android.webkit.WebChromeClient, declares each callback with the TBL WebView (and
// ConsoleMessage) types, and hands the platform callbacks to those.
package com.heytap.tbl.webkit;

public class WebChromeClient extends android.webkit.WebChromeClient {

    public void onProgressChanged(WebView a0, int a1) {
        super.onProgressChanged(a0, a1);
    }

    @Override
    public void onProgressChanged(android.webkit.WebView a0, int a1) {
        if (a0 instanceof WebView) {
            onProgressChanged((WebView) a0, a1);
        } else {
            super.onProgressChanged(a0, a1);
        }
    }

    public void onReceivedTitle(WebView a0, java.lang.String a1) {
        super.onReceivedTitle(a0, a1);
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView a0, java.lang.String a1) {
        if (a0 instanceof WebView) {
            onReceivedTitle((WebView) a0, a1);
        } else {
            super.onReceivedTitle(a0, a1);
        }
    }

    public void onReceivedIcon(WebView a0, android.graphics.Bitmap a1) {
        super.onReceivedIcon(a0, a1);
    }

    @Override
    public void onReceivedIcon(android.webkit.WebView a0, android.graphics.Bitmap a1) {
        if (a0 instanceof WebView) {
            onReceivedIcon((WebView) a0, a1);
        } else {
            super.onReceivedIcon(a0, a1);
        }
    }

    public void onReceivedTouchIconUrl(WebView a0, java.lang.String a1, boolean a2) {
        super.onReceivedTouchIconUrl(a0, a1, a2);
    }

    @Override
    public void onReceivedTouchIconUrl(android.webkit.WebView a0, java.lang.String a1, boolean a2) {
        if (a0 instanceof WebView) {
            onReceivedTouchIconUrl((WebView) a0, a1, a2);
        } else {
            super.onReceivedTouchIconUrl(a0, a1, a2);
        }
    }

    public boolean onCreateWindow(WebView a0, boolean a1, boolean a2, android.os.Message a3) {
        return super.onCreateWindow(a0, a1, a2, a3);
    }

    @Override
    public boolean onCreateWindow(android.webkit.WebView a0, boolean a1, boolean a2, android.os.Message a3) {
        if (a0 instanceof WebView) {
            return onCreateWindow((WebView) a0, a1, a2, a3);
        }
        return super.onCreateWindow(a0, a1, a2, a3);
    }

    public void onRequestFocus(WebView a0) {
        super.onRequestFocus(a0);
    }

    @Override
    public void onRequestFocus(android.webkit.WebView a0) {
        if (a0 instanceof WebView) {
            onRequestFocus((WebView) a0);
        } else {
            super.onRequestFocus(a0);
        }
    }

    public void onCloseWindow(WebView a0) {
        super.onCloseWindow(a0);
    }

    @Override
    public void onCloseWindow(android.webkit.WebView a0) {
        if (a0 instanceof WebView) {
            onCloseWindow((WebView) a0);
        } else {
            super.onCloseWindow(a0);
        }
    }

    public boolean onJsAlert(WebView a0, java.lang.String a1, java.lang.String a2, android.webkit.JsResult a3) {
        return super.onJsAlert(a0, a1, a2, a3);
    }

    @Override
    public boolean onJsAlert(android.webkit.WebView a0, java.lang.String a1, java.lang.String a2, android.webkit.JsResult a3) {
        if (a0 instanceof WebView) {
            return onJsAlert((WebView) a0, a1, a2, a3);
        }
        return super.onJsAlert(a0, a1, a2, a3);
    }

    public boolean onJsConfirm(WebView a0, java.lang.String a1, java.lang.String a2, android.webkit.JsResult a3) {
        return super.onJsConfirm(a0, a1, a2, a3);
    }

    @Override
    public boolean onJsConfirm(android.webkit.WebView a0, java.lang.String a1, java.lang.String a2, android.webkit.JsResult a3) {
        if (a0 instanceof WebView) {
            return onJsConfirm((WebView) a0, a1, a2, a3);
        }
        return super.onJsConfirm(a0, a1, a2, a3);
    }

    public boolean onJsPrompt(WebView a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, android.webkit.JsPromptResult a4) {
        return super.onJsPrompt(a0, a1, a2, a3, a4);
    }

    @Override
    public boolean onJsPrompt(android.webkit.WebView a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, android.webkit.JsPromptResult a4) {
        if (a0 instanceof WebView) {
            return onJsPrompt((WebView) a0, a1, a2, a3, a4);
        }
        return super.onJsPrompt(a0, a1, a2, a3, a4);
    }

    public boolean onJsBeforeUnload(WebView a0, java.lang.String a1, java.lang.String a2, android.webkit.JsResult a3) {
        return super.onJsBeforeUnload(a0, a1, a2, a3);
    }

    @Override
    public boolean onJsBeforeUnload(android.webkit.WebView a0, java.lang.String a1, java.lang.String a2, android.webkit.JsResult a3) {
        if (a0 instanceof WebView) {
            return onJsBeforeUnload((WebView) a0, a1, a2, a3);
        }
        return super.onJsBeforeUnload(a0, a1, a2, a3);
    }

    public boolean onConsoleMessage(ConsoleMessage a0) {
        return super.onConsoleMessage(a0);
    }

    @Override
    public boolean onConsoleMessage(android.webkit.ConsoleMessage a0) {
        return onConsoleMessage(ConsoleMessage.toTbl(a0));
    }

    public boolean onShowFileChooser(WebView a0, android.webkit.ValueCallback<android.net.Uri[]> a1, android.webkit.WebChromeClient.FileChooserParams a2) {
        return super.onShowFileChooser(a0, a1, a2);
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView a0, android.webkit.ValueCallback<android.net.Uri[]> a1, android.webkit.WebChromeClient.FileChooserParams a2) {
        if (a0 instanceof WebView) {
            return onShowFileChooser((WebView) a0, a1, a2);
        }
        return super.onShowFileChooser(a0, a1, a2);
    }

    /** Wraps a platform client that was set on a WebView, so that callers see the TBL type. */
    static final class Sys extends WebChromeClient {
        final android.webkit.WebChromeClient d;

        Sys(android.webkit.WebChromeClient d) {
            this.d = d;
        }

        @Override
        public void onProgressChanged(android.webkit.WebView a0, int a1) {
            d.onProgressChanged(a0, a1);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView a0, java.lang.String a1) {
            d.onReceivedTitle(a0, a1);
        }

        @Override
        public void onReceivedIcon(android.webkit.WebView a0, android.graphics.Bitmap a1) {
            d.onReceivedIcon(a0, a1);
        }

        @Override
        public void onReceivedTouchIconUrl(android.webkit.WebView a0, java.lang.String a1, boolean a2) {
            d.onReceivedTouchIconUrl(a0, a1, a2);
        }

        @Override
        public void onShowCustomView(android.view.View a0, android.webkit.WebChromeClient.CustomViewCallback a1) {
            d.onShowCustomView(a0, a1);
        }

        @Override
        public void onShowCustomView(android.view.View a0, int a1, android.webkit.WebChromeClient.CustomViewCallback a2) {
            d.onShowCustomView(a0, a1, a2);
        }

        @Override
        public void onHideCustomView() {
            d.onHideCustomView();
        }

        @Override
        public boolean onCreateWindow(android.webkit.WebView a0, boolean a1, boolean a2, android.os.Message a3) {
            return d.onCreateWindow(a0, a1, a2, a3);
        }

        @Override
        public void onRequestFocus(android.webkit.WebView a0) {
            d.onRequestFocus(a0);
        }

        @Override
        public void onCloseWindow(android.webkit.WebView a0) {
            d.onCloseWindow(a0);
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView a0, java.lang.String a1, java.lang.String a2, android.webkit.JsResult a3) {
            return d.onJsAlert(a0, a1, a2, a3);
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView a0, java.lang.String a1, java.lang.String a2, android.webkit.JsResult a3) {
            return d.onJsConfirm(a0, a1, a2, a3);
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, android.webkit.JsPromptResult a4) {
            return d.onJsPrompt(a0, a1, a2, a3, a4);
        }

        @Override
        public boolean onJsBeforeUnload(android.webkit.WebView a0, java.lang.String a1, java.lang.String a2, android.webkit.JsResult a3) {
            return d.onJsBeforeUnload(a0, a1, a2, a3);
        }

        @Override
        public void onExceededDatabaseQuota(java.lang.String a0, java.lang.String a1, long a2, long a3, long a4, android.webkit.WebStorage.QuotaUpdater a5) {
            d.onExceededDatabaseQuota(a0, a1, a2, a3, a4, a5);
        }

        @Override
        public void onReachedMaxAppCacheSize(long a0, long a1, android.webkit.WebStorage.QuotaUpdater a2) {
            d.onReachedMaxAppCacheSize(a0, a1, a2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(java.lang.String a0, android.webkit.GeolocationPermissions.Callback a1) {
            d.onGeolocationPermissionsShowPrompt(a0, a1);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            d.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onPermissionRequest(android.webkit.PermissionRequest a0) {
            d.onPermissionRequest(a0);
        }

        @Override
        public void onPermissionRequestCanceled(android.webkit.PermissionRequest a0) {
            d.onPermissionRequestCanceled(a0);
        }

        @Override
        public boolean onJsTimeout() {
            return d.onJsTimeout();
        }

        @Override
        public void onConsoleMessage(java.lang.String a0, int a1, java.lang.String a2) {
            d.onConsoleMessage(a0, a1, a2);
        }

        @Override
        public boolean onConsoleMessage(android.webkit.ConsoleMessage a0) {
            return d.onConsoleMessage(a0);
        }

        @Override
        public android.graphics.Bitmap getDefaultVideoPoster() {
            return d.getDefaultVideoPoster();
        }

        @Override
        public android.view.View getVideoLoadingProgressView() {
            return d.getVideoLoadingProgressView();
        }

        @Override
        public void getVisitedHistory(android.webkit.ValueCallback<java.lang.String[]> a0) {
            d.getVisitedHistory(a0);
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView a0, android.webkit.ValueCallback<android.net.Uri[]> a1, android.webkit.WebChromeClient.FileChooserParams a2) {
            return d.onShowFileChooser(a0, a1, a2);
        }

        @Override
        public void openFileChooser(android.webkit.ValueCallback<android.net.Uri> a0, java.lang.String a1, java.lang.String a2) {
            d.openFileChooser(a0, a1, a2);
        }
    }
}
