/*
 * Registers the two comment-related provider services of the "film_detail" group in the shared
 * route map, each reachable by its own path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.longvideo.detail.comment.FilmCommentService;
import com.heytap.longvideo.detail.comment.LongCommentService;

import java.util.Map;

public class ARouter$$Group$$film_detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/film_detail/service/film_comment", RouteMeta.build(RouteType.PROVIDER, FilmCommentService.class, "/film_detail/service/film_comment", "film_detail", null, -1, -2147483648));
    // Both entries use distinct keys in one group, so loading the group once makes both services
    // available.
    atlas.put("/film_detail/service/merge_long_comment", RouteMeta.build(RouteType.PROVIDER, LongCommentService.class, "/film_detail/service/merge_long_comment", "film_detail", null, -1, -2147483648));
  }
}
