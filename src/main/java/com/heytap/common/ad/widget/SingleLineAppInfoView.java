/*
 * Shows an app's details on one line through two AppInfoTextView children: one for name, developer
 * and version, and one for the permission, privacy and description links. Colors and the inner
 * layout come from XML attributes, with resource defaults. The inner layout is added only in
 * onFinishInflate, so show() leaves the children alone until inflation is done. Each show() copies
 * fields into two reused beans and pushes the current colors into the children. It then hides the
 * whole view when both children end up gone.
 */
package com.heytap.common.ad.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.heytap.video.pb.pojo.common.AppInfoBean;
import com.heytap.yoli.R;
import com.heytap.yoli.component.utils.ResourceUtils;

/**
 * App信息控件。
 */
public class SingleLineAppInfoView extends LinearLayout {
    /**
     * Reused bean that carries only name, developer and version. show() refills it and clears its
     * permission and privacy jumps on every call.
     */
    private AppInfoBean mAppInfo;
    /**
     * Reused bean that carries only the permission, privacy and description fields. show() clears
     * its name, developer and version so the jump child never shows them.
     */
    private AppInfoBean mJumpInfo;
    private AppInfoTextView mInfoView;
    private AppInfoTextView mJumpView;
    private int mLayoutId;
    private ColorStateList mTextColor;
    /**
     * Link and divider colors are only stored here. They reach the children on the next show().
     */
    private ColorStateList mLinkColor;
    private ColorStateList mDividerColor;

    /**
     * Last bean passed to show(). It is kept even when show() returns early or hides the view.
     */
    private AppInfoBean appInfoBean;

    public SingleLineAppInfoView(Context context) {
        this(context, null);
    }

    public SingleLineAppInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineAppInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextColor = ColorStateList.valueOf(ResourceUtils.INSTANCE.getColor(R.color.black_60));
        mLinkColor = ColorStateList.valueOf(ResourceUtils.INSTANCE.getColor(R.color.black_60));
        mDividerColor = ColorStateList.valueOf(ResourceUtils.INSTANCE.getColor(R.color.black_10));
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads values by styleable index: 3 is the text color, 2 the link color, 0 the divider
        // color and 1 the layout. The recycle in finally frees the array even if a lookup throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleLineAppInfoView, defStyleAttr, 0);
        try {
            mTextColor = ColorStateList.valueOf(getResources().getColor(typedArray.getResourceId(3, R.color.black_60)));
            mLinkColor = ColorStateList.valueOf(getResources().getColor(typedArray.getResourceId(2, R.color.black_60)));
            mDividerColor = ColorStateList.valueOf(getResources().getColor(typedArray.getResourceId(0, R.color.black_10)));
            mLayoutId = typedArray.getResourceId(1, R.layout.detail_single_line_app_info_view_include);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        // The layout is inflated without a parent, so the MATCH_PARENT width and WRAP_CONTENT
        // height given here are the params it uses.
        addView(LayoutInflater.from(getContext()).inflate(mLayoutId, null), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAppInfo = new AppInfoBean();
        mJumpInfo = new AppInfoBean();
        mInfoView = findViewById(R.id.rl_app_package_permission_info);
        mJumpView = findViewById(R.id.rl_app_permission_jump);
        // Text color is applied here because the children did not exist yet when the constructor
        // read mTextColor.
        setTextColor(mTextColor);
    }

    public void setDividerColor(ColorStateList dividerColor) {
        mDividerColor = dividerColor;
    }

    /**
     * Uses one color for text, links and divider. The text changes at once; links and divider
     * change on the next show().
     */
    public void setInfoTextColor(ColorStateList colors) {
        setTextColor(colors);
        setLinkColor(colors);
        setDividerColor(colors);
    }

    public void setLinkColor(@ColorRes int resId) {
        setLinkColor(ColorStateList.valueOf(getResources().getColor(resId)));
    }

    public void setTextColor(@ColorRes int resId) {
        setTextColor(ColorStateList.valueOf(getResources().getColor(resId)));
    }

    public void show(AppInfoBean appInfo) {
        this.appInfoBean = appInfo;

        // Before onFinishInflate the children are null, so the call only records the bean.
        if (mInfoView == null || mJumpView == null) {
            return;
        }
        if (appInfo == null) {
            setVisibility(GONE);
        } else {
            // Each reused bean has the other child's fields cleared, so values from an earlier
            // call cannot leak into the wrong child.
            mJumpInfo.setAppName(null);
            mJumpInfo.setDeveloper(null);
            mJumpInfo.setVersionName(null);

            mJumpInfo.setPermissionJump(appInfo.getPermissionJump());
            mJumpInfo.setPkgPermiss(appInfo.getPkgPermiss());
            mJumpInfo.setPrivacyJump(appInfo.getPrivacyJump());
            mJumpInfo.setAppDescUrl(appInfo.getAppDescUrl());
            mJumpInfo.setDesc(appInfo.getDesc());

            mAppInfo.setAppName(appInfo.getAppName());
            mAppInfo.setDeveloper(appInfo.getDeveloper());
            mAppInfo.setVersionName(appInfo.getVersionName());
            mAppInfo.setPermissionJump(null);
            mAppInfo.setPrivacyJump(null);

            mJumpView.init(mJumpInfo, null)
                    .setNeedJumpPrefix(false)
                    .setDividerColor(mDividerColor)
                    .setLinkColor(mLinkColor)
                    .setVersionTextColor(mLinkColor)
                    .show();

            mInfoView.init(mAppInfo, null)
                    .setDividerColor(mDividerColor)
                    .setLinkColor(mLinkColor)
                    .setVersionTextColor(mLinkColor)
                    .show();

            // Each child decides its own visibility in show(). The container stays visible if
            // either child has content.
            if (GONE == mInfoView.getVisibility() && GONE == mJumpView.getVisibility()) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        }

    }

    public AppInfoBean getAppInfoBean() {
        return appInfoBean;
    }

    public AppInfoTextView getInfoView() {
        return mInfoView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDividerColor(@ColorRes int resId) {
        setDividerColor(ColorStateList.valueOf(getResources().getColor(resId)));
    }

    public void setLinkColor(ColorStateList linkColor) {
        mLinkColor = linkColor;
    }

    /**
     * Unlike the link and divider setters, this applies at once to any child already found.
     */
    public void setTextColor(ColorStateList textColor) {
        mTextColor = textColor;
        if (mInfoView != null) {
            mInfoView.setTextColor(textColor);
        }
        if (mJumpView != null) {
            mJumpView.setTextColor(textColor);
        }
    }
}
