package com.plateform.usercenter.api.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The account public service ("/PublicService/provider"): its cloud config values by name. */
public interface IPublicServiceProvider extends IProvider {

    String getCloudConfig(String key);
}
