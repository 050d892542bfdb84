/*
 * Maps five service interface names to provider classes for lookup by type; each entry's path
 * keeps its original case, and several point into groups other than app, such as pay, message and
 * push.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.qq.reader.AppMoudleService;
import com.qq.reader.AppMoudleServiceForHw;
import com.qq.reader.common.push.PushActionHandler;
import com.qq.reader.common.web.js.JSPayService;
import com.qq.reader.module.qmessage.data.MessageDatabaseHandler;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("com.qq.reader.service.app.IAppRouterService", RouteMeta.build(
                RouteType.PROVIDER, AppMoudleService.class, "/app/appMoudleService",
                "app", null, -1, Integer.MIN_VALUE));
        map.put("com.qq.reader.service.app.IAppRouterServiceForHw", RouteMeta.build(
                RouteType.PROVIDER, AppMoudleServiceForHw.class, "/app/appMoudleServiceForHw",
                "app", null, -1, Integer.MIN_VALUE));
        // Although listed in the app table, this entry carries path '/pay/payService' and group
        // 'pay', matching the key of the same provider in the pay group table.
        map.put("com.qq.reader.service.pay.IPayService", RouteMeta.build(
                RouteType.PROVIDER, JSPayService.class, "/pay/payService",
                "pay", null, -1, Integer.MIN_VALUE));
        // MessageDatabaseHandler is reached under the message group, which the app root table
        // lists; this interface key has no sub-package, unlike the app and pay keys above.
        map.put("com.qq.reader.service.MessageService", RouteMeta.build(
                RouteType.PROVIDER, MessageDatabaseHandler.class, "/message/messageDatabaseHandler",
                "message", null, -1, Integer.MIN_VALUE));
        // Path '/push/actionHandle' equals the key in the push group table, so both tables resolve
        // to PushActionHandler.
        map.put("com.qq.reader.service.PushService", RouteMeta.build(
                RouteType.PROVIDER, PushActionHandler.class, "/push/actionHandle",
                "push", null, -1, Integer.MIN_VALUE));
    }
}
