package com.cyvenor.ssp.bean;

import com.cyvenor.ssp.bean.config.SspSpaceConfig;

/**
 * The whole response of a space's config request (the space loaders): its data is the space's
 * config (auto play and so on).
 */
public class SpaceBean {
    public int code;
    public String msg;
    public SspSpaceConfig data;
}
