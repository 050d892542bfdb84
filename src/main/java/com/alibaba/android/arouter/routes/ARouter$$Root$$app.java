/*
 * Maps each first path segment to the class holding that group's routes, sixteen groups in all;
 * ARouter loads a group class only when a path in that group is first used, so these puts only
 * record class objects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> map) {
        map.put("app", ARouter$$Group$$app.class);
        map.put("book", ARouter$$Group$$book.class);
        // The key keeps the capital S of 'bookStore', matching the first segment of that group's
        // paths rather than the lower-case group field stored in its RouteMeta entries.
        map.put("bookStore", ARouter$$Group$$bookStore.class);
        map.put("common", ARouter$$Group$$common.class);
        map.put("discovery", ARouter$$Group$$discovery.class);
        map.put("main", ARouter$$Group$$main.class);
        map.put("message", ARouter$$Group$$message.class);
        map.put("mine", ARouter$$Group$$mine.class);
        map.put("pay", ARouter$$Group$$pay.class);
        map.put("privacy", ARouter$$Group$$privacy.class);
        map.put("profile", ARouter$$Group$$profile.class);
        map.put("push", ARouter$$Group$$push.class);
        map.put("reader", ARouter$$Group$$reader.class);
        map.put("splash", ARouter$$Group$$splash.class);
        map.put("ting", ARouter$$Group$$ting.class);
        map.put("webpage", ARouter$$Group$$webpage.class);
    }
}
