package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps each first path segment to the class that holds that group's routes. talmero and
 * readerengine are separate keys.
 */
public class ARouter$$Root$$TalmeRoModule implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> map) {
        map.put("cloudProxy", ARouter$$Group$$cloudProxy.class);
        map.put("talmero", ARouter$$Group$$talmero.class);
        map.put("readerengine", ARouter$$Group$$readerengine.class);
    }
}
