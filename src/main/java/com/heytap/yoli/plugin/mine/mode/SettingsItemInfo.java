package com.heytap.yoli.plugin.mine.mode;

/**
 * Plain holder for one settings entry: a resource id, an icon drawable id and an activity class,
 * all public and mutable.
 */
public class SettingsItemInfo {
    public int mResId;

    public int mDrawableIcon;

    public Class mJumpActivityClass;


    public SettingsItemInfo(int res, int drawableIcon, Class jumpActivityClass){
        mResId = res;
        mJumpActivityClass = jumpActivityClass;
        mDrawableIcon = drawableIcon;
    }
}
