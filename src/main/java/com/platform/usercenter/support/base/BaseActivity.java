/*
 * Base activity that sets up the window's system bars and can wrap each page's content under a
 * shared toolbar layout. onCreate sets the bar flags, installs the insets handling, tints the
 * status and navigation bars and, when supportBaseToolBar() is true, creates the ToolbarObserver
 * that setContentView later gives the inflated toolbar panel to. setContentView must therefore
 * come after super.onCreate. Subclasses tune behaviour by overriding the boolean and color hooks,
 * and finish() goes through CommonUiHookHelper when supportCommonBack() is true.
 */
package com.platform.usercenter.support.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.garberex.appcompat.theme.COUIThemeOverlay;
import com.platform.usercenter.mctools.ui.McDisplayUtil;
import com.platform.usercenter.support.base.interfaces.IToolbarPage;
import com.platform.usercenter.support.base.observer.ToolbarObserver;
import com.platform.usercenter.support.util.CommonUiHookHelper;
import com.platform.usercenter.support.util.McScreenCompatUtil;
import com.platform.usercenter.support.util.NavigationCommonUtils;
import com.platform.usercenter.support.util.TranslucentBarUtil;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.tools.ui.KeyboardUtils;
import com.support.appcompat.R;

public abstract class BaseActivity extends AppCompatActivity implements IToolbarPage {

    private final static String TAG = "BaseActivity";

    /**
     * Created lazily on the first finish() while supportCommonBack() is true, then reused by later
     * calls.
     */
    private CommonUiHookHelper mUiHookHelper;
    /**
     * Non-null only when supportBaseToolBar() returned true during onCreate; setContentView(View)
     * relies on it in that case.
     */
    public ToolbarObserver mToolbarObserver;
    /**
     * Read once in onCreate, and only when isTransparentStatusBar() is false; changing it
     * afterwards does not retint the bar.
     */
    public int mStatusBarBkgColor = Color.TRANSPARENT;

    @Override
    public boolean supportBaseToolBar() {
        return false;
    }

    /**
     * 填充到内容区域，嵌套下约束布局,方便兼容
     */
    private void addContentView(View view) {
        // If the current layout has no view with this id, the page view is not added and nothing
        // reports it.
        ConstraintLayout contentLayout = this.findViewById(2131362602);
        if (contentLayout != null) {
            ConstraintLayout.LayoutParams layoutParam = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            contentLayout.addView(view, layoutParam);
        }
    }

    /**
     * 是否需要adapter 底部导航栏
     */
    public boolean isNavigationBarAdapter() {
        return true;
    }

    private void initTaskBarAndNavigation() {
        View view = this.getWindow().getDecorView();
        if (Version.hasS()) {
            // From Android S on, the decor view handles navigation-bar insets itself;
            // getInsetsIgnoringVisibility gives the bar's size even while the bar is hidden.
            view.setOnApplyWindowInsetsListener((v, insets) -> {
                if (isNavigationBarAdapter()) {
                    Insets navigationInsets = insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
                    NavigationCommonUtils.taskbarAdapter(BaseActivity.this, navigationInsets, getDecorViewBgColor(), v);
                }
                // Returning CONSUMED stops these insets from being dispatched to child views on
                // these versions.
                return WindowInsets.CONSUMED;
            });
        } else {
            // Below S no listener is installed; only the status-bar padding helper is applied,
            // once.
            NavigationCommonUtils.scrollPageNeedStatusBarPadding(this, view);
        }
    }


    /**
     * 统一处理 finish，注意处理onBackPress事件，以免变成空实现
     */
    @Override
    public void finish() {
        // The soft keyboard is hidden on every path through this method, before any finish call.
        KeyboardUtils.hideSoftInput(this);
        if (supportCommonBack()) {
            if (mUiHookHelper == null) {
                mUiHookHelper = new CommonUiHookHelper();
            }
            // hookFinish receives the launching intent and may trigger a super.finish() here; the
            // super.finish() below runs in every case, whatever supportCommonBack() or the hook
            // returns.
            boolean isFinish = mUiHookHelper.hookFinish(this, getIntent());
            if (isFinish) {
                super.finish();
            }
        }
        super.finish();
    }

