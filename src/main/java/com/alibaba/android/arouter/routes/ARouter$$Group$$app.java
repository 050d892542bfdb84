/*
 * Fills the path table for the app group with three provider routes, each keyed by its mixed-case
 * path and naming the class ARouter instantiates when that path is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qq.reader.AppMoudleService;
import com.qq.reader.AppMoudleServiceForHw;
import com.qq.reader.common.adv.AdvLogicManager;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // The stored path is lower-cased while the key keeps its case, and a path lookup matches
        // the key string, so callers must pass '/app/appMoudleService' exactly.
        map.put("/app/appMoudleService", RouteMeta.build(
                RouteType.PROVIDER, AppMoudleService.class, "/app/appmoudleservice",
                "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/appMoudleServiceForHw", RouteMeta.build(
                RouteType.PROVIDER, AppMoudleServiceForHw.class, "/app/appmoudleserviceforhw",
                "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/service/logicmanager", RouteMeta.build(
                RouteType.PROVIDER, AdvLogicManager.class, "/app/service/logicmanager",
                "app", null, -1, Integer.MIN_VALUE));
    }
}
