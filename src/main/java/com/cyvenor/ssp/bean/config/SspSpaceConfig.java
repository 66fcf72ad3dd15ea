/*
 * Carries one ad space's id, interval, autoplay and type as public fields bound by name.
 */
package com.cyvenor.ssp.bean.config;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

public class SspSpaceConfig implements JsonInterface {

    public String adspaceId;
    public int adInterval;
    public int autoPlay;
    public int type;

}
