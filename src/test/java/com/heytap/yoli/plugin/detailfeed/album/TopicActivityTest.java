package com.heytap.yoli.plugin.detailfeed.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.heytap.mid_kit.common.network.action.SpecialTopicDetailAction;
import com.heytap.mid_kit.common.network.pb.PbTopicResult;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem;
import com.heytap.yoli.plugin.detailfeed.album.topic.TopicActivity;
import com.heytap.yoli.plugin.detailfeed.album.topic.TopicFragment;
import com.heytap.yoli.plugin.detailfeed.album.topic.viewmodel.TopicViewModelNew;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedAlbumTopicFragmentTopicBinding;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import router.ARouterInitializer;

/** A carousel item for a special topic opens the topic page, whose list asks for that topic and titles it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopicActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter starts context-less navigations from the application it was first set up with.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
    }

    @Test
    public void carouselItemOpensTheTopicListForItsId() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new SpecialTopicDetailAction().action(new SowingItem("s1", "p", "topic", "t5", 0, "1", 0, 0, null, null, null, null, null), host, new HashMap<>());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), started.getComponent().getClassName());

        TopicActivity page = Robolectric.buildActivity(TopicActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        TopicFragment list = (TopicFragment) page.getSupportFragmentManager().findFragmentByTag("TopicFragment");
        assertTrue(list.isResumed());
        assertEquals("t5", list.generateRequestParam().get("topic_id"));
    }

    /** The header shows the served topic's title (not its name). */
    @Test
    public void servedTopicTitlesTheHeader() {
        TopicActivity page = Robolectric.buildActivity(TopicActivity.class, new Intent(app, TopicActivity.class).putExtra("id", "t5")).setup().get();
        TopicFragment list = (TopicFragment) page.getSupportFragmentManager().findFragmentByTag("TopicFragment");
        TopicViewModelNew model = new ViewModelProvider(list).get(TopicViewModelNew.class);
        model.getData().setValue(model.parseResponseModel(new BaseResult<>(new ResultInfo(),
                PbTopicResult.SpecialTopicList.newBuilder().setSpecialTopicName("rainy").setSpecialTopicTitle("Rainy day films").buildPartial())));
        YoliVideodetailfeedAlbumTopicFragmentTopicBinding binding = ReflectionHelpers.getField(list, "binding");
        assertEquals("Rainy day films", binding.header.settingReturn.getText().toString());
    }
}
