package com.platform.usercenter.api.iprovider;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The account CTA (privacy consent) provider ("/cta/provider"): the consent status, and the full
 * consent guide, whose result (1: agreed) the returned data gives.
 */
public interface IPublicCtaProvider extends IProvider {

    int getCtaStatus();

    LiveData<Integer> showCtaFullGuideView(FragmentManager fragmentManager);
}
