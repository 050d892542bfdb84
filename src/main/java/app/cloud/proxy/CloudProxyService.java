/*
 * Contract for a routed provider that takes a context and event handler in initialize, accepts
 * events through record, report and submit, and exposes release.
 */
package app.cloud.proxy;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CloudProxyService extends IProvider {
    public void initialize(Context ctx, Handler eventHandler);

    public void record(long event_id, String event_name, Object event_obj);

    public void report(long event_id, String event_name, Object event_obj);

    public void submit(Object event_obj);

    public void release();
}
