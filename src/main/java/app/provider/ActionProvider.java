package app.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Implementations are looked up through ARouter by route path as an IProvider.
 */
public interface ActionProvider extends IProvider {
    /**
     * 执行动作
     */
    void doAction(String groupKey, String action, Context context);
}
