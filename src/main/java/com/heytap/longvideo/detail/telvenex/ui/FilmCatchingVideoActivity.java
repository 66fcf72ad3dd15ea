package com.heytap.longvideo.detail.telvenex.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.heytap.longvideo.detail.databinding.FilmDetailCatchingVideoActivityLayoutBinding;
import com.heytap.longvideo.framework.app.FilmActivity;

/**
 * The page of the albums the viewer is catching up on (route "/catch/longvideo/catchingview"). It holds {@link FilmCatchingVideoFragment}, handing it the page's extras.
 */
public class FilmCatchingVideoActivity extends FilmActivity {

    private static final String FRAGMENT_TAG = "FilmCatchingVideoFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FilmDetailCatchingVideoActivityLayoutBinding binding = FilmDetailCatchingVideoActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), FilmCatchingVideoFragment.class.getName());
            fragment.setArguments(getIntent() == null || getIntent().getExtras() == null
                    ? new Bundle() : new Bundle(getIntent().getExtras()));
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.frameLayoutContainer.getId(), fragment, FRAGMENT_TAG)
                    .commitNow();
        }
    }
}
