package com.heytap.yoli.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.CookieManager;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService;

/** The cookie service, as the app's HTTP clients take its jar: a cookie a server sets goes back to that host, and to the WebView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CookieServiceImplTest {

    private CookieJar jar;

    /** ARouter keeps the provider for the JVM: drop this test's session cookie, as a change of user does. */
    @After
    public void dropSession() {
        if (jar instanceof CookieJarWrapper) {
            ((CookieJarWrapper) jar).onUserInfoChanged();
        }
    }

    @Test
    public void cookieSetIsSentBackToItsHost() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        jar = ServiceRouter.getService(ICookieService.class).getCookieJar();

        HttpUrl api = HttpUrl.parse("https://api.cookietest.example/feed");
        Cookie session = Cookie.parse(api, "sid=abc123; Path=/");
        jar.saveFromResponse(api, Collections.singletonList(session));

        List<Cookie> sent = jar.loadForRequest(HttpUrl.parse("https://api.cookietest.example/detail"));
        assertEquals(1, sent.size());
        assertEquals("abc123", sent.get(0).value());
        assertTrue(jar.loadForRequest(HttpUrl.parse("https://other.example/")).isEmpty());
        assertTrue(CookieManager.getInstance().getCookie("https://api.cookietest.example/feed").contains("sid=abc123"));

        ((CookieJarWrapper) jar).onUserInfoChanged();
        assertTrue(jar.loadForRequest(api).isEmpty());
    }
}
