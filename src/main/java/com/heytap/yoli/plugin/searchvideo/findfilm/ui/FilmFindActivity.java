/*
 * Routed screen that reads its launch parameters from the intent and hosts one
 * FilmFindMainFragment in the main layout. onCreate sets the content view, then initParam fills
 * the fields, then initFragment passes those fields to the new fragment, so the parameters must be
 * read before the fragment is built. When the activity is recreated, the existing fragment is
 * looked up by tag instead of being created again. On tablets the orientation is left to the user
 * setting.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import report.CatchVideoCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.framework.app.FilmActivity;
import com.heytap.yoli.component.utils.ImmersiveUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.plugin.searchvideo.R;

import app.log4.YoliLog;

/**
 * 发现列表页
 */
@Route(path = "/findfilm/longvideo/findfilm")
public class FilmFindActivity extends FilmActivity implements CatchVideoCallback {
    private static final String TAG = "FilmFindFilmActivity";
    private FilmFindMainFragment fragment;
    private String contentType = null;
    private String linkValue = null;
    private String defaultTypeName = null;
    private String mDarkListToString;
    private String darkTransparent;
    private String darkWordEntranceInfo;

    /**
     * 初始化Fragment
     */
    private void initFragment(Bundle savedInstanceState) {

        // Returns early when the layout has no main container, leaving fragment null.
        if (findViewById(com.support.appcompat.R.id.main_layout) == null) {
            return;
        }

        if (savedInstanceState != null) {
            // After a restore the fragment manager has already re-added the fragment, so it is
            // fetched by the same tag used in replace below; the two tag strings must match.
            fragment = (FilmFindMainFragment) getSupportFragmentManager().findFragmentByTag("FilmCategoryMainFragment");
        } else {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragment = FilmFindMainFragment.newFragment(contentType, linkValue,
                    getIntentParameter("title"), mDarkListToString, darkTransparent, darkWordEntranceInfo, defaultTypeName);
            fragmentTransaction.replace(com.support.appcompat.R.id.main_layout,
                    fragment,
                    "FilmCategoryMainFragment");
            // Allowing state loss means the commit does not throw if the activity state has
            // already been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * 初始化各个组件参数
     */
    public void initParam() {

        // Injection runs before the intent lookups, and contentType and linkValue are read from
        // the intent only when they are still empty afterwards.
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(contentType)) {
            contentType = getIntentParameter("contentType");
        }
        if (TextUtils.isEmpty(linkValue)) {
            linkValue = getIntentParameter("linkValue");
        }
        mDarkListToString = getIntentParameter("dark_list");
        darkTransparent = getIntentParameter("dark_transparent");
        darkWordEntranceInfo = getIntentParameter("dark_OperateEntrance");
        defaultTypeName = getIntentParameter("tabName");
        YoliLog.info(TAG, "initParam: " + "defaultTypeName= " + defaultTypeName
                + ", contentType= " + contentType + ", linkValue= " + linkValue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitTrack();
        setContentView(R.layout.yoli_searchvideo_film_category_main_activity);
        ImmersiveUtils.applyImmersiveDefault(this);
        initParam();
        initFragment(savedInstanceState);
        if (ResponsiveUtilsKt.isTabletDevice()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }
}
