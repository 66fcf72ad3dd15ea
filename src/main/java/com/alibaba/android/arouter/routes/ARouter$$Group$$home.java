/*
 * Registers the "home" group: two activity routes and two provider routes go into the atlas map
 * under their path keys. The four keys differ, so all four entries remain; a repeated key would
 * replace the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.longvideo.home.ui.FilmSingleChannelActivity;
import com.heytap.longvideo.home.ui.LongSpecialActivity;

import longvideo.home.widget.FilmHomeService;
import longvideo.home.widget.SpecialPageService;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key has a capital S in "videoSpecial" while the stored path is all lowercase, so
        // only the key with that exact case matches this map entry.
        atlas.put("/home/longvideo/videoSpecial", RouteMeta.build(RouteType.ACTIVITY, LongSpecialActivity.class, "/home/longvideo/videospecial", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/longvideo/videochannel", RouteMeta.build(RouteType.ACTIVITY, FilmSingleChannelActivity.class, "/home/longvideo/videochannel", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/service/film_home", RouteMeta.build(RouteType.PROVIDER, FilmHomeService.class, "/home/service/film_home", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/service/special_page", RouteMeta.build(RouteType.PROVIDER, SpecialPageService.class, "/home/service/special_page", "home", null, -1, Integer.MIN_VALUE));
    }
}
