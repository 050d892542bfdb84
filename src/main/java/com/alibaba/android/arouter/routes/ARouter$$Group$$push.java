/*
 * Adds the one push-group route: '/push/actionHandle' resolves to the provider PushActionHandler,
 * which the app provider table also lists under an interface name with this same path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qq.reader.common.push.PushActionHandler;

import java.util.Map;

public class ARouter$$Group$$push implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/push/actionHandle", RouteMeta.build(
                RouteType.PROVIDER, PushActionHandler.class, "/push/actionhandle",
                "push", null, -1, Integer.MIN_VALUE));
    }
}
