/*
 * Bridges share requests from a web page to ShareManager and reports each outcome back through the
 * abstract callResult. Both share overloads build a ShareObject, either from explicit strings or
 * from a JSON payload, and hand it to shareImpl, which falls back to the WebView's current title
 * and URL when none could be built. If the hosting WebLayout carries a FeedAdImpl with an action
 * interceptor, the share runs as the last link of a chain started by RealActionInterceptorChain;
 * otherwise it runs at once. Each inner ShareObject turns its share result into a JSON object with
 * type, code and message and passes it to the enclosing instance's callResult.
 */
package com.ixtavio.ca.ui.web.web.js.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.ActionInterceptor;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.RealActionInterceptorChain;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.share.api.ShareManager;
import com.ixtavio.ca.ui.web.api.view.WebLayout;
import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.nativead.impl.ActionImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class AbsShareJs {

    private static final String TAG = "AbsShareJs";

    /**
     * Holds a strong reference to every ShareObject handed to ShareManager; each one is added just
     * before onShare is called.
     */
    private final List<ShareObject> mShareObject = new ArrayList<>();

    private final Context mContext;

    /**
     * Public, so subclasses and callers can reach the WebView directly.
     */
    public final WebViewApi mWebView;

    public AbsShareJs(Context context, WebViewApi webView) {
        mContext = context;
        mWebView = webView;
    }

    /**
     * A ShareObject is built only when both title and url are non-empty; summary and iconUrl may
     * be empty or null. Otherwise null goes on to shareImpl, which then uses the page's own title
     * and URL. For example, title "News" with url "" leaves shareObject null.
     */
    private void share(final int target,
            final String title,
            final String summary,
            final String url,
            final String iconUrl) {
        LogTool.i(TAG, "share: target = " + target
                + ", title = " + title
                + ", summary = " + summary
                + ", url = " + url
                + ", iconUrl = " + iconUrl);
        ShareObject shareObject = null;
        try {
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                // This overload has no type or dataUrl, so an empty type and a null dataUrl are
                // passed.
                shareObject = new ShareObject(target, title, url, summary, iconUrl, "", null);
            }

        } catch (Exception e) {
            LogTool.w(TAG, "share: ", e);
        }
        shareImpl(target, shareObject);
    }

    private void shareImpl(final int target, @Nullable final ShareObject shareObjectIn) {
        // Wrapping the work in a Runnable lets it run either directly or as the final interceptor
        // of the chain below.
        final Runnable shareRunnable = new Runnable() {
            @Override
            public void run() {
                ShareObject shareObject = shareObjectIn;
                if (shareObject == null) {
                    String title = mWebView.getTitle();
                    String url = mWebView.getUrl();
                    // If the page also lacks a title or URL, nothing is shared and no result ever
                    // reaches callResult.
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
                        return;
                    }
                    shareObject = (new ShareObject(target, title, url));
                }
                mShareObject.add(shareObject);

                // The boolean from onShare is only logged; the page learns the outcome through
                // onShareResult on the share object.
                boolean share = ShareManager.getInstance(mContext)
                        .onShare(FeedUtilities.scanForActivity(mContext), target, shareObject);
                LogTool.i(TAG, "share: target = " + target
                        + ", result = " + share
                        + ", shareObject = " + shareObject);
            }
        };

        WebLayout webLayout = mWebView.asWebLayout();

        if (webLayout != null) {
            FeedAd feedAd = webLayout.getFeedAd();

            // Only a FeedAdImpl exposes an interceptor; a null FeedAd or any other type falls
            // through to the direct run at the end.
            if (feedAd instanceof FeedAdImpl) {
                ActionInterceptor interceptor = ((FeedAdImpl) feedAd).getActionInterceptor();

                if (interceptor != null) {
                    // The ad's interceptor is first and the appended one is last. The last one
                    // ignores actionChain and runs the share, so the share happens only if the
                    // ad's interceptor lets the chain reach it.
                    List<ActionInterceptor> actionInterceptors = new ArrayList<>();
                    actionInterceptors.add(interceptor);
                    actionInterceptors.add(new ActionInterceptor() {
                        @Override
                        public void intercept(@NonNull ActionChain actionChain) {
                            shareRunnable.run();
                        }
                    });

                    // Passes the literal 11 and an ActionImpl whose package name is decoded from a
                    // constant string, together with the layout, the log tag and the ad's native
                    // ad.
                    RealActionInterceptorChain.startAction(actionInterceptors,
                            11,
                            new ActionImpl.Builder()
                                    .setPackageName(FeedUtilities.decodeToString("Y29tLnRlbmNlbnQubW0="))
                                    .build(),
                            webLayout,
                            null,
                            TAG,
                            feedAd.getNativeAd());
                    // Returning here stops the share from also running directly; the chain now
                    // decides whether it runs.
                    return;
                }
            }

        }
        shareRunnable.run();
    }

    /**
     * optString yields "" for missing keys. Malformed JSON throws, is logged, and leaves
     * shareObject null, so the page fallback applies. Example: {"title":"A","link":"u"} gives an
     * object with empty desc, imgUrl, type and dataUrl.
     */
    private void share(final int target, String data) {
        LogTool.i(TAG, "share: target = " + target
                + ", data = " + data);
        ShareObject shareObject = null;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String title = jsonObject.optString("title");
            String desc = jsonObject.optString("desc");
            String link = jsonObject.optString("link");
            String imgUrl = jsonObject.optString("imgUrl");

            String type = jsonObject.optString("type");
            String dataUrl = jsonObject.optString("dataUrl");

            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(link)) {
                shareObject = new ShareObject(target, title, link, desc, imgUrl, type, dataUrl);
            }

        } catch (Exception e) {
            LogTool.w(TAG, "share: ", e);
        }
        shareImpl(target, shareObject);
    }

    public void customizeShareToWeChatMomentSync(String title,
            String summary,
            String url,
            String iconUrl) {
        // Both public entry points use target 1, the only value onShareResult maps to the type
        // "weChatMoment".
        share(1, title, summary, url, iconUrl);
    }

    public void shareToWeChatMomentSync(String data) {
        share(1, data);
    }

    public abstract void callResult(@NonNull JSONObject jsonObject);

    /**
     * Not static, so onShareResult can call the enclosing instance's callResult. It shares its
     * simple name with the share api class it extends.
     */
    public class ShareObject extends com.ixtavio.ca.share.api.ShareObject {
        public int target;

        public ShareObject(int target, @Nullable String title, String url) {
            super(title, url);
            this.target = target;
        }

        @Override
        public void onShareResult(int code, @Nullable String errorDetail) {
            // 回调结果：
            //     type String 类型，“weChatMoment”：微信朋友圈，其它为空
            //     code Number
            //     0: 成功
            //     2: 取消
            //     其它: 失败
            //     message String
            LogTool.i(TAG, "onShareResult: json = " + errorDetail);

            // Example: target 1 with code 2 gives
            // {"type":"weChatMoment","code":2,"message":"cancel"}. Any other target gives type "",
            // and any code other than 0 or 2 gives "failed". errorDetail is only logged.
            JSONObject result = new JSONObject();
            String shareType = "";
            if (target == 1){
                shareType = "weChatMoment";
            }

            try {

                result.put("type", shareType);
                result.put("code", code);
                String message;
                switch (code) {
                    case 0:
                        message = "success";
                        break;
                    case 2:
                        message = "cancel";
                        break;
                    default:
                        message = "failed";
                        break;
                }
                result.put("message", message);

            } catch (Exception e) {
                LogTool.w(TAG, "share: ", e);
            }
            // Called even when a put threw, so the page may receive a partly filled object.
            callResult(result);
        }

        public ShareObject(int target,
                String title,
                String url,
                String desc,
                String imgUrl,
                String type,
                String dataUrl) {
            super(title, url, desc, imgUrl, type, dataUrl);
            this.target = target;
        }
    }
}
