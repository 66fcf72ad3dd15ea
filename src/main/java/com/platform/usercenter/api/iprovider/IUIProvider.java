package com.platform.usercenter.api.iprovider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The vip UI provider ("/vip/uiProvider"): custom loading frames of the account pages, by frame type. */
public interface IUIProvider extends IProvider {

    boolean containFrameType(String frameType);

    Fragment getFrameFragment(String frameType);
}
