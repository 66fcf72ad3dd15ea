package com.heytap.yoli.plugin.detailfeed.album.authorworks.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.mid_kit.common.base.BaseActivity;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedAlbumAuthorworksActivityBinding;

/**
 * Page of an author's works. The list itself is AuthorWorksFragment, which reads this activity's
 * intent ("mediaNo", "mediaSource", "type", "video_info", "source_pageinfo", or a scheme jump).
 */
@Route(path = "/authorWorks/home")
public class AuthorWorksActivity extends BaseActivity {

    private static final String FRAGMENT_TAG = "AuthorWorksFragment";

    private YoliVideodetailfeedAlbumAuthorworksActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YoliVideodetailfeedAlbumAuthorworksActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A fragment restored after recreation is kept, so no second copy is stacked.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new AuthorWorksFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.container.getId(), fragment, FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of pages the list opened through this activity go back to the list.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
