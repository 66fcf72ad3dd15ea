/*
 * Hosts a credit-market web page in a fragment and turns special links inside that page into
 * native navigation between CreditMarketNewActivity pages. dealParam picks the URL to load and may
 * wrap it in an auto-login URL. onViewCreated then calls startLoad if the network is up, or shows
 * an error state if it is not. shouldOverrideUrlByCredit looks for marker words in each link to
 * close pages, unwind to the root page or open new pages, all tracked in
 * CreditMarketNewActivity.activityStack. Fragments in that stack signal each other through
 * needsReload and needsRefresh. refreshWebView runs on resume and when the fragment is shown, and
 * reloads the page once if another page asked for it.
 */
package com.veldatia.credits;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.heytap.tbl.webkit.WebView;
import com.heytap.webpro.tbl.jsapi.JsApiArguments;
import com.heytap.webpro.tbl.jsapi.JsApiCallback;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.credits.UCCreditAgent;
import com.platform.usercenter.credits.core.base.CreditWebExtFragment;
import com.platform.usercenter.credits.data.CreditUrlProvider;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.credits.ui.CreditMarketNewActivity;
import com.platform.usercenter.mws.view.web_client.MwsWebViewChromeClient;
import com.platform.usercenter.support.util.FlexibleActivityUtil;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;

import app.util4.UrlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Stack;

import app.credit.impl.CreditSdkUtil;
import app.credit.impl.CreditRouter;
import app.credit.impl.WebValueCallback;
import app.credit.impl.CreditInitHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import webview.WebProChromeClient;

@VisitPage(ignore = true, pageType = "native_webview")
public class CreditMarketFragment extends CreditWebExtFragment {
    /**
     * Stays true until startLoad runs for the first time; dealParam rewrites a "redirect" URL only
     * while it is still true.
     */
    public boolean isFirstLoad = true;

