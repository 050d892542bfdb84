/*
 * Adds the one splash-group route: '/splash/terms' opens TermsActivity, with the null parameter
 * types, priority -1 and extra Integer.MIN_VALUE that every route in these tables uses.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qq.reader.activity.securitysign.TermsActivity;

import java.util.Map;

public class ARouter$$Group$$splash implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/splash/terms", RouteMeta.build(
                RouteType.ACTIVITY, TermsActivity.class, "/splash/terms",
                "splash", null, -1, Integer.MIN_VALUE));
    }
}
