package com.cyvenor.ssp.bean;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;
import com.cyvenor.ssp.bean.config.SspSdkConfig;

/**
 * The SDK init (auth) answer: its data is the SDK config the server grants, with its status
 * (0 authorised).
 */
public class InitBean implements JsonInterface {
    private static final long serialVersionUID = 1L;

    public SspSdkConfig data;
}
