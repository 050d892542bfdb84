/*
 * Registers the pay group: two activity routes and one provider route, all keyed by their path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qq.reader.common.charge.BookMonthChargeActivity;
import com.qq.reader.common.charge.BookMonthChargeActivityForHw;
import com.qq.reader.common.web.js.JSPayService;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/pay/charge/month", RouteMeta.build(
                RouteType.ACTIVITY, BookMonthChargeActivity.class, "/pay/charge/month",
                "pay", null, -1, Integer.MIN_VALUE));
        // The _hw path is a separate key for BookMonthChargeActivityForHw, so callers choose
        // between the two month-charge screens by the path string they pass.
        map.put("/pay/charge/month_hw", RouteMeta.build(
                RouteType.ACTIVITY, BookMonthChargeActivityForHw.class, "/pay/charge/month_hw",
                "pay", null, -1, Integer.MIN_VALUE));
        // The app provider table lists JSPayService with path '/pay/payService', which equals this
        // key, so lookup by type and by path describe the same class.
        map.put("/pay/payService", RouteMeta.build(
                RouteType.PROVIDER, JSPayService.class, "/pay/payservice",
                "pay", null, -1, Integer.MIN_VALUE));
    }
}
