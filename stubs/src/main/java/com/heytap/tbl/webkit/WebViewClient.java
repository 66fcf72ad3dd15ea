// Stand-in for WebViewClient of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: it extends android.webkit.WebViewClient, declares each callback with the TBL WebView (and
// ConsoleMessage) types, and hands the platform callbacks to those.
package com.heytap.tbl.webkit;

public class WebViewClient extends android.webkit.WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView a0, java.lang.String a1) {
        return super.shouldOverrideUrlLoading(a0, a1);
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView a0, java.lang.String a1) {
        if (a0 instanceof WebView) {
            return shouldOverrideUrlLoading((WebView) a0, a1);
        }
        return super.shouldOverrideUrlLoading(a0, a1);
    }

    public boolean shouldOverrideUrlLoading(WebView a0, android.webkit.WebResourceRequest a1) {
        return super.shouldOverrideUrlLoading(a0, a1);
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView a0, android.webkit.WebResourceRequest a1) {
        if (a0 instanceof WebView) {
            return shouldOverrideUrlLoading((WebView) a0, a1);
        }
        return super.shouldOverrideUrlLoading(a0, a1);
    }

    public void onPageStarted(WebView a0, java.lang.String a1, android.graphics.Bitmap a2) {
        super.onPageStarted(a0, a1, a2);
    }

    @Override
    public void onPageStarted(android.webkit.WebView a0, java.lang.String a1, android.graphics.Bitmap a2) {
        if (a0 instanceof WebView) {
            onPageStarted((WebView) a0, a1, a2);
        } else {
            super.onPageStarted(a0, a1, a2);
        }
    }

    public void onPageFinished(WebView a0, java.lang.String a1) {
        super.onPageFinished(a0, a1);
    }

    @Override
    public void onPageFinished(android.webkit.WebView a0, java.lang.String a1) {
        if (a0 instanceof WebView) {
            onPageFinished((WebView) a0, a1);
        } else {
            super.onPageFinished(a0, a1);
        }
    }

    public void onLoadResource(WebView a0, java.lang.String a1) {
        super.onLoadResource(a0, a1);
    }

    @Override
    public void onLoadResource(android.webkit.WebView a0, java.lang.String a1) {
        if (a0 instanceof WebView) {
            onLoadResource((WebView) a0, a1);
        } else {
            super.onLoadResource(a0, a1);
        }
    }

    public void onPageCommitVisible(WebView a0, java.lang.String a1) {
        super.onPageCommitVisible(a0, a1);
    }

    @Override
    public void onPageCommitVisible(android.webkit.WebView a0, java.lang.String a1) {
        if (a0 instanceof WebView) {
            onPageCommitVisible((WebView) a0, a1);
        } else {
            super.onPageCommitVisible(a0, a1);
        }
    }

    public android.webkit.WebResourceResponse shouldInterceptRequest(WebView a0, java.lang.String a1) {
        return super.shouldInterceptRequest(a0, a1);
    }

    @Override
    public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView a0, java.lang.String a1) {
        if (a0 instanceof WebView) {
            return shouldInterceptRequest((WebView) a0, a1);
        }
        return super.shouldInterceptRequest(a0, a1);
    }

    public android.webkit.WebResourceResponse shouldInterceptRequest(WebView a0, android.webkit.WebResourceRequest a1) {
        return super.shouldInterceptRequest(a0, a1);
    }

    @Override
    public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView a0, android.webkit.WebResourceRequest a1) {
        if (a0 instanceof WebView) {
            return shouldInterceptRequest((WebView) a0, a1);
        }
        return super.shouldInterceptRequest(a0, a1);
    }

    public void onTooManyRedirects(WebView a0, android.os.Message a1, android.os.Message a2) {
        super.onTooManyRedirects(a0, a1, a2);
    }

    @Override
    public void onTooManyRedirects(android.webkit.WebView a0, android.os.Message a1, android.os.Message a2) {
        if (a0 instanceof WebView) {
            onTooManyRedirects((WebView) a0, a1, a2);
        } else {
            super.onTooManyRedirects(a0, a1, a2);
        }
    }

    public void onReceivedError(WebView a0, int a1, java.lang.String a2, java.lang.String a3) {
        super.onReceivedError(a0, a1, a2, a3);
    }

    @Override
    public void onReceivedError(android.webkit.WebView a0, int a1, java.lang.String a2, java.lang.String a3) {
        if (a0 instanceof WebView) {
            onReceivedError((WebView) a0, a1, a2, a3);
        } else {
            super.onReceivedError(a0, a1, a2, a3);
        }
    }

    public void onReceivedError(WebView a0, android.webkit.WebResourceRequest a1, android.webkit.WebResourceError a2) {
        super.onReceivedError(a0, a1, a2);
    }

    @Override
    public void onReceivedError(android.webkit.WebView a0, android.webkit.WebResourceRequest a1, android.webkit.WebResourceError a2) {
        if (a0 instanceof WebView) {
            onReceivedError((WebView) a0, a1, a2);
        } else {
            super.onReceivedError(a0, a1, a2);
        }
    }

    public void onReceivedHttpError(WebView a0, android.webkit.WebResourceRequest a1, android.webkit.WebResourceResponse a2) {
        super.onReceivedHttpError(a0, a1, a2);
    }

    @Override
    public void onReceivedHttpError(android.webkit.WebView a0, android.webkit.WebResourceRequest a1, android.webkit.WebResourceResponse a2) {
        if (a0 instanceof WebView) {
            onReceivedHttpError((WebView) a0, a1, a2);
        } else {
            super.onReceivedHttpError(a0, a1, a2);
        }
    }

    public void onFormResubmission(WebView a0, android.os.Message a1, android.os.Message a2) {
        super.onFormResubmission(a0, a1, a2);
    }

    @Override
    public void onFormResubmission(android.webkit.WebView a0, android.os.Message a1, android.os.Message a2) {
        if (a0 instanceof WebView) {
            onFormResubmission((WebView) a0, a1, a2);
        } else {
            super.onFormResubmission(a0, a1, a2);
        }
    }

    public void doUpdateVisitedHistory(WebView a0, java.lang.String a1, boolean a2) {
        super.doUpdateVisitedHistory(a0, a1, a2);
    }

    @Override
    public void doUpdateVisitedHistory(android.webkit.WebView a0, java.lang.String a1, boolean a2) {
        if (a0 instanceof WebView) {
            doUpdateVisitedHistory((WebView) a0, a1, a2);
        } else {
            super.doUpdateVisitedHistory(a0, a1, a2);
        }
    }

    public void onReceivedSslError(WebView a0, android.webkit.SslErrorHandler a1, android.net.http.SslError a2) {
        super.onReceivedSslError(a0, a1, a2);
    }

    @Override
    public void onReceivedSslError(android.webkit.WebView a0, android.webkit.SslErrorHandler a1, android.net.http.SslError a2) {
        if (a0 instanceof WebView) {
            onReceivedSslError((WebView) a0, a1, a2);
        } else {
            super.onReceivedSslError(a0, a1, a2);
        }
    }

    public void onReceivedClientCertRequest(WebView a0, android.webkit.ClientCertRequest a1) {
        super.onReceivedClientCertRequest(a0, a1);
    }

    @Override
    public void onReceivedClientCertRequest(android.webkit.WebView a0, android.webkit.ClientCertRequest a1) {
        if (a0 instanceof WebView) {
            onReceivedClientCertRequest((WebView) a0, a1);
        } else {
            super.onReceivedClientCertRequest(a0, a1);
        }
    }

    public void onReceivedHttpAuthRequest(WebView a0, android.webkit.HttpAuthHandler a1, java.lang.String a2, java.lang.String a3) {
        super.onReceivedHttpAuthRequest(a0, a1, a2, a3);
    }

    @Override
    public void onReceivedHttpAuthRequest(android.webkit.WebView a0, android.webkit.HttpAuthHandler a1, java.lang.String a2, java.lang.String a3) {
        if (a0 instanceof WebView) {
            onReceivedHttpAuthRequest((WebView) a0, a1, a2, a3);
        } else {
            super.onReceivedHttpAuthRequest(a0, a1, a2, a3);
        }
    }

    public boolean shouldOverrideKeyEvent(WebView a0, android.view.KeyEvent a1) {
        return super.shouldOverrideKeyEvent(a0, a1);
    }

    @Override
    public boolean shouldOverrideKeyEvent(android.webkit.WebView a0, android.view.KeyEvent a1) {
        if (a0 instanceof WebView) {
            return shouldOverrideKeyEvent((WebView) a0, a1);
        }
        return super.shouldOverrideKeyEvent(a0, a1);
    }

    public void onUnhandledKeyEvent(WebView a0, android.view.KeyEvent a1) {
        super.onUnhandledKeyEvent(a0, a1);
    }

    @Override
    public void onUnhandledKeyEvent(android.webkit.WebView a0, android.view.KeyEvent a1) {
        if (a0 instanceof WebView) {
            onUnhandledKeyEvent((WebView) a0, a1);
        } else {
            super.onUnhandledKeyEvent(a0, a1);
        }
    }

    public void onUnhandledInputEvent(WebView a0, android.view.InputEvent a1) {
        super.onUnhandledInputEvent(a0, a1);
    }

    @Override
    public void onUnhandledInputEvent(android.webkit.WebView a0, android.view.InputEvent a1) {
        if (a0 instanceof WebView) {
            onUnhandledInputEvent((WebView) a0, a1);
        } else {
            super.onUnhandledInputEvent(a0, a1);
        }
    }

    public void onScaleChanged(WebView a0, float a1, float a2) {
        super.onScaleChanged(a0, a1, a2);
    }

    @Override
    public void onScaleChanged(android.webkit.WebView a0, float a1, float a2) {
        if (a0 instanceof WebView) {
            onScaleChanged((WebView) a0, a1, a2);
        } else {
            super.onScaleChanged(a0, a1, a2);
        }
    }

    public void onReceivedLoginRequest(WebView a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
        super.onReceivedLoginRequest(a0, a1, a2, a3);
    }

    @Override
    public void onReceivedLoginRequest(android.webkit.WebView a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
        if (a0 instanceof WebView) {
            onReceivedLoginRequest((WebView) a0, a1, a2, a3);
        } else {
            super.onReceivedLoginRequest(a0, a1, a2, a3);
        }
    }

    public boolean onRenderProcessGone(WebView a0, android.webkit.RenderProcessGoneDetail a1) {
        return super.onRenderProcessGone(a0, a1);
    }

    @Override
    public boolean onRenderProcessGone(android.webkit.WebView a0, android.webkit.RenderProcessGoneDetail a1) {
        if (a0 instanceof WebView) {
            return onRenderProcessGone((WebView) a0, a1);
        }
        return super.onRenderProcessGone(a0, a1);
    }

    public void onSafeBrowsingHit(WebView a0, android.webkit.WebResourceRequest a1, int a2, android.webkit.SafeBrowsingResponse a3) {
        super.onSafeBrowsingHit(a0, a1, a2, a3);
    }

    @Override
    public void onSafeBrowsingHit(android.webkit.WebView a0, android.webkit.WebResourceRequest a1, int a2, android.webkit.SafeBrowsingResponse a3) {
        if (a0 instanceof WebView) {
            onSafeBrowsingHit((WebView) a0, a1, a2, a3);
        } else {
            super.onSafeBrowsingHit(a0, a1, a2, a3);
        }
    }

    /** Wraps a platform client that was set on a WebView, so that callers see the TBL type. */
    static final class Sys extends WebViewClient {
        final android.webkit.WebViewClient d;

        Sys(android.webkit.WebViewClient d) {
            this.d = d;
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView a0, java.lang.String a1) {
            return d.shouldOverrideUrlLoading(a0, a1);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView a0, android.webkit.WebResourceRequest a1) {
            return d.shouldOverrideUrlLoading(a0, a1);
        }

        @Override
        public void onPageStarted(android.webkit.WebView a0, java.lang.String a1, android.graphics.Bitmap a2) {
            d.onPageStarted(a0, a1, a2);
        }

        @Override
        public void onPageFinished(android.webkit.WebView a0, java.lang.String a1) {
            d.onPageFinished(a0, a1);
        }

        @Override
        public void onLoadResource(android.webkit.WebView a0, java.lang.String a1) {
            d.onLoadResource(a0, a1);
        }

        @Override
        public void onPageCommitVisible(android.webkit.WebView a0, java.lang.String a1) {
            d.onPageCommitVisible(a0, a1);
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView a0, java.lang.String a1) {
            return d.shouldInterceptRequest(a0, a1);
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView a0, android.webkit.WebResourceRequest a1) {
            return d.shouldInterceptRequest(a0, a1);
        }

        @Override
        public void onTooManyRedirects(android.webkit.WebView a0, android.os.Message a1, android.os.Message a2) {
            d.onTooManyRedirects(a0, a1, a2);
        }

        @Override
        public void onReceivedError(android.webkit.WebView a0, int a1, java.lang.String a2, java.lang.String a3) {
            d.onReceivedError(a0, a1, a2, a3);
        }

        @Override
        public void onReceivedError(android.webkit.WebView a0, android.webkit.WebResourceRequest a1, android.webkit.WebResourceError a2) {
            d.onReceivedError(a0, a1, a2);
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView a0, android.webkit.WebResourceRequest a1, android.webkit.WebResourceResponse a2) {
            d.onReceivedHttpError(a0, a1, a2);
        }

        @Override
        public void onFormResubmission(android.webkit.WebView a0, android.os.Message a1, android.os.Message a2) {
            d.onFormResubmission(a0, a1, a2);
        }

        @Override
        public void doUpdateVisitedHistory(android.webkit.WebView a0, java.lang.String a1, boolean a2) {
            d.doUpdateVisitedHistory(a0, a1, a2);
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView a0, android.webkit.SslErrorHandler a1, android.net.http.SslError a2) {
            d.onReceivedSslError(a0, a1, a2);
        }

        @Override
        public void onReceivedClientCertRequest(android.webkit.WebView a0, android.webkit.ClientCertRequest a1) {
            d.onReceivedClientCertRequest(a0, a1);
        }

        @Override
        public void onReceivedHttpAuthRequest(android.webkit.WebView a0, android.webkit.HttpAuthHandler a1, java.lang.String a2, java.lang.String a3) {
            d.onReceivedHttpAuthRequest(a0, a1, a2, a3);
        }

        @Override
        public boolean shouldOverrideKeyEvent(android.webkit.WebView a0, android.view.KeyEvent a1) {
            return d.shouldOverrideKeyEvent(a0, a1);
        }

        @Override
        public void onUnhandledKeyEvent(android.webkit.WebView a0, android.view.KeyEvent a1) {
            d.onUnhandledKeyEvent(a0, a1);
        }

        @Override
        public void onUnhandledInputEvent(android.webkit.WebView a0, android.view.InputEvent a1) {
            d.onUnhandledInputEvent(a0, a1);
        }

        @Override
        public void onScaleChanged(android.webkit.WebView a0, float a1, float a2) {
            d.onScaleChanged(a0, a1, a2);
        }

        @Override
        public void onReceivedLoginRequest(android.webkit.WebView a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
            d.onReceivedLoginRequest(a0, a1, a2, a3);
        }

        @Override
        public boolean onRenderProcessGone(android.webkit.WebView a0, android.webkit.RenderProcessGoneDetail a1) {
            return d.onRenderProcessGone(a0, a1);
        }

        @Override
        public void onSafeBrowsingHit(android.webkit.WebView a0, android.webkit.WebResourceRequest a1, int a2, android.webkit.SafeBrowsingResponse a3) {
            d.onSafeBrowsingHit(a0, a1, a2, a3);
        }
    }
}
