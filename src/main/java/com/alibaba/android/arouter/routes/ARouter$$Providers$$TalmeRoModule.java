/*
 * Maps two service interface names to their provider classes, so code can fetch a provider by type
 * instead of by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import app.facade.TalmeRoService;
import com.qq.reader.module.readpage.CloudProxyService;

import java.util.Map;

public class ARouter$$Providers$$TalmeRoModule implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // The stored path '/talmero/talmeroMoudleService' keeps its mixed case and equals the key
        // in the talmero group table, so lookup by type and by path reach the same TalmeRoService
        // route.
        map.put("com.qq.reader.service.talmero.ITalmeroRouterService", RouteMeta.build(
                RouteType.PROVIDER, TalmeRoService.class, "/talmero/talmeroMoudleService",
                "talmero", null, -1, Integer.MIN_VALUE));
        // CloudProxyService uses the group cloudProxy, which the TalmeRoModule root table
        // lists, so the /cloudProxy/service path can find its group.
        map.put("com.qq.reader.service.cloudProxy.ICloudProxyService", RouteMeta.build(
                RouteType.PROVIDER, CloudProxyService.class, "/cloudProxy/service",
                "cloudProxy", null, -1, Integer.MIN_VALUE));
    }
}
