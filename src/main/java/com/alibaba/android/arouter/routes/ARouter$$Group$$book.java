/*
 * Adds the single route of the book group: the path '/book/mathbook' opens LocalBookMatchActivity,
 * with no parameter types, priority -1 and extra Integer.MIN_VALUE, the values ARouter uses when a
 * route sets none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qq.reader.activity.LocalBookMatchActivity;

import java.util.Map;

public class ARouter$$Group$$book implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/book/mathbook", RouteMeta.build(
                RouteType.ACTIVITY, LocalBookMatchActivity.class, "/book/mathbook",
                "book", null, -1, Integer.MIN_VALUE));
    }
}
