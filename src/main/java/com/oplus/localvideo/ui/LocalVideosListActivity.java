/*
 * Shows the local video list by hosting a LocalVideoChannelPageFragment in the
 * activity_large_video container. onCreate first drops fragments restored by super.onCreate, then
 * sets up the player and window styling, inflates the layout and adds a fresh page. The back key
 * is offered to that page first; if the page does not consume it and PrefsHelper.isOnlineVideo()
 * is false, the task is sent to the background instead of the activity finishing.
 */
package com.oplus.localvideo.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.mid_kit.common.base.RotatableActivity;
import com.heytap.player.PlayerInit;
import com.heytap.yoli.component.app.swip.SwipeBack;
import com.heytap.yoli.component.utils.ImmersiveUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.oplus.sysvideoplayer.R;
import com.oplus.sysvideoplayer.databinding.SysActivityLocalVideosListBinding;

import java.util.List;

import app.flags.FeatureFlags;
import app.pref.PrefsHelper;

/**
 * Registers the activity with ARouter under this path, so it is opened by path lookup rather than
 * by class.
 */
@Route(path = "/local_video/local_video_index")
@SwipeBack(false)
public class LocalVideosListActivity extends RotatableActivity implements FeatureFlags {

    private static final String TAG = "LocalVideosListActivity";

    private LocalVideoChannelPageFragment mLocalVideoChannelPageFragment;

    private SysActivityLocalVideosListBinding mBinding;

    /**
     * Removes every fragment in one transaction and commits it synchronously, so a
     * findFragmentById made right afterwards no longer sees them; with a null or empty list
     * nothing is committed.
     */
    public static void clearFragments(@NonNull FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> fragmentList = fm.getFragments();
        if (null != fragmentList && !fragmentList.isEmpty()) {
            for (Fragment f : fragmentList) {
                transaction.remove(f);
            }
            transaction.commitNow();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        exitTrack();
        super.onCreate(savedInstanceState);
        clearFragments(this);
        PlayerInit.INSTANCE.init(getApplication());
        ImmersiveUtils.applyImmersiveDefault(this);
        ImmersiveUtils.setNavigationBarColorValue(getWindow(), ResourceUtils.INSTANCE.getColor(R.color.ov_online_video_bottom_bg_color));
        mBinding = SysActivityLocalVideosListBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        FragmentManager fm = getSupportFragmentManager();
        Fragment largeVideo = fm.findFragmentById(R.id.activity_large_video);
        // mLocalVideoChannelPageFragment stays null if the container already holds a fragment, and
        // onKeyDown then goes straight to the online-video check.
        if (largeVideo == null) {
            mLocalVideoChannelPageFragment = new LocalVideoChannelPageFragment();
            Bundle bundle = new Bundle();
            mLocalVideoChannelPageFragment.setArguments(bundle);
            bundle.putBoolean("is_show_back", true);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.activity_large_video, mLocalVideoChannelPageFragment);
            // Adds the page synchronously, and does not throw if the state has already been saved.
            transaction.commitNowAllowingStateLoss();
        }
        initWindowTypeObserver();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning false without calling super leaves every menu selection unhandled here.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != mLocalVideoChannelPageFragment && mLocalVideoChannelPageFragment.handleBackPress()) {
                return true;
            } else if (!PrefsHelper.isOnlineVideo()) {
                //返回桌面时候，不销毁界面
                moveTaskToBack(false);
                return true;
            }
        }

        // Non-back keys, and back presses the page did not consume in online-video mode, get the
        // default handling, which finishes the activity on back.
        return super.onKeyDown(keyCode, event);
    }
}