    /**
     * Set on the root page's fragment by backToRoot when a deeper page unwinds to it.
     */
    public Boolean needsRefresh = false;
    /**
     * Set by a different page's fragment when an autologin link passes through; refreshWebView
     * reads it, reloads once and clears it.
     */
    public Boolean needsReload = false;
    /**
     * Filled by dealParam and defaulted to PAGE_TYPE_DEFAULT when missing. It chooses the URL
     * source in getMarketUrl and limits the URL hand-back in onActivityResult to the default page
     * type.
     */
    public String pageType = "";
    /**
     * A request from the page to open a new window starts a new market activity that gets the URL
     * in its bundle; an empty URL is ignored.
     */
    public MwsWebViewChromeClient chromeClient = new MwsWebViewChromeClient(this) {
        @Override
        public void onOpenNewWebView(WebView arg1, String url) {
            if (StringUtil.isEmpty(url)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            UCCreditAgent.startCreditMarketActivity(CreditMarketFragment.this.getContext(), bundle);
        }
    };

    @Override
    @NotNull
    public WebProChromeClient onCreateWebChromeClient() {
        // Returns the same client instance on every call, so the window-opening override above
        // always applies.
        return chromeClient;
    }

    @Override
    public void dealParam() {
        Bundle args = getArguments();
        // With no arguments the whole step is skipped, super.dealParam included, so no URL is
        // chosen here.
        if (args == null) {
            return;
        }
        super.dealParam();
        pageType = args.getString(CreditConstant.CREDIT_TAB_PAGE_TYPE_KEY);
        if (TextUtils.isEmpty(pageType)) {
            pageType = CreditConstant.PAGE_TYPE_DEFAULT;
        }
        mUseDefaultLoad = false;
        if (TextUtils.isEmpty(mUrlString)) {
            mUrlString = getMarketUrl();
        }
        // Example: a first load of "redirect?x=1" with no fixed auto-login URL becomes host +
        // "/api/v2/autoLogin?currentUrl=redirect%3Fx%3D1".
        String tmpUrlString = mUrlString;
        // Reached only if getMarketUrl above also returned an empty string.
        if (TextUtils.isEmpty(tmpUrlString)) {
            tmpUrlString = getMarketUrl();
        } else if (isFirstLoad && tmpUrlString.toLowerCase().startsWith("redirect")) {
            getActivity();
            String fixPath = CreditSdkUtil.getFixedUrl("creditMarketAutoLoginUrl");
            if (!TextUtils.isEmpty(fixPath)) {
                tmpUrlString = fixPath;
                UCLogUtil.d("UcCreditSdk","h5 fixed getCreditsAutoLogin:" + tmpUrlString);
            }else {
            	StringBuffer buffer = new StringBuffer(CreditUrlProvider.getCreditsMarketHost());
                buffer.append("/api/v2/autoLogin?");
                try {
                    // If encoding throws, "currentUrl=" is never appended, so the URL ends in a
                    // bare "?".
                    String encode = URLEncoder.encode(tmpUrlString, "UTF-8");
                    buffer.append("currentUrl=").append(encode);
                    UCLogUtil.d("UcCreditSdk",buffer.toString());
                }catch (UnsupportedEncodingException e) {
                    UCLogUtil.e("UcCreditSdk", e);
                }
                tmpUrlString = buffer.toString();
            }
        }
        // The chosen URL goes into both mUrlString and mOriUrl.
        mUrlString = tmpUrlString;
        mOriUrl = mUrlString;
        UCLogUtil.d("credit2.3.2.1", "mUrlString:" + mUrlString);
    }
    
	/**
	 * The VIP tab checks the "creditMarketTabUrl" override and every other page type checks
	 * "creditMarketIndexUrl". Both fall back to the same market host.
	 */
	public final String getMarketUrl() {
		if (pageType.equals(CreditConstant.PAGE_TYPE_VIP_TAB)) {
			getActivity();
			String fixTabHost = CreditSdkUtil.getFixedUrl("creditMarketTabUrl");
			if (!TextUtils.isEmpty(fixTabHost)) {
				UCLogUtil.d("UcCreditSdk","h5 fixed getCreditsMarketHost tab:" + fixTabHost);
				return fixTabHost;
			}
			return CreditUrlProvider.getCreditsMarketHost();
		} else {
			getActivity();
			String fixIndexHost = CreditSdkUtil.getFixedUrl("creditMarketIndexUrl");
			if (!TextUtils.isEmpty(fixIndexHost)) {
				UCLogUtil.d("UcCreditSdk","h5 fixed getCreditsMarketHost:" + fixIndexHost);
				return fixIndexHost;
			}
			return CreditUrlProvider.getCreditsMarketHost();
		}
	}

    @Override
    public boolean isTop() {
        // Inside CreditMarketNewActivity the page always counts as top; when hosted elsewhere it
        // follows the user-visible hint.
        if (getActivity() instanceof CreditMarketNewActivity) {
            return true;
        } else {
            return getUserVisibleHint();
        }
    }


    @Override
    public void startLoad() {
        if (mWebView == null) {
            return;
        }
        UCLogUtil.i("CreditMarketFragment", "mIsFirstLoad=" + isFirstLoad);
        // Both branches load mUrlString; the first call also clears isFirstLoad, which stops
        // dealParam from rewriting redirect URLs later.
        if (isFirstLoad) {
            isFirstLoad = false;
            mWebView.loadUrl(mUrlString);
        } else {
            mWebView.loadUrl(mUrlString);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreditInitHelper.initRegion();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The URL is handed back only on the default page type and when resultCode equals
        // requestCode, for example the result 100 that a dbbackrefresh link sets. The catch also
        // covers a null data intent, which is only logged.
        if (pageType.equals(CreditConstant.PAGE_TYPE_DEFAULT)) {
            if (resultCode == requestCode) {
                try {
                    String url = data.getStringExtra("url");
                    if (!TextUtils.isEmpty(url)) {
                        mUrlString = url;
                        mWebView.loadUrl(mUrlString);
                    }
                }catch (Exception e) {
                    UCLogUtil.e("CreditMarketFragment", e);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No arguments means dealParam chose no URL, so nothing is loaded.
        if (getArguments() == null) {
            return;
        }
        if (!NetInfoHelper.isConnectNet(BaseApp.mContext)) {
            // 无网络情况处理
            mErrorView.endLoading(-9860002);
        } else {
            startLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after a hide transaction refreshes it the same way onResume
        // does.
        if (!hidden) {
            refreshWebView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshWebView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the mWebView.onResume call in refreshWebView.
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.freeMemory();
        }
    }

    /**
     * Resumes the web view, then either reloads the page and clears needsReload, or calls the
     * page's onDBNewOpenBack hook. The JavaScript guard makes that call do nothing on pages that
     * do not define the hook.
     */
    public final void refreshWebView() {
        if (mWebView == null) {
            return;
        }
        mWebView.onResume();
        if (needsReload) {
            mWebView.reload();
            needsReload = false;
        } else {
            // 通知页面从新打开的页面返回
            mWebView.evaluateJavascript("if(window.onDBNewOpenBack){onDBNewOpenBack()}",
                    new WebValueCallback(this));
        }
    }

    @Override
    public boolean shouldOverrideUrlByCredit(WebView view, String url) {
    		UCLogUtil.i("UcCreditSdk", "shouldOverrideUrlByCredit url:" + url);
        if (mUrlString.equals(url)) {
            return false;
        }

        Stack<CreditMarketNewActivity> activityStack = CreditMarketNewActivity.activityStack;
        if (url.contains("dbbackrefresh")) {
            // dbbackrefresh 关闭当前页面，返回到 业务主页面并刷新
            String finalUrl = url.replace("dbbackrefresh", "none");
            Intent intent = new Intent();
            intent.putExtra("url", finalUrl);
            getActivity().setResult(100, intent);
            getActivity().finish();
            return true;
        } else if (url.contains("dbbackrootrefresh")) {
            // dbbackrootrefresh 回到隐层的 业务主页面， 并刷新界面
            String localUrl = url.replace("dbbackrootrefresh", "none");
            // This marker and "dbbackroot" both end in backToRoot.
            backToRoot();
            return true;
        } else if (url.contains("dbbackroot")) {
            // dbbackroot 回到隐藏的业务主页面
            String finalUrl = url.replace("dbbackroot", "none");
            backToRoot();
            return true;
        } else if (url.contains("autologin") && null != activityStack && activityStack.size() > 1) {
            // 包含自动登录REDIRECT  通知界面刷新
            for (int i = 0,length = activityStack.size(); i < length; i++) {
                if (activityStack.get(i).hashCode() != this.getActivity().hashCode()) {
                    CreditMarketFragment fragment = activityStack.get(i).marketFragment;
                    if (fragment != null) {
                        fragment.needsReload = true;
                    }
                }
            }
            return false;
        } else if (url.contains("dbback")) {
            String finalUrl = url.replace("dbback", "none");
            // A plain dbback link closes the current page without loading anything.
            getActivity().finish();
            return true;
        } else if (url.contains("isFlexibleActivity")) {
            // 业务申请分身
            UrlParser urlParser = UrlParser.parse(url);
            String isFlexible = urlParser.getQueryValue("isFlexibleActivity");
            // Only the value "true" opens a separate page; any other value falls through to the
            // base class at the end. For example, flexiblePosition=abc fails to parse, and the
            // link also goes to the base class.
            if (TextUtils.equals(isFlexible, "true")) {
                // 检测到分身
                Intent intent = new Intent();
                intent.setClass(getActivity(), CreditMarketNewActivity.class);
                intent.putExtra("url", url);
                String position = urlParser.getQueryValue("flexiblePosition");
                String isDescendant = urlParser.getQueryValue("isDescendant");
                // flexiblePosition must be a number; a missing or non-numeric value is logged and
                // the link is passed on to the base class.
                int flexiblePosition;
                try {
                    flexiblePosition = Integer.parseInt(position);
                } catch (NumberFormatException e) {
                    UCLogUtil.e("CreditMarketFragment", e);
                    return super.shouldOverrideUrlByCredit(view, url);
                }
                boolean isDes = TextUtils.equals(isDescendant, "true");
                FlexibleActivityUtil.startActivity(getActivity(), intent, flexiblePosition, isDes);
                return true;
            }
        } else if (url.contains("dbnewopen")) {
            // The URL is passed on with "dbnewopen" still in it; realOpenWebView replaces that
            // marker with "none".
            JSONObject object = new JSONObject();
            try {
                object.put("url", url);
            } catch (JSONException e) {
                UCLogUtil.e("CreditMarketFragment", e);
            }
            onOpenWebView(new JsApiArguments(object), null);
            return true;
        }
        return super.shouldOverrideUrlByCredit(view, url);
    }

    /**
     * Works only inside CreditMarketNewActivity. With one page open, it starts a fresh market page
     * flagged as a first load and closes this one without animation. With more pages open, it
     * flags the root fragment to refresh, then pops and finishes every page above the root. For
     * example, a stack of 3 pops twice and leaves only index 0.
     */
    public void backToRoot() {
        if (getActivity() instanceof CreditMarketNewActivity) {
            Stack<CreditMarketNewActivity> activityStack = CreditMarketNewActivity.activityStack;
            if (null == activityStack) {
                return;
            }
            int size = activityStack.size();
            if (size == 1) {
                Intent intent = new Intent();
                intent.setClass(getContext(), CreditMarketNewActivity.class);
                intent.putExtra("extra_key_is_market_first_load", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivityForResult(intent, 100);
                getActivity().finish();
                // 取消默认的跳转动画
                getActivity().overridePendingTransition(0, 0);
            } else {
                CreditMarketNewActivity rootActivity = activityStack.get(0);
                CreditMarketFragment marketFragment = rootActivity.marketFragment;
                if (marketFragment != null) {
                    marketFragment.needsRefresh = true;
                }
                if (getActivity() instanceof CreditMarketNewActivity) {
                    Stack<CreditMarketNewActivity> stack = CreditMarketNewActivity.activityStack;
                    if (null != stack) {
                        int stackSize = stack.size();
                        for (int i = 0; i < stackSize - 1; i++) {
                            // 清除根页面以上的全部页面
                            CreditMarketNewActivity historyActivity = stack.pop();
                            historyActivity.finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void realOpenWebView(final JsApiArguments arguments, JsApiCallback callback) {
        // Strips the dbnewopen marker and opens a new market activity with the result; the
        // callback is not used.
        String url = arguments.getString("url").replace("dbnewopen", "none");
        Bundle args = new Bundle();
        args.putString("url", url);
        CreditRouter.startCreditMarketActivity(getActivity(), args);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
