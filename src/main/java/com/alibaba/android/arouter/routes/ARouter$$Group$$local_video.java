/*
 * Registers the two activity routes of the "local_video" group, the category details screen and
 * the videos list, each keyed by the same path that is stored in its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.oplus.localvideo.ui.LocalVideosListActivity;
import com.oplus.localvideo.ui.VideoCategoryDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$local_video implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Neither entry declares parameter types (null), so these routes carry no parameter-type
        // table.
        atlas.put("/local_video/local_video_category", RouteMeta.build(RouteType.ACTIVITY, VideoCategoryDetailsActivity.class, "/local_video/local_video_category", "local_video", null, -1, Integer.MIN_VALUE));
        atlas.put("/local_video/local_video_index", RouteMeta.build(RouteType.ACTIVITY, LocalVideosListActivity.class, "/local_video/local_video_index", "local_video", null, -1, Integer.MIN_VALUE));
    }
}
