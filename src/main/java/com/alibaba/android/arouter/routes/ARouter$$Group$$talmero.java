package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import app.facade.TalmeRoService;

import java.util.Map;

public class ARouter$$Group$$talmero implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Provider route by path. The TalmeRoModule provider table maps
        // ITalmeroRouterService to this same class and mixed-case path.
        map.put("/talmero/talmeroMoudleService", RouteMeta.build(
                RouteType.PROVIDER, TalmeRoService.class, "/talmero/readenginemoudleservice",
                "talmero", null, -1, Integer.MIN_VALUE));
    }
}
