/*
 * Registers three activity routes whose keys start with "/immersedHorizontal/", each pointing at a
 * playback screen class and declaring no parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui.PlaybackActivityTest;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui.PlaybackDetailActivityN;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.ui.PlaybackImmersedActivity;

import java.util.Map;

public class ARouter$$Group$$immersedHorizontal implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The keys keep the capital H, while both the stored path and the group name are the
        // lowercase "immersedhorizontal"; the entry is still found through its mixed-case key.
        atlas.put("/immersedHorizontal/home", RouteMeta.build(RouteType.ACTIVITY, PlaybackImmersedActivity.class, "/immersedhorizontal/home", "immersedhorizontal", null, -1, Integer.MIN_VALUE));
        atlas.put("/immersedHorizontal/playback_detail", RouteMeta.build(RouteType.ACTIVITY, PlaybackDetailActivityN.class, "/immersedhorizontal/playback_detail", "immersedhorizontal", null, -1, Integer.MIN_VALUE));
        // The third entry has the same form and routes "video_test" to PlaybackActivityTest.
        atlas.put("/immersedHorizontal/video_test", RouteMeta.build(RouteType.ACTIVITY, PlaybackActivityTest.class, "/immersedhorizontal/video_test", "immersedhorizontal", null, -1, Integer.MIN_VALUE));
    }
}
