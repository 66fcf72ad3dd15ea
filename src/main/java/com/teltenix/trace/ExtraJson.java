/*
 * Holds the is_cache flag that BootAdTracer turns into JSON for [EV_V8]: 1 for local creatives, 0
 * for online.
 */
package com.teltenix.trace;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

public class ExtraJson implements JsonBean, Serializable {
    private int is_cache;

    public int getIs_cache() {
        return is_cache;
    }

    public void setIs_cache(int is_cache) {
        this.is_cache = is_cache;
    }
}
