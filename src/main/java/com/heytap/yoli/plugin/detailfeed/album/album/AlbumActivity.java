package com.heytap.yoli.plugin.detailfeed.album.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.mid_kit.common.base.BaseActivity;
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedAlbumActivityBinding;

/**
 * Page of one album: a header with back button and title over AlbumFragment, the album's video
 * list. The fragment reads the album id, how the page was opened and the statistics source through
 * IVideoList; the header background fades in as the list scrolls under it.
 */
@Route(path = "/album/home")
public class AlbumActivity extends BaseActivity implements IVideoList {

    private static final String FRAGMENT_TAG = "AlbumFragment";

    private YoliVideodetailfeedAlbumActivityBinding binding;
    private String albumId;
    private String fromId;
    private AlbumTool.ComeFromTypeAlbum type;
    private SourcePageInfo sourcePageInfo;

    /**
     * Opens the album [id]; source is the channel the album was opened from.
     */
    public static void jumpToAlbumActivity(AlbumTool.ComeFromTypeAlbum type, String id, String source,
                                           SourcePageInfo sourcePageInfo) {
        ARouter.getInstance().build("/album/home")
                .withString(AlbumTool.KEY_ID, id)
                .withInt(AlbumTool.KEY_COME_FROM, type.getNum())
                .withString(AlbumTool.KEY_FROM_ID, source)
                .withSerializable(AlbumTool.KEY_SOURCE_PAGE_INFO, sourcePageInfo)
                .navigation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent(getIntent());
        binding = YoliVideodetailfeedAlbumActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.albumBack.setOnClickListener(v -> finish());
        binding.header.albumShare.setVisibility(View.GONE);
        binding.header.headerBg.setAlpha(0f);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.container.getId(), new AlbumFragment(), FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }
    }

    private void readIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        albumId = intent.getStringExtra(AlbumTool.KEY_ID);
        fromId = intent.getStringExtra(AlbumTool.KEY_FROM_ID);
        type = AlbumTool.ComeFromTypeAlbum.getPlaybackModeFromInt(intent.getIntExtra(AlbumTool.KEY_COME_FROM, 0));
        sourcePageInfo = (SourcePageInfo) intent.getSerializableExtra(AlbumTool.KEY_SOURCE_PAGE_INFO);
    }

    @Override
    public void getDatas(AlbumTool.AlbumShareInfo result) {
        // Sharing needs the share info; the header only shows the title it carries.
        if (result != null) {
            setAlbumName(result.title);
        }
    }

    @Override
    public String getFromID() {
        return fromId;
    }

    @Override
    public int getHeaderHeight() {
        return binding != null ? binding.header.getRoot().getHeight() : 0;
    }

    @Override
    public String getAlbumId() {
        return albumId;
    }

    @Override
    public void setAlbumName(String title) {
        if (binding != null) {
            binding.header.settingReturn.setText(title);
        }
    }

    @Override
    public void onScroll(int y) {
        if (binding == null) {
            return;
        }
        // The header background is fully shown once the list has scrolled by the header's height.
        int height = Math.max(1, getHeaderHeight());
        binding.header.headerBg.setAlpha(Math.min(1f, Math.max(0f, y / (float) height)));
    }

    @Override
    public AlbumTool.ComeFromTypeAlbum getType() {
        return type;
    }

    @Override
    public SourcePageInfo getSourcePageInfo() {
        return sourcePageInfo;
    }
}
