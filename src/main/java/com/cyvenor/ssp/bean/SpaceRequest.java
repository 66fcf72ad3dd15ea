package com.cyvenor.ssp.bean;

import com.cyvenor.ssp.auth.EntranceInfo;
import com.cyvenor.ssp.callback.MgSspSdkCallback;

/**
 * One request to open an SSP space: the entrance it comes from, the host's callback, and the kind
 * of space (2 card/feed, 3 immersion).
 */
public class SpaceRequest {
    public EntranceInfo entranceInfo;
    public MgSspSdkCallback callback;
    public int type;
}
