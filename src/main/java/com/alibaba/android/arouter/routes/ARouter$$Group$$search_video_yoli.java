/*
 * Registers "/search_video_yoli/hotspot" as an activity route to HotSpotActivity in group
 * "search_video_yoli", reusing the key as the stored path, with priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.searchvideo.HotSpotActivity;

import java.util.Map;

public class ARouter$$Group$$search_video_yoli implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/search_video_yoli/hotspot", RouteMeta.build(RouteType.ACTIVITY, HotSpotActivity.class, "/search_video_yoli/hotspot", "search_video_yoli", null, -1, Integer.MIN_VALUE));
    }
}
