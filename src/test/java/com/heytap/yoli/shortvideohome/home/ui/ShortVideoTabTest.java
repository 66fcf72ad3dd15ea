package com.heytap.yoli.shortvideohome.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.heytap.yoli.shortvideohome.ShortVideoStart;
import com.heytap.yoli.shortvideohome.home.adapter.ChannelViewPagerAdapter;
import com.heytap.yoli.shortvideohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The short-video tab from the main tab screen: its channels and the first channel's feed come from
 * the server's data, pulling up and down ask for more, another channel shows its own feed, and a
 * channel whose feed the server lacks shows the page's error state.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTabTest {

    private final ShortVideoStart start = new ShortVideoStart();

    @After
    public void closePages() {
        start.close();
    }

    @Test
    public void channelsAndFeedsComeFromTheData() {
        start.open("short-home");
        assertNotNull("the first channel's feed", start.waitFor("清晨的湖边散步"));
        assertNotNull(start.waitFor("一分钟学会煎蛋"));
        assertNotNull("the channel strip", start.waitFor("搞笑"));

        SmartRefreshLayout refresh = (SmartRefreshLayout) shownRefreshLayout();
        refresh.autoLoadMore();
        assertNotNull("the next page after the two videos", scrolledTo("雨后的山间小路"));
        ((RecyclerView) currentPage().findViewById(R.id.recyclerView)).scrollToPosition(0);
        ShortVideoStart.run(1000);
        refresh.autoRefresh();
        assertNotNull("a pull down brings the server's new videos", scrolledTo("海边的日落时分"));

        start.tap("搞笑");
        assertNotNull(start.waitFor("小猫追激光笔"));
        assertNull("the funny channel holds no recommended video", visibleOnPage("清晨的湖边散步"));

        // the data holds no feed for this channel: its page shows the error state and no video
        start.tap("美食");
        ShortVideoStart.run(2000);
        View page = currentPage();
        View status = page.findViewById(R.id.pageStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.refreshLayout).getVisibility());
    }

    /** The shown channel's page: the pager's current item. */
    private View currentPage() {
        androidx.viewpager.widget.ViewPager pager = start.top().findViewById(R.id.pager);
        return ((ChannelViewPagerAdapter) pager.getAdapter()).getCachedFragments().get(pager.getCurrentItem()).getView();
    }

    private View shownRefreshLayout() {
        return currentPage().findViewById(R.id.refreshLayout);
    }

    /** Scrolls the shown channel's list, as a finger would, until a row shows the text. */
    private View scrolledTo(String text) {
        for (int round = 0; round < 10; round++) {
            ShortVideoStart.run(500);
            RecyclerView list = currentPage().findViewById(R.id.recyclerView);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                ShortVideoStart.run(200);
                View row = visibleOnPage(text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private View visibleOnPage(String text) {
        return ShortVideoStart.find(currentPage(), text);
    }
}
