package com.heytap.mid_kit.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.heytap.browser.iflow_list.remote.RemotePlaybackInfo;
import com.heytap.browser.iflow_list.v2b.processor.IShareProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The share processor, as the browser's player hands it a share tap: the video's link goes to the system share sheet or the clipboard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareProcessorImplTest {

    private Application app;
    private Activity host;
    private IShareProcessor share;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        share = ServiceRouter.getService(IShareProcessor.class);
    }

    private Bundle tap(int shareType) {
        RemotePlaybackInfo video = new RemotePlaybackInfo();
        video.setTitle("Harbour at dawn");
        video.setUrl("https://video.example/v/881");
        Bundle bundle = new Bundle();
        bundle.putParcelable("playbackInfo", video);
        bundle.putInt("shareType", shareType);
        return bundle;
    }

    @Test
    public void systemShareSendsTitleAndLink() {
        share.shareClick(host, tap(0), "7001");
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://video.example/v/881", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Harbour at dawn", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void copyLinkPutsLinkOnClipboard() {
        share.shareClick(host, tap(6), "7001");
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://video.example/v/881", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
