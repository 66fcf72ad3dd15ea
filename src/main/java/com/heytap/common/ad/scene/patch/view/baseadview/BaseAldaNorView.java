/*
 * Frame-layout base for a patch ad view: the constructors pick a layout resource and pass it to
 * the subclass's init, and the other methods are defaults that subclasses override. The chosen id
 * is kept in mLayoutId, which findAldaNorView compares to find an attached view by layout.
 * updateState brings a download button in line with the market download manager's state for a
 * package.
 */
package com.heytap.common.ad.scene.patch.view.baseadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.ad.api.IAldaNorView;
import com.heytap.common.ad.market.MarketDownloadManager;
import com.heytap.common.ad.market.bean.ApkDownInfo;
import com.heytap.common.ad.market.utils.DownloadUtil;
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.common.ad.scene.patch.bean.AldaNorBean;
import com.heytap.common.ad.widget.SingleLineAppInfoView;

import app.log4.YoliLog;
import kotlin.Unit;

public abstract class BaseAldaNorView<T extends AldaNorBean> extends FrameLayout implements IAldaNorView<T> {

    public int mLayoutId;

    public BaseAldaNorView(@NonNull Context context) {
        // Null cannot bind to the int overload, so this reaches the AttributeSet constructor and
        // the layout comes from getLayoutId().
        this(context, null);
    }

    public BaseAldaNorView(@NonNull Context context, @LayoutRes int id) {
        super(context);
        mLayoutId = id;
        // init runs inside the constructor, so it executes before any subclass field initializers
        // have run.
        init(context, id);
    }

    public BaseAldaNorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId is virtual, so a subclass override chooses the layout here.
        mLayoutId = getLayoutId();
        init(context, mLayoutId);
    }

    public abstract void init(Context context, @LayoutRes int id);

    @Override
    public View getAdView() {
        return this;
    }

    @Override
    public boolean getHasRemove() {
        // Returns true while the view is attached to a parent.
        return getParent() != null;
    }

    @Override
    public void removeViewFrom(@NonNull ViewGroup container) {
        // Exceptions thrown by removeView are logged and not rethrown to the caller.
        try {
            container.removeView(this);
        } catch (Exception e) {
            YoliLog.error("BaseAldaNorView", e.toString());
        }
    }

    public void setAdViewSize(int width, int height) {
    }

    @Nullable
    public SingleLineAppInfoView getAppInfoView() {
        return null;
    }

    @Nullable
    public TextView getDeveloperInfo() {
        return null;
    }

    public int getResultLayoutId() {
        return mLayoutId;
    }

    @Override
    public void switchFScreenBtnVisibility(Boolean isFullScreen) {

    }

    public abstract int getSourceModule();

    @Nullable
    @Override
    public IAldaNorView<T> findAldaNorView(int layoutId) {
        // Both conditions must hold: a view with a matching layout id but no parent still yields
        // null.
        if (mLayoutId == layoutId && getParent() != null) {
            return this;
        } else {
            return null;
        }
    }

    @LayoutRes
    public int getLayoutId() {
        return R.layout.framework_layout_base_patch_ad_view;
    }

    public void updateState(BrowserInstallProgressCustom downloadBtn, String pkgName) {
        ApkDownInfo downInfo = MarketDownloadManager.INSTANCE.queryState(pkgName);

        // With no recorded download state the button goes straight into highlight mode; otherwise
        // it restores its status from the record.
        if (downInfo == null) {
            downloadBtn.switchHighLightModeDirectly();
        } else {
            downloadBtn.initStatus(downInfo);
        }

        // The text is refreshed in both cases, with downInfo possibly null, and the status
        // callback only returns Unit.
        DownloadUtil.Companion.updateButtonText(downInfo, downloadBtn,
                downloadBtn.getTextStyle(), true, status -> Unit.INSTANCE);
    }
}
