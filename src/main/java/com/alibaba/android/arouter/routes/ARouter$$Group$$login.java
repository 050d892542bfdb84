/*
 * Adds the one route of the login group: '/login/loginMoudleService' resolves to the provider
 * LoginRouterService, whose stored path is lower-cased while the key keeps its case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qq.reader.common.login.LoginRouterService;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/login/loginMoudleService", RouteMeta.build(
                RouteType.PROVIDER, LoginRouterService.class, "/login/loginmoudleservice",
                "login", null, -1, Integer.MIN_VALUE));
    }
}
