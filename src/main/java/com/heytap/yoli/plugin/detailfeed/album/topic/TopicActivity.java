package com.heytap.yoli.plugin.detailfeed.album.topic;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.mid_kit.common.base.BaseActivity;
import com.heytap.yoli.commoninterface.shortvideo.utils.TopicTool;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedAlbumActivityTopicBinding;

/**
 * Page of one topic (a special topic): TopicFragment, the topic's video list under its header,
 * opened with the topic id, how the page was opened, the source channel and the statistics source.
 */
@Route(path = "/album/topic")
public class TopicActivity extends BaseActivity {

    private static final String FRAGMENT_TAG = "TopicFragment";

    /**
     * Opens the topic [id]; source is the channel the topic was opened from.
     */
    public static void jumpToTopicActivity(TopicTool.ComfromTypeTopic type, String id, String source,
                                           SourcePageInfo sourcePageInfo) {
        ARouter.getInstance().build("/album/topic")
                .withString(TopicTool.KEY_ID, id)
                .withInt(TopicTool.KEY_COME_FROM, type.getNum())
                .withString(TopicTool.KEY_FROM_ID, source)
                .withSerializable(TopicTool.KEY_SOURCE_PAGE_INFO, sourcePageInfo)
                .navigation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YoliVideodetailfeedAlbumActivityTopicBinding binding =
                YoliVideodetailfeedAlbumActivityTopicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            // The fragment reads the same extras the page was opened with.
            fragment = new TopicFragment();
            fragment.setArguments(getIntent() != null ? getIntent().getExtras() : null);
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.container.getId(), fragment, FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }
    }
}
