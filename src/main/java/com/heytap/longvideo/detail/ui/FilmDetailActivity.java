package com.heytap.longvideo.detail.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.heytap.longvideo.detail.databinding.FilmDetailActivityBinding;
import com.heytap.longvideo.detail.viewmodel.bean.FilmDetailDpBean;
import com.heytap.longvideo.framework.app.FilmActivity;

import app.detail.DetailKeys;

/**
 * The film detail page (route "/detail/longvideo/videodetail"). It holds the detail's main
 * fragment under the tag {@link #MAIN_FRAGMENT_TAG}, handing it the page's extras ("linkValue"
 * is the album's sid, "videoEid" the episode). Opening the page again with other extras, or
 * {@link #reloadWithIntent}, shows the new album in the same page.
 */
public class FilmDetailActivity extends FilmActivity {

    public static final String MAIN_FRAGMENT_TAG = "FilmDetailMainFragment";
    private static final String MAIN_FRAGMENT_CLASS = "com.heytap.longvideo.detail.ui.FilmDetailMainFragment";
    private static final String PAGE_ID = "100004";

    private FilmDetailActivityBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FilmDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            showMainFragment(getIntent());
        }
    }

    @Override
    public String getPageId() {
        return PAGE_ID;
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            reloadWithIntent(intent);
        }
    }

    /** Shows the album that {@code intent}'s extras name, in place of the one shown. */
    public void reloadWithIntent(Intent intent) {
        setIntent(intent);
        getCommonIntentParams();
        showMainFragment(intent);
    }

    private void showMainFragment(Intent intent) {
        if (binding == null || isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), MAIN_FRAGMENT_CLASS);
        Bundle args = intent == null || intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        if (intent != null && !args.containsKey(DetailKeys.DETAIL_DP_DATA)) {
            // The page's deep-link extras, read into the detail's parameters as the fragment takes them.
            args.putParcelable(DetailKeys.DETAIL_DP_DATA, FilmDetailDpBean.parseIntent(intent));
        }
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(binding.mainLayout.getId(), fragment, MAIN_FRAGMENT_TAG)
                .commitNow();
    }

    /** Shows (true) or hides (false) the status and navigation bars, as full screen asks. */
    public void setSystemBarVisible(boolean visible) {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (visible) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }
}
