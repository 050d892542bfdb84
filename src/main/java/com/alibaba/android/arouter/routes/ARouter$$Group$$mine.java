/*
 * Registers three activity routes under the mine group, each keyed by a path that is already all
 * lower-case, so key and stored path are identical.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qq.reader.activity.NotificationManageActivity;
import com.qq.reader.activity.ProfileAssetsActivity;
import com.qq.reader.activity.ReaderPayOrFree;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/mine/assets", RouteMeta.build(
                RouteType.ACTIVITY, ProfileAssetsActivity.class, "/mine/assets",
                "mine", null, -1, Integer.MIN_VALUE));
        map.put("/mine/notification/manage", RouteMeta.build(
                RouteType.ACTIVITY, NotificationManageActivity.class, "/mine/notification/manage",
                "mine", null, -1, Integer.MIN_VALUE));
        // ReaderPayOrFree is the destination; because the route type is ACTIVITY, navigating to
        // '/mine/payorfree' starts it rather than returning an instance.
        map.put("/mine/payorfree", RouteMeta.build(
                RouteType.ACTIVITY, ReaderPayOrFree.class, "/mine/payorfree",
                "mine", null, -1, Integer.MIN_VALUE));
    }
}
