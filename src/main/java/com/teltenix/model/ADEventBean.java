package com.teltenix.model;

import java.util.Map;

/**
 * An ad event the H5 ad page reports through the JS bridge ("adEventReport"), parsed from its
 * JSON: the event type (trace, trace_inner, click, error, ...), its parameters, and whether the
 * ad plays full screen (set by the player, not by the page).
 */
public class ADEventBean {
    public String type;
    public Map<String, String> params;
    public boolean isFullScreen;
}
