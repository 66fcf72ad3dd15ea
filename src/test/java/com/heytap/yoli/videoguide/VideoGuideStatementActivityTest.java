package com.heytap.yoli.videoguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.heytap.yoli.R;

import org.junit.Test;
import com.heytap.yoli.component.utils.ClickThrottle;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** The statement page links its user agreement and privacy policy; the agreement link opens the policy page on the agreement's document. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoGuideStatementActivityTest {

    @Test
    public void agreementLinkOpensTheAgreement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        VideoGuideStatementActivity page = Robolectric.buildActivity(VideoGuideStatementActivity.class).setup().get();
        TextView content = page.findViewById(R.id.tv_vg_statement_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        Thread.sleep(ClickThrottle.THROTTLE_INTERVAL_MS); // the throttle remembers an earlier test's tap, in real time
        links[0].onClick(content);
        Intent pro = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoGuideProActivity.USER_PRO, pro.getStringExtra(VideoGuideProActivity.KEY_PRO));

        VideoGuideProActivity policy = Robolectric.buildActivity(VideoGuideProActivity.class, pro).setup().get();
        String url = shadowOf((WebView) policy.findViewById(R.id.wv_vg_pro)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/policy_html/video_guide_user_agreement_"));
        // the app ships that page
        policy.getAssets().open(url.substring("file:///android_asset/".length())).close();
    }
}