    @Override
    public Resources getResources() {
        // Every getResources() call on this activity, including those made while inflating
        // layouts, returns the resources produced by McDisplayUtil.getFontNoScaleResource.
        return McDisplayUtil.getFontNoScaleResource(this, super.getResources());
    }

    /**
     * 状态栏字体黑白色
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Version.hasL_MR1()) {
            // The window must draw its own system-bar backgrounds for the navigation bar color set
            // at the end of onCreate to take effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        initTaskBarAndNavigation();

        if (isTransparentStatusBar()) {
            TranslucentBarUtil.generateTranslucentBar(this);
        } else {
            TranslucentBarUtil.generateTintBar(this, mStatusBarBkgColor);
        }
        COUIThemeOverlay.getInstance().applyThemeOverlays(this);
        // Created before any setContentView call, because setContentView(View) calls initView on
        // it; calling setContentView before super.onCreate would hit a null observer.
        if (supportBaseToolBar()) {
            mToolbarObserver = new ToolbarObserver(this);
        }

        McScreenCompatUtil.setOrientation(this, 3);
        //获取状态栏颜色 状态栏字体颜色
        TranslucentBarUtil.generateTintBar(this, getStatusBarColor());
        // The same getDarkLightStatus result also decides the decor background used in the insets
        // listener.
        boolean isFontWhite = DisplayUtil.getDarkLightStatus(this);
        TranslucentBarUtil.setStatusBarTextColor(this.getWindow(), isFontWhite);

        this.getWindow().setNavigationBarColor(getNavigationBarColor());
    }


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflating with a null parent drops the root's layout_* attributes; passing the view on
        // to the View overload lets the toolbar wrapping apply to layout ids as well.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    /**
     * 设置子布局，添加到toolbar 下
     */
    @Override
    public void setContentView(View view) {
        if (supportBaseToolBar()) {
            // The page view goes into the shared layout's content area, and the toolbar panel from
            // that layout is then handed to the observer created in onCreate.
            super.setContentView(R.layout.base_toolbar_content_layout);
            addContentView(view);
            mToolbarObserver.initView(findViewById(R.id.base_toolbar_panel));
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public String getPageTitle() {
        CharSequence title = getTitle();
        // A null or empty title yields "", so the toolbar never receives null from this method.
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button finishes the activity, and the item is still passed to super, whose result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 是否支持普遍返回
     *
     * @return true 支持，false 不支持
     */
    public boolean supportCommonBack() {
        return true;
    }

    /**
     * grantResults 为空时补一个默认结果再交给父类
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty grantResults is replaced by a one-element array holding 0, while permissions is
        // passed unchanged, so the two arrays may then differ in length.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults.length <= 0 ? new int[1] : grantResults);
    }

    /**
     * 是否是透明状态栏
     */
    public boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * 获取当前状态栏颜色 系统默认背景色
     */
    @ColorInt
    public int getStatusBarColor() {
        // Resolved from the theme on each call; getNavigationBarColor resolves the same attribute,
        // so both bars match unless one of them is overridden.
        return COUIContextUtil.getAttrColor(this, R.attr.couiColorBackgroundWithCard);
    }

    @ColorInt
    public int getNavigationBarColor() {
        return COUIContextUtil.getAttrColor(this, R.attr.couiColorBackgroundWithCard);
    }

    public int getDecorViewBgColor() {
        // Background passed to the taskbar adaptation: the card background color when
        // getDarkLightStatus is true, otherwise black.
        return DisplayUtil.getDarkLightStatus(this) ? COUIContextUtil.getAttrColor(this, R.attr.couiColorBackgroundWithCard) : Color.BLACK;
    }

}
