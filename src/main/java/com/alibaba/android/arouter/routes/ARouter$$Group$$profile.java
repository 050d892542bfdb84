/*
 * Registers five activity routes under the profile group, one per destination class, keyed by
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qq.reader.activity.ProfileAccountActivity;
import com.qq.reader.activity.ProfileLevelActivity;
import com.qq.reader.module.Signup.SignDetailActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeSkinDetailActivity;
import com.qq.reader.module.qmessage.MessageActivity;

import java.util.Map;

public class ARouter$$Group$$profile implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // All-lower-case keys such as '/profile/account' are stored unchanged, while camel-case
        // keys like '/profile/nativeSkinDetail' get the lower-cased stored path
        // '/profile/nativeskindetail'.
        map.put("/profile/account", RouteMeta.build(
                RouteType.ACTIVITY, ProfileAccountActivity.class, "/profile/account",
                "profile", null, -1, Integer.MIN_VALUE));
        map.put("/profile/level", RouteMeta.build(
                RouteType.ACTIVITY, ProfileLevelActivity.class, "/profile/level",
                "profile", null, -1, Integer.MIN_VALUE));
        // MessageActivity is reached only through the profile prefix; the root table also lists a
        // separate message group, but that group's table does not hold this path.
        map.put("/profile/message", RouteMeta.build(
                RouteType.ACTIVITY, MessageActivity.class, "/profile/message",
                "profile", null, -1, Integer.MIN_VALUE));
        map.put("/profile/nativeSkinDetail", RouteMeta.build(
                RouteType.ACTIVITY, NativeSkinDetailActivity.class, "/profile/nativeskindetail",
                "profile", null, -1, Integer.MIN_VALUE));
        // The key ends in 'signDetails' while the destination is SignDetailActivity; callers pass
        // the key string, not a name built from the class.
        map.put("/profile/signDetails", RouteMeta.build(
                RouteType.ACTIVITY, SignDetailActivity.class, "/profile/signdetails",
                "profile", null, -1, Integer.MIN_VALUE));
    }
}
