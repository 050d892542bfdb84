/*
 * Maps the interface name ILoginRouterService to LoginRouterService so a lookup by service type
 * finds it; the stored path '/login/loginMoudleService' keeps its case and equals the key in the
 * login group table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.qq.reader.common.login.LoginRouterService;

import java.util.Map;

public class ARouter$$Providers$$LoginModule implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("com.qq.reader.service.login.ILoginRouterService", RouteMeta.build(
                RouteType.PROVIDER, LoginRouterService.class, "/login/loginMoudleService",
                "login", null, -1, Integer.MIN_VALUE));
    }
}
