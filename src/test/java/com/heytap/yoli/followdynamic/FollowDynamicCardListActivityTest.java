package com.heytap.yoli.followdynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.plugin.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The follow feed's card list route opens the page with one author card and one video page per followed author. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowDynamicCardListActivityTest {

    private static SlideTopicStyle.SlideTopicItem author(String id, String name) {
        SlideTopicStyle.SlideTopicItem item = new SlideTopicStyle.SlideTopicItem();
        item.id = id;
        item.title = name;
        item.source = "yoli";
        return item;
    }

    @Test
    public void routeOpensTheAuthorCards() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ArrayList<SlideTopicStyle.SlideTopicItem> authors = new ArrayList<>();
        authors.add(author("a1", "First author"));
        authors.add(author("a2", "Second author"));
        ARouter.getInstance().build("/dynamicFollow/author_card_list")
                .withSerializable("authorInfos", authors)
                .withInt("authorPosition", 0).withInt("authorDetailCount", 2)
                .withBoolean("authorInfoLoaded", false)
                .withSerializable("source_pageinfo", new SourcePageInfo("7005", "a1", "video", "", 0, "-1", 0))
                .navigation(app);
        FollowDynamicCardListActivity page = Robolectric.buildActivity(FollowDynamicCardListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView cards = page.findViewById(R.id.author_recycler_view);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter().getCount());
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 400);
        assertEquals("First author", ((TextView) cards.getChildAt(0).findViewById(R.id.author_name)).getText().toString());
    }
}
