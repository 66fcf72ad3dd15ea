package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.longvideo.detail.comment.FilmCommentService;
import com.heytap.longvideo.detail.comment.LongCommentService;

import java.util.Map;

/**
 * Indexes the providers of the route group "film_detail" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$film_detail implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.longvideo.protocols.comment.IFilmCommentService", RouteMeta.build(RouteType.PROVIDER, FilmCommentService.class, "/film_detail/service/film_comment", "film_detail", null, -1, -2147483648));
    providers.put("com.heytap.longvideo.protocols.comment.ILongCommentService", RouteMeta.build(RouteType.PROVIDER, LongCommentService.class, "/film_detail/service/merge_long_comment", "film_detail", null, -1, -2147483648));
  }
}
