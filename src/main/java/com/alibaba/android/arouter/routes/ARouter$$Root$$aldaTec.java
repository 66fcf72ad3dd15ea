package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Registers the route group "aldaTec" with ARouter: at init ARouter loads every ARouter$$Root class in
 * this package and reads a group's routes the first time one of its paths is asked for.
 */
public class ARouter$$Root$$aldaTec implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("aldaTec", ARouter$$Group$$aldaTec.class);
  }
}
