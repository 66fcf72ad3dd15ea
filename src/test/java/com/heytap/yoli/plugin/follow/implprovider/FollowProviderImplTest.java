package com.heytap.yoli.plugin.follow.implprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.MutableLiveData;

import com.heytap.yoli.commoninterface.follow.model.FollowRequestParam;
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam;
import com.heytap.yoli.commoninterface.follow.model.FollowStateParam;
import com.heytap.yoli.commoninterface.follow.provide.connector.IFollowService;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.plugin.follow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** Following an author offline fails at once, telling the caller (for that author) that the network is off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowProviderImplTest {

    @Test
    public void followOfflineFailsWithTheReason() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FollowRequestParam author = new FollowRequestParam();
        author.setMediaId("m42");
        MutableLiveData<FollowResponseParam> answer = new MutableLiveData<>();
        ServiceRouter.getService(IFollowService.class).follow(author,
                new FollowStateParam(new SourcePageInfo(), "", "", "", "", "", "", ""), null, answer);
        ShadowLooper.idleMainLooper();
        assertFalse(answer.getValue().getSuccess());
        assertEquals(app.getString(R.string.follow_network_disable), answer.getValue().getMessage());
        assertEquals("m42", answer.getValue().getRequestParamList().get(0).getMediaId());
    }
}
