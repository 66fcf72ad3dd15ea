package com.heytap.longvideo.detail.telvenex.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.heytap.longvideo.detail.databinding.FilmDetailSubscribeVideoActivityLayoutBinding;
import com.heytap.longvideo.framework.app.FilmActivity;

/**
 * The page of the albums the viewer has subscribed to (reserved) (route "/catch/longvideo/subscribeview"). It holds {@link FilmSubscribeVideoFragment}, handing it the page's extras.
 */
public class FilmSubscribeVideoActivity extends FilmActivity {

    private static final String FRAGMENT_TAG = "FilmSubscribeVideoFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FilmDetailSubscribeVideoActivityLayoutBinding binding = FilmDetailSubscribeVideoActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), FilmSubscribeVideoFragment.class.getName());
            fragment.setArguments(getIntent() == null || getIntent().getExtras() == null
                    ? new Bundle() : new Bundle(getIntent().getExtras()));
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.frameLayoutContainer.getId(), fragment, FRAGMENT_TAG)
                    .commitNow();
        }
    }
}
